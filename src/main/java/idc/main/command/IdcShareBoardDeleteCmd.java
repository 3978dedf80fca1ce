/*
 * Deletes the share board row named by the num parameter, renumbers the posts after it and removes
 * the row's stored file. The row is first read through IdcShareBoardReadFormCmd.idcShareBoardRead,
 * so an unknown or unreadable num ends the command with nothing changed.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcShareBoardDBDTO;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcShareBoardDeleteCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcShareBoardDBDTO dto = IdcShareBoardReadFormCmd.idcShareBoardRead(dao, request.getParameter("num"));
		if (dto == null) return;
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("DELETE FROM shareboarddb WHERE num=?");
			pstmt.setInt(1, dto.getNum());
			pstmt.executeUpdate();
			// the writer numbers a new post COUNT(*)+1, so later posts move down by one; their files are found by filepath
			pstmt.close();
			// Ascending order moves each row into a number that is already free: after deleting 3,
			// row 4 becomes 3 before row 5 becomes 4.
			pstmt = conn.prepareStatement("UPDATE shareboarddb SET num=num-1 WHERE num>? ORDER BY num");
			pstmt.setInt(1, dto.getNum());
			pstmt.executeUpdate();
			// This runs only after both statements succeed, so a failed delete or renumber leaves
			// the file on disk.
			if (dto.getFilepath() != null) new File(dto.getFilepath()).delete();
		} catch (Exception e) {
			System.out.println("IdcShareBoardDeleteCmd 에서의 exception");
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
