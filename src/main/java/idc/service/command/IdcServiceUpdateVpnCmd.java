/*
 * Applies an edit of a VPN service. execute reads the form values, turns the optional payment date
 * into a java.sql.Date and calls setVpn. setVpn updates the servicedb row and then the adddb rows
 * that share its service_code. The single amount is written to the amount, nonpayment and cost
 * columns, and the payment date to both the payment and original date columns. client_code is
 * passed on as a request attribute.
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

import utility.StringToDate;

public class IdcServiceUpdateVpnCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request,
			HttpServletResponse response){
		
		String service_status = request.getParameter("service_status");
		String service_code = request.getParameter("service_code");//이게 있어야 업데이트쿼리 실행가능
		String service_ip = request.getParameter("service_ip");
		String server_code = request.getParameter("server_code");
		String client_code = request.getParameter("client_code");
		String service_amount = request.getParameter("service_amount");
		
		String str_date = request.getParameter("service_payment_date");
		StringToDate st = new StringToDate();
		Date service_payment_date;
		// An absent or empty date is bound as null, clearing both date columns in each table.
		if(str_date!=null && !str_date.equals(""))
			service_payment_date = st.stringToDate(str_date);
		else 
			service_payment_date = null;
		
		setVpn(service_status, service_code, service_ip, server_code, client_code, service_amount, service_payment_date);
		request.setAttribute("client_code", client_code);
		
	}
	
	
	private void setVpn(String service_status, String service_code, String service_ip, String server_code, String client_code,
			String service_amount, Date service_payment_date) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		try{
			//1.DB연결
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 두 갱신을 한 번에: 커밋 없이 닫히면 취소된다
				String sql = "UPDATE servicedb SET service_status=?, service_amount=?, service_nonpayment=?, service_cost=?,  server_code=?, ";
				sql += " service_payment_date=?, service_original_date=? ";
				sql += " WHERE service_code=?";
				pstmt = conn.prepareStatement(sql);
				pstmt.setString(1, service_status);
				pstmt.setString(2, service_amount);
				// The same amount fills nonpayment and cost, so after the edit the whole amount
				// counts as unpaid.
				pstmt.setString(3, service_amount);
				pstmt.setString(4, service_amount);
				pstmt.setString(5, server_code);
				pstmt.setDate(6, service_payment_date);
				pstmt.setDate(7, service_payment_date);
				pstmt.setString(8, service_code);	
				pstmt.executeUpdate();
				
				
				//2. adddb 금액 갱신
				sql = "UPDATE adddb SET adddb_amount=?, adddb_nonpayment=?, adddb_payment='0', adddb_accountStatus='incomplete', ";
				sql += " addDB_payment_date=?, addDB_original_date=? ";
				sql += " WHERE service_code=?";
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setString(1, service_amount);
				pstmt2.setString(2, service_amount);
				pstmt2.setDate(3, service_payment_date);
				pstmt2.setDate(4, service_payment_date);
				pstmt2.setString(5, service_code);	
				pstmt2.executeUpdate();
				conn.commit();
		}catch (Exception e) {
			System.out.println("IdcServiceUpdateVpnCmd 에서의 exception");
			throw new RuntimeException(e);
		}finally{
			try{
				//6. connection 끊기
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			}catch(SQLException e){
				System.out.println("IdcServiceUpdateVpnCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}
	
}
