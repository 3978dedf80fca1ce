/*
 * Reads share board rows into IdcShareBoardDBDTO objects. execute puts the row named by num, or
 * null, into the shareboardDB attribute. The static methods idcShareBoardRead and setDTO are also
 * used by the list, download and delete commands, and each of those passes in its own IdcDAO.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcShareBoardDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcShareBoardReadFormCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("shareboardDB", idcShareBoardRead(dao, request.getParameter("num")));
	}

	/**
	 * Copies the row the cursor is on, so the caller must already have called rs.next() and got
	 * true. A SQL NULL in num or filesize reads as 0.
	 */
	static IdcShareBoardDBDTO setDTO(ResultSet rs) throws SQLException {
		IdcShareBoardDBDTO dto = new IdcShareBoardDBDTO();
		dto.setNum(rs.getInt("num"));
		dto.setTitle(rs.getString("title"));
		dto.setContent(rs.getString("content"));
		dto.setFilename(rs.getString("filename"));
		dto.setFilepath(rs.getString("filepath"));
		dto.setFilesize(rs.getLong("filesize"));
		dto.setId(rs.getString("id"));
		dto.setWrite_date(rs.getDate("write_date"));
		return dto;
	}

	/** the shareboarddb row of num, or null when there is none */
	static IdcShareBoardDBDTO idcShareBoardRead(IdcDAO dao, String num) {
		IdcShareBoardDBDTO dto = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("SELECT * FROM shareboarddb WHERE num=?");
			pstmt.setString(1, num);
			rs = pstmt.executeQuery();
			// Only the first matching row is read. On any exception dto is still null, because it
			// is assigned only after setDTO returns.
			if (rs.next()) {
				dto = setDTO(rs);
			}
		} catch (Exception e) {
			System.out.println("IdcShareBoardReadFormCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return dto;
	}
}
