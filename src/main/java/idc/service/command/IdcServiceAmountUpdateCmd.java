package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 기본 월 금액 수정: 서비스, 요금(amountdb), 아직 다 받지 못한 서비스 청구 항목(받은 만큼 뺀 미납)
public class IdcServiceAmountUpdateCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("client_code", request.getParameter("client_code"));
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String amount = request.getParameter("service_amount"), sc = request.getParameter("service_code");
		if (amount == null || !amount.matches("\\d+")) {
			request.setAttribute("reError", "금액을_확인해주세요.");
			return;
		}
		// 부가서비스 금액은 그대로: 월 금액은 옛 기본 금액(amount_cost)을 빼고 새 금액을 더한다
		IdcServiceRows.update("UPDATE servicedb v JOIN amountdb a ON v.service_code=a.service_code SET v.service_amount=v.service_amount-a.amount_cost+?, "
				+ "v.service_nonpayment=v.service_nonpayment-a.amount_cost+? WHERE v.service_code=?", amount, amount, sc);
		IdcServiceRows.update("UPDATE amountdb SET service_amount=service_amount-amount_cost+?, amount_cost=? WHERE service_code=?", amount, amount, sc);
		IdcServiceRows.update("UPDATE adddb SET adddb_amount=?, adddb_nonpayment=? - adddb_payment WHERE service_code=? AND adddb_case='service' "
				+ "AND adddb_accountstatus='incomplete'", amount, amount, sc);
	}
}
