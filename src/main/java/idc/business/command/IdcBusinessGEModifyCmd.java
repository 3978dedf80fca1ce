/*
 * Replaces one workdb record, chosen by modiNum, with values from the repeated data parameter.
 * After the token check, setUpdate confirms the row exists and fills an IdcWorkDTO from data,
 * deletes the old row and inserts a new one, all in one transaction. The finish date is set only
 * when the new status is "end".
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcWorkDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcBusinessGEModifyCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		
		// 세션의 토큰값 삭제 
		request.getSession().removeAttribute("token");
		
		// A missing or non-numeric modiNum throws NumberFormatException before any database work.
		int num = Integer.parseInt(request.getParameter("modiNum"));
		String status = request.getParameter("status");
		// data is read by position, and setUpdate reads indexes 0 to 6: sort, client, content,
		// check date, end date, status, manager. An array with fewer than seven entries throws
		// ArrayIndexOutOfBoundsException.
		String[] data = request.getParameterValues("data");
		
		setUpdate(num, status, data);
	}
	
	private void setUpdate(int num, String status, String[] data) {
		IdcWorkDTO dto = new IdcWorkDTO();
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		ResultSet rs = null;
		
		try {
			boolean state = false;
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 삭제와 다시 넣기를 한 번에: 커밋 없이 닫히면 취소된다
			String sql = "SELECT * FROM workdb WHERE work_num=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, num);
			rs = pstmt.executeQuery();
			// If no row has this number, state stays false, nothing is deleted or inserted, and no
			// commit happens.
			if(rs.next()) {
				state = true;
				dto.setWork_sort(data[0]);
				// data[0] is stored twice, once as the sort and once as temp1, and temp1 later
				// fills Work_note.
				dto.setTemp1(data[0]);
				dto.setClient_name(data[1]);
				dto.setWork_content(data[2]);
				if (data[3] != null && !data[3].isEmpty()) {
					// Date.valueOf accepts only the year-month-day form with dashes; any other
					// text throws IllegalArgumentException, which the catch block wraps.
					dto.setWork_check_date(Date.valueOf(data[3]));
				} else dto.setWork_check_date(null);
				
				if (data[4] != null && !data[4].isEmpty()) {
					dto.setWork_end_date(Date.valueOf(data[4]));
				} else dto.setWork_end_date(null);

				dto.setWork_status(data[5]);
				dto.setWork_manager(data[6]);
			}
			
			if(state) {
				sql = "DELETE FROM Workdb WHERE Work_num=?";
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setInt(1, num);
				pstmt2.executeUpdate();
				
					sql = "INSERT INTO Workdb (Work_sort, client_name, Work_content, Work_check_date, ";
					sql += "Work_end_date, Work_status, Work_manager, Work_note, Work_finish_date) ";
					// With status "end", the ninth value is the database's curdate(), so only
					// eight placeholders are bound. Otherwise a ninth placeholder is bound to
					// null.
					if (data[5].equals("end")) {
						sql += "values(?,?,?,?,?, ?,?,?,curdate())"; 
					} else {
						sql += "values(?,?,?,?,?, ?,?,?,?)"; 
					}
					pstmt3 = conn.prepareStatement(sql);
					pstmt3.setString(1, dto.getWork_sort());
					pstmt3.setString(2, dto.getClient_name());
					pstmt3.setString(3, dto.getWork_content());
					pstmt3.setDate(4, dto.getWork_check_date());
					pstmt3.setDate(5, dto.getWork_end_date());
					pstmt3.setString(6, dto.getWork_status());
					pstmt3.setString(7, dto.getWork_manager());
					pstmt3.setString(8, dto.getTemp1());
					
					if (!data[5].equals("end")) pstmt3.setDate(9, null);
					
					pstmt3.executeUpdate();
					// Commit comes only after the insert, so the delete is never saved without its
					// replacement row.
					conn.commit();
				
				
			}
		} catch (Exception e) {
			System.out.println("IdcBusinessModifyCmd - setUpdate 에서의 exception");
			// Wrapping in RuntimeException passes the failure to the caller instead of hiding it.
			throw new RuntimeException(e);
		} finally {
			try {
				if (conn != null) conn.close();
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (pstmt2 != null) pstmt2.close();
				if (pstmt3 != null) pstmt3.close();
			} catch (SQLException e) {
				System.out.println("IdcBusinessModifyCmd - setUpdate 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
