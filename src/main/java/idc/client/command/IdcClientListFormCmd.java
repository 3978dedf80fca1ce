/*
 * Builds one page of the client list for a view. It reads the search option, search text and page
 * number from the request, counts the matching clientdb rows to size the pager, then loads up to
 * fifteen rows of that page and stores everything as request attributes. getOption turns the
 * option into a WHERE clause, and bindSearch fills each ? mark in it with the same %text% pattern,
 * so the count query and the page query filter the same rows. Each listed client is also checked
 * against servicedb to mark whether it is referenced. Every query opens its own connection from
 * the IdcDAO held in dao.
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

public class IdcClientListFormCmd implements IdcCmd {
	private IdcDAO dao;
	
	/**
	 * Rows per page; it sets the LIMIT size, the offset of a page, the page count and the starting
	 * display number, so all four change together.
	 */
	private int WRITE_PER_PAGE=15;
	
	public IdcClientListFormCmd() {
		this.dao = new IdcDAO();
	}
	
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String searchOption = request.getParameter("searchOption");
		String searchContent = request.getParameter("searchContent");
		
		//검색옵션에 따른 것을 결정
		String so = getOption(searchOption);
		// Wraps the text for a contains-match, so "kim" becomes "%kim%"; it is built before
		// searchContent is reset below, so it uses the raw parameter.
		String pattern = "%" + searchContent + "%";
		
		//가장 처음 시작 했을 경우
		if(searchContent == null || searchContent.equals("")) {
			searchContent ="";
		}
		
		//페이지 수, 총수량 계산
		int[] counts = getPageCnt(so, pattern);
		int pageCnt = counts[0]; //총 페이지 수
		int numbering_end = counts[1]; //총 수량(번호를 위해)
		
		//현재 페이지
		String strPage = request.getParameter("curPage");
		int curPage = getCurPage(strPage);
		
		//start, end 결정
		int firstPage = getFirstPage(pageCnt, curPage);
		int endPage = getEndPage(firstPage, pageCnt);
		
		//ClientDBList
		ArrayList<IdcClientDBDTO> list = new ArrayList<IdcClientDBDTO>();
		// getList fills list in place rather than returning a new one.
		getList(list, so, pattern, curPage, numbering_end);
		
		// These attributes are the whole output of the command; nothing is written to the response
		// here.
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		request.setAttribute("searchOption", searchOption);
		request.setAttribute("searchContent", searchContent);
		request.setAttribute("isClientDB", true);
		request.setAttribute("IdcClientDBList",  list);
	}
	
	/**
	 * Any option outside the six cases, or none at all, returns an empty string, so both queries
	 * run with no filter and bindSearch binds nothing.
	 */
	private String getOption(String searchOption) {
		String so = "";
		
		if(searchOption != null) {
			switch(searchOption) {
			case "client_code":			
				so = "WHERE client_code like ? ";
				break;
			case "client_name":
				so = "WHERE client_name like ? ";
				break;
			case "client_phone":
				so = "WHERE client_phone1 like ? OR client_phone2 like ?";
				break;
			case "client_mail":
				so = "WHERE client_email1 like ? OR client_email2 like ?";
				break;
			case "client_reseller":
				so = "WHERE client_reseller like ? ";
				break;
			case "client_note":
				so = "WHERE client_note like ? ";
				break;
			}
		}
		
		
		return so;
	}
	
	//검색 조건의 ? 자리에 검색어를 넣고 그 개수를 돌려준다
	private int bindSearch(PreparedStatement pstmt, String so, String pattern) throws SQLException {
		// Counts ? marks as the length lost when they are removed: the phone and mail clauses give
		// 2, the other clauses 1, an empty clause 0.
		int params = so.length() - so.replace("?", "").length();
		for(int i = 1; i <= params; i++) {
			pstmt.setString(i, pattern);
		}
		return params;
	}
	
	private void getList(ArrayList<IdcClientDBDTO> list, String so, String pattern, int curPage, int numbering_end) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		String sql;
		// Display number of the first row on this page, counting down from the total: with 40
		// matches and curPage 2 it starts at 25, and each later row takes the next lower number.
		int numbering = numbering_end - (WRITE_PER_PAGE * (curPage-1));
		
		try {
			conn = this.dao.getConn();
			sql = "SELECT * FROM clientdb " + so + " ORDER BY client_num DESC LIMIT ?,?";
			pstmt = conn.prepareStatement(sql);
			int params = bindSearch(pstmt, so, pattern);
			// The LIMIT placeholders come after the search ones, so their indexes shift by params;
			// the phone search binds the offset at 3 and the size at 4, and curPage 3 gives offset
			// 30.
			pstmt.setInt(params + 1, (curPage - 1) * WRITE_PER_PAGE);
			pstmt.setInt(params + 2, WRITE_PER_PAGE);
			rs = pstmt.executeQuery();
			
			sql = "SELECT COUNT(*) as a FROM servicedb WHERE client_code=?";
			// Prepared once and rebound for each listed client rather than prepared inside the
			// loop.
			pstmt2 = conn.prepareStatement(sql);
			
			
			while(rs.next()) {
				IdcClientDBDTO dto = new IdcClientDBDTO();
				// Client_num receives the display number, not the client_num column of the row.
				dto.setClient_num(numbering--);
				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_email2(rs.getString("client_email2"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_note(rs.getString("client_note"));
				dto.setClient_phone1(rs.getString("client_phone1"));
				dto.setClient_phone2(rs.getString("client_phone2"));
				dto.setClient_receive_date(rs.getDate("client_receive_date"));
				dto.setClient_renew_date(rs.getDate("client_renew_date"));
				dto.setClient_reseller(rs.getString("client_reseller"));
				
				//client_check 여부
				pstmt2.setString(1, dto.getClient_code());
				rs2 = pstmt2.executeQuery();
				if(rs2.next()) {
					if(rs2.getInt("a") > 0) { //서비스디비에 해당 클라이언트를 참조하는게 있다.
						// A client referenced by servicedb is marked "n"; one with no referencing
						// rows is marked "y".
						dto.setClient_check("n");
					} else {
						dto.setClient_check("y");
					}
				}

				
				list.add(dto);
			}
		} catch(Exception e) {
			System.out.println("IdcClientListFormCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if(conn != null) {conn.close();}
				if(rs != null) {rs.close();}
				if(pstmt != null) {pstmt.close();}
				if(rs2 != null) {rs2.close();}
				if(pstmt2 != null) {pstmt2.close();}
			} catch(SQLException e) {
				System.out.println("IdcClientListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A null or empty parameter gives page 1; a non-numeric value makes parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	private int getCurPage(String strPage) {
		int curPage = 1;
		
		if(strPage != null) {
			if(strPage.isEmpty()) {
				
			} else {
				curPage = Integer.parseInt(strPage);
			}
		}
		
		return curPage;
	}
	//게시물 개수를 가져오는 함수(paging)(pagetCnt, 게시물개수) 결과는 2개 이므로...
		private int[] getPageCnt(String so, String pattern) {
			int pageCnt = 1;
			// If the query fails or returns no row, result stays {0, 0}, so both the page count
			// and the numbering start are 0.
			int[] result = new int[2];
			
			Connection conn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			String sql;
			
			try {
				conn = this.dao.getConn();
				sql = "SELECT COUNT(*) as a FROM clientdb " + so;
				pstmt = conn.prepareStatement(sql);
				bindSearch(pstmt, so, pattern);
				System.out.println(sql);
				rs = pstmt.executeQuery();
				if(rs.next()) {
					// Pages rounded up: 20 matches give 2 pages, 21 give 3, 0 matches give 1.
					pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
					result[0] = pageCnt;
					result[1] = rs.getInt("a");
				}
			} catch(Exception e) {
				System.out.println("IdcClientListFormCmd - pageCnt 에서의 exception");
				e.printStackTrace();
			} finally {
				try {
					if(conn != null) {conn.close();}
					if(pstmt != null) {pstmt.close();}
					if(rs != null) {rs.close();}
				} catch(SQLException e) {
					System.out.println("IdcClientListFormCmd - pageCnt  에서의 sqlexception");
					e.printStackTrace();
				}
			}
			
			return result;
		}
		
		/**
		 * Starts the pager at pageCnt - 10 once there are more than 11 pages, then moves it back
		 * to curPage if curPage lies at or before that start: with 20 pages and curPage 5 the
		 * start becomes 5, with curPage 15 it stays 10.
		 */
		private int getFirstPage(int pageCnt, int curPage) {
			int firstPage = 1;
			
			if(pageCnt - 10 > 1) {
				firstPage = pageCnt - 10;
			}
			
			int div = 0;
			if(firstPage >= curPage) {
				div = firstPage - curPage;
				
			}
			firstPage -= div;
			
			return firstPage;
		}

		/**
		 * Caps the window at ten pages after firstPage: firstPage 5 with 20 pages gives endPage
		 * 15; when fewer pages follow, endPage is pageCnt.
		 */
		private int getEndPage(int firstPage, int pageCnt) {
			int endPage = pageCnt;
			int div = pageCnt - firstPage;
			
			if(div > 10) {
				endPage -= (div-10);
			}
			
			return endPage;
		}
}
