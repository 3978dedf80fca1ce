/*
 * Deletes the coupon numbered num from cupondb after the token check the coupon write shares, and
 * moves later coupons down by one, as the write numbers a new coupon COUNT(*)+1; the controller then
 * shows the coupon list.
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
				PreparedStatement pstmt = conn.prepareStatement("DELETE FROM cupondb WHERE cupon_num=?");
				PreparedStatement pstmt2 = conn.prepareStatement("UPDATE cupondb SET cupon_num=cupon_num-1 WHERE cupon_num>?")) {
			pstmt.setString(1, request.getParameter("num"));
			if (pstmt.executeUpdate() > 0) {
				pstmt2.setInt(1, Integer.parseInt(request.getParameter("num")));
				pstmt2.executeUpdate();
			}
		} catch (SQLException e) {
			System.out.println("IdcCuponDeleteCmd 에서의 sqlexception");
			e.printStackTrace();
		}
	}
}
