/*
 * Creates a new row in the deffence1DB table from a submitted form. execute sets reError and stops
 * when dao.checkToken reports true. Otherwise it removes the session token, reads the fields and
 * passes them to insertDeffenceDB1, which lets the database fill the request date and time and
 * looks up a client code from the client name. Errors during the insert end the request.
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

import utility.IdcGetClientNameCode;

public class IdcDeffenceWriteHandleCmd implements IdcCmd {

	// DAO 선언
	IdcDAO dao = new IdcDAO();
	
	/**
	 * No request date, request time or vpc_csip is read from the form, because the insert supplies
	 * those itself.
	 */
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		
		// 토큰 검사에 걸리면(리턴값이 true) 에러 메시지를 설정하고 중단한다.
		if(dao.checkToken(request)) {
			// 에러 메시지 설정
			request.setAttribute("reError", "\uc911\ubcf5\ub4f1\ub85d_\ubc0f_\uc0ad\uc81c\uc758_\uc6b0\ub824\uac00_\uc788\uc5b4_\ud574\ub2f9_\ud589\uc704\ub294_\uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			return;
		}
		// 받은(사용한) 토큰값을 삭제한다.
		request.getSession().removeAttribute("token");
		
		// 고객과 VPC 정보를 받는다.
		String service_code = request.getParameter("service_code");
		String deffence_case = request.getParameter("deffence_case");
		String deffence_zone = request.getParameter("deffence_zone");
		String deffence_acl = request.getParameter("deffence_acl");
		String deffence_real = request.getParameter("deffence_real");
		String deffence_port = request.getParameter("deffence_port");		
		String client_name = request.getParameter("client_name");
		String vpc_code = request.getParameter("vpc_code");
		String server_code = request.getParameter("server_code");	
		String service_ip = request.getParameter("service_ip");
		String deffence_domain = request.getParameter("deffence_domain");
		String deffence_note = request.getParameter("deffence_note");
		
		// DB 입력 처리
		insertDeffenceDB1(deffence_zone, deffence_acl, deffence_real, deffence_port, client_name, vpc_code,
						     server_code, service_ip, deffence_domain, deffence_note, service_code, deffence_case);
		
		
		
		
	}

	
	/**
	 * 설명 : 디펜스1차DB 데이터 등록처리
	 */	
	private void insertDeffenceDB1(
			String deffence_zone,
			String deffence_acl,
			String deffence_real,
			String deffence_port,
		    String client_name,
		    String vpc_code,	
		    String server_code,
		    String service_ip,
		    String deffence_domain,
		    String deffence_note,
		    String service_code,
		    String deffence_case
			) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		// 처리용 변수
		String sql = "";	
		// vpc_csip is never reassigned, so every inserted row gets an empty string in that column.
		String vpc_csip = "";
		
		
		try {
			// db 연결(Pool)
			conn = dao.getConn();
			// 데이터 입력 쿼리문 생성
			sql = "INSERT INTO deffence1DB (deffence_zone, deffence_acl, deffence_real, deffence_port, client_name, vpc_code, ";
			sql += "vpc_csip, server_code, service_ip, deffence_domain, service_code,deffence_request_date, ";
			sql += " deffence_request_time, deffence_note, deffence_case, client_code) ";
			// Sixteen columns but fourteen placeholders: deffence_request_date and
			// deffence_request_time come from curdate() and curTime(), so the database server's
			// clock sets them at insert time.
			sql += "values(?,?,?,?,?,?,?,?,?,?,?,curdate(),curTime(),?,?,?)";
			
			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(1, deffence_zone);
			pstmt.setString(2, deffence_acl);
			pstmt.setString(3, deffence_real);
			pstmt.setString(4, deffence_port);
			pstmt.setString(5, client_name);
			
			pstmt.setString(6, vpc_code);
			pstmt.setString(7, vpc_csip);
			pstmt.setString(8, server_code);
			pstmt.setString(9, service_ip);
			pstmt.setString(10, deffence_domain);
			
			// Index 11 binds service_code; the two function-filled columns after it in the list
			// take no index, so deffence_note follows at 12.
			pstmt.setString(11, service_code);
			pstmt.setString(12, deffence_note);
			pstmt.setString(13, deffence_case);
			// client_code comes from IdcGetClientNameCode.getClientCode(client_name); any
			// exception thrown there is caught below, and then no row is inserted.
			pstmt.setString(14, IdcGetClientNameCode.getClientCode(client_name));
			
			// 입력 실행
			pstmt.executeUpdate();
			
		}catch (Exception e) {
			throw new RuntimeException(e);
		}finally {		
			try {
				if(rs != null) rs.close();
				// The statement closes before the connection, each only if created, so a failure
				// in getConn or prepareStatement still releases what was opened.
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}		
		}
		return;
	}	
	
	
	
	
}
