/*
 * Reads every row of havelist into DTOs and publishes the list as the "IdcHaveList" request
 * attribute, which the page then renders.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcHaveListDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcIndexCmd implements IdcCmd{
	
	/**
	 * The DAO is created once per command instance and supplies a new connection for each query.
	 */
	IdcDAO dao;
	
	public IdcIndexCmd() {
		dao = new IdcDAO();
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		ArrayList<IdcHaveListDBDTO> list = idcClientAllServerList();
		request.setAttribute("IdcHaveList",list);
	}
	
	//메인페이지의 리스트 채우기용
	public ArrayList<IdcHaveListDBDTO> idcClientAllServerList() {
		
		// Any database error is only printed. The method then returns the rows read so far,
		// possibly none, instead of throwing.
		ArrayList<IdcHaveListDBDTO> names = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			// There is no WHERE or ORDER BY, so the list holds all clients in the order the
			// database returns them.
			String sql = "SELECT * FROM havelist ";
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				IdcHaveListDBDTO dto = new IdcHaveListDBDTO();
				dto.setClient_name(rs.getString("client_name"));
				dto.setDefence_c(rs.getInt("defence_c"));
				dto.setDefence_t(rs.getInt("defence_t"));
				dto.setNormal_c(rs.getInt("normal_c"));
				dto.setNormal_t(rs.getInt("normal_t"));
				dto.setSolo_c(rs.getInt("solo_c"));
				dto.setSolo_t(rs.getInt("solo_t"));
				// The substitution_c and substitution_t columns map onto the shorter sub_c and
				// sub_t properties.
				dto.setSub_c(rs.getInt("substitution_c"));
				dto.setSub_t(rs.getInt("substitution_t"));
				dto.setTest_c(rs.getInt("test_c"));
				dto.setTest_t(rs.getInt("test_t"));
				dto.setTest_total(rs.getInt("test_total"));
				dto.setTotal_c(rs.getInt("total_c"));
				dto.setTotal_t(rs.getInt("total_t"));
				dto.setTotal_total(rs.getInt("total_total"));
				dto.setSoloLine_c(rs.getInt("soloLine_c"));
				dto.setSoloLine_t(rs.getInt("soloLine_t"));
				names.add(dto);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return names;
		
	}
	

}
