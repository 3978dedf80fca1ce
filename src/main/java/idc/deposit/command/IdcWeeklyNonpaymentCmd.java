/*
 * Builds the weekly unpaid-service list page. execute reads the optional date range, filter and
 * search text, gets the page count from getPageCnt, works out the window of page links with
 * getFirstPage and getEndPage, then loads one page of rows with idcDepositNonPaymentListCmd. Both
 * query methods take the same SQL fragment from getFilter, and its one placeholder is bound before
 * the date placeholders. The list goes into the session; the paging values, the search echo and
 * total_nonpayment go into request attributes. total_nonpayment is filled while the list is built,
 * so execute reads it only after that call.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDepositNonPaymentDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

/*
 * 주간 미납 목록 cmd
 */
public class IdcWeeklyNonpaymentCmd implements IdcCmd {
	/**
	 * One day in milliseconds: 24*60*60*1000 = 86,400,000.
	 */
	private int calTime;
	IdcDAO dao;
	/**
	 * Rows per page, used both for the page count and for the LIMIT size.
	 */
	private int WRITING_PER_PAGE;
	/**
	 * Sum of service_nonpayment over the rows added by idcDepositNonPaymentListCmd on this
	 * instance.
	 */
	private long total_nonpayment = 0;
	
	public IdcWeeklyNonpaymentCmd() {
		dao = new IdcDAO();
		calTime = 24*60*60*1000; 
		WRITING_PER_PAGE = 10;
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		StringToDate st = new StringToDate();
		
		//default date는 검색 날짜 x
		String str_first = request.getParameter("first_date");
		Date first_date;
		// A missing date gives null, and the date condition is added only when both dates are
		// non-null.
		if(str_first!="" && str_first!=null) { first_date = st.stringToDate(str_first); }
		else { first_date = null; }
		
		String str_last = request.getParameter("last_date");
		Date last_date;
		if(str_last!="" && str_last!=null) { last_date = st.stringToDate(str_last); } 
		else { last_date = null; }
		
		request.setAttribute("first_date", first_date);
		request.setAttribute("last_date", last_date);
		
		//검색 관련
		String filter = request.getParameter("filter");
		if (filter == null) {
			filter = "";
		}
		
		String sc = request.getParameter("searchContent");
		if (sc == null) { 
			sc = ""; 
		}
		else {
			sc.equals("");
		}
		System.out.println("filter : " + filter);
		System.out.println("searchContent : " + sc);
		
		//pageCnt 계산
		int pageCnt = getPageCnt(sc, filter, first_date, last_date);
		
		//curPage 계산
		int curPage = getCurPage(request.getParameter("curPage"));
		
		// 페이지 숫자
		int firstPage = getFirstPage(pageCnt, curPage);
		// endPage depends on the firstPage chosen for curPage, so the two calls must stay in this
		// order.
		int endPage = getEndPage(firstPage, pageCnt);
		
		//요약 리스트
		ArrayList<IdcDepositNonPaymentDTO> list = idcDepositNonPaymentListCmd(curPage, sc, filter, first_date, last_date);
		// The list is kept in the session, while the paging values below are kept only for this
		// request.
		request.getSession().setAttribute("IdcNonPayMentList", list);
		
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		// 페이지 숫자
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		request.setAttribute("filter", filter);
		
		//검색어 유무 표시
		if(!sc.equals("")) {
			// "o" marks that search text was given, "x" that it was empty.
			request.setAttribute("checkContent", "o");
		}
		else {
			request.setAttribute("checkContent", "x");
		}
		
		// Read here because the list call above has just added to it.
		request.setAttribute("total_nonpayment", total_nonpayment);
	}

	
	//curPage 값 없을 때 수정
	private int getCurPage(String strPage) {
		// A missing or empty parameter means page 1; text that is not a number throws
		// NumberFormatException.
		int curPage = 1;
		if (strPage != null && !strPage.equals("")) {
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}

	//1) first, end page 구현
	//2) 맨 오른쪽일 경우, 분기
	private int getFirstPage(int pageCnt, int curPage) {
		// Starts the window ten pages before the last page, e.g. pageCnt 25 gives 15.
		int firstPage = 1;
		if (pageCnt - 10 > 1) {
			firstPage = pageCnt - 10;
		}
		
		int div = 0;
		// If curPage lies before that start, the window moves back to begin at curPage: pageCnt
		// 25, curPage 3 gives 15-12 = 3; curPage 20 keeps 15.
		if (firstPage >= curPage) {
			div = firstPage - curPage;
		}
		
		firstPage -= div;
		return firstPage;
	}
	
	private int getEndPage(int firstPage, int pageCnt) {
		// Caps the window at about ten pages past firstPage: firstPage 3, pageCnt 25 gives div 22,
		// so endPage 25-12 = 13.
		int endPage = pageCnt;
		int div = pageCnt - firstPage;
		if (div > 10) {
			endPage -= (div - 10) ;
		}
		return endPage;
	}
	
	//페이지 숫자 계산
	private int getPageCnt(String sc, String filter, Date first_date, Date last_date) {
		// Stays 1 if the query fails or returns no row.
		int pageCnt = 1;
		int num;
		String w = getFilter(filter, sc);
		String sql;
		ResultSet rs=null; ResultSet rs2=null;
		PreparedStatement pstmt=null;
		Connection conn = null;
		PreparedStatement pstmt2 = null; 
		
		try {
			conn = dao.getConn();
			
			//전체 게시물 수 num 계산
			sql = "SELECT COUNT(*) AS num FROM clientdb as c INNER JOIN servicedb as s ";
			sql += "ON c.client_code = s.client_code ";
			// w is appended right after this condition, so its placeholder comes before the date
			// placeholders.
			sql += "WHERE service_nonpayment != 0 " + w;
			
			//날짜로 검색할 경우
			if((first_date != null) && (last_date != null)) {
				sql += " AND service_payment_date between ? and ?";
				pstmt = conn.prepareStatement(sql);
				// idx follows the placeholder order: search text first when w is set, then the two
				// dates.
				int idx = 1;
				//검색어 바인딩
				if (!w.equals("")) { pstmt.setString(idx++, "%" + sc + "%"); }
				pstmt.setDate(idx++, first_date);
				pstmt.setDate(idx, last_date);
			}
			else {
				pstmt = conn.prepareStatement(sql);
				if (!w.equals("")) { pstmt.setString(1, "%" + sc + "%"); }
			}
			rs = pstmt.executeQuery();
			
			if(rs.next()) {
				num = rs.getInt("num");
				// Rounds up: 23 rows give 3 pages and 20 rows give 2; 0 rows give 0.
				if(num%WRITING_PER_PAGE==0) {
					pageCnt = num/WRITING_PER_PAGE;
				}
				else {
					pageCnt = num/WRITING_PER_PAGE + 1;
				}
			}
		}catch(Exception e) {
			System.out.println("IdcMemberListFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
				if(pstmt2 != null) pstmt2.close();
				if(rs2 != null) rs2.close();
			} catch(SQLException exx) {
				System.out.println("IdcMemberListFormCmd - pageCnt  에서의 sqlexception");
				exx.printStackTrace();
			}
		}
		return pageCnt;
	}
	
	/**
	 * Same start as the two-argument version, without moving the window for the current page.
	 */
	private int getFirstPage(int pageCnt) {
		int firstPage = 1;
		if(pageCnt-10>1) {
			firstPage = pageCnt-10;
		}
		return firstPage;
	}
	
	
	//리스트 array 생성하여 넘김
	private ArrayList<IdcDepositNonPaymentDTO> idcDepositNonPaymentListCmd(int curPage, String sc, String filter, Date first_date, Date last_date) {
		int numbering;
		int numbering_end;
		String w = getFilter(filter, sc);
		ArrayList<IdcDepositNonPaymentDTO> list = new ArrayList<IdcDepositNonPaymentDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null; PreparedStatement pstmt2 = null; PreparedStatement pstmt3 = null; PreparedStatement pstmt4 = null; PreparedStatement pstmt5 = null;
		ResultSet rs = null; ResultSet rs2 = null; ResultSet rs3 = null; ResultSet rs4 = null; ResultSet rs5 = null;
		try {
			// Row offset for the page: curPage 3 gives 20.
			numbering_end = WRITING_PER_PAGE * (curPage-1);
			numbering = 0;
			
			conn = dao.getConn();
			// Get numbering query
			String sql = "SELECT COUNT(*) AS num FROM clientdb as c INNER JOIN servicedb as s ON c.client_code = s.client_code WHERE s.service_nonpayment != 0 " + w;
			
			//날짜
			if((first_date != null) && (last_date != null)) {
				// This count takes the list's rows: the same join, search filter and date range.
				sql += " AND service_payment_date between ? and ?";
				pstmt4 = conn.prepareStatement(sql);
				int idx = 1;
				if (!w.equals("")) { pstmt4.setString(idx++, "%" + sc + "%"); }
				pstmt4.setDate(idx++, first_date);
				pstmt4.setDate(idx, last_date);
			}
			else {
				pstmt4 = conn.prepareStatement(sql);
				if (!w.equals("")) { pstmt4.setString(1, "%" + sc + "%"); }
			}
				
			rs4 = pstmt4.executeQuery();
			
			if(rs4.next()) {
				// Numbering counts down from the total left after the offset: 23 rows on page 2
				// gives 13, so the rows are numbered 13 down to 4.
				numbering = rs4.getInt("num") - numbering_end;
			}
			// Get numbering query end
			sql = "SELECT client_name, service_line, server_code, service_request_date, service_payment_date, ";
			sql += "service_amount, service_nonpayment, service_note, service_num, service_code, service_ip, c.client_code ";
			sql += "FROM clientdb as c INNER JOIN servicedb as s ";
			sql += "ON c.client_code = s.client_code ";
			// The list query keeps the same WHERE shape as getPageCnt, so the page count and rows
			// agree.
			sql += "WHERE s.service_nonpayment != 0 " + w;
			
			//날짜
			if((first_date != null) && (last_date != null)) {
				sql += "AND service_payment_date between ? and ?";
				sql += " ORDER BY client_name asc, service_payment_date asc ";
				// MySQL LIMIT offset,count, bound last after the search and date values.
				sql += "LIMIT ?,?" ;
				pstmt = conn.prepareStatement(sql);
				int idx = 1;
				//검색어 바인딩
				if (!w.equals("")) { pstmt.setString(idx++, "%" + sc + "%"); }
				pstmt.setDate(idx++, first_date);
				pstmt.setDate(idx++, last_date);
				pstmt.setInt(idx++, numbering_end);
				pstmt.setInt(idx, WRITING_PER_PAGE);
				System.out.println(pstmt.toString());
			}
			else {
				// order by 추가 / 고객이름 -> 입금일 오름차순으로 정렬
				sql += " ORDER BY client_name asc, service_payment_date asc ";
				sql += "LIMIT ?,?" ;
				pstmt = conn.prepareStatement(sql);
				int idx = 1;
				if (!w.equals("")) { pstmt.setString(idx++, "%" + sc + "%"); }
				pstmt.setInt(idx++, numbering_end);
				pstmt.setInt(idx, WRITING_PER_PAGE);
				System.out.println(pstmt.toString());
			}
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				
				String client_name = rs.getString("client_name");
				String client_code = rs.getString("client_code");
				System.out.println("client_name : " + client_name);
				System.out.println("client_code : " + client_code);
				
				dto.setClient_name(client_name);
				
				dto.setService_line(rs.getString("service_line"));
				
				//service_line 종류
				String lineName = "";
				// A service_line not listed leaves the label empty; a null service_line throws,
				// and the catch below ends the loop, so the rows built so far are returned.
				switch(rs.getString("service_line")) {
				case "solo" : lineName = "전용";
					break;
				case "test" : lineName = "테스트";
					break;
				case "normal" : lineName = "일반";
					break;
				case "soloLine" : lineName = "전용라인";
					break;
				case "substitution" : lineName = "대체서버";
					break;
				case "defence" : lineName = "방어";
					break;
				case "vpn" : lineName = "VPN";
					break;
				}
				dto.setService_line_name(lineName);
				
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_request_date(rs.getDate("service_request_date"));
				dto.setService_payment_date(rs.getDate("service_payment_date"));
				dto.setService_amount(rs.getInt("service_amount"));
				
				// Rows here have nonpayment other than 0, so a negative amount is shown as fully
				// paid.
				dto.setService_nonpayment(rs.getInt("service_nonpayment"));
				dto.setService_note(rs.getString("service_note"));
				//미납금이 0보다 크면 미납, 0이면 완납
				if(rs.getInt("service_nonpayment") > 0){ 
					dto.setService_payment_status("미납"); }
				else { dto.setService_payment_status("완납"); 
				}
				 
				// Post-decrement gives this row the current number and the next row one less.
				dto.setService_num(numbering--); 
				dto.setService_code(rs.getString("service_code"));
				dto.setService_ip(rs.getString("service_ip"));
				
				// 총미납금
				total_nonpayment += rs.getInt("service_nonpayment");
				// Per-client total over all of that client's services, regardless of the date
				// range or search.
				String sql2 = "select sum(service_nonpayment) as sum from serviceDB where client_code=? "; 
				pstmt5 = conn.prepareStatement(sql2);
				pstmt5.setString(1, client_code);
				rs5 = pstmt5.executeQuery();
				if(rs5.next()) { dto.setClient_nonpayment(rs5.getInt("sum")); }
				
				list.add(dto);
			}
		}catch(Exception e) {
			System.out.println("IdcDepositNonPaymentList 에서의 exception");
			e.printStackTrace();
		}finally {
			try{
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
				if(rs2 != null) rs2.close();
				if(pstmt2 != null) pstmt2.close();
				if(rs3 != null) rs3.close();
				if(pstmt3 != null) pstmt3.close();
				if(rs4 != null) rs4.close();
				if(pstmt4 != null) pstmt4.close();
				if(rs5 != null) rs5.close();
				if(pstmt5 != null) pstmt5.close();
			}catch(SQLException exx) {
				System.out.println("IdcDepositNonPaymentList 에서의 sqlexception");
				exx.printStackTrace();
			}
		}
		return list;
	}
	
	//검색 쿼리 (sql), 검색어는 ? 자리에 바인딩
	private String getFilter(String filter, String sc) {
		// Fragment with one ? for the search text; an unknown or null filter gives "", and then
		// callers bind no search value.
		String w = "";
		
		if (filter == null) {
			filter = "";
		}
		
		// Only the column and condition come from this fixed choice; the search text is always
		// bound as a parameter.
		switch (filter) {
		case "client_name":
			w = " AND s.client_code = any(Select client_code from clientDB where client_name like ?)"; 			
			break;
		case "server_code":
			w = " AND server_code like ? ";
			break;
		case "service_ip":
			w = " AND service_ip like ? ";
			break;
		case "service_sw":
			w = " AND service_sw like ? ";
			break;
		}
		return w;
	}
}
