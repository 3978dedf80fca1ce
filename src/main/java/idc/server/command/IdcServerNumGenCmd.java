/*
 * Opens the server write form with the number the next server will get, found the same way
 * IdcServerWriteCmd finds it, as the server_num attribute.
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServerNumGenCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		try (Connection conn = dao.getConn();
				ResultSet rs = conn.prepareStatement("SELECT IFNULL(MAX(server_num), 0) + 1 AS server_num FROM serverDB").executeQuery()) {
			if (rs.next()) request.setAttribute("server_num", rs.getInt("server_num"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
