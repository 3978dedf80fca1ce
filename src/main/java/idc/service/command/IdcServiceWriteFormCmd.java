/*
 * Fills the service registration form: the chosen client's clientdb row goes in as "client", and
 * the servers open for sale go in as "serverList".
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 등록 폼: 고객사(client_code)와 팔 수 있는 서버(server_use_status='y')
public class IdcServiceWriteFormCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("client", IdcServiceRows.row("SELECT * FROM clientdb WHERE client_code=?", request.getParameter("client_code")));
		// Only servers whose server_use_status is 'y' are offered, in code order, with just code,
		// spec, cost and location.
		request.setAttribute("serverList", IdcServiceRows.rows("SELECT server_code, server_spec, server_cost, server_location FROM serverdb "
				+ "WHERE server_use_status='y' ORDER BY server_code"));
	}
}
