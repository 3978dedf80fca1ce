/*
 * Reads curPage and searchContent, asks getList for one page of matching deposits and their total
 * count, and puts the list, search text, page and page count on the request. getList runs a count
 * query and then a row query over one connection. Both use the same three LIKE patterns, so the
 * count and the page come from one filter.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcServiceDepositDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 목록: 입금자, 은행, 비고에 searchContent가 들어간 입금, 최근 입금일부터 한 쪽에 15개
public class IdcDepositListCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();
	/**
	 * Rows per page, used for both the offset and the page count.
	 */
	int WRITE_PER_PAGE = 15;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent");
		if (sc == null) sc = "";
		String strPage = request.getParameter("curPage");
		// Same rule as BoardDAO.page: null, non-digit or all-zero text gives 1, so "0" gives 1 and
		// "03" gives 3.
		int curPage = strPage == null || !strPage.matches("\\d+") || strPage.matches("0+") ? 1 : Integer.parseInt(strPage);
		ArrayList<IdcServiceDepositDTO> list = new ArrayList<IdcServiceDepositDTO>();
		int count = getList(list, sc, curPage);
		request.setAttribute("IdcDepositList", list);
		request.setAttribute("searchContent", sc);
		request.setAttribute("curPage", curPage);
		// Ceiling division: 31 matches give (31+14)/15 = 3 pages, and 0 matches give 0.
		request.setAttribute("pageCnt", (count + WRITE_PER_PAGE - 1) / WRITE_PER_PAGE);
	}

	// curPage가 0이면 전체. 검색된 입금 수를 돌려준다
	int getList(ArrayList<IdcServiceDepositDTO> list, String sc, int curPage) {
		int count = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// One search text is tried against three columns joined by OR, so a match in any of them
		// counts.
		String where = " FROM depositdb WHERE deposit_name like ? OR deposit_bank like ? OR deposit_note like ?";
		try {
			conn = dao.getConn();
			for (int q = 0; q < 2; q++) {
				pstmt = conn.prepareStatement(q == 0 ? "SELECT COUNT(*)" + where
						: "SELECT *" + where + " ORDER BY deposit_date DESC, deposit_num DESC" + (curPage > 0 ? " LIMIT ?, ?" : ""));
				for (int i = 1; i <= 3; i++) pstmt.setString(i, "%" + sc + "%");
				if (q == 1 && curPage > 0) {
					// Page 2 gives LIMIT 15, 15.
					pstmt.setInt(4, (curPage - 1) * WRITE_PER_PAGE);
					pstmt.setInt(5, WRITE_PER_PAGE);
				}
				rs = pstmt.executeQuery();
				while (rs.next()) {
					if (q == 0) {
						// The count query gives one row, and continue skips the mapping meant for
						// the row query.
						count = rs.getInt(1);
						continue;
					}
					IdcServiceDepositDTO dto = new IdcServiceDepositDTO();
					dto.setDeposit_num(rs.getInt("deposit_num"));
					dto.setDeposit_bank(rs.getString("deposit_bank"));
					dto.setDeposit_name(rs.getString("deposit_name"));
					dto.setDeposit_amount(rs.getString("deposit_amount"));
					dto.setDeposit_date(rs.getDate("deposit_date"));
					dto.setDeposit_note(rs.getString("deposit_note"));
					list.add(dto);
				}
				// Closed on each pass, because the second pass reassigns rs and pstmt.
				rs.close();
				pstmt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return count;
	}
}
