/*
 * Loads one client and all of its services, each with its base cost from amountdb.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 고객사(client_code)의 서비스 전부와 고객 정보
public class IdcServiceDetailCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String client_code = request.getParameter("client_code");
		// Falls back to a client_code request attribute when the parameter is absent, such as the
		// one the update commands here set first.
		if (client_code == null) client_code = (String) request.getAttribute("client_code");
		request.setAttribute("client", IdcServiceRows.row("SELECT * FROM clientdb WHERE client_code=?", client_code));
		// LEFT JOIN keeps a service that has no amountdb row, with amount_cost null.
		request.setAttribute("serviceList", IdcServiceRows.rows("SELECT v.*, a.amount_cost FROM servicedb v LEFT JOIN amountdb a "
				+ "ON v.service_code=a.service_code WHERE client_code=? ORDER BY service_num", client_code));
		request.setAttribute("client_code", client_code);
	}
}
