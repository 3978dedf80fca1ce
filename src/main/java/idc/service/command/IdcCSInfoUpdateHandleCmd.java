/*
 * Saves an edited vpcDB record after the same token check as IdcAddDadd1HandleCmd. execute stops
 * with an reError attribute when checkToken returns true. Otherwise it removes the session token,
 * reads the form fields, turns vpc_last_date into a java.sql.Date and calls vpcUpdate. vpcUpdate
 * rewrites eight columns of the rows whose vpc_code matches and prints any exception instead of
 * reporting it.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcCSInfoUpdateHandleCmd implements IdcCmd {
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
		
		
		String vpc_num = request.getParameter("vpc_num");
		String service_line = request.getParameter("service_line");
		String client_name = request.getParameter("client_name");
		String vpc_code = request. getParameter("vpc_code");
		String vpc_csip = request.getParameter("vpc_csip");
		String service_ip = request.getParameter("service_ip");
		String server_code = request.getParameter("server_code");
		String vpc_connect_domain = request.getParameter("vpc_connect_domain");
		String vpc_connect_domain_dn =request.getParameter("vpc_connect_domain_dn");
		String vpc_connect_domain_my =request.getParameter("vpc_connect_domain_my");
		String vpc_connect_domain_etc =request.getParameter("vpc_connect_domain_etc");
		String vpc_fireWall = request.getParameter("vpc_fireWall");
	
		// date 형식 처리하는 부분
		String last_date = request.getParameter("vpc_last_date"); //포맷 String
		StringToDate st = new StringToDate();
		Date vpc_last_date;
		// An empty date field is stored as null rather than passed to StringToDate; any other text
		// is parsed by stringToDate.
		if("".equals(last_date))vpc_last_date=null;
		else vpc_last_date=st.stringToDate(last_date);

		String vpc_note = request.getParameter("vpc_note");
		vpcUpdate(vpc_num, service_line, client_name, vpc_code, vpc_csip,  service_ip, server_code, vpc_connect_domain, vpc_connect_domain_dn,vpc_connect_domain_my, vpc_connect_domain_etc,vpc_fireWall,vpc_last_date,vpc_note);

	}

	public void vpcUpdate(String  vpc_num, String service_line, String client_name, String vpc_code, String vpc_csip, String service_ip, String server_code, String vpc_connect_domain,String vpc_connect_domain_dn, String vpc_connect_domain_my, String vpc_connect_domain_etc, String vpc_fireWall,Date vpc_last_date, String vpc_note) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		
		try {
			conn = dao.getConn();
			String sql = "UPDATE vpcDB SET "
					+ "vpc_csip=?, vpc_connect_domain=?,vpc_connect_domain_dn=?,vpc_connect_domain_my=?,"
					+ "vpc_connect_domain_etc=?, vpc_fireWall=?, ";
			sql += " vpc_last_date=?, vpc_note=? ";
			sql += " WHERE vpc_num=?";
			pstmt = conn.prepareStatement(sql);


			pstmt.setString(1, vpc_csip);
			pstmt.setString(2, vpc_connect_domain);
			pstmt.setString(3, vpc_connect_domain_dn);
			pstmt.setString(4, vpc_connect_domain_my);
			pstmt.setString(5, vpc_connect_domain_etc);
			pstmt.setString(6, vpc_fireWall);
			// vpc_last_date is null here when the date field was left empty.
			pstmt.setDate(7, vpc_last_date);
			pstmt.setString(8, vpc_note);
			// The ninth placeholder is the edited record's key, vpc_num.
			pstmt.setString(9, vpc_num);
			pstmt.executeUpdate();
		}catch(Exception e) {
			throw new RuntimeException(e);
		}finally {
			try {
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
