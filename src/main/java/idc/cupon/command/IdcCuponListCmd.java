/*
 * Lists coupons one page at a time, each joined with its service and client, filtered by a search
 * text matched against client name or service IP. execute counts rows to get the page total and
 * parses the current page. It derives the window of page buttons with the same rules as the
 * deleted-client list, then loads the page and stores everything in request attributes. Database
 * errors are printed and swallowed, so the page count falls back to 1 and the list may come back
 * short or empty.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcCuponDBDTO;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCuponListCmd implements IdcCmd {
	private IdcDAO dao;

	public IdcCuponListCmd() {
		dao = new IdcDAO();
	}

	// 페이지당 게시물 수
	private final int WRITE_PER_PAGE = 10;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcCuponDBDTO> list = new ArrayList<>();

		// 검색
		String sc = request.getParameter("searchContent");
		// 처음에는 null
		if (sc == null) {
			// An absent search text becomes empty, which makes both LIKE patterns "%%", matching
			// every non-null name or IP.
			sc = "";
		}

		// 페이징
		int pageCnt = this.getPageCnt(sc);
		// Non-numeric input makes getCurPage throw NumberFormatException, and nothing here catches
		// it.
		int curPage = this.getCurPage(request.getParameter("curPage"));
		int firstPage = this.getFirstPage(pageCnt, curPage);
		int endPage = this.getEndPage(firstPage, pageCnt);
		
		// LIST 생성
		this.idcCuponListCmd(list, curPage, sc);

		// 값 전달
		request.setAttribute("IdcCuponList", list);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		request.setAttribute("searchContent", sc);
	} // end execute

	// 페이징 - firstpage 계산
	private int getFirstPage(int pageCnt, int curPage) {
		// max(1, pageCnt - 10) 과 curPage 중 더 작은 값이 첫 페이지 버튼이 된다.
		int firstPage = 1;

		// Example with pageCnt 25: the start is 15. For curPage 4, div is 11 and the start becomes
		// 4; for curPage 18 it stays at 15.
		if (pageCnt - 10 > 1) {
			firstPage = pageCnt - 10;
		}

		int div = 0;

		if (firstPage >= curPage) {
			div = firstPage - curPage;
		}

		// firstpage 를 최종 결정해주는 부분
		firstPage = firstPage - div;

		return firstPage;
	}

	// 페이징 - endpage 계산
	private int getEndPage(int firstPage, int pageCnt) {

		// firstPage 로부터 최대 10 칸까지만 나오도록 제한
		int endPage = pageCnt;

		int div = pageCnt - firstPage;
		// Example: firstPage 4 and pageCnt 25 give div 21, so endPage is 25 - 11 = 14 and the
		// buttons run from 4 to 14.
		if (div > 10) {
			endPage = endPage - (div - 10);
		}

		return endPage;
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

	private int getPageCnt(String sc) {
		// (검색된 쿠폰 수 - 1) / 1페이지 당 보여줄 게시물의 수 + 1 = 페이지 수(페이지넘버의 개수)

		int pageCnt = 1;

		// conn, pstmt, rs 초기화
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// try with resources 아님
		try {
			conn = dao.getConn();
			// Counts the listed rows (same join and search as the list), at 10 per
			// page rounded up: 25 rows give 3 pages, 20 give 2.
			String sql = "SELECT COUNT(*) as a ";

			sql += "FROM clientdb as cli, ( ";
			sql += "SELECT client_code, service_ip ";
			sql += "FROM servicedb as s, cupondb as cup ";
			sql += "	WHERE s.service_code = cup.service_code ";
			sql += "	) as t ";
			sql += "	WHERE cli.client_code = t.client_code AND (client_name like ? OR service_ip like ?)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			pstmt.setString(2, "%" + sc + "%");

			rs = pstmt.executeQuery();

			if (rs.next()) {
				pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
			}
		} catch (Exception e) {
			System.out.println("IdcCuponListCmd - pageCnt 에서의 exception");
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
				System.out.println("IdcCuponListCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}

		return pageCnt;
	}

	private void idcCuponListCmd(ArrayList<IdcCuponDBDTO> list, int curPage, String sc) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// 데이터베이스 연결
			conn = dao.getConn();

			// SQL 쿼리 작성
			String sql = "";

			sql += "SELECT cli.client_code, cli.client_name, cupon_current, cupon_end_date, cupon_note, cupon_num, cupon_request_date, ";
			sql += "cupon_result, cupon_use, service_ip, server_code, server_upgrade, service_code, service_status ";
			sql += "FROM clientdb as cli, ( ";
			sql += "SELECT client_code, cupon_current, cupon_end_date, cupon_note, cupon_num, cupon_request_date, ";
			sql += "cupon_result, cupon_use, service_ip, s.server_code, server_upgrade, s.service_code, service_status ";
			sql += "FROM servicedb as s, cupondb as cup ";
			sql += "WHERE s.service_code = cup.service_code ";
			sql += ") as t ";
			// The inner query pairs each coupon with its service by service_code. The outer query
			// attaches the client by client_code and applies the search to either the client name
			// or the service IP.
			sql += "WHERE cli.client_code = t.client_code AND (client_name like ? OR service_ip like ?) ";
			sql += "ORDER BY cupon_num DESC LIMIT ?,? ";

			pstmt = conn.prepareStatement(sql);

			// 쿼리 매개변수 지정
			pstmt.setString(1, "%" + sc + "%");
			pstmt.setString(2, "%" + sc + "%");
			// Page 2 starts at offset 10 and fetches at most 10 rows.
			pstmt.setInt(3, (curPage - 1) * WRITE_PER_PAGE);
			pstmt.setInt(4, WRITE_PER_PAGE);

			// 쿼리 수행
			rs = pstmt.executeQuery();

			// 실행 결과를 리스트에 적재
			while (rs.next()) {
				IdcCuponDBDTO dto = new IdcCuponDBDTO();

				// dto에 값 넣기
				dto.setClient_code(rs.getString("cli.client_code"));
				dto.setClient_name(rs.getString("cli.client_name"));
				dto.setCupon_current(rs.getInt("cupon_current"));
				dto.setCupon_end_date(rs.getDate("cupon_end_date"));
				dto.setCupon_note(rs.getString("cupon_note"));
				dto.setCupon_request_date(rs.getDate("cupon_request_date"));
				dto.setCupon_result(rs.getInt("cupon_result"));
				dto.setCupon_use(rs.getInt("cupon_use"));
				dto.setService_ip(rs.getString("service_ip"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setServer_upgrade(rs.getString("server_upgrade"));
				dto.setService_code(rs.getString("service_code"));
				dto.setService_status(rs.getString("service_status"));
				dto.setCupon_num(rs.getInt("cupon_num"));
				
				// list에 객체 삽입
				list.add(dto);
			} // end while

			// 화면에 보여줄 번호를 페이지 기준으로 내림차순 부여
			int t = list.size();
			for (int i = 0; i < t; i++) {
				list.get(i).setNum(t + (curPage - 1) * WRITE_PER_PAGE - i);
			}
		} catch (Exception e) {
			// Any failure, including one in the numbering loop, is only printed; rows already
			// added stay in the list.
			System.out.println("idcCuponListCmd 에서의 exception");
			e.printStackTrace();
		}

		finally {
			// Each opened resource gets closed; the null checks skip any that were never created
			// because an earlier step failed.
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("idcCuponListCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}

	}
}
