/*
 * Overwrites the note of one servicedb row, keyed by service_code, after the shared token check.
 * Both values come straight from request parameters. An unknown code updates nothing, and SQL
 * failures are only printed, so the view gets no error attribute for them.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 주간 및 월간 미납 리스트의 비고(service_note) 수정
public class IdcWeeklyNonpaymentModifyCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is removed before the update, so even a failed update uses it up.
		request.getSession().removeAttribute("token");

		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("UPDATE servicedb SET service_note=? WHERE service_code=?");
			pstmt.setString(1, request.getParameter("service_note"));
			pstmt.setString(2, request.getParameter("service_code"));
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
