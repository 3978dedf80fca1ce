/*
 * Loads a service with its client name and its one-time charges, newest first, for the manage
 * form.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 기타 청구 관리 폼: 서비스(service_code)와 그 기타 청구(onetimedb). 새 청구는 etcHandle.sev가 넣는다
public class IdcServiceEtcManageCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE v.service_code=?", sc));
		request.setAttribute("onetimeList", IdcServiceRows.rows("SELECT * FROM onetimedb WHERE service_code=? ORDER BY onetime_num DESC", sc));
		// vpnFlag passes through unchanged, null when absent.
		request.setAttribute("vpnFlag", request.getParameter("vpnFlag"));
	}
}
