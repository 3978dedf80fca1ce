/*
 * Prepares an edit form for a vpcdb record. execute copies five display fields straight from
 * request parameters into attributes. It then looks up the row whose vpc_num matches the parameter
 * and copies that row's stored columns into attributes of the same names. An exception is printed
 * and leaves the page with whatever attributes were set before the failure.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCSInfoUpdateCmd implements IdcCmd {
	private IdcDAO dao;
	public IdcCSInfoUpdateCmd() {dao= new IdcDAO();}
	
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		setatt(request);
	}
	
	private void setatt(HttpServletRequest request) {
		// vpc_num is used only as the lookup key; the attribute of that name is taken from the
		// database row.
		String vpc_num = request.getParameter("vpc_num");
		request.setAttribute("service_line", request.getParameter("service_line"));
		request.setAttribute("client_name", request.getParameter("client_name"));
		request.setAttribute("service_ip", request.getParameter("service_ip"));
		request.setAttribute("server_code", request.getParameter("server_code"));
		request.setAttribute("vpc_last_date", request.getParameter("vpc_last_date"));
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql;
		
		try {
			conn = dao.getConn();
			sql ="SELECT * FROM vpcdb WHERE vpc_num=? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, vpc_num);
			rs= pstmt.executeQuery();
			// With several matching rows each pass overwrites the attributes, so the last row
			// wins; with none, no vpc attributes are set and the page sees them as absent.
			while(rs.next()) {
				request.setAttribute("vpc_num", rs.getString("vpc_num"));
				request.setAttribute("vpc_code", rs.getString("vpc_code"));
				request.setAttribute("vpc_csip", rs.getString("vpc_csip"));
				request.setAttribute("vpc_connect_domain", rs.getString("vpc_connect_domain"));
				request.setAttribute("vpc_connect_domain_dn", rs.getString("vpc_connect_domain_dn"));
				request.setAttribute("vpc_connect_domain_my", rs.getString("vpc_connect_domain_my"));
				request.setAttribute("vpc_connect_domain_etc", rs.getString("vpc_connect_domain_etc"));
				request.setAttribute("vpc_fireWall", rs.getString("vpc_fireWall"));
				request.setAttribute("vpc_note", rs.getString("vpc_note")); 
	}
		}catch(Exception e){
			System.out.println("IdcCSInfoUpdateCmd 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();	
			}catch(SQLException e) {System.out.println("IdcCSInfoUpdateCmd 에서의 sqlexception");e.printStackTrace();}
	}
		}
	
}
