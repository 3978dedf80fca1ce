/*
 * Opens database connections from the settings idc.db.url, idc.db.user and idc.db.password
 * (system properties, local defaults) and checks the one-time form token kept in the session.
 */
package idc.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

public class IdcDAO {

	public Connection getConn() throws SQLException {
		return DriverManager.getConnection(
				System.getProperty("idc.db.url", "jdbc:mariadb://localhost:3306/idc"),
				System.getProperty("idc.db.user", "idc"),
				System.getProperty("idc.db.password", "idc"));
	}

	/** true when the posted token is missing or is not the one the session issued: the submission must stop. */
	public boolean checkToken(HttpServletRequest request) {
		Object token = request.getSession().getAttribute("token");
		return token == null || !token.equals(request.getParameter("token"));
	}
}
