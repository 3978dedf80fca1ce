/*
 * Looks up a client's name from its code and its code from its name in clientdb; no match gives null.
 */
package utility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import idc.model.IdcDAO;

public class IdcGetClientNameCode {

	public static String getClientName(String code) {
		return find("SELECT client_name FROM clientdb WHERE client_code=?", code);
	}

	public static String getClientCode(String name) {
		return find("SELECT client_code FROM clientdb WHERE client_name=?", name);
	}

	private static String find(String sql, String value) {
		try (Connection conn = new IdcDAO().getConn(); PreparedStatement pstmt = conn.prepareStatement(sql)) {
			pstmt.setString(1, value);
			ResultSet rs = pstmt.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
