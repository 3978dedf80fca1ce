/*
 * Updates one existing cupondb row from the edit form's request parameters. If the submitted
 * result count is below the current count, the current count is lowered to match before the write.
 * execute hands the request to modifyCup, which parses every field, runs one parameterized UPDATE
 * keyed by num, and closes the connection in finally. Database errors are printed and swallowed,
 * so the caller cannot tell whether the row changed.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCuponModifyFormCmd implements IdcCmd{
	private IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		modifyCup(request);
		
	}

	/**
	 * 쿠폰 정보 수정시 결과 값이 신청값보다 적으면 신청값을 결과값에 맞춘다.
	 * 
	 * */
	private void modifyCup(HttpServletRequest request) {

		// These parses run outside the try. A missing or non-numeric number, or a date not in
		// yyyy-mm-dd form, throws out of execute before any database work starts.
		int num = Integer.parseInt(request.getParameter("num"));
		Date cupon_request_date = Date.valueOf(request.getParameter("cupon_request_date"));
		int cupon_current = Integer.parseInt(request.getParameter("cupon_current")); 
		int cupon_use = Integer.parseInt(request.getParameter("cupon_use"));
		int cupon_result = Integer.parseInt(request.getParameter("cupon_result"));
		String server_upgrade = request.getParameter("server_upgrade");
		Date cupon_end_date = Date.valueOf(request.getParameter("cupon_end_date"));
		String cupon_note = request.getParameter("cupon_note");

		// For example, result 3 with current 5 stores current 3, so the stored current never
		// exceeds result. Current 2 with result 3 is left as is.
		if(cupon_result < cupon_current) cupon_current = cupon_result;


		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			conn = dao.getConn();

			String sql = "UPDATE cupondb SET cupon_request_date=?, cupon_current=?, cupon_use=?, cupon_result=?, server_upgrade=?, cupon_end_date=?, cupon_note=? ";
			sql += "WHERE cupon_num=?";

			pstmt = conn.prepareStatement(sql);
			pstmt.setDate(1, cupon_request_date);
			pstmt.setInt(2, cupon_current);
			pstmt.setInt(3, cupon_use);
			pstmt.setInt(4, cupon_result);
			pstmt.setString(5, server_upgrade);
			pstmt.setDate(6, cupon_end_date);
			pstmt.setString(7,cupon_note);
			// The eighth placeholder is the WHERE key. A num that matches no row updates nothing,
			// and no error is raised.
			pstmt.setInt(8,num);
			
			pstmt.executeUpdate();
		}catch(Exception e){
			System.out.println("IdcCuponModifyFormCmd 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){conn.close();}
				if(pstmt!=null){pstmt.close();}
				if(rs!=null){rs.close();}
			}catch(SQLException e){
				System.out.println("IdcCuponModifyFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
