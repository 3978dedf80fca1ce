/*
 * Builds one page of the deleted-service list for a view. execute cleans the search text and the
 * page number, counts the matching rows to get a page count, and reads up to WRITE_PER_PAGE rows
 * for the requested page into DTOs. It then puts the list and the paging values into request
 * attributes. Each query opens its own connection from the shared dao and closes it in a finally
 * block. Failures are printed and swallowed, so the defaults stay in place.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeleteServiceFormDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;

public class IdcDeleteServiceListFormCmd implements IdcCmd {
	private IdcDAO dao;
	/**
	 * Rows per page, fixed at 20; it turns the match count into a page count and serves as both
	 * the LIMIT offset step and the row count.
	 */
	private int WRITE_PER_PAGE;
	
	public IdcDeleteServiceListFormCmd() {
		dao = new IdcDAO();
		WRITE_PER_PAGE = 20;
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		/* 클라이언트 입력 변수 및 기타 변수들 */
		String sc = getSC(request.getParameter("searchContent"));	
		// The count runs before the page is read; if the count query fails, pageCnt stays 1.
		int pageCnt = getPageCnt(sc);
		int curPage = getCurPage(request.getParameter("curPage"));
		// firstPage depends only on pageCnt and ignores curPage.
		int firstPage = getFirstPage(pageCnt);
		
		/* 서버단에서 반환되는 변수들 */
		ArrayList<IdcDeleteServiceFormDTO> list = new ArrayList<IdcDeleteServiceFormDTO>();
		
		// Fills the list in place; after a query failure it is empty or holds only the rows added
		// before the failure.
		getDeleteServiceList(list, sc, curPage);
		
		/* 서버단에서 반환되는 변수들 */
		request.setAttribute("DeleteServiceList", list);
		
		/* 클라인언트 입력값 변수들 */
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
	}
	
	private void getDeleteServiceList(ArrayList<IdcDeleteServiceFormDTO> list, String sc, int curPage) {
		/* db관련 변수들 */
		Connection	conn = null;
		PreparedStatement	pstmt = null;
		ResultSet rs	= null;
		
		String sql;
		// The list query, like getPageCnt, filters on the client code looked up from the search text.
		String code = IdcGetClientNameCode.getClientCode(sc);
	
		// With no search the pattern becomes %%, which matches every row with a non-null
		// client_code; a name that matches no client lists nothing.
		if( code == null ) {
			if(!sc.equals("")) return;
			code = "";
		}

		try {
			conn = dao.getConn();
			sql = "SELECT * FROM deleteservicedb WHERE client_code like ? ";
			
			sql += "ORDER BY service_num DESC LIMIT ?,?";
			
			System.out.println(sql);

			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(1, "%" + code + "%");
			// Offset of the page's first row: page 3 gives 20*(3-1) = 40, so rows 41 to 60 in
			// descending service_num order.
			pstmt.setInt(2, WRITE_PER_PAGE*(curPage-1));
			pstmt.setInt(3, WRITE_PER_PAGE);
			
			rs = pstmt.executeQuery();
			
			/* resultset을 ArrayList속 DTO객체로 */
			while( rs.next() ) {
				IdcDeleteServiceFormDTO dto = new IdcDeleteServiceFormDTO();

				// Amount and nonpayment are read as strings and parsed; a non-integer value
				// throws, and the catch ends the loop, keeping the rows already added.
				dto.setAmount( Integer.parseInt(rs.getString("service_amount")) );
				dto.setCancel_date( rs.getDate("service_cancel_date") );
				dto.setClient_name( IdcGetClientNameCode.getClientName(rs.getString("client_code")) );
				dto.setNonpayment( Integer.parseInt(rs.getString("service_nonpayment")) );
				dto.setOpen_date( rs.getDate("service_open_date") );
				// Payment is computed, not read: an amount of 100 and a nonpayment of 30 give a
				// payment of 70.
				dto.setPayment( (dto.getAmount() - dto.getNonpayment()) );
				dto.setPayment_date( rs.getDate("service_payment_date") );
				dto.setRequest_date( rs.getDate("service_request_date") );
				dto.setServer_code( rs.getString("server_code") );
				dto.setService_code( rs.getString("service_code") );
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcDeleteServiceListForm - getDeleteServiceList 에서의 exception");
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
				System.out.println("IdcDeleteServiceListForm - getDeleteServiceList 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A missing parameter and the literal text "null" both become an empty search, so the count
	 * pattern becomes %%.
	 */
	private String getSC(String sc) {
		if( sc == null || "null".equals(sc) ) {
			sc = "";
		}
		
		return sc;
	}
	
	/**
	 * A missing or empty parameter means page 1; non-numeric text makes parseInt throw out of
	 * execute, since nothing here catches it.
	 */
	private int getCurPage(String strPage) {
		int curPage = 1;
		
		if( strPage != null && !strPage.isEmpty() ) {
			curPage = Integer.parseInt(strPage);
		}
		
		return curPage;
	}
	
	private int getPageCnt(String sc) {
		/* 클라이언트 단에서 던진 변수 및 기타 변수들 */
		int pageCnt = 1;

		/* db처리 변수들 */
		Connection     conn = null;
		PreparedStatement    pstmt = null;
		ResultSet rs = null;
		
		String sql = null;
		
		try {
			conn = dao.getConn();
			sql = "SELECT COUNT(*) as a FROM deleteservicedb WHERE client_code like ?";
			String code = IdcGetClientNameCode.getClientCode(sc);	// 목록과 같은 코드로 센다
			if( code == null ) {
				if(!sc.equals("")) return pageCnt;
				code = "";
			}
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + code + "%");
			rs = pstmt.executeQuery();

			if( rs.next() ) {
				// Pages rounded up: 45 matches give 3 pages, 40 give 2; 0 matches
				// give 1 page.
				pageCnt = ((rs.getInt("a") - 1) / WRITE_PER_PAGE);
				pageCnt += 1;
			}
		} catch (Exception e) {
			System.out.println("IdcDeleteServiceListForm - pageCnt 에서의 exception");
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
				System.out.println("IdcDeleteServiceListForm - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}	  
		
		return pageCnt;
	}
	
	/**
	 * Page links start ten below the last page once that value is above 1: a pageCnt of 15 gives
	 * 5, and a pageCnt of 11 or less gives 1.
	 */
	private int getFirstPage(int pageCnt) {
		int firstPage = 1;
		
		if( (pageCnt - 10) > 1 ) {
			firstPage = (pageCnt - 10);
		}
		
		return firstPage;
	}
}
