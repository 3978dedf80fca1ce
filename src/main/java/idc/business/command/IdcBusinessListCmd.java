/*
 * Reads every workdb row and then every deliverydb row over one connection, newest number first.
 * Each row becomes a DTO, and the two lists go on the request as work_list and delivery_list. Both
 * lists are created before the queries and set after the finally block. If the first query fails,
 * both lists are empty. If the second query fails, work_list is full and delivery_list holds only
 * the rows read so far.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeliveryDTO;
import idc.model.IdcWorkDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 작업요청서(workdb)와 인수인계서(deliverydb) 전체 목록, 최근 등록 순.
public class IdcBusinessListCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcWorkDTO> work_list = new ArrayList<IdcWorkDTO>();
		ArrayList<IdcDeliveryDTO> delivery_list = new ArrayList<IdcDeliveryDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("SELECT * FROM workdb ORDER BY work_num DESC");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcWorkDTO dto = new IdcWorkDTO();
				dto.setNum(rs.getInt("work_num"));
				dto.setWork_sort(rs.getString("work_sort"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setWork_content(rs.getString("work_content"));
				// getDate gives a java.sql.Date without time of day, and a NULL column gives null.
				dto.setWork_check_date(rs.getDate("work_check_date"));
				dto.setWork_end_date(rs.getDate("work_end_date"));
				dto.setWork_finish_date(rs.getDate("work_finish_date"));
				dto.setWork_status(rs.getString("work_status"));
				dto.setWork_manager(rs.getString("work_manager"));
				work_list.add(dto);
			}
			// The first result set and statement are closed before rs and pstmt are reused, so the
			// finally block has only the second pair left to close.
			rs.close();
			pstmt.close();
			pstmt = conn.prepareStatement("SELECT * FROM deliverydb ORDER BY delivery_num DESC");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcDeliveryDTO dto = new IdcDeliveryDTO();
				dto.setNum(rs.getInt("delivery_num"));
				dto.setDelivery_sort(rs.getString("delivery_sort"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setDelivery_content(rs.getString("delivery_content"));
				dto.setDelivery_check_date(rs.getDate("delivery_check_date"));
				dto.setDelivery_end_date(rs.getDate("delivery_end_date"));
				dto.setDelivery_finish_date(rs.getDate("delivery_finish_date"));
				dto.setDelivery_status(rs.getString("delivery_status"));
				dto.setDelivery_manager(rs.getString("delivery_manager"));
				delivery_list.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Null checks let the block close only what was opened before a failure.
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		request.setAttribute("work_list", work_list);
		request.setAttribute("delivery_list", delivery_list);
	}
}
