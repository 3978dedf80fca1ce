/*
 * Saves a new service note after the token check.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 비고 수정
public class IdcServiceNoteUpdateCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// Set before the token check, so the page gets client_code on the error path too.
		request.setAttribute("client_code", request.getParameter("client_code"));
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		// An absent service_note is passed as null.
		IdcServiceRows.update("UPDATE servicedb SET service_note=? WHERE service_code=?", request.getParameter("service_note"),
				request.getParameter("service_code"));
	}
}
