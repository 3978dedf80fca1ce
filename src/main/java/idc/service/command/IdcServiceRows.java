/*
 * Shared by the service commands added with the service controller: runs one statement through
 * IdcDAO with its values as parameters. rows gives each row as a map from column label to value.
 */
package idc.service.command;

import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

class IdcServiceRows {

	static ArrayList<LinkedHashMap<String, Object>> rows(String sql, Object... params) {
		ArrayList<LinkedHashMap<String, Object>> list = new ArrayList<LinkedHashMap<String, Object>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
			rs = pstmt.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), rs.getObject(i));
				list.add(row);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, rs);
		}
		return list;
	}

	static LinkedHashMap<String, Object> row(String sql, Object... params) {
		ArrayList<LinkedHashMap<String, Object>> l = rows(sql, params);
		return l.isEmpty() ? new LinkedHashMap<String, Object>() : l.get(0);
	}

	static int update(String sql, Object... params) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
			return pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			close(conn, pstmt, null);
		}
	}

	// 빈 문자열은 null(날짜 칸을 비운다)
	static String date(String s) {
		return s == null || s.isEmpty() ? null : s;
	}

	private static void close(Connection conn, PreparedStatement pstmt, ResultSet rs) {
		try {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
