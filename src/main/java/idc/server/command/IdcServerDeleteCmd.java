/*
 * Deletes the server numbered server_num after the same token check as the update; the read page
 * offers it only while no service uses the server's code (server_check "y").
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServerDeleteCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "\uc911\ubcf5\ub4f1\ub85d_\ubc0f_\uc0ad\uc81c\uc758_\uc6b0\ub824\uac00_\uc788\uc5b4_\ud574\ub2f9_\ud589\uc704\ub294_\uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			return;
		}
		request.getSession().removeAttribute("token");
		try (Connection conn = dao.getConn(); PreparedStatement pstmt = conn.prepareStatement("DELETE FROM serverDB WHERE server_num=?")) {
			pstmt.setString(1, request.getParameter("server_num"));
			pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
