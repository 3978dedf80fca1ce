/*
 * Shows one page of members, ordered by join date and then id. execute turns curPage into a page
 * number. idcMemberList fills the given list with that page and returns the page count from a
 * second query on the same connection. The list, page count and page number go to the view.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcMemberListFormCmd implements IdcCmd {

	/**
	 * Rows per page; it sets both the LIMIT size and the divisor of the page count.
	 */
	private static final int PAGE_SIZE = 10;
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String strPage = request.getParameter("curPage");
		// A missing, non-digit or negative value, or exactly 0, falls back to page 1.
		int curPage = (strPage == null || !strPage.matches("\\d+") || strPage.equals("0")) ? 1 : Integer.parseInt(strPage);
		ArrayList<IdcMemberDBDTO> list = new ArrayList<IdcMemberDBDTO>();
		int pageCnt = idcMemberList(list, curPage);
		request.setAttribute("IdcMemberList", list);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
	}

	/**
	 * Rows are added to the caller's list. If a failure comes before the count query finishes, the
	 * rows read so far stay and 0 is returned.
	 */
	private int idcMemberList(ArrayList<IdcMemberDBDTO> list, int curPage) {
		int pageCnt = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement("SELECT * FROM memberdb ORDER BY join_date ASC, id ASC LIMIT ?,?");
			// The offset is (curPage - 1) * 10, so page 3 starts at row 20; a page past the end
			// returns no rows.
			pstmt.setInt(1, (curPage - 1) * PAGE_SIZE);
			pstmt.setInt(2, PAGE_SIZE);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcMemberDBDTO dto = new IdcMemberDBDTO();
				dto.setId(rs.getString("id"));
				dto.setName(rs.getString("name"));
				dto.setNum(rs.getString("num"));
				dto.setRank(rs.getString("rank"));
				dto.setPhone(rs.getString("phone"));
				dto.setLocation(rs.getString("location"));
				dto.setPart(rs.getString("part"));
				dto.setPower(rs.getInt("power"));
				dto.setJoin_date(rs.getDate("join_date"));
				dto.setPower1(rs.getString("power1"));
				dto.setPower2(rs.getString("power2"));
				dto.setPower3(rs.getString("power3"));
				dto.setPower4(rs.getString("power4"));
				dto.setPower5(rs.getString("power5"));
				dto.setPower6(rs.getString("power6"));
				dto.setPower7(rs.getString("power7"));
				dto.setPower8(rs.getString("power8"));
				dto.setPower9(rs.getString("power9"));
				dto.setPower10(rs.getString("power10"));
				list.add(dto);
			}
			// The page's result set is closed before rs is reused for the count.
			rs.close();
			rs = conn.prepareStatement("SELECT COUNT(*) as a FROM memberdb").executeQuery();
			if (rs.next()) {
				// Ceiling division: 23 members give (23 + 9) / 10 = 3 pages, and no members give
				// 0.
				pageCnt = (rs.getInt("a") + PAGE_SIZE - 1) / PAGE_SIZE;
			}
		} catch (Exception e) {
			System.out.println("IdcMemberListFormCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcMemberListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}
}
