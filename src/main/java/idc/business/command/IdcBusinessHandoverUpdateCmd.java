/*
 * Saves the parameters name1 to name8 on the handover row whose name equals the session member's
 * name. The save runs only once the token check passes, and the token is spent before the update.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 로그인한 사원의 인계표(handoverdb, 가입 시 생성된 행)의 name1~name8 저장.
public class IdcBusinessHandoverUpdateCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");

		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("UPDATE handoverDB SET name1=?, name2=?, name3=?, name4=?, "
					+ "name5=?, name6=?, name7=?, name8=? WHERE name=?");
			// Placeholders 1 to 8 take name1 to name8 in order, and a missing parameter is set as
			// null.
			for (int i = 1; i <= 8; i++) pstmt.setString(i, request.getParameter("name" + i));
			// The row is matched by member name, not id; when no row matches, nothing changes and
			// nothing is reported.
			pstmt.setString(9, member.getName());
			pstmt.executeUpdate();
		} catch (Exception e) {
			// A failure is only printed, and the request carries no error.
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
