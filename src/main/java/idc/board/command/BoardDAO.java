/*
 * Queries of the board (boarddb) and of each member's notebook (notebookdb). A post's password is
 * kept as MD5, as member passwords are. Failures are printed and give an empty or false answer.
 */
package idc.board.command;

import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Every query method opens its own connection through IdcDAO.getConn and closes it before it
 * returns. The helpers pages, update and list do that work, and the public methods only choose the
 * SQL and the parameters. boardReply's shift and insert therefore run one after the other on
 * separate connections.
 */
public class BoardDAO {
	/**
	 * Used both for the LIMIT offset in boardList and for the page count in pages.
	 */
	public static final int PAGE_SIZE = 10;
	private IdcDAO dao = new IdcDAO();

	/**
	 * On an empty table, IFNULL makes ref 1. step and lev are not listed, so the new row takes
	 * their column defaults.
	 */
	public void boardWrite(String name, String subject, String content, String password) {
		// 새 글은 자기 번호를 ref로 가진 글타래의 첫 글
		update("INSERT INTO boarddb (name, subject, content, password, write_date, ref) "
				+ "SELECT ?, ?, ?, MD5(?), now(), IFNULL(MAX(num), 0) + 1 FROM boarddb", name, subject, content, password);
	}

	public void boardReply(String num, String name, String subject, String content, String password) {
		// Read without counting. An unknown num gives null, and the method then returns without
		// writing.
		BoardDTO parent = boardRead(num, false);
		if (parent == null) return;
		// 원글 바로 아래에 오도록 뒤의 답글을 한 칸씩 민다
		update("UPDATE boarddb SET step=step+1 WHERE ref=? AND step>?", parent.getRef(), parent.getStep());
		update("INSERT INTO boarddb (name, subject, content, password, write_date, ref, step, lev) VALUES (?, ?, ?, MD5(?), now(), ?, ?, ?)",
				name, subject, content, password, parent.getRef(), parent.getStep() + 1, parent.getLev() + 1);
	}

	public void boardUpdate(String num, String subject, String content) {
		update("UPDATE boarddb SET subject=?, content=? WHERE num=?", subject, content, num);
	}

	public void boardDelete(String num) {
		update("DELETE FROM boarddb WHERE num=?", num);
	}

	public boolean passwordCheck(String num, String password) {
		// MD5 is applied in SQL, so the stored hash is compared with the hash of the given text. A
		// wrong password, unknown num or failed query gives false.
		return !list("SELECT * FROM boarddb WHERE num=? AND password=MD5(?)", num, password).isEmpty();
	}

	// 답글이 달린 글이면 true: 같은 글타래에서 바로 다음 글이 더 깊은 글
	public boolean hasReply(String num) {
		BoardDTO b = boardRead(num, false);
		// Take a post at step 3, lev 1: a row at step 4, lev 2 is a reply, so the answer is true.
		// A row at step 4, lev 1 is a sibling, so the answer is false. A missing post also gives
		// false.
		return b != null && !list("SELECT * FROM boarddb WHERE ref=? AND step=? AND lev>?", b.getRef(), b.getStep() + 1, b.getLev()).isEmpty();
	}

	public BoardDTO boardRead(String num, boolean count) {
		// The count rises before the select, so the returned row already shows the new count.
		if (count) update("UPDATE boarddb SET readcount=readcount+1 WHERE num=?", num);
		ArrayList<BoardDTO> l = list("SELECT * FROM boarddb WHERE num=?", num);
		return l.isEmpty() ? null : l.get(0);
	}

	public ArrayList<BoardDTO> boardList(int curPage) {
		// Threads come newest ref first, with each thread in step order. Page 3 gives LIMIT 20,
		// 10, so curPage must be at least 1, which page guarantees.
		return list("SELECT * FROM boarddb ORDER BY ref DESC, step ASC LIMIT ?, ?", (curPage - 1) * PAGE_SIZE, PAGE_SIZE);
	}

	public int boardPageCnt() {
		// Gives pages, not rows; an empty table gives 0.
		return pages("SELECT COUNT(*) FROM boarddb");
	}

	// field는 subject, name, content 중 하나, 그 외에는 subject
	public ArrayList<BoardDTO> boardSearch(String field, String keyword) {
		// A column name cannot be a bound parameter, so only these three names are let into the
		// SQL.
		if (!"name".equals(field) && !"content".equals(field)) field = "subject";
		// The keyword is wrapped in % for a substring match. The result has no paging and holds
		// every match.
		return list("SELECT * FROM boarddb WHERE " + field + " like ? ORDER BY ref DESC, step ASC", "%" + keyword + "%");
	}

	// 사원 개인 메모장: 행은 BoardDTO에 담고 name에 사원 id
	public ArrayList<BoardDTO> notebookList(String id) {
		// The aliases give notebook rows the nine columns that list maps, with constants for the
		// board-only ones.
		return list("SELECT num, id AS name, '' AS subject, content, write_date, 0 AS readcount, 0 AS ref, 0 AS step, 0 AS lev "
				+ "FROM notebookdb WHERE id=? ORDER BY num DESC", id);
	}

	public void notebookWrite(String id, String content) {
		update("INSERT INTO notebookdb (id, content, write_date) VALUES (?, ?, now())", id, content);
	}

	public void notebookDelete(String num, String id) {
		// Requiring id as well means a num from another member's notebook deletes nothing.
		update("DELETE FROM notebookdb WHERE num=? AND id=?", num, id);
	}

	public static int page(String curPage) {
		// "007" gives 7, while "0", "-2" and "abc" give 1. A digit string beyond int range makes
		// parseInt throw NumberFormatException.
		return curPage == null || !curPage.matches("\\d+") || curPage.matches("0+") ? 1 : Integer.parseInt(curPage);
	}

	int pages(String sql, Object... params) {
		int n = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = prepare(conn, sql, params);
			rs = pstmt.executeQuery();
			if (rs.next()) n = rs.getInt(1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, rs);
		}
		// Ceiling division: 21 rows give (21+9)/10 = 3. After a failure, n stays 0, so the result
		// is 0.
		return (n + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	void update(String sql, Object... params) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = prepare(conn, sql, params);
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, null);
		}
	}

	private ArrayList<BoardDTO> list(String sql, Object... params) {
		ArrayList<BoardDTO> list = new ArrayList<BoardDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = prepare(conn, sql, params);
			rs = pstmt.executeQuery();
			// Reads all nine columns by name, so every SQL passed here must supply each of them,
			// as notebookList does with aliases.
			while (rs.next()) {
				BoardDTO dto = new BoardDTO();
				dto.setNum(rs.getInt("num"));
				dto.setName(rs.getString("name"));
				dto.setSubject(rs.getString("subject"));
				dto.setContent(rs.getString("content"));
				dto.setWrite_date(rs.getTimestamp("write_date"));
				dto.setReadcount(rs.getInt("readcount"));
				dto.setRef(rs.getInt("ref"));
				dto.setStep(rs.getInt("step"));
				dto.setLev(rs.getInt("lev"));
				list.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, pstmt, rs);
		}
		return list;
	}

	public static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = conn.prepareStatement(sql);
		// Parameters bind in order to placeholders 1 to n, so their count and order must match the
		// SQL.
		for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
		return pstmt;
	}

	public static void close(Connection conn, PreparedStatement pstmt, ResultSet rs) {
		// Closes in the reverse order of opening and skips nulls, so callers can pass whatever
		// they had opened before a failure.
		try {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
