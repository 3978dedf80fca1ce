/*
 * Builds one page of the deletesub list for a view, searched by client name. execute cleans the
 * search text and the page number, counts the matching rows to get a page count, reads up to
 * WRITE_PER_PAGE rows for the page into DTOs, and sets the list and paging values as request
 * attributes. Each query opens and closes its own connection from the dao, and exceptions are
 * printed and swallowed, leaving an empty list or a page count of 1.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeleteSubDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcDeleteSubFormCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();
	/**
	 * Twenty rows per page, shared by the page-count division and the LIMIT clause.
	 */
	private int WRITE_PER_PAGE = 20;
	
	
	public IdcDeleteSubFormCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		/* clien변수들 */
		String sc = getSearchContent( request.getParameter("searchContent" ));
		
		ArrayList<IdcDeleteSubDBDTO> list = new ArrayList<IdcDeleteSubDBDTO>();
		
		/* 값 설정을 위한 변수들 */
		int pageCnt = getPageCnt(sc);
		// A missing or empty curPage means page 1; non-numeric text throws out of execute.
		int curPage = getCurPage(request.getParameter("curPage"));
		int firstPage = getFirstPage(pageCnt);
		
		/* list값을 불러오기 위한 함수 호출 */
		getDeleteSubList(list, sc, curPage);
		
		// The view reads these attribute names, so renaming one means changing the page that
		// renders it.
		request.setAttribute("DeleteSubList", list);
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
	}

	private void getDeleteSubList(ArrayList<IdcDeleteSubDBDTO> list, String sc, int curPage) {
		Connection conn = null;
		PreparedStatement pstmt =null;
		ResultSet rs = null;
		
		String sql = null;
		
		try {
			conn = dao.getConn();
			// This query and the count in getPageCnt both filter client_name with the same %sc%
			// pattern, so the page count and the listed rows cover the same matches.
			sql = "SELECT * FROM deletesub WHERE client_name like ? ";
			sql += "ORDER BY num DESC LIMIT ?,?";					
			
			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(1, "%" + sc + "%");
			// The offset skips the earlier pages: page 2 skips 20*(2-1) = 20 rows and returns the
			// next 20 in descending num order.
			pstmt.setInt(2, (WRITE_PER_PAGE*(curPage-1)));
			pstmt.setInt(3, WRITE_PER_PAGE);
			
			rs = pstmt.executeQuery();
			
			/* resultset을 DTO로 하여 ArrayList객체로 */
			while( rs.next() ) {
				IdcDeleteSubDBDTO dto = new IdcDeleteSubDBDTO();
				
				// Columns are copied straight into the DTO with nothing computed; for amount and
				// payment, getInt turns a SQL NULL into 0.
				dto.setBehavior(rs.getString("behavior"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setCancel_date(rs.getDate("cancel_date"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setNote(rs.getString("note"));
				dto.setPayment_Status(rs.getString("payment_Status"));
				dto.setRequest_date(rs.getDate("request_date"));
				dto.setService_code(rs.getString("service_code"));
				dto.setAmount(rs.getInt("amount"));
				dto.setPayment(rs.getInt("payment"));
			
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcDeleteSubFormCmd - getDeleteSub 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if( conn != null ) {
					conn.close();
				}
				
				if( pstmt != null ) {
					pstmt.close();
				}
				
				if( rs != null ) {
					rs.close();
				}
			} catch (SQLException e) {
				System.out.println("IdcDeleteSubFormCmd - getDeleteSub 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Treats both null and the text "null" as no search, giving the pattern %%.
	 */
	private String getSearchContent(String sc) {
		if( "null".equals(sc) || sc == null ) {
			sc = "";
		}
		
		return sc;
	}
	
	private int getCurPage(String strPage) {
		int curPage = 1;
		
		if( strPage != null && !strPage.isEmpty() ) {
			curPage = Integer.parseInt(strPage);
		}
		
		return curPage;
	}

	private int getPageCnt(String sc) {
		/* clien변수들 */
		int pageCnt = 1;
		
		/* db관련 변수들 */
		Connection     conn = null;
		PreparedStatement    pstmt = null;
		ResultSet rs = null;
		
		String sql = null;
		
		try {
			conn = dao.getConn();
			sql = "SELECT COUNT(*) as a FROM deletesub WHERE client_name like ?";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();

			if( rs.next() ) {
				// Pages rounded up: 45 matching rows give 3 pages, 40 give 2; no matches still give 1.
				pageCnt = ((rs.getInt("a") - 1) / WRITE_PER_PAGE);
				pageCnt += 1;
			}
		} catch (Exception e) {
			System.out.println("IdcDeleteSubFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		}  finally { 
			try  {
				if(conn != null) {
					conn.close();
				}
				
				if(pstmt != null) {
					pstmt.close();
				}
				
				if( rs != null ) {
					rs.close();
				}
			}  catch (SQLException e)  {
				System.out.println("IdcDeleteSubFormCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}	    

		return pageCnt;
	}
	
	/**
	 * pageCnt 15 gives a first page link of 5; any pageCnt up to 11 gives 1.
	 */
	private int getFirstPage(int pageCnt) {
		int firstPage = 1;
		
		if( (pageCnt - 10) > 1 ) {
			firstPage = (pageCnt - 10);
		}
		
		return firstPage;
	}
}
