/*
 * Records a one-time charge against a service. execute first rejects a repeated submission via
 * dao.checkToken and then clears the session token. It defaults blank amounts to "0", parses the
 * two dates and derives a complete/incomplete status before calling insertOnetimeDB. That method
 * inserts the onetimeDB row, looks up the service's client and server and its service payment date
 * in adddb, and records a history entry through IdcSetHistory.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;
import idc.model.IdcSetHistory;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcServiceEtcHandleCmd implements IdcCmd {

	IdcDAO dao;

	public IdcServiceEtcHandleCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		/* 여기 아래부터 */
		if( dao.checkToken(request) ){
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			/* 중복제어 코드 */
			// 토큰 값이 없다면. 그냥 돌려 보내버리는 코드 ( 이 부분에선 어떤 다른 코드도 거치면 안된다. ) 
			return;
		}
		/* 여기 위가 중복 제어 코드 */
		
		// 설정한 것 다 지우기.
		request.getSession().removeAttribute("token");
		
		String service_code = request.getParameter("service_code");
		String client_code = request.getParameter("client_code");
		
		request.setAttribute("service_code", service_code);
		request.setAttribute("client_code", client_code);		
		
		String onetime_case 	 	= request.getParameter("onetime_case");
		String onetime_sub 		 	= request.getParameter("onetime_sub");
		String onetime_amount 	 	= request.getParameter("onetime_amount");
		String onetime_payment 	 	= request.getParameter("onetime_payment");
		String onetime_nonpayment 	 	= request.getParameter("onetime_nonpayment");
		// 여기들은 조건 걸어서 한번더 해줘야 한다.
		/* NULL 이거나 빈문자열이면 0을 세팅 */
		if(  onetime_amount == null ||  onetime_amount.isEmpty() ){
			onetime_amount = "0";
		}
		if(  onetime_payment == null ||  onetime_payment.isEmpty() ){
			onetime_payment = "0";
		}
		if(  onetime_nonpayment == null ||  onetime_nonpayment.isEmpty() ){
			onetime_nonpayment = "0";
		}
		
		// Requires a logged-in member in the session; that member's id is stored as the one-time
		// manager.
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		String id 					= member.getId();
		String onetime_manager  	= id;
		
		String request_date   		= request.getParameter("onetime_request_date");
		String payment_date   		= request.getParameter("onetime_payment_date");
		String onetime_note   		= request.getParameter("onetime_note");
		// -------------------------------------------------------------------
		
		StringToDate st = new StringToDate();
		
		Date onetime_request_date = null;
		if( request_date != null && !request_date.equals("")){
			onetime_request_date = st.stringToDate( request_date );
		} 
		
		Date onetime_payment_date = null;
		if( payment_date != null && !payment_date.equals("")){
			onetime_payment_date = st.stringToDate( payment_date );
		}
		
		// ------------------------------------------------------------------
		
		int amount 		= Integer.parseInt(onetime_amount);
		int payment 	= Integer.parseInt(onetime_payment);
		
		// The status depends only on amount minus payment, and onetime_nonpayment is stored
		// without affecting it. For example, 30000 - 30000 = 0 gives "complete", while 30000 -
		// 20000 = 10000 gives "incomplete".
		int result = amount - payment;
		
		String onetime_accountStatus ;
		
		if( result <= 0 ){			// 만일 다 냈거나, 오히려 준 것이 더 많아서 -가 나왔다면 , 혹은 딱 맞아서 0이 나왔다면 
			onetime_accountStatus = "complete";
		} else {		// 아직 낼 금액이 남았다면. 
			onetime_accountStatus = "incomplete";
		}
		
		String client_name = request.getParameter("client_name");
		String server_code = request.getParameter("server_code");
		String vpnFlag = request.getParameter("vpnFlag");
		request.setAttribute("vpnFlag", vpnFlag);
		
		insertOnetimeDB(service_code, client_code, onetime_case, onetime_sub, onetime_amount
				, onetime_payment, onetime_nonpayment, onetime_accountStatus, onetime_request_date, onetime_payment_date, 
				onetime_note, onetime_manager, client_name, server_code);
		
		
	}// execute끝
	
	
	/* 아래는 불려와 쓸 메소드 공간*/
	private void insertOnetimeDB(String service_code, String client_code, String onetime_case, String onetime_sub, String onetime_amount
			, String onetime_payment, String onetime_nonpayment, String onetime_accountStatus, Date onetime_request_date, Date onetime_payment_date,
			String onetime_note, String onetime_manager, String cn, String sc){
		// All statements share one connection in this order; any exception is printed and
		// swallowed, so execute cannot tell whether the insert happened.
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		
		ResultSet rs = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		
		try {
			conn = dao.getConn();

			String sql = "INSERT INTO onetimeDB (client_code,service_code, onetime_case, onetime_sub, ";
			sql +=	" onetime_amount, onetime_payment, onetime_nonpayment, ";
			sql +=	" onetime_accountStatus, onetime_request_date, onetime_payment_date, onetime_note, " ;
			sql +=	" onetime_handle_date, onetime_manager, client_name, server_code) " ;
			// onetime_handle_date comes from the database's curdate(), not from the request; the
			// 14 placeholders map in order to the setters below, with amounts bound as strings.
			sql +=  " values(?,?,?,?,?,?,?,?,?,?,?,curdate(),?,?,?)" ;

			pstmt = conn.prepareStatement(sql); 

			pstmt.setString(1, client_code);
			pstmt.setString(2, service_code);
			pstmt.setString(3, onetime_case);
			pstmt.setString(4, onetime_sub);
			pstmt.setString(5, onetime_amount);
			pstmt.setString(6, onetime_payment);
			pstmt.setString(7, onetime_nonpayment);
			pstmt.setString(8, onetime_accountStatus);
			pstmt.setDate(9, onetime_request_date);
			pstmt.setDate(10, onetime_payment_date);
			pstmt.setString(11, onetime_note);
			pstmt.setString(12, onetime_manager);
			pstmt.setString(13, cn);
			pstmt.setString(14, sc);
			pstmt.executeUpdate();
			
			// These start empty and are replaced from the servicedb/clientdb join only if a row is
			// found; the onetimeDB row above has already been written with the request's values.
			String server_code = "";
			String client_name = "";
			String amount = onetime_amount;
			Date adddb_payment_date = null;
			
			sql 	= "SELECT client_name, server_code, s.client_code FROM servicedb as s, clientdb as c";
			sql 	+= " WHERE service_code=? AND s.client_code = c.client_code";
			pstmt3 = conn.prepareStatement(sql);
			pstmt3.setString(1, service_code);
			rs3 	= pstmt3.executeQuery();
			if( rs3.next() ){
				client_code = rs3.getString("client_code");
				server_code = rs3.getString("server_code");
				client_name = rs3.getString("client_name");
			}
			
			// Only the first adddb row with case 'service' supplies the date; if there is none it
			// stays null.
			sql = "SELECT adddb_payment_date FROM adddb WHERE service_code=? AND adddb_case='service'";
			pstmt4	= conn.prepareStatement(sql);
			pstmt4.setString(1, service_code);
			rs4 	= pstmt4.executeQuery();
			if( rs4.next() ){
				adddb_payment_date = rs4.getDate("adddb_payment_date");
			}
			
			sql = "INSERT INTO adddb (adddb_case, service_code, adddb_request_date, adddb_amount, adddb_code, client_code, ";
			sql	+= "adddb_united, adddb_accountStatus, adddb_handle_date, adddb_nonpayment, adddb_payment,adddb_payment_date, adddb_onetime) ";
			sql += " values(?,?,curdate(),?,?,?,'o','incomplete',curdate(),?,'0',?,'o')";
			
			String addDB_case = onetime_case;
			String addDB_code = onetime_sub;
			pstmt.close();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, addDB_case);
			pstmt.setString(2, service_code);
			pstmt.setString(3, amount);
			pstmt.setString(4, addDB_code);
			pstmt.setString(5, client_code);
			pstmt.setString(6, amount);	// 납부 0이므로 미납은 금액 전부
			pstmt.setDate(7, adddb_payment_date);
			pstmt.executeUpdate();
			
			// The history label is the one-time case followed by the Korean word for "add", and
			// onetime_sub is passed as its code.
			IdcSetHistory.setHistory(service_code, server_code, (addDB_case+"추가"), addDB_code, addDB_case, "", client_name);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Results close first, then statements, then the connection; an SQLException from one
			// close skips the remaining closes.
			try {
				if(rs!=null)rs.close();
				if(rs3!=null)rs3.close();
				if(rs4!=null)rs4.close();
				
				if(pstmt!=null)pstmt.close();
				if(pstmt3!=null)pstmt3.close();
				if(pstmt4!=null)pstmt4.close();
				
				if(conn!=null)conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

}
