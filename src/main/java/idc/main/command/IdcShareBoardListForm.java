/*
 * Builds one page of the share board list, newest first, ten rows a page. execute turns the
 * curPage parameter into a page number, idcShareBoardList fills the list and counts the pages, and
 * execute stores all three results as request attributes for the view.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcShareBoardDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcShareBoardListForm implements IdcCmd {

	private static final int PAGE_SIZE = 10;
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String strPage = request.getParameter("curPage");
		// An absent, non-numeric or "0" page falls back to 1, while "3" gives page 3.
		int curPage = (strPage == null || !strPage.matches("\\d+") || strPage.equals("0")) ? 1 : Integer.parseInt(strPage);
		ArrayList<IdcShareBoardDBDTO> list = new ArrayList<IdcShareBoardDBDTO>();
		int pageCnt = idcShareBoardList(list, curPage);
		request.setAttribute("IdcShareBoardList", list);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
	}

	private int idcShareBoardList(ArrayList<IdcShareBoardDBDTO> list, int curPage) {
		int pageCnt = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("SELECT * FROM shareboarddb ORDER BY num DESC LIMIT ?,?");
			// Page 3 skips (3-1)*10 = 20 rows and takes the next ten, which are rows 21 to 30 in
			// descending num.
			pstmt.setInt(1, (curPage - 1) * PAGE_SIZE);
			pstmt.setInt(2, PAGE_SIZE);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				list.add(IdcShareBoardReadFormCmd.setDTO(rs));
			}
			rs.close();
			rs = conn.prepareStatement("SELECT COUNT(*) as a FROM shareboarddb").executeQuery();
			if (rs.next()) {
				// This rounds up, so 25 rows give (25+9)/10 = 3 pages and an empty board gives 0.
				// A failure before this point also leaves pageCnt at 0.
				pageCnt = (rs.getInt("a") + PAGE_SIZE - 1) / PAGE_SIZE;
			}
		} catch (Exception e) {
			System.out.println("IdcShareBoardListForm 에서의 exception");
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
		return pageCnt;
	}
}
