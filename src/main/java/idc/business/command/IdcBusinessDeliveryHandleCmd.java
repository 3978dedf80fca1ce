/*
 * Records one delivery entry in deliveryDB from the submitted form. execute first applies the
 * duplicate-submit token check and clears the session token. It then reads seven parameters and
 * turns the two date strings into SQL dates, and insertdeliveryDB writes them as one row on a
 * connection taken from the shared IdcDAO.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcBusinessDeliveryHandleCmd implements IdcCmd {
	/**
	 * One IdcDAO serves both the token check in execute and the connection in insertdeliveryDB.
	 */
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		
		// 세션의 토큰값 삭제 
		request.getSession().removeAttribute("token");
		
		String delivery_sort = request.getParameter("delivery_sort");
		String client_name = request.getParameter("client_name");
		String delivery_content = request.getParameter("delivery_content");
		String check_date = request.getParameter("delivery_check_date");
		String end_date = request.getParameter("delivery_end_date");
		String delivery_status = request.getParameter("delivery_status");
		String delivery_manager = request.getParameter("delivery_manager");
		
		StringToDate st = new StringToDate();
		Date delivery_check_date;	
		// A missing or empty date field becomes null instead of going to the converter. For
		// example, an empty delivery_check_date leaves column four unset, written as NULL, while
		// the other six values are still stored.
		if (check_date != null && !check_date.isEmpty()) {
			delivery_check_date = st.stringToDate(check_date);
		} else {
			delivery_check_date = null;
		}
		
		Date delivery_end_date;
		if (end_date != null && !end_date.isEmpty()) {
			delivery_end_date = st.stringToDate(end_date);
		} else {
			delivery_end_date = null;
		}
		
		// The parameter order must match the column order in the INSERT, since each value is bound
		// by position.
		insertdeliveryDB(delivery_sort, client_name, delivery_content, delivery_check_date, delivery_end_date, delivery_status, delivery_manager);
	
	
	}
	
	/**
	 * Opens a connection, binds the seven values to the placeholders in order and runs one INSERT.
	 * Any exception is printed and not rethrown, so execute ends normally whether or not the row
	 * was stored.
	 */
	public void insertdeliveryDB(String delivery_sort, String client_name,
			String delivery_content, Date delivery_check_date, Date delivery_end_date,
			String delivery_status, String delivery_manager) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {
			conn = dao.getConn();
			String sql = "INSERT INTO deliveryDB (delivery_sort, client_name, delivery_content, delivery_check_date, delivery_end_date, delivery_status, delivery_manager) ";
			sql += "values(?, ?, ?, ?, ?, ?, ?)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, delivery_sort);
			pstmt.setString(2, client_name);
			pstmt.setString(3, delivery_content);
			pstmt.setDate(4,  delivery_check_date);
			pstmt.setDate(5,  delivery_end_date);
			pstmt.setString(6, delivery_status);
			pstmt.setString(7, delivery_manager);
			
			
			pstmt.executeUpdate();
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Statement and connection are closed in finally, so they are released even when
				// the insert throws.
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
