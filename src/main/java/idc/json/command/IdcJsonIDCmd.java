/*
 * Returns, through Gson, up to 10 member ids that begin with the "data" parameter; selectJson
 * chooses the lookup, and only value 1 is handled. The connection, statement and result set are
 * instance fields: getRs sets them, idcJsonID reads rs, and closeProp closes all three, so these
 * steps must run in that order on one instance.
 */
package idc.json.command;

import com.google.gson.Gson;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcJsonIDCmd implements IdcCmd {

	IdcDAO dao;
	/**
	 * These three fields are set by getRs and released by closeProp.
	 */
	Connection conn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	public IdcJsonIDCmd() {
		dao = new IdcDAO();
	}
	
	// 회원정보송장
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// json의 콘텐츠 설정
		response.setContentType("application/json");
		response.setCharacterEncoding("utf-8");
		// parseInt throws NumberFormatException on a missing or non-numeric value, and nothing
		// here catches it.
		int selectJson = Integer.parseInt(request.getParameter("selectJson"));
		String inputData = request.getParameter("data");
		List<IdcJsonIDData> list = null;
		
		switch (selectJson) {
		case 1:
			list = idcJsonID(inputData);
			break;
		}
		
		try {
			response.getWriter().write(new Gson().toJson(list));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
	private List<IdcJsonIDData> idcJsonID(String inputData) {
		List<IdcJsonIDData> list = new ArrayList<>();
		String sql = "SELECT id FROM memberdb WHERE id like ?";
		// The pattern is a prefix match; input "ab" becomes "ab%", and at most 10 ids are
		// returned.
		sql += " Limit 0,10";
		// If getRs caught an error, rs keeps its earlier value (null on first use), so rs.next()
		// throws and the catch below returns the list empty.
		rs = getRs(sql, inputData + "%");
		try {
			while(rs.next()) {
				IdcJsonIDData idData = new IdcJsonIDData();
				idData.setId(rs.getString("id"));
				list.add(idData);
			}
			return list;
		} catch (Exception e) {
			System.out.println("IdcJsonID 에서의 exception");
			e.printStackTrace();
		} finally {
			// The finally block runs even after the return inside try, so the resources are closed
			// before the already-built list reaches the caller.
			closeProp();
		}
		
		return list;
	}

	private void closeProp() {
		try {
			if (conn != null) conn.close();
			if (pstmt != null) pstmt.close(); 
			if (rs != null) rs.close(); 
		} catch (SQLException e) {
			System.out.println("IdcJsonID 에서의 sqlexception");
			e.printStackTrace();
		}
	}

	/**
	 * Binds a single string parameter and stores the connection, statement and result set in the
	 * fields for closeProp to close later.
	 */
	private ResultSet getRs(String sql, String param) {
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, param);
			rs = pstmt.executeQuery();
		} catch (Exception e) {
			System.out.println("IdcJsonID 에서의 exception");
			e.printStackTrace();
		}

		
		return rs;
	}
}
