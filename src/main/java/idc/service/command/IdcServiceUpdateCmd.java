/*
 * Overwrites the service's editable fields in one UPDATE after the token check.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 정보 수정 (상태, 라인, SW, OS, IP, 유형, 담당자). 화면은 고객사(client_code)의 서비스 목록으로
public class IdcServiceUpdateCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// Set before the token check, so the client's page can be shown on both paths.
		request.setAttribute("client_code", request.getParameter("client_code"));
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		// Every listed column is written, so a field missing from the form is passed as null
		// rather than kept. Amounts, dates and the server are not touched here.
		IdcServiceRows.update("UPDATE servicedb SET service_status=?, service_line=?, service_sw=?, service_os=?, service_ip=?, "
				+ "service_case=?, service_manager=? WHERE service_code=?", request.getParameter("service_status"),
				request.getParameter("service_line"), request.getParameter("service_sw"), request.getParameter("service_os"),
				request.getParameter("service_ip"), request.getParameter("service_case"), request.getParameter("service_manager"),
				request.getParameter("service_code"));
	}
}
