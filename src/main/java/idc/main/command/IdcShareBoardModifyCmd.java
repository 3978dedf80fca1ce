/*
 * Overwrites the title and content of the share board row named by num with the posted values. The
 * file columns and the writer are left as they are.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcShareBoardModifyCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("UPDATE shareboarddb SET title=?, content=? WHERE num=?");
			pstmt.setString(1, request.getParameter("title"));
			pstmt.setString(2, request.getParameter("content"));
			// num is passed as text, as in idcShareBoardRead. When no row has that num,
			// executeUpdate changes nothing and no error is raised.
			pstmt.setString(3, request.getParameter("num"));
			pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("IdcShareBoardModifyCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
