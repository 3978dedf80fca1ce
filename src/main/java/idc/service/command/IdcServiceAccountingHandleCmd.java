/*
 * Records payments posted from an accounting form. execute checks the duplicate-submission token,
 * then calls account for every row whose num is also in checkList, passing the payday and amount
 * at that row's index. It then marks each one-time item as checked or not and passes the set to
 * onetimeAccountHandle. account applies one payment across adddb, servicedb and clientdb, and logs
 * it in paymentlist, as one transaction. onetimeAccountHandle lowers each checked one-time
 * balance, then lowers the client's money by their total, also as one transaction.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;

public class IdcServiceAccountingHandleCmd implements IdcCmd {
	/**
	 * Used both for connections and for the token check.
	 */
	IdcDAO dao;
	public IdcServiceAccountingHandleCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		//--- 중복 등록 방지위한 토큰 체크-----
		if(dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}else {
			request.getSession().removeAttribute("token");
		}
		String[] checkList = request.getParameterValues("checkList");           // 체크된 항목 번호
		String[] payday = request.getParameterValues("payday");                 // 항목의 입금날짜
		String[] payment = request.getParameterValues("payment_amount");        // 항목의 입금액
		String[] num = request.getParameterValues("num");                       // 항목 번호
		// num, payday and payment are parallel arrays sharing index i. For example, with num
		// [5,7,9] and checkList [7], this calls account(7, payday[1], payment[1]). A number listed
		// twice in checkList is paid twice. A non-empty payday must be in yyyy-mm-dd form, or
		// Date.valueOf throws.
		if(checkList != null && num != null) for(int i=0; i< num.length; i++) for(int j=0; j<checkList.length; j++) if(num[i].equals(checkList[j])) account(Integer.parseInt(num[i]), payday[i].isEmpty() ? null : Date.valueOf(payday[i]), payment[i]);	// 날짜가 비면 null
		
		String client_code = request.getParameter("client_code");
		String[] onetime_check = request.getParameterValues("onetime_check");
		String[] onetime_num = request.getParameterValues("onetime_num");
		String[] onetime_payment_amount = request.getParameterValues("onetime_payment_amount");
		String[] checkbox;
		
		// When no one-time item is checked, onetime_check is null and this whole step is skipped.
		if(onetime_num != null && onetime_check != null) {
			// checkbox runs parallel to onetime_num. For example, onetime_num [3,4] with
			// onetime_check [4] gives ["n","y"].
			checkbox= new String[onetime_num.length];
			for(int i=0; i < onetime_num.length; i++){
				checkbox[i] = "n";
				for(String s: onetime_check) if(onetime_num[i].equals(s)) checkbox[i]="y";
			}
			onetimeAccountHandle(onetime_num, onetime_payment_amount, checkbox, client_code);
		}
	}

	private void account(int num, Date payday, String payment) {
		Connection conn = null;
		PreparedStatement pstmt = null, pstmt2 = null, pstmt3 = null, pstmt4 = null, pstmt5 = null;
		ResultSet rs = null;
		String service_code = "", non = "", com = "incomplete", adddb_case = "", client_code="", adddb_code="";
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 네 테이블을 한 번에: 커밋 없이 닫히면 취소된다
			
			String sql = "SELECT service_code, adddb_nonpayment, adddb_case, adddb_code, client_code FROM adddb WHERE adddb_num=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, num);
			rs = pstmt.executeQuery();
			// Only the first row is read. When no row matches, the codes stay "" and the status
			// stays incomplete.
			if(rs.next()) {
				service_code = rs.getString("service_code");
				non = rs.getString("adddb_nonpayment");
				adddb_case = rs.getString("adddb_case");
				client_code = rs.getString("client_code");
				adddb_code  = rs.getString("adddb_code");
				System.out.println("pstmt  " + pstmt);
			}
			// The status becomes complete only when the paid text equals the remaining unpaid
			// text. With non "30000", paying "30000" completes the item, while paying "10000"
			// leaves it incomplete and the update below subtracts 10000.
			if(non.equals(payment)) com = "complete";
			// adddb DB 수정
			sql = "UPDATE adddb SET adddb_nonpayment=adddb_nonpayment-?, adddb_payment=adddb_payment+?, adddb_accountday=?, ";
			sql += "adddb_accountStatus=? ";
			sql += "WHERE adddb_num=?";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, payment); pstmt2.setString(2, payment); pstmt2.setDate(3, payday);
			pstmt2.setString(4, com); pstmt2.setInt(5, num);
			pstmt2.executeUpdate();

			// servicedb DB 수정
			if(!"service".equals(adddb_case)) sql = "UPDATE servicedb SET service_nonpayment=service_nonpayment-?, service_unitedAmount=service_unitedAmount-? ";
			else sql = "UPDATE servicedb SET service_nonpayment=service_nonpayment-? ";
			sql += "WHERE service_code=?";
			pstmt3 = conn.prepareStatement(sql);
			// This binding has to mirror the SQL branch above: service_code is placeholder 3 in
			// the first form and 2 in the second.
			if(!"service".equals(adddb_case)) {
				pstmt3.setString(1, payment); pstmt3.setString(2, payment);
				pstmt3.setString(3, service_code);
			}else {
				pstmt3.setString(1, payment);
				pstmt3.setString(2, service_code);
			}
			pstmt3.executeUpdate();
		
			//clientdb DB 수정
			sql = "UPDATE clientdb SET client_money=client_money-? WHERE client_code=?";
			pstmt4 = conn.prepareStatement(sql);
			pstmt4.setString(1, payment);
			pstmt4.setString(2, client_code);
			pstmt4.executeUpdate();
			
			// paymentlist DB 추가
			sql = "INSERT paymentlist (client_name, service_code, _case, payment_date, payment, adddb_code) values(?, ?, ?, curdate(), ?, ?)";
			pstmt5 = conn.prepareStatement(sql);
			pstmt5.setString(1, IdcGetClientNameCode.getClientName(client_code));
			pstmt5.setString(2, service_code);	pstmt5.setString(3, adddb_case);
			pstmt5.setString(4, payment); 		pstmt5.setString(5, adddb_code);
			pstmt5.executeUpdate();
			conn.commit();
		}catch(Exception e) {
			System.out.println("IdcServiceAccountingHandleCmd - account 에서의 exception");
			// Rethrowing ends execute, so later checked rows and the one-time items are not
			// processed, while payments already committed stay.
			throw new RuntimeException(e);
		}
		finally {
			try {
				if(conn !=null) conn.close();
				if(pstmt !=null) pstmt.close();
				if(pstmt2 !=null) pstmt2.close();
				if(pstmt3 !=null) pstmt3.close();
				if(rs !=null) rs.close();
			}catch(SQLException e) {
				System.out.println("IdcServiceAccountingHandleCmd - account 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	public void onetimeAccountHandle(String[] onetime_num, String[] onetime_payment_amount, String[] checkbox, String client_code) {
		Connection conn = null;
		PreparedStatement pstmt = null, pstmt2 = null, pstmt3 = null;
		ResultSet rs2 = null;
		int total_payment = 0;
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 일회성 항목과 고객 잔액을 한 번에
			for(int i=0; i < onetime_num.length; i++) {
				// This is a reference comparison, so it only matches the "y" literal assigned in
				// execute. An equal string built some other way would leave the item skipped.
				if(checkbox[i] == "y") {
					String sql = "UPDATE onetimeDB SET onetime_nonpayment=onetime_nonpayment-? WHERE onetime_num=?";
					pstmt = conn.prepareStatement(sql);
					pstmt.setString(1, onetime_payment_amount[i]); pstmt.setString(2, onetime_num[i]);
					pstmt.executeUpdate();
					// With two checked items paying "10000" and "5000", total_payment ends at
					// 15000. A non-integer amount throws here, and nothing is committed.
					total_payment+=Integer.parseInt(onetime_payment_amount[i]);
					
					// This runs in the same transaction after the subtraction, so the item is
					// marked complete as soon as its balance reaches 0.
					sql = "UPDATE onetimeDB SET onetime_accountStatus='complete' WHERE onetime_nonpayment='0' and onetime_num=?";
					pstmt2 = conn.prepareStatement(sql);
					pstmt2.setString(1, onetime_num[i]);
					pstmt2.executeUpdate();
				}
			}
			
			// A single update lowers the client's money by the sum of every checked item. It
			// subtracts 0 when onetime_check matched none.
			String sql = "UPDATE clientDB SET client_money=client_money-? WHERE client_code=?";
			pstmt3 = conn.prepareStatement(sql);
			pstmt3.setString(1, total_payment+"");
			pstmt3.setString(2, client_code);
			pstmt3.executeUpdate();
			conn.commit();
		}catch (Exception e) {
			throw new RuntimeException(e);
		}finally {
			try {
				if(pstmt != null ) pstmt.close(); if(pstmt2 != null ) pstmt2.close(); if(pstmt3 != null ) pstmt3.close(); if(rs2 != null ) rs2.close(); if(conn != null ) conn.close();
			}catch(SQLException e) { e.printStackTrace(); }                                
		}
	}

}
