/*
 * Deletes the ipdb rows of the ticked ip_address values after the token check the IP commands
 * share; the controller then shows the IP list again.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcIPDeleteHandleCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String[] ips = request.getParameterValues("ip_address");
		if (dao.checkToken(request) || ips == null) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		try (Connection conn = dao.getConn(); PreparedStatement pstmt = conn.prepareStatement("DELETE FROM ipdb WHERE ip_address=?")) {
			for (String ip : ips) {
				pstmt.setString(1, ip);
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			System.out.println("IdcIPDeleteHandleCmd 에서의 sqlexception");
			e.printStackTrace();
		}
	}
}
