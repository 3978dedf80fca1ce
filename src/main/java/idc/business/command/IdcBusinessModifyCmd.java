/*
 * Changes a delivery record's status by rebuilding its row: execute guards against a repeated
 * submission through a session token, then setUpdate reads the existing deliverydb row, deletes it
 * and inserts a copy carrying the new status and today's date as delivery_finish_date. All three
 * statements run on one connection from IdcDAO, and any exception is printed rather than passed
 * back, so the caller gets no signal of failure.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeliveryDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcBusinessModifyCmd implements IdcCmd {

	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		// 새로고침(중복 요청) 여부 확인
		if(dao.checkToken(request)){
	        request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
	        return;
	    }
	    
	    request.getSession().removeAttribute("token");
		
		int num = Integer.parseInt(request.getParameter("modiNum"));
		String data[] = request.getParameterValues("data");
		
		// The sixth value of the data array is taken as the new status; fewer than six values
		// throws ArrayIndexOutOfBoundsException before any database work.
		setUpdate(num,data[5]);
	}
	
	private void setUpdate(int num, String status){
		
		IdcDeliveryDTO dto = new IdcDeliveryDTO();
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		ResultSet rs = null;
		
		try {
			
			conn = dao.getConn();
			String sql = "SELECT * FROM deliverydb WHERE delivery_num=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, num);
			rs = pstmt.executeQuery();
			
			// If no row matches, nothing is changed.
			if(rs.next()){
				dto.setClient_name(rs.getString("client_name"));
				dto.setDelivery_check_date(rs.getDate("delivery_check_date"));
				dto.setDelivery_content(rs.getString("delivery_content"));
				dto.setDelivery_end_date(rs.getDate("delivery_end_date"));
				dto.setDelivery_manager(rs.getString("delivery_manager"));
				dto.setDelivery_sort(rs.getString("delivery_sort"));
				dto.setDelivery_status(status);
				// delivery_note travels in the DTO's delivery_temp field and is written back as
				// the eighth insert parameter.
				dto.setDelivery_temp(rs.getString("delivery_note"));
			} else return;	// 없는 번호
			
			// The read must finish before this delete, because the insert below rebuilds the row
			// only from the values copied into the DTO.
			sql = "DELETE FROM deliverydb WHERE delivery_num=?";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setInt(1, num);
			pstmt2.executeUpdate();
			
			sql = "INSERT INTO deliverydb (delivery_sort, client_name, delivery_content, delivery_check_date, ";
			sql += "delivery_end_date, delivery_status, delivery_manager, delivery_note, delivery_finish_date) ";
			sql += "values(?,?,?,?,?, ?,?,?, curdate())";
			
			pstmt3 = conn.prepareStatement(sql);
			
			pstmt3.setString(1, dto.getDelivery_sort());
			pstmt3.setString(2, dto.getClient_name());
			pstmt3.setString(3, dto.getDelivery_content());
			pstmt3.setDate(4, dto.getDelivery_check_date());
			pstmt3.setDate(5, dto.getDelivery_end_date());
			pstmt3.setString(6, dto.getDelivery_status());
			pstmt3.setString(7, dto.getDelivery_manager());
			pstmt3.setString(8, dto.getDelivery_temp());
			pstmt3.executeUpdate();

		} catch (Exception e) {
			System.out.println("IdcBusinessModifyCmd - setUpdate 에서의 exception");
			e.printStackTrace();
		} finally{
			
			try {
				if(conn != null) conn.close();
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(pstmt2 != null) pstmt2.close();
				if(pstmt3 != null) pstmt3.close();
			} catch (SQLException e) {
				System.out.println("IdcBusinessModifyCmd - setUpdate 에서의 sqlexception");
				e.printStackTrace();
			}
			
		}
		
	}

}
