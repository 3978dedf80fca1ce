/*
 * Adds a VPC to a service once the token and amount checks pass. It writes the vpcdb row dated
 * today, then hands the same amount string to the billing item, the amountdb update and the
 * service total, and records a history entry.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcUpdateServiceAmount;

// VPC 추가: vpcdb 행과 그 청구 항목(adddb의 vpc)을 만들고 금액을 서비스와 요금에 더한다
public class IdcVPCWriteHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// A true result from checkToken stops the request before anything is written, and
		// dao.reError is left for the page.
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		// The token is dropped as soon as that check passes, so it is spent even if the amount
		// check below then refuses the request.
		request.getSession().removeAttribute("token");
		String sc = request.getParameter("service_code"), code = request.getParameter("vpc_code"), ip = request.getParameter("vpc_csip");
		String amount = request.getParameter("amount");
		// Only plain digits pass: null, "", "1,000" and "-5" are refused, while "007" is accepted
		// as it stands.
		if (amount == null || !amount.matches("\\d+")) {
			request.setAttribute("reError", "금액을_확인해주세요.");
			return;
		}
		IdcServiceRows.update("INSERT INTO vpcdb (service_code, vpc_code, vpc_csip, vpc_connect_domain, vpc_connect_domain_dn, "
				+ "vpc_connect_domain_my, vpc_connect_domain_etc, vpc_firewall, vpc_last_date, vpc_note) VALUES (?, ?, ?, ?, ?, ?, ?, ?, curdate(), ?)",
				sc, code, ip, request.getParameter("vpc_connect_domain"), request.getParameter("vpc_connect_domain_dn"),
				request.getParameter("vpc_connect_domain_my"), request.getParameter("vpc_connect_domain_etc"),
				request.getParameter("vpc_fireWall"), request.getParameter("vpc_note"));
		// The VPC code fills the slot where the VPN command passes the service code a second time.
		IdcAddItem.insert("vpc", sc, code, ip, amount);
		IdcUpdateServiceAmount.amountdbUpdate(amount, sc, "vpc");
		IdcUpdateServiceAmount.UpdateAmount(amount, sc, true, 0, null);
		IdcSetHistory.setHistory(sc, null, "vpc추가", ip, code, "", null);
	}
}
