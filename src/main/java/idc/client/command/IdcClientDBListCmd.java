/*
 * Builds a client list for the view in one of two ways. Without search content, the DAO supplies
 * the current page and the page count, and the search column is reset to client_code. With search
 * content, local LIKE queries on clientdb supply every matching row and a count-based page number.
 * The paging values and a display label for the search column are then set as request attributes.
 */
package idc.client.command;

import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcClientDBListCmd implements IdcCmd {

	/**
	 * Set once per instance; it is passed to every DAO call and echoed to the view.
	 */
	private boolean isClientDB = false;
	private IdcDAO dao = null;

	public IdcClientDBListCmd(boolean clientDB) {
		this.isClientDB = clientDB;
		this.dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request,
	        HttpServletResponse response) {
		String searchOption = request.getParameter("searchOption");
		String searchContent = request.getParameter("searchContent");
		int curPage = getCurPage(request.getParameter("curPage"));
		// Runs even when there is no search content; in that branch its result is overwritten by
		// the DAO's page count.
		int pageCnt = getPageCnt(searchOption, searchContent);

		ArrayList<IdcClientDBDTO> list = null;
		// Both null and "" count as no search, so the paged DAO list is used.
		if (searchContent == null || searchContent.isEmpty()) {
			list = this.dao.idcClientDBList(Integer.toString(curPage),
			        this.isClientDB);
			pageCnt = this.dao.idcClientDBPageCnt(this.isClientDB);
			searchOption = "client_code";
		} else {
			// The search result is not cut to curPage: every matching row is returned.
			list = idcClientDBListSearch(searchOption, searchContent);
		}
		int firstPage = getFirstPage(pageCnt);

		request.setAttribute("IdcClientDBList", list);
		request.setAttribute("isClientDB", this.isClientDB);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("searchOption", searchOption);
		request.setAttribute("searchContent", searchContent);
		
		String searchOptionName = "고객코드";
		// searchOption is non-null here unless search content arrived without a searchOption, and
		// a switch on null throws NullPointerException. Values not listed keep the default label.
		switch(searchOption) {
		case "client_name" :
			searchOptionName = "고객명";
			break;
		case "client_reseller" :
			searchOptionName = "리셀러";
			break;
		case "client_code" :
			searchOptionName = "고객코드";
			break;
		}
		request.setAttribute("searchOptionName", searchOptionName);
	}

	/**
	 * Defaults to page 1 when the parameter is absent or empty. A non-numeric value makes parseInt
	 * throw NumberFormatException, which nothing here catches.
	 */
	private int getCurPage(String strPage) {
		int curPage = 1;
		if (strPage != null && !strPage.isEmpty()) {
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}

	private int getPageCnt(String op, String co) {
		int pageCnt = 1;

		// the column name can't be bound as a parameter, so only plain identifiers are used
		if (op == null || !op.matches("\\w+")) {
			return pageCnt;
		}

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = this.dao.getConn();
			String sql = "SELECT COUNT(*) as a FROM clientdb WHERE ";
			sql = sql + op + " like ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + co + "%");
			rs = pstmt.executeQuery();
			if (rs.next()) {
				// Pages rounded up, so 25 matches give 3 pages, 20 give 2 and 0 matches give 1.
				pageCnt = (rs.getInt("a") - 1) / 10 + 1;
			}
		} catch (Exception e) {
			// On any failure pageCnt stays at its default of 1.
			System.out.println("IdcClientDBListCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println(
				        "IdcClientDBListCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}

	/**
	 * Pages start 10 before the last page only when that is above 1. For example, pageCnt 15 gives
	 * 5, and pageCnt 11 gives 1 because 11 - 10 is not greater than 1.
	 */
	private int getFirstPage(int pageCnt) {
		int firstPage = 1;
		if (pageCnt - 10 > 1) {
			firstPage = pageCnt - 10;
		}
		return firstPage;
	}

	private ArrayList<IdcClientDBDTO> idcClientDBListSearch(String op,
	        String co) {
		ArrayList<IdcClientDBDTO> list = new ArrayList<>();

		// the column name can't be bound as a parameter, so only plain identifiers are used
		if (op == null || !op.matches("\\w+")) {
			return list;
		}

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = this.dao.getConn();
			String sql = "SELECT * FROM clientdb WHERE ";
			sql = sql + op + " like ?";
			pstmt = conn.prepareStatement(sql);
			// Wrapping the value in % makes this a substring match on the chosen column.
			pstmt.setString(1, "%" + co + "%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcClientDBDTO dto = new IdcClientDBDTO();

				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_email2(rs.getString("client_email2"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_note(rs.getString("client_note"));
				dto.setClient_phone1(rs.getString("client_phone1"));
				dto.setClient_phone2(rs.getString("client_phone2"));
				dto.setClient_receive_date(
				        rs.getDate("client_receive_date"));
				dto.setClient_renew_date(
				        rs.getDate("client_renew_date"));
				dto.setClient_reseller(rs.getString("client_reseller"));

				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("idcClientDBListSearch 에서의 exception");
			e.printStackTrace();

		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out
				        .println("idcClientDBListSearch 에서의 sqlexception");
				e.printStackTrace();
			}
		}

		return list;
	}
}
