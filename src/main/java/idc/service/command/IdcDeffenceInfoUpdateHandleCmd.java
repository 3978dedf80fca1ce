/*
 * Handles a submitted edit of one row in the deffence1DB table. execute stops with a reError
 * attribute when dao.checkToken reports true. Otherwise it removes the session token, echoes
 * curPage and deffence_case for the next view, reads the form, turns the request date and time
 * text into SQL types and hands everything to updateDeffenceDB. That method issues one UPDATE
 * keyed by deffence_num over fourteen columns. Any error ends the request.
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

public class IdcDeffenceInfoUpdateHandleCmd implements IdcCmd {

	// IdcDAO 선언
	IdcDAO dao = new IdcDAO();
	
	/**
	 * The rejected path returns before the session token is removed and before any parameter is
	 * read.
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
		
		
		
		// 페이지를 되돌리기 위해서 받아온다.
		String curPage = request.getParameter("curPage");
		// curPage is not defaulted here, so an absent value leaves no curPage attribute for the
		// view.
		request.setAttribute("curPage", curPage);
		
		// 디펜스 정보를 가져온다.
		String deffence_num = request.getParameter("deffence_num");
		
		String deffence_case = request.getParameter("deffence_case");
		request.setAttribute("deffence_case", deffence_case);
		
		String deffence_zone = request.getParameter("deffence_zone");
		String deffence_acl = request.getParameter("deffence_acl");
		String deffence_real = request.getParameter("deffence_real");
		String deffence_port = request.getParameter("deffence_port");		
		String client_name = request.getParameter("client_name");
		String vpc_code = request.getParameter("vpc_code");
		String vpc_csip = request.getParameter("vpc_csip");
		String server_code = request.getParameter("server_code");	
		String service_ip = request.getParameter("service_ip");
		String deffence_domain = request.getParameter("deffence_domain");
		// The raw text goes into request_date and request_time, while the converted values take
		// the deffence_request_* names used by the update.
		String request_date = request.getParameter("deffence_request_date");
		String request_time = request.getParameter("deffence_request_time");
		String deffence_note = request.getParameter("deffence_note");
		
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
			// Time.valueOf needs hh:mm:ss, e.g. "09:05:00"; any other shape throws
			// IllegalArgumentException outside a try, so updateDeffenceDB is never reached.
			deffence_request_time = Time.valueOf(request_time);
		}else {
			deffence_request_time = null;
		}
		
		// DB 갱신		
		updateDeffenceDB(deffence_num, deffence_case, deffence_zone, deffence_acl, deffence_real, deffence_port, client_name,
				vpc_code, vpc_csip, server_code, service_ip, deffence_domain,
				deffence_request_date, deffence_request_time, deffence_note);
		
		
		
	}	
	
	// DB 갱신
	public void updateDeffenceDB(
			String deffence_num,
			String deffence_case,
		    String deffence_zone,
		    String deffence_acl,
		    String deffence_real,
		    String deffence_port,
		    String client_name,
		    String vpc_code,
		    String vpc_csip,
		    String server_code,
		    String service_ip,
		    String deffence_domain,
		    Date deffence_request_date,
		    Time deffence_request_time,
		    String deffence_note) {
			
		
		// DB 처리용 객체 선언
		Connection conn = null;
		PreparedStatement pstmt = null;
		// 처리용 변수
		String sql = "";	
		
		// Any exception ends the request, including a NumberFormatException from a blank
		// or non-numeric deffence_num, and then no row changes.
		try {
			// db 연결(Pool)
			conn = dao.getConn();
			// 디펜스1차 DB를 갱신
			sql = "UPDATE deffence1DB SET deffence_case=?, deffence_zone=?, deffence_acl=?, ";		    
		    // The SET columns are not in argument order: server_code, client_name and service_ip
		    // come last, at 12 to 14. Each setX index must follow the SQL text, not the method
		    // signature.
		    sql += " deffence_real=?, deffence_port=?, vpc_code=?, vpc_csip=?, deffence_domain=?, deffence_request_date=?,  ";		    
		    sql += " deffence_request_time=?, deffence_note=?, server_code=?, client_name=?, service_ip=? ";		    
		    sql += " WHERE deffence_num=?";
		    
		    pstmt = conn.prepareStatement(sql);
		    pstmt.setString(1, deffence_case);
		    pstmt.setString(2, deffence_zone);
		    pstmt.setString(3, deffence_acl);
		    pstmt.setString(4, deffence_real);
		    pstmt.setString(5, deffence_port);
		    pstmt.setString(6, vpc_code);
		    pstmt.setString(7, vpc_csip);
		    pstmt.setString(8, deffence_domain);
		    pstmt.setDate(9, deffence_request_date);
		    pstmt.setTime(10, deffence_request_time);
		    pstmt.setString(11, deffence_note);
		    pstmt.setString(12, server_code);
		    pstmt.setString(13, client_name);
		    pstmt.setString(14, service_ip);
		    // The key binds at 15, after all fourteen SET values; a deffence_num with no matching
		    // row updates nothing without error.
		    pstmt.setInt(15, Integer.parseInt(deffence_num));
		    		    
		    pstmt.executeUpdate();
			
		}catch (Exception e) {
			throw new RuntimeException(e);
		}finally {		
			try {
				// Closed in reverse order of opening, each only if it was created, so a failure
				// early in the try still releases what was opened.
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}		
		}
		
		
	}

}
