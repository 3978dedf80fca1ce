/*
 * Deletes the coupon numbered num from cupondb after the token check the coupon write shares; the
 * controller then shows the coupon list.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCuponDeleteCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		try (Connection conn = dao.getConn();
				PreparedStatement pstmt = conn.prepareStatement("DELETE FROM cupondb WHERE cupon_num=?")) {
			pstmt.setString(1, request.getParameter("num"));
			pstmt.executeUpdate();
		} catch (SQLException e) {
			System.out.println("IdcCuponDeleteCmd 에서의 sqlexception");
			e.printStackTrace();
		}
	}
}
