/*
 * Registers a VPN as its own service after checking the client, code and amount. It then writes
 * the servicedb row, its amountdb row, the first billing item and a history entry naming the
 * client. All three money records start from the one amount string, and the whole amount starts
 * unpaid.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.Map;

// VPN 등록: 서버 코드를 적어 두는 서비스(VPN-0001 꼴), 요금(amount_vpn), 첫 청구(adddb의 vpn 항목)를 만들고 히스토리를 남긴다
public class IdcVpnWriteHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		// The token is spent here, before the field checks below, so a refused request needs a
		// fresh form.
		request.getSession().removeAttribute("token");
		String client_code = request.getParameter("client_code"), sc = request.getParameter("service_code");
		String amount = request.getParameter("service_amount"), ip = request.getParameter("service_ip");
		// pay is whatever IdcServiceRows.date makes of the request value, and is stored as both
		// service_payment_date and service_original_date.
		String pay = IdcServiceRows.date(request.getParameter("service_payment_date"));
		Map<String, Object> client = IdcServiceRows.row("SELECT client_name FROM clientdb WHERE client_code=?", client_code);
		// This refuses the request for an unknown client (an empty row), a missing code, a code
		// without the "VPN-" prefix, or an amount that is not plain digits. It also refuses a code
		// already present in servicedb. Only servicedb is searched here, not deleteservicedb.
		if (client.isEmpty() || sc == null || !sc.startsWith("VPN-") || amount == null || !amount.matches("\\d+")
				|| !IdcServiceRows.row("SELECT service_code FROM servicedb WHERE service_code=?", sc).isEmpty()) {
			request.setAttribute("reError", "고객사,_VPN_코드,_금액을_확인해주세요.");
			return;
		}
		// The service opens today with status 'use' and line 'vpn'. Amount, nonpayment and united
		// amount all take the same value, so 30000 gives 30000 owed.
		IdcServiceRows.update("INSERT INTO servicedb (service_code, client_code, service_status, service_line, service_ip, server_code, service_manager, "
				+ "service_note, service_request_date, service_open_date, service_payment_date, service_original_date, service_amount, "
				+ "service_nonpayment, service_unitedAmount) VALUES (?, ?, 'use', 'vpn', ?, ?, ?, ?, curdate(), curdate(), ?, ?, ?, ?, ?)",
				sc, client_code, ip, request.getParameter("server_code"), request.getParameter("service_manager"), request.getParameter("service_note"), pay, pay, amount, amount, amount);
		IdcServiceRows.update("INSERT INTO amountdb (service_code, amount_vpn, amount_cost, service_amount) VALUES (?, ?, ?, ?)", sc, amount, amount, amount);
		// The service code is passed twice, where the VPC command passes the VPC code in the
		// second slot.
		IdcAddItem.insert("vpn", sc, sc, ip, amount);
		// The client name comes from the row looked up above, so it is the stored name, not one
		// sent with the form.
		IdcSetHistory.setHistory(sc, request.getParameter("server_code"), "VPN 등록", ip, sc, "", (String) client.get("client_name"));
	}
}
