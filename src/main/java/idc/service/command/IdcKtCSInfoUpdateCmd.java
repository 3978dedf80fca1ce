/*
 * Prepares an edit form for one kcsdb record. execute first copies the service fields that arrived
 * as request parameters back into attributes, so the page can show them without a query. setatt
 * then looks the record up by kcs_num and adds its columns. The kcs_admin column is exposed under
 * the service_admin name, the same name IdcKtCSInfoUpdateHandleCmd reads as a parameter.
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

public class IdcKtCSInfoUpdateCmd implements IdcCmd{
	private IdcDAO dao;
	public IdcKtCSInfoUpdateCmd() {
		dao = new IdcDAO();
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("service_line", request.getParameter("service_line"));				
		request.setAttribute("client_name", request.getParameter("client_name"));
		request.setAttribute("service_ip", request.getParameter("service_ip"));
		request.setAttribute("server_code", request.getParameter("server_code"));
		request.setAttribute("kcs_last_date", request.getParameter("kcs_last_date"));

		setatt(request); 
	}
	private void setatt(HttpServletRequest request) {
		String kcs_num = request.getParameter("kcs_num");
		
		Connection conn = null;
		PreparedStatement pstmt = null;  
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM kcsdb WHERE kcs_num=? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, kcs_num);
			rs = pstmt.executeQuery();
			// If several rows share the kcs_num, each pass overwrites the attributes, so the last
			// row's values win. If there is no row, only the echoed attributes are present.
			while(rs.next()) {
				// kcs_num is set as an attribute only when a row was found, even though the
				// parameter is always read.
				request.setAttribute("kcs_num", kcs_num);
				request.setAttribute("kcs_code", rs.getString("kcs_code"));
				request.setAttribute("kcs_ip", rs.getString("kcs_ip"));
				request.setAttribute("kcs_use_domain", rs.getString("kcs_use_domain"));
				request.setAttribute("kcs_connect_domain", rs.getString("kcs_connect_domain"));
				request.setAttribute("kcs_note", rs.getString("kcs_note"));
				// Exposed as service_admin so the edit form posts it back under the name the
				// update handler expects.
				request.setAttribute("service_admin", rs.getString("kcs_admin"));
			}

		}catch(Exception e) {
			// Errors are logged and swallowed, leaving the form with just the echoed values.
			System.out.println("IdcCSInfoUpdateCmd 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn !=null) conn.close();
				if(pstmt !=null) pstmt.close();
				if(rs !=null) rs.close();
			}catch(SQLException e) {
				System.out.println("IdcCSInfoUpdateCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}

	}
}
