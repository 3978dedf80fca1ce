/*
 * Gathers one client's unpaid items across all its services for the payment form. It joins through
 * servicedb because the lists are keyed by client.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 처리 폼: 고객사(client_code)의 다 받지 못한 청구 항목(adddb)과 기타 청구(onetimedb). IdcServiceAccountingHandleCmd가 처리한다
public class IdcServiceAccountingCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String client_code = request.getParameter("client_code");
		request.setAttribute("client_code", client_code);
		request.setAttribute("client", IdcServiceRows.row("SELECT * FROM clientdb WHERE client_code=?", client_code));
		// adddb rows qualify by accountstatus 'incomplete' and are ordered by payment date, oldest
		// first. today comes from the database clock, and a null adddb_onetime counts as not
		// one-time.
		request.setAttribute("addList", IdcServiceRows.rows("SELECT a.*, CURDATE() AS today FROM adddb a JOIN servicedb s ON a.service_code=s.service_code "
				+ "WHERE s.client_code=? AND a.adddb_accountstatus='incomplete' AND IFNULL(a.adddb_onetime, 'x')<>'o' ORDER BY a.adddb_payment_date", client_code));	// 일회성은 아래 목록에서
		// onetimedb rows qualify by a positive onetime_nonpayment, not by a status, and come in
		// insert order.
		request.setAttribute("onetimeList", IdcServiceRows.rows("SELECT o.* FROM onetimedb o JOIN servicedb s ON o.service_code=s.service_code "
				+ "WHERE s.client_code=? AND o.onetime_nonpayment>0 ORDER BY o.onetime_num", client_code));
	}
}
