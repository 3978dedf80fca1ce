/*
 * Loads one service with its client name, its amountdb breakdown, its adddb items and its one-time
 * charges.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 하나(service_code)와 그 요금 구성(amountdb), 청구 항목(adddb), 기타 청구(onetimedb)
public class IdcServiceDetailSoloCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE service_code=?", sc));
		// Every lookup is keyed by service_code alone. An unknown code yields empty maps and
		// lists, not null.
		request.setAttribute("amount", IdcServiceRows.row("SELECT * FROM amountdb WHERE service_code=?", sc));
		request.setAttribute("addList", IdcServiceRows.rows("SELECT * FROM adddb WHERE service_code=? ORDER BY adddb_num", sc));
		request.setAttribute("onetimeList", IdcServiceRows.rows("SELECT * FROM onetimedb WHERE service_code=? ORDER BY onetime_num", sc));
	}
}
