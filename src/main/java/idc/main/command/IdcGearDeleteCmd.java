/*
 * Works within one gear group: firarr picks the group and the 1-based num picks the gear by its
 * secarr. After the token check, one DELETE removes the gear. Only if it removed a row does an
 * UPDATE move every later gear of the same group up by one.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** deletes gear num (1-based order) of group firarr and closes the gap in secarr */
public class IdcGearDeleteCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		int firarr = Integer.parseInt(request.getParameter("firarr"));
		// num becomes the 0-based secarr, so num=3 targets secarr 2.
		int num = Integer.parseInt(request.getParameter("num")) - 1;
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("DELETE FROM gearlist WHERE firarr=? AND secarr=?");
			pstmt.setInt(1, firarr);
			pstmt.setInt(2, num);
			// With no row deleted, the group is left untouched. Example: secarr 0 to 4 with 2
			// deleted leaves 0,1,3,4, and the update turns 3 and 4 into 2 and 3.
			if (pstmt.executeUpdate() > 0) {
				pstmt2 = conn.prepareStatement("UPDATE gearlist SET secarr=secarr-1 WHERE firarr=? AND secarr>?");
				pstmt2.setInt(1, firarr);
				pstmt2.setInt(2, num);
				pstmt2.executeUpdate();
			}
		} catch (Exception e) {
			System.out.println("IdcGearDeleteCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (pstmt2 != null) pstmt2.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
