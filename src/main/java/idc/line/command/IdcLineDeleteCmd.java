/*
 * Deletes the line numbered lineNum from linedb together with the ipdb rows written for it, after
 * the token check the line commands share; the controller then shows the line list.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLineDeleteCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		try (Connection conn = dao.getConn();
				PreparedStatement pstmt = conn.prepareStatement("DELETE FROM linedb WHERE line_num=?");
				PreparedStatement pstmt2 = conn.prepareStatement("DELETE FROM ipdb WHERE line_num=?")) {
			for (PreparedStatement p : new PreparedStatement[] { pstmt, pstmt2 }) {
				p.setString(1, request.getParameter("lineNum"));
				p.executeUpdate();
			}
		} catch (SQLException e) {
			System.out.println("IdcLineDeleteCmd 에서의 sqlexception");
			e.printStackTrace();
		}
	}
}
