/*
 * Shared by the look-up commands of this package: runs one query through IdcDAO with its values
 * as parameters and answers JSON.
 */
package idc.json.command;

import idc.model.IdcDAO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

class IdcJsonRows {

	// 각 행을 {컬럼명: 값} 객체로 담은 배열. 실패하면 출력만 하고 그때까지 담은 행을 돌려준다.
	static JSONArray rows(String sql, String... params) {
		JSONArray list = new JSONArray();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
			rs = pstmt.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				JSONObject row = new JSONObject();
				for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), rs.getString(i) == null ? "" : rs.getString(i));
				list.add(row);
			}
		} catch (Exception e) {
			System.out.println("IdcJsonRows 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// INSERT 등 한 문장을 실행하고 바뀐 행 수를 돌려준다 (실패하면 0).
	static int update(String sql, String... params) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
			return pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("IdcJsonRows 에서의 exception");
			e.printStackTrace();
			return 0;
		} finally {
			try {
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	static void send(HttpServletResponse response, Object json) {
		response.setContentType("application/json");
		response.setCharacterEncoding("utf-8");
		try {
			response.getWriter().write(json.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
