/*
 * Builds one page of rows from client_deletedb, optionally filtered by a LIKE search on one chosen
 * column or column pair. execute turns searchOption into a WHERE fragment and counts the matching
 * rows to get the page count. It then works out the current page and the window of page buttons,
 * and fetches that page's rows. getPageCnt and getList both call bindSearch, so the same fragment
 * always gets the same bindings. Results go into request attributes, and database errors are
 * printed rather than thrown, which leaves the count at 1 and the list short or empty.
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

public class IdcDeleteClientListFormCmd implements IdcCmd {
	private IdcDAO dao;
	// 페이지당 게시물 수
	private int WRITE_PER_PAGE = 15;

	public IdcDeleteClientListFormCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 검색을 위한 셀렉트 박스 값 및 텍스트 값
		String searchOption = request.getParameter("searchOption");
		String searchContent = request.getParameter("searchContent");

		// 검색 옵션 선택 필터
		String so = this.getOption(searchOption, searchContent);
		// getOption ignores the text, so the order does not matter. A missing search text becomes
		// empty, bindSearch then binds "%%", and that matches every non-null value in the chosen
		// column.
		if (searchContent == null || searchContent.equals(""))
			searchContent = "";

		// 페이징
		int pageCnt = this.getPageCnt(so, searchContent);
		// A non-numeric curPage makes Integer.parseInt throw NumberFormatException, and nothing
		// here catches it.
		int curPage = this.getCurPage(request.getParameter("curPage"));
		int firstPage = this.getFirstPage(pageCnt, curPage);
		int endPage = this.getEndPage(firstPage, pageCnt);

		// 쿼리 수행
		ArrayList<IdcClientDBDTO> list = new ArrayList<>();
		this.getList(list, so, searchContent, curPage);

		// 리퀘스트 저장
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		// 검색 텍스트 용
		request.setAttribute("searchOption", searchOption);
		request.setAttribute("searchContent", searchContent);

		// This command sets the flag to false on every request.
		request.setAttribute("isClientDB", false);
		request.setAttribute("IdcClientDBList", list);
	}

	// 검색 옵션에 따른 sql 쿼리 작성
	private String getOption(String searchOption, String sc) {
		String so = "";
		// A null or unrecognised option leaves an empty fragment, so both queries cover the whole
		// table and bindSearch binds nothing.
		if (searchOption != null) {
			switch (searchOption) {
			case "client_code":
				so = "WHERE client_code like ? ";
				break;
			case "client_name":
				so = "WHERE client_name like ? ";
				break;
			case "client_reseller":
				so = "WHERE client_reseller like ? ";
				break;
			case "client_note":
				so = "WHERE client_note like ? ";
				break;
			case "client_mail":
				// This fragment has two placeholders; bindSearch counts the '?' marks, so both
				// email columns get the same pattern.
				so = "WHERE client_email1 like ? OR client_email2 like ?";
				break;
			case "client_phone":
				so = "WHERE client_phone1 like ? OR client_phone2 like ?";
				break;
			}
		}

		return so;
	}

	// 검색 조건의 자리표시자에 검색어를 바인딩하고 다음 매개변수 번호를 리턴
	private int bindSearch(PreparedStatement pstmt, String so, String sc) throws SQLException {
		// Example: for the client_mail fragment the loop finds two '?', fills indexes 1 and 2, and
		// returns 3, where getList puts the LIMIT values. An empty fragment returns 1.
		int idx = 1;
		String pattern = "%" + sc + "%";
		for (int i = so.indexOf('?'); i >= 0; i = so.indexOf('?', i + 1)) {
			pstmt.setString(idx++, pattern);
		}
		return idx;
	}

	private void getList(ArrayList<IdcClientDBDTO> list, String so, String sc, int curPage) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// 데이터베이스 연결
			conn = dao.getConn();

			// SQL 쿼리 작성
			String sql = "SELECT * FROM client_deletedb " + so + " ORDER BY client_num DESC LIMIT ?,?";
			pstmt = conn.prepareStatement(sql);

			// 쿼리 매개변수 지정
			int idx = this.bindSearch(pstmt, so, sc);
			// The offset comes from the page number: page 3 skips (3-1)*15 = 30 rows, and the next
			// value fetches up to 15.
			pstmt.setInt(idx, (curPage - 1) * WRITE_PER_PAGE);
			pstmt.setInt(idx + 1, WRITE_PER_PAGE);

			// 쿼리 수행
			rs = pstmt.executeQuery();

			// 실행 결과를 리스트에 적재
			while (rs.next()) {
				IdcClientDBDTO dto = new IdcClientDBDTO();

				// dto에 값 넣기
				dto.setClient_code(rs.getString("client_code")); // select문의 결과의 컬럼 이름
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_email2(rs.getString("client_email2"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_note(rs.getString("client_note"));
				dto.setClient_phone1(rs.getString("client_phone1"));
				dto.setClient_phone2(rs.getString("client_phone2"));
				dto.setClient_receive_date(rs.getDate("client_receive_date"));
				dto.setClient_renew_date(rs.getDate("client_renew_date"));
				dto.setClient_reseller(rs.getString("client_reseller"));
				dto.setClient_delete_date(rs.getDate("client_delete_date"));

				// list에 객체 삽입
				list.add(dto);
			} // end while

		} catch (Exception e) {
			// Any failure is only printed, so the caller gets whatever rows were added before it
			// happened.
			System.out.println("IdcClientListFormCmd 에서의 exception");
			e.printStackTrace();
		}

		finally {
			// Each resource that was opened gets closed; the null checks skip any that were never
			// created because an earlier step failed.
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("IdcClientListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}

	// 페이징 - curpage 계산
	private int getCurPage(String strPage) { // 값이 없을 때 1, 정수형으로 리턴해줌
		// 현재 페이지의 값을 혹시 전달받지 못한 경우를 대비
		int curPage = 1;
		if (strPage != null && !strPage.equals("")) {
			curPage = Integer.parseInt(strPage);
		}

		return curPage;
	}

	// 검색한 결과를 계산해야 할 수 있으므로 옵션을 매개변수로
	private int getPageCnt(String so, String sc) {
		// 전체 게시물의 수 / 1페이지 당 보여줄 게시물의 수 + 1
		// = 페이지 수(페이지넘버의 개수)

		int pageCnt = 1;

		// conn, pstmt, rs 초기화
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// try with resources 아님
		try {
			conn = dao.getConn();
			String sql = "SELECT COUNT(*) as a FROM client_deletedb " + so;

			pstmt = conn.prepareStatement(sql);
			// The returned index is not needed, because the count query has no LIMIT placeholders.
			this.bindSearch(pstmt, so, sc);
			System.out.println(sql);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				// Pages rounded up: 15 matching rows give 1 page, 16 give 2, and no rows
				// still give 1.
				pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
			}
		} catch (Exception e) {
			System.out.println("IdcClientListFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		}

		finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("IdcClientListFormCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}

	// 페이지 버튼의 시작 번호: max(1, pageCnt - 10) 과 curPage 중 더 작은 값
	private int getFirstPage(int pageCnt, int curPage) {
		int firstPage = 1;

		// Example with pageCnt 25: the window starts at 15. For curPage 3, div is 12 and the start
		// drops to 3; for curPage 20 it stays at 15.
		if (pageCnt - 10 > 1) {
			firstPage = pageCnt - 10;
		}

		int div = 0;

		if (firstPage >= curPage) {
			div = firstPage - curPage;
		}

		firstPage = firstPage - div;

		return firstPage;
	}

	// 페이지 버튼의 끝 번호: firstPage 로부터 최대 10 칸까지
	private int getEndPage(int firstPage, int pageCnt) {

		int endPage = pageCnt;

		// 10개까지만 나오게 하는 처리
		int div = pageCnt - firstPage;

		// Example: firstPage 3 and pageCnt 25 give div 22, so endPage becomes 25 - 12 = 13 and
		// buttons 3 to 13 are shown. With firstPage 15, div is 10 and endPage stays 25.
		if (div > 10) {
			endPage = endPage - (div - 10);
		}

		return endPage;
	}
}
