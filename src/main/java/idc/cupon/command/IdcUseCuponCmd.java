/*
 * Uses one coupon of the cupondb row numbered num: cupon_use goes up by one and cupon_current down
 * by one, only while some remain (cupon_current above 0). The token check stops a repeated use;
 * the controller then shows the coupon list.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcUseCuponCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		String sql = "UPDATE cupondb SET cupon_use=cupon_use+1, cupon_current=cupon_current-1 WHERE cupon_num=? AND cupon_current>0";
		try (Connection conn = dao.getConn(); PreparedStatement pstmt = conn.prepareStatement(sql)) {
			pstmt.setString(1, request.getParameter("num"));
			pstmt.executeUpdate();
		} catch (SQLException e) {
			System.out.println("IdcUseCuponCmd 에서의 sqlexception");
			e.printStackTrace();
		}
	}
}
