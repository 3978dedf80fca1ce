/*
 * Looks up serverdb rows whose use status is "y" and whose server code contains the "data"
 * parameter, and returns at most 15 of them as a JSON array. Each row becomes a five-element
 * string array of code, cost, spec, RAM and HDD, so the client reads values by position rather
 * than by name.
 */
package idc.json.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

public class IdcGetServerYJSONCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String data = request.getParameter("data");
		JSONArray jArray = new JSONArray();
		
		idcGetServerYJSONCmd(jArray, data);
		
		response.setContentType("application/json");
		response.setCharacterEncoding("utf-8");
		try {
			response.getWriter().write(jArray.toString());
		} catch (IOException e) {
			System.out.println("IdcGetServerYJSONCmd - json 보내기 오류");
			e.printStackTrace();
		}
	}

	private void idcGetServerYJSONCmd(JSONArray jArray, String server_code) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			// 서버 정보중 팔수 있는서버 조회
			String sql = "SELECT server_code, server_cost, server_spec, server_ram, server_hdd FROM serverdb ";
			// limit 0,15 keeps the first 15 rows; with no ORDER BY, which 15 those are is left to
			// the database.
			sql += "WHERE server_use_status=? AND server_code like ? limit 0,15";
			pstmt = conn.prepareStatement(sql);
			// y = 팔수있거나 판매중
			pstmt.setString(1, "y");
			// The code is wrapped in % on both sides for a substring match, so % or _ in the input
			// act as wildcards; a missing parameter becomes the text "null" here, giving "%null%".
			pstmt.setString(2, "%"+server_code+"%");
			rs = pstmt.executeQuery();
			while(rs.next()) {
				String[] arr = {rs.getString("server_code"), rs.getString("server_cost"),
						rs.getString("server_spec"), rs.getString("server_ram"), rs.getString("server_hdd")};
				// json-lib turns each String[] into a nested JSON array.
				jArray.add(arr);
			}
			
		} catch (Exception e) {
			System.out.println("idcGetServerYJSONCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close(); 
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("idcGetServerYJSONCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}

}
