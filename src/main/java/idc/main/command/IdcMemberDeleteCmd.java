/*
 * Removes the memberdb row whose id equals the id parameter, after the token check shared by the
 * write commands. execute does the check and token removal, and idcMemberDelete runs the single
 * DELETE. An unknown id removes nothing, and failures are only printed.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcMemberDeleteCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is removed before the delete, so a failing delete still uses it up.
		request.getSession().removeAttribute("token");
		idcMemberDelete(request.getParameter("id"));
	}

	private void idcMemberDelete(String id) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("DELETE FROM memberdb WHERE id=?");
			pstmt.setString(1, id);
			pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("IdcMemberDeleteCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
