/*
 * Registers a service for a client on one server. Claiming the server is the last check: its
 * UPDATE matches only a server with use status 'y', and a count of zero rejects the request. The
 * code is then derived, rows go into servicedb, amountdb and adddb in that order, the IP is
 * assigned and history is logged.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;
import utility.IdcSetIP;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.Map;

/*
 * 서비스 등록: servicedb 행(코드 s-0001 꼴), 요금(amountdb), 첫 청구(adddb의 service 항목)를 만들고 서버를 사용중으로
 * 바꾸고 IP를 잡은 뒤 히스토리를 남긴다. 서버가 팔 수 있는 상태가 아니면 등록하지 않는다.
 */
public class IdcServiceWriteCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String client_code = request.getParameter("client_code"), server_code = request.getParameter("server_code");
		String amount = request.getParameter("service_amount"), ip = request.getParameter("service_ip");
		// Blank dates become null. The inserts then use today as the request date, while a blank
		// payment date stays null.
		String pay = IdcServiceRows.date(request.getParameter("service_payment_date")), req = IdcServiceRows.date(request.getParameter("service_request_date"));
		Map<String, Object> client = IdcServiceRows.row("SELECT client_name FROM clientdb WHERE client_code=?", client_code);
		// The conditions short-circuit in order, so the server is claimed only once the client
		// exists and the amount is all digits. The claim sets use status 'n' and the client name
		// as current user.
		if (client.isEmpty() || amount == null || !amount.matches("\\d+")
				|| IdcServiceRows.update("UPDATE serverdb SET server_use_status='n', server_now_user=? WHERE server_code=? AND server_use_status='y'",
						client.get("client_name"), server_code) == 0) {
			request.setAttribute("reError", "고객사,_팔_수_있는_서버,_금액을_확인해주세요.");
			return;
		}
		// MAX(service_num)+1 over the whole table; an empty table gives 1.
		Object next = IdcServiceRows.row("SELECT IFNULL(MAX(service_num), 0) + 1 AS n FROM servicedb").get("n");
		// Padded to four digits: 7 becomes s-0007, while 12345 stays s-12345.
		String service_code = "s-" + String.format("%04d", Integer.parseInt(next.toString()));
		// service_amount, service_nonpayment and service_unitedAmount all start at the entered
		// amount. service_cost and server_spec are copied from the server row.
		IdcServiceRows.update("INSERT INTO servicedb (service_code, client_code, service_status, service_line, server_code, service_sw, service_os, "
				+ "service_ip, service_case, service_manager, service_note, service_request_date, service_open_date, service_payment_date, "
				+ "service_original_date, service_amount, service_nonpayment, service_cost, service_unitedAmount, server_spec) "
				+ "SELECT ?, ?, 'use', ?, server_code, ?, ?, ?, ?, ?, ?, IFNULL(?, curdate()), curdate(), ?, ?, ?, ?, server_cost, ?, server_spec "
				+ "FROM serverdb WHERE server_code=?", service_code, client_code, request.getParameter("service_line"),
				request.getParameter("service_sw"), request.getParameter("service_os"), ip, request.getParameter("service_case"),
				request.getParameter("service_manager"), request.getParameter("service_note"), req, pay, pay, amount, amount, amount, server_code);
		// amount_cost is the base cost that IdcServiceAmountUpdateCmd subtracts before adding a
		// new amount.
		IdcServiceRows.update("INSERT INTO amountdb (service_code, amount_cost, service_amount) VALUES (?, ?, ?)", service_code, amount, amount);
		// The first bill is the 'service' row, unpaid in full; IdcDeleteServiceHandleCmd leaves
		// this case out of its cancel list.
		IdcServiceRows.update("INSERT INTO adddb (adddb_case, service_code, client_code, adddb_request_date, adddb_amount, adddb_nonpayment, "
				+ "adddb_payment, adddb_accountstatus, adddb_united, adddb_payment_date, adddb_original_date, adddb_ip, "
				+ "isNext) VALUES ('service', ?, ?, IFNULL(?, curdate()), ?, ?, '0', 'incomplete', 'o', ?, ?, ?, 'o')",
				service_code, client_code, req, amount, amount, pay, pay, ip);
		// Marks the IP "o" for the new service code and client name.
		IdcSetIP.SetIP(service_code, (String) client.get("client_name"), 1, "", "", ip, "o", null, null);
		IdcSetHistory.setHistory(service_code, server_code, "서비스 등록", ip, "", "", (String) client.get("client_name"));
		// Set only on success, after every write.
		request.setAttribute("client_code", client_code);
	}
}
