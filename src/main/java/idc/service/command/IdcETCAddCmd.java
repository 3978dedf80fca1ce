/*
 * Records an "etc" add-on service charge for a service and updates that service's totals. execute
 * first asks the dao's token check whether to refuse the request; if refused, it only sets an
 * error message. Otherwise it removes the session token and calls setETC. setETC reads the form
 * fields, inserts an adddb row, adds the amount to the amountdb row for the service, and writes a
 * history entry, in that order on one connection.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;

public class IdcETCAddCmd implements IdcCmd {

	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true, nothing is written and the view receives a message under
		// reError.
		if( dao.checkToken(request) ) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
		}		
		else {
			// The token is removed from the session before any write is attempted.
			request.getSession().removeAttribute("token");
			setETC(request);
		}
	}

	private void setETC(HttpServletRequest request) {
		/* DB용 변수들 */
		String service_code = request.getParameter("service_code");
		String server_code = request.getParameter("server_code");
		String client_name = request.getParameter("client_name");
		// The client code comes from the submitted client name and is also passed back to the
		// view.
		String client_code = IdcGetClientNameCode.getClientCode(client_name);
		request.setAttribute("client_code", client_code);
		// account1 is the charge amount and account2 the deduction; both are parsed as ints below,
		// so a non-numeric value throws into the catch before any write.
		String amount = request.getParameter("account1");
		String deduction = request.getParameter("account2");
		String adddb_code = request.getParameter("addDB_code");
		String adddb_case = "etc"; 
		String service_ip = request.getParameter("service_ip");
		String adddb_note = request.getParameter("addDB_note");
		Date payment_date = null; 
		Date request_date = null; 
		Date cancel_date = null;
		String spayment_date = null,
				srequest_date = null,
				scancel_date = null;
		
		spayment_date = request.getParameter("service_payment_date");
		srequest_date = request.getParameter("service_request_date");
		scancel_date = request.getParameter("service_cancel_date");		
		
		// Date.valueOf accepts only yyyy-[m]m-[d]d text; any other string throws
		// IllegalArgumentException here, outside the try, so it leaves execute. An absent or
		// empty parameter stays null and is bound as SQL NULL.
		if( spayment_date != null && !spayment_date.isEmpty() ) {
			payment_date = Date.valueOf(spayment_date);
		}
		
		if( srequest_date != null && !srequest_date.isEmpty() ) {
			request_date = Date.valueOf(srequest_date);
		}
		
		if( scancel_date != null && !scancel_date.isEmpty() ) {
			cancel_date = Date.valueOf(scancel_date);
		}

		Connection     conn = null;
		// Only slots 0 and 2 receive statements; the finally loop closes each non-null slot and
		// skips the rest.
		PreparedStatement    pstmt[] = new PreparedStatement[5];
		ResultSet rs [] = new ResultSet[5];
		
		String sql = null;
		
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 추가와 금액 갱신을 한 번에: 커밋 없이 닫히면 취소된다
			sql = "INSERT INTO  adddb (adddb_case, " 	+
								"			adddb_amount, "					+
								"			adddb_nonpayment, "	    		+
								"			adddb_payment, "				+
								"			service_code, "  				+
								"				"							+
								"			addDB_accountStatus, "			+
								"			adddb_united, "	    			+
								"			adddb_payment_date, "  			+
								"			adddb_ip, "                  	+ 
								"			adddb_code, " 	    			+
								"				"							+
								"			client_code, "					+
								"			adddb_handle_Date, "			+
								"			adddb_manager, "  				+
								"			adddb_oneTime, "                + 
								"			adddb_cancel_date, " 	    	+
								"				"							+
								"			adddb_request_date, "			+
								"			adddb_note, "					+
								"			isNext, "   					+
								"			adddb_original_date) "			; 
			// Five columns get fixed values (status 'incomplete', united 'o', handle date today,
			// oneTime 'x', isNext 'o'); the 14 placeholders bind to the remaining columns in
			// listed order.
			sql += " values(?, ?, ?, ?, ?, "        + 
					"       'incomplete', 'o', ?, ?, ?, " +
					"      ?, curdate(), ?, 'x', ?, " +
					"      ?, ?, 'o', ?)"; 
			
			pstmt[0] = conn.prepareStatement(sql);
			pstmt[0].setString(1, adddb_case);
			pstmt[0].setString(2, amount);
			// Nonpayment is the amount minus the deduction, and payment is the deduction: 100 and
			// 30 store a nonpayment of 70 and a payment of 30.
			pstmt[0].setString(3, Integer.toString(Integer.parseInt(amount) - Integer.parseInt(deduction)));
			pstmt[0].setString(4, deduction);
			pstmt[0].setString(5, service_code);
			pstmt[0].setDate(6, payment_date);
			pstmt[0].setString(7, service_ip);
			pstmt[0].setString(8, adddb_code);
			pstmt[0].setString(9, client_code);
			pstmt[0].setString(10, null);
			pstmt[0].setDate(11, cancel_date);
			pstmt[0].setDate(12, request_date);
			pstmt[0].setString(13, adddb_note);
			// The original date column receives the same value as the payment date.
			pstmt[0].setDate(14, payment_date);
			pstmt[0].executeUpdate();

			// amount_etc, service_amount and amount_cost each grow by this amount; the values are
			// bound as strings.
			sql = "UPDATE amountdb SET " +
					"amount_etc=amount_etc+?, " +
					"service_amount=service_amount+?, " +
					"amount_cost=amount_cost+? " +
					"WHERE service_code=?";
			pstmt[2] = conn.prepareStatement(sql);
			pstmt[2].setString(1, amount);
			pstmt[2].setString(2, amount);
			pstmt[2].setString(3, amount);
			pstmt[2].setString(4, service_code);
			pstmt[2].executeUpdate();
			conn.commit();
			
			// History is written only after both statements succeed; an exception in either one
			// undoes both, skips it and ends the request.
			IdcSetHistory.setHistory(service_code, server_code, "기타 부가서비스 추가", service_ip, adddb_code, "", client_name);
		} catch (Exception e) {
			System.out.println("IdcETCAddCmd 에서의 exception");
			throw new RuntimeException(e);
		} finally {
			try {
				if( conn != null ) {
					conn.close();
				}
				
				for(int i = 0 ; i < pstmt.length ; i++) {
					if(rs[i] != null) {
						rs[i].close();
					}
					
					if(pstmt[i] != null) {
						pstmt[i].close();
					}
				}
			} catch (SQLException e) {
				System.out.println("IdcETCAddCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
