/*
 * Adds a KCS in this order: token check, amount check, kcsdb insert, adddb item through
 * IdcAddItem, amount updates, history.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcUpdateServiceAmount;

// KCS 추가: kcsdb 행과 그 청구 항목(adddb의 kcs)을 만들고 금액을 서비스와 요금에 더한다
public class IdcKCSWriteHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String sc = request.getParameter("service_code"), code = request.getParameter("kcs_code"), ip = request.getParameter("kcs_ip");
		String amount = request.getParameter("amount");
		// amount must be digits only, like "12000". A missing, empty, signed or decimal value
		// stops here before any insert.
		if (amount == null || !amount.matches("\\d+")) {
			request.setAttribute("reError", "금액을_확인해주세요.");
			return;
		}
		// kcs_last_date is today; IdcDeleteServiceItemCmd archives it as the request date on
		// cancel.
		IdcServiceRows.update("INSERT INTO kcsdb (service_code, kcs_code, kcs_ip, kcs_admin, kcs_use_domain, kcs_connect_domain, kcs_last_date, "
				+ "kcs_note) VALUES (?, ?, ?, ?, ?, ?, curdate(), ?)", sc, code, ip, request.getParameter("kcs_admin"),
				request.getParameter("kcs_use_domain"), request.getParameter("kcs_connect_domain"), request.getParameter("kcs_note"));
		IdcAddItem.insert("kcs", sc, code, ip, amount);
		// The case "kcs" is one IdcDeleteServiceItemCmd selects when it reverses this amount.
		IdcUpdateServiceAmount.amountdbUpdate(amount, sc, "kcs");
		IdcUpdateServiceAmount.UpdateAmount(amount, sc, true, 0, null);
		IdcSetHistory.setHistory(sc, null, "kcs추가", ip, code, "", null);
	}
}
