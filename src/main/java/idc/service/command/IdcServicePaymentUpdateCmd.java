/*
 * Changes a service's payment date and carries it to the still-open base billing row, after the
 * token check and a blank check.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 결제일 수정: 서비스와 아직 다 받지 못한 서비스 청구 항목의 결제일
public class IdcServicePaymentUpdateCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("client_code", request.getParameter("client_code"));
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String day = IdcServiceRows.date(request.getParameter("service_payment_date")), sc = request.getParameter("service_code");
		// date turns both a missing and an empty field into null, so either one stops here.
		if (day == null) {
			request.setAttribute("reError", "결제일을_입력해주세요.");
			return;
		}
		IdcServiceRows.update("UPDATE servicedb SET service_payment_date=? WHERE service_code=?", day, sc);
		// Only 'service' rows still 'incomplete' move; paid rows and add-on items keep their
		// dates.
		IdcServiceRows.update("UPDATE adddb SET adddb_payment_date=? WHERE service_code=? AND adddb_case='service' "
				+ "AND adddb_accountstatus='incomplete'", day, sc);
	}
}
