/*
 * Sets a member's power level and ten numbered power columns in memberdb from request parameters.
 * execute parses power as an int and reads the power2 values and the target id. It passes them to
 * idcMemberPowerModify, which issues one UPDATE keyed by id. Errors during the update are printed
 * and swallowed, so the caller gets no result.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcMemberPowerModifyCmd implements IdcCmd {
	
	IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// Integer.parseInt throws NumberFormatException when power is missing or not numeric,
		// before any database work.
		int power = Integer.parseInt(request.getParameter("power"));
		String []power2 = request.getParameterValues("power2");
		String id = request.getParameter("id");
		System.out.println(id);
		idcMemberPowerModify(power,id,power2);
	}	

	private void idcMemberPowerModify(int power, String id, String[] power2) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			String sql = "UPDATE memberdb SET power=? , power1=?, power2=?, power3=?, power4=?, power5=?";
			sql += ", power6=?, power7=?, power8=?, power9=?, power10=? ";
			sql += "WHERE id=?";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, power);
			// power2[0] binds power1 at index 2 and power2[9] binds power10 at index 11, so ten
			// values are expected; with fewer, some placeholders stay unset and the update fails
			// with a printed exception.
			for(int i =0; i<power2.length; i++){
				pstmt.setString(i+2, power2[i]);
			}
			pstmt.setString(12, id);
			pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("idcMemberPowerModify 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null)
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("idcMemberPowerModify 에서의 sqlexception");
				e.printStackTrace();
			}
		
		}
	}
}
