/*
 * Comments between members (commentdb): the ones a member wrote and the ones sent to the member,
 * newest first, a page of PAGE_SIZE at a time. Failures are printed and give an empty answer.
 */
package idc.comment.command;

import static idc.board.command.BoardDAO.close;
import static idc.board.command.BoardDAO.prepare;

import idc.board.command.BoardDAO;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Each method opens and closes its own connection, binding with BoardDAO.prepare and releasing
 * with BoardDAO.close. The private helpers take a column name that only the public methods pass,
 * as id or receiver.
 */
public class CommentDAO {
	/**
	 * Used both for the LIMIT offset and for the page count.
	 */
	public static final int PAGE_SIZE = 10;
	private IdcDAO dao = new IdcDAO();

	/**
	 * The date comes from the database's now(); a failure is only printed, and the caller gets no
	 * result.
	 */
	public void writeComment(String id, String comment_case, String content, String receiver) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = prepare(conn, "INSERT INTO commentdb (id, comment_case, content, receiver, write_date) VALUES (?, ?, ?, ?, now())",
					id, comment_case, content, receiver);
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, null);
		}
	}

	/**
	 * curPage stays a raw string and goes through BoardDAO.page, so a missing, non-numeric or zero
	 * value gives page 1.
	 */
	public ArrayList<CommentDTO> getCommentList(String curPage, String id) {
		return list("id", curPage, id);
	}

	public ArrayList<CommentDTO> getReceivedList(String curPage, String id) {
		return list("receiver", curPage, id);
	}

	public int commentPageCnt(String id) {
		return pageCnt("id", id);
	}

	public int receivedPageCnt(String id) {
		return pageCnt("receiver", id);
	}

	// who: id(보낸 사람) 또는 receiver(받는 사람)
	private ArrayList<CommentDTO> list(String who, String curPage, String id) {
		ArrayList<CommentDTO> list = new ArrayList<CommentDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			// The column name is written into the SQL because it cannot be a bound parameter. Page
			// "2" gives LIMIT 10, 10.
			pstmt = prepare(conn, "SELECT * FROM commentdb WHERE " + who + "=? ORDER BY num DESC LIMIT ?, ?",
					id, (BoardDAO.page(curPage) - 1) * PAGE_SIZE, PAGE_SIZE);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				CommentDTO dto = new CommentDTO();
				dto.setNum(rs.getInt("num"));
				dto.setId(rs.getString("id"));
				dto.setReceiver(rs.getString("receiver"));
				dto.setComment_case(rs.getString("comment_case"));
				dto.setContent(rs.getString("content"));
				dto.setWrite_date(rs.getTimestamp("write_date"));
				list.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, rs);
		}
		return list;
	}

	private int pageCnt(String who, String id) {
		int n = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = prepare(conn, "SELECT COUNT(*) FROM commentdb WHERE " + who + "=?", id);
			rs = pstmt.executeQuery();
			if (rs.next()) n = rs.getInt(1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, rs);
		}
		// Ceiling division: 0 comments give 0 pages, 10 give 1, and 11 give (11+9)/10 = 2.
		return (n + PAGE_SIZE - 1) / PAGE_SIZE;
	}
}
