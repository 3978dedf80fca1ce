/*
 * Deletes one defence record and its added rows after the form token check, child rows first.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 방어 정보 삭제: deffence1db의 deffence_num 행과 그 추가(deffence1add) 행
public class IdcDeffenceDeleteCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken reports true, dao.reError goes to the page and nothing is deleted.
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String num = request.getParameter("deffence_num");
		// The deffence1add rows go before their deffence1db parent, each through its own update
		// call.
		IdcServiceRows.update("DELETE FROM deffence1add WHERE deffence_num=?", num);
		IdcServiceRows.update("DELETE FROM deffence1db WHERE deffence_num=?", num);
	}
}
