/*
 * Saves one consultation record to consultDB. After the duplicate-submit token check passes and
 * the session token is cleared, it takes the manager from the logged-in member and five consult_
 * fields from the form, and insertConsult writes them with the current database date.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcBusinessHandoverWriteHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		
		// 세션의 토큰값 삭제 
		request.getSession().removeAttribute("token");
		
		// A missing member attribute makes the getId call below throw NullPointerException, so a
		// logged-in session is required.
		IdcMemberDBDTO member = (IdcMemberDBDTO)request.getSession().getAttribute("member");
		// The member's id, not their name, identifies the manager here.
		String consult_manager = member.getId();
		String consult_name = request.getParameter("consult_name");
		String consult_contact = request.getParameter("consult_contact");
		String consult_question = request.getParameter("consult_question");
		String consult_answer = request.getParameter("consult_answer");
		String consult_add = request.getParameter("consult_add");
		
		insertConsult(consult_manager, consult_name, consult_contact, consult_question, consult_answer, consult_add);
	}
	
	/**
	 * Binds six values by position and runs one INSERT. Exceptions are printed and not rethrown,
	 * so execute finishes normally even when nothing was stored.
	 */
	public void insertConsult(String consult_manager, String consult_name, 
								String consult_contact, String consult_question, String consult_answer,
								String consult_add) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			String sql = "INSERT INTO consultDB (consult_manager, consult_name, consult_contact, consult_question, consult_answer, consult_add, consult_date) ";
			// consult_date is filled by the database's curdate(), so it takes the database
			// server's date and is never a bound parameter.
			sql += " values(?, ?, ?, ?, ?, ?, curdate())";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, consult_manager);
			pstmt.setString(2, consult_name);
			pstmt.setString(3, consult_contact);
			pstmt.setString(4, consult_question);
			pstmt.setString(5, consult_answer);
			pstmt.setString(6, consult_add);
			
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Statement and connection are closed in finally, so they are released even after
				// a failed insert.
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
