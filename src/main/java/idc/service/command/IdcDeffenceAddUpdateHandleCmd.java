/*
 * Handles a submitted edit of one row in the deffence1add table. execute stops with a reError
 * attribute when dao.checkToken reports true. Otherwise it removes the session token, reads the
 * form fields, turns the request date and time text into SQL types and passes everything to
 * updateDaddDB, which runs one UPDATE keyed by dadd_num. Database errors are printed and
 * swallowed, so execute leaves no attribute that shows whether a row changed.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcDeffenceAddUpdateHandleCmd implements IdcCmd {

	// IdcDAO 선언
	IdcDAO dao = new IdcDAO();
	
	/**
	 * The rejected path returns before touching the session or the database; the session token is
	 * removed only on the pass path.
	 */
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		// 토큰 검사에 걸리면 에러 메시지를 설정하고 중단한다.
		if(dao.checkToken(request)) {
			// 에러 메시지 설정
			request.setAttribute("reError", "\uc911\ubcf5\ub4f1\ub85d_\ubc0f_\uc0ad\uc81c\uc758_\uc6b0\ub824\uac00_\uc788\uc5b4_\ud574\ub2f9_\ud589\uc704\ub294_\uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			return;
		}
		// 받은(사용한) 토큰값을 삭제한다.
		request.getSession().removeAttribute("token");
		
		
		// 디펜스 정보를 가져온다.
		String deffence_case = request.getParameter("deffence_case");
		// Set before any conversion, so deffence_case reaches the view even if a later step
		// throws.
		request.setAttribute("deffence_case", deffence_case);
		
		// dadd_num stays text here; updateDaddDB parses it as the WHERE key.
		String dadd_num = request.getParameter("dadd_num");
		String service_code = request.getParameter("service_code");
		// Form names differ from the column names: deffence_port feeds dadd_port, deffence_domain
		// feeds dadd_domain and deffence_note feeds dadd_note.
		String dadd_port = request.getParameter("deffence_port");		
		String client_name = request.getParameter("client_name");
		String vpc_code = request.getParameter("vpc_code");
		String vpc_csip = request.getParameter("vpc_csip");
		String server_code = request.getParameter("server_code");	
		String service_ip = request.getParameter("service_ip");
		String dadd_domain = request.getParameter("deffence_domain");
		String request_date = request.getParameter("deffence_request_date");
		String request_time = request.getParameter("deffence_request_time");
		String dadd_note = request.getParameter("deffence_note");
		
		StringToDate st = new StringToDate();
		java.sql.Date deffence_request_date;
		
		// 신청일자 타입 변경
		if(request_date != null && !request_date.isEmpty()) {
			deffence_request_date = st.stringToDate(request_date);
		}else {
			deffence_request_date = null;
		}
		// 신청일시 타입 변경
		java.sql.Time deffence_request_time = null;
		if(request_time != null && !request_time.isEmpty()) {
			// Time.valueOf accepts only hh:mm:ss, e.g. "14:30:00"; "14:30" throws
			// IllegalArgumentException, which is outside any try here and leaves execute before
			// the update.
			deffence_request_time = Time.valueOf(request_time);
		}else {
			deffence_request_time = null;
		}
		
		// DB 갱신		
		updateDaddDB(dadd_num, service_code, dadd_port, client_name, vpc_code, vpc_csip,
				     server_code, service_ip, dadd_domain, deffence_request_date,
				     deffence_request_time, dadd_note);
		
		
		
	}	
	
	// DB 갱신
	public void updateDaddDB(
			String dadd_num,
			String service_code,
		    String dadd_port,	
		    String client_name,
		    String vpc_code,
		    String vpc_csip,
		    String server_code,
		    String service_ip,
		    String dadd_domain,
		    Date dadd_date,
		    Time dadd_time,
		    String dadd_note) {
			
		
		// DB 처리용 객체 선언
		Connection conn = null;
		PreparedStatement pstmt = null;
		// 처리용 변수
		String sql = "";	
		
		// Any exception lands in the catch, no row changes and the request ends with it; this
		// includes a NumberFormatException from a blank or non-numeric dadd_num.
		try {
			// db 연결(Pool)
			conn = dao.getConn();
			// 디펜스1차 추가 정보를 갱신
			
			sql = "UPDATE deffence1add SET service_code=?, dadd_port=?, client_name=?, ";
		    sql += " vpc_code=?, vpc_csip=?, server_code=?, service_ip=?, dadd_domain=?, dadd_date=?,  ";
		    sql += " dadd_time=?, dadd_note=? ";
		    sql += " WHERE dadd_num=?";
		    
		    // Twelve placeholders: eleven SET values in column order, then the key at 12, so
		    // adding a column means renumbering the key index.
		    pstmt = conn.prepareStatement(sql);
		    pstmt.setString(1, service_code);
		    pstmt.setString(2, dadd_port);
		    pstmt.setString(3, client_name);
		    pstmt.setString(4, vpc_code);
		    pstmt.setString(5, vpc_csip);
		    pstmt.setString(6, server_code);
		    pstmt.setString(7, service_ip);
		    pstmt.setString(8, dadd_domain);
		    pstmt.setDate(9, dadd_date);
		    pstmt.setTime(10, dadd_time);
		    pstmt.setString(11, dadd_note);
		    // For example, dadd_num "42" targets the row whose dadd_num is 42; a number with no
		    // matching row updates zero rows without any error.
		    pstmt.setInt(12, Integer.parseInt(dadd_num));
		    		    
		    pstmt.executeUpdate();					
			
		}catch (Exception e) {
			throw new RuntimeException(e);
		}finally {		
			try {
				// Closed in reverse order of opening, each only if it was created, so a failure in
				// getConn or prepareStatement still releases whatever was opened.
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}		
		}
		
		
	}

}
