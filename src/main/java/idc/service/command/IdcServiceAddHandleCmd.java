/*
 * Handles the add form. After the token and amount checks it inserts the adddb item and passes the
 * amount to IdcUpdateServiceAmount, then does case-specific work and writes history. addDB_case
 * drives both the adddb_case column and which extra step runs.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcSetIP;
import utility.IdcUpdateServiceAmount;

/*
 * IP, CS 추가 (ipAdd.sev의 폼): 청구 항목(adddb)을 만들고 금액을 서비스와 요금(amountdb)에 더한다. IP면 그 주소를
 * 서비스에 배정하고, CS면 csdb에도 넣는다. 금액이 숫자가 아니면 추가하지 않는다.
 */
public class IdcServiceAddHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String sc = request.getParameter("service_code"), addCase = request.getParameter("addDB_case"), code = request.getParameter("addDB_code");
		String ip = request.getParameter("addDB_ip"), amount = request.getParameter("addDB_amount"), client_name = request.getParameter("client_name");
		// An empty payment date becomes null, so IFNULL in the insert falls back to the service's
		// own payment date.
		String pay = IdcServiceRows.date(request.getParameter("addDB_payment_date"));
		if (amount == null || !amount.matches("\\d+")) {
			request.setAttribute("reError", "금액을_확인해주세요.");
			return;
		}
		// A blank request date falls back to today. The insert selects from servicedb, so an
		// unknown service_code inserts nothing, and the steps below run regardless of the row
		// count.
		IdcServiceRows.update("INSERT INTO adddb (adddb_case, service_code, client_code, adddb_request_date, "
				+ "adddb_amount, adddb_nonpayment, adddb_payment, adddb_accountstatus, adddb_united, adddb_payment_date, adddb_original_date, "
				+ "adddb_ip, adddb_code, adddb_handle_date, adddb_note, adddb_onetime, isNext) SELECT ?, service_code, client_code, "
				+ "IFNULL(?, curdate()), ?, ?, '0', 'incomplete', 'o', IFNULL(?, service_payment_date), IFNULL(?, service_payment_date), "
				+ "?, ?, curdate(), ?, 'x', 'o' FROM servicedb WHERE service_code=?", addCase,
				IdcServiceRows.date(request.getParameter("addDB_request_date")), amount, amount, pay, pay, ip, code,
				request.getParameter("addDB_note"), sc);
		// This adddb_case is what IdcDeleteServiceItemCmd passes back with a minus sign for ip,
		// cs, vpc and kcs items.
		IdcUpdateServiceAmount.amountdbUpdate(amount, sc, addCase);
		IdcUpdateServiceAmount.UpdateAmount(amount, sc, true, 0, null);
		// Only "ip" assigns the address, marked "o", to this service under the client_name taken
		// from the form.
		if ("ip".equals(addCase)) IdcSetIP.SetIP(sc, client_name, 1, "", "", ip, "o", null, null);
		// Only "cs" adds a csdb row named by the item code, with server_code copied from the
		// service.
		if ("cs".equals(addCase)) IdcServiceRows.update("INSERT INTO csdb (service_code, server_code, cs_case, cs_name) "
				+ "SELECT service_code, server_code, 'cs', ? FROM servicedb WHERE service_code=?", code, sc);
		// The label is the case followed by 추가, e.g. "ip추가" for an IP.
		IdcSetHistory.setHistory(sc, request.getParameter("server_code"), addCase + "추가", ip, code, "", client_name);
	}
}
