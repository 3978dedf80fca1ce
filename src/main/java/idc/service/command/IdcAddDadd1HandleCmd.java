/*
 * Inserts one row into deffence1add from form parameters after a session token check. execute
 * first calls the DAO's checkToken, and a true result stops the request with an reError attribute.
 * Otherwise it removes the token attribute from the session and passes the parameters to
 * insertDadd1. The insert uses a connection from the DAO and reports failures only by printing the
 * stack trace.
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

public class IdcAddDadd1HandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	public void execute(HttpServletRequest request, HttpServletResponse response) {

		//토큰 상호비교	
		boolean valTokens = dao.checkToken(request);
		//토큰이 다르면 처리 불가
		if (valTokens) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// 토큰제거
		request.getSession().removeAttribute("token");

		String deffence_num = request.getParameter("deffence_num");
		// service_code is not read from the request, so every row gets an empty string here.
		String service_code = "";
		String dadd_port = request.getParameter("dadd_port");
		String client_name = request.getParameter("client_name");
		String vpc_code = request.getParameter("vpc_code");
		String server_code = request.getParameter("server_code");
		String service_ip = request.getParameter("service_ip");
		String vpc_csip = request.getParameter("vpc_csip");
		String dadd_domain = request.getParameter("dadd_domain");
		String dadd_note = request.getParameter("dadd_note");
		insertDadd1(deffence_num,service_code, dadd_port, client_name, vpc_code, server_code, service_ip,vpc_csip, dadd_domain, dadd_note);
	}
		
		private void insertDadd1(String deffence_num,String service_code, String dadd_port, String client_name, 	String vpc_code,String server_code,  String service_ip, String vpc_csip,String dadd_domain, String dadd_note) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = dao.getConn();
			String sql = "INSERT INTO deffence1add (deffence_num, service_code, dadd_port, client_name, vpc_code, vpc_csip, server_code, service_ip, dadd_domain, dadd_date,dadd_time,dadd_note) ";
			// The date and time columns take the database's current date and time, so only ten
			// values are bound.
			sql += "values(?, ?, ?, ?, ?, ?, ?, ?, ?, curdate(), curtime(), ?)";
			pstmt = conn.prepareStatement(sql);
			// A missing or non-numeric deffence_num throws here; the catch below ends the request and
			// no row is inserted.
			pstmt.setInt(1, Integer.parseInt(deffence_num));
			pstmt.setString(2, service_code);
			pstmt.setString(3, dadd_port);
			pstmt.setString(4, client_name);
			pstmt.setString(5, vpc_code);
			pstmt.setString(6, vpc_csip);
			pstmt.setString(7, server_code);
			pstmt.setString(8, service_ip);
			pstmt.setString(9, dadd_domain);
			pstmt.setString(10, dadd_note);;
			pstmt.executeUpdate();
		}catch(Exception e) {
			throw new RuntimeException(e);
		}finally {
			try {
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
