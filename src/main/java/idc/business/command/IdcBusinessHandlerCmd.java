/*
 * Records one work entry in workDB from the submitted form. execute runs the duplicate-submit
 * token check and clears the session token. It then reads seven work_ parameters and converts the
 * check and end dates, and insertWorkDB writes them as a single row on a connection from the
 * shared IdcDAO.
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

public class IdcBusinessHandlerCmd implements IdcCmd {
	/**
	 * The same IdcDAO supplies the token check and the database connection.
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
		
		String work_sort = request.getParameter("work_sort");
		String client_name = request.getParameter("client_name");
		String work_content = request.getParameter("work_content");
		String check_date = request.getParameter("work_check_date");
		String end_date = request.getParameter("work_end_date");
		String work_status = request.getParameter("work_status");
		String work_manager = request.getParameter("work_manager");
		
		StringToDate st = new StringToDate();
		Date work_check_date;	
		// A null or empty date string is kept as null without calling the converter, so an
		// unfilled date field is stored as NULL, not rejected.
		if (check_date != null && !check_date.isEmpty()) {
			work_check_date = st.stringToDate(check_date);
		} else {
			work_check_date = null;
		}
		
		Date work_end_date;
		if (end_date != null && !end_date.isEmpty()) {
			work_end_date = st.stringToDate(end_date);
		} else {
			work_end_date = null;
		}
		
		// Arguments follow the INSERT's column order because insertWorkDB binds by position.
		insertWorkDB(work_sort, client_name, work_content, work_check_date, work_end_date, work_status, work_manager);
	
	
	}
	
	/**
	 * Binds the seven values to placeholders one to seven and runs a single INSERT with the
	 * connection's default commit behaviour. Any failure is printed and swallowed, so the caller
	 * cannot tell whether the row was written.
	 */
	public void insertWorkDB(String work_sort, String client_name,
			String work_content, Date work_check_date, Date work_end_date,
			String work_status, String work_manager) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {
			conn = dao.getConn();
			String sql = "INSERT INTO workDB (work_sort, client_name, work_content, work_check_date, work_end_date, work_status, work_manager) ";
			sql += "values(?, ?, ?, ?, ?, ?, ?)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, work_sort);
			pstmt.setString(2, client_name);
			pstmt.setString(3, work_content);
			pstmt.setDate(4,  work_check_date);
			pstmt.setDate(5,  work_end_date);
			pstmt.setString(6, work_status);
			pstmt.setString(7, work_manager);
			
			
			pstmt.executeUpdate();
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// The statement and connection are closed in finally, whether the insert succeeded
				// or threw.
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
