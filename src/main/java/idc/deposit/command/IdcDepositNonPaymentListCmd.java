/*
 * Builds the unpaid-service list page from the request's filter, search text and page number, then
 * stores the list in the session and the paging values as request attributes. It computes the page
 * count first, then derives the window of page links from that count and the current page. Next it
 * loads one page of services that have matching adddb rows. With a non-empty search the filter
 * becomes "all" and each listed service also gets its adddb and onetimedb records. Each database
 * method opens its own connection from the shared IdcDAO and closes it in finally. Exceptions are
 * printed and not rethrown, so callers keep whatever was gathered before a failure.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDepositNonPaymentDTO;
import idc.model.IdcNonpaymentDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcDepositNonPaymentListCmd implements IdcCmd{
    /**
     * Milliseconds in one day (60*60*24*1000 = 86,400,000, still within int range);
     * getPaymentStatus divides a millisecond difference by this to get whole days.
     */
    private final int calTime = (60 * 60 * 24 * 1000); //1일
	IdcDAO dao = new IdcDAO();
	/**
	 * Serves as both the LIMIT row count and the divisor for the page count, so changing it keeps
	 * paging and counting in step.
	 */
	private final int WRITING_PER_PAGE = 20;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String filter = request.getParameter("filter");
		/*넘어온 다른 메뉴 값을 적용시켜주기 위함*/
		String mode = request.getParameter("mode");
		String ea = request.getParameter("ea");
		String page = request.getParameter("page");
		
		// With no filter parameter the widest window, "all" (due within three days or earlier), is
		// used; getFilter needs a non-null value for its String switch.
		if(filter == null) {
			filter = "all";
		}
		String sc = request.getParameter("searchContent");
		if(sc == null) {
			sc = "";
		}else if(!sc.equals("")) {
		    filter = "all";
		}
		// Page count must come first because firstPage and endPage are both derived from it.
		int pageCnt = getPageCnt(sc, filter);
		int curPage = getCurPage(request.getParameter("curPage"));
		int firstPage = getFirstPage(pageCnt, curPage);
		int endPage = getEndPage(firstPage, pageCnt);
		ArrayList<IdcNonpaymentDTO> list = new ArrayList<IdcNonpaymentDTO>();
		// The list is filled in place; on a database error it may be partial or empty.
		idcDepositNonPaymentListCmd(curPage, list, sc, filter);
	    String service_code = "";
	    // Per-service detail lists are loaded only in search mode, each call opening its own
	    // connection.
	    if(!sc.equals("")) {
	        for(int i=0;i<list.size();i++) {
	            service_code = list.get(i).getDto().getService_code();
	            ArrayList<IdcDepositNonPaymentDTO> ulist = new ArrayList<IdcDepositNonPaymentDTO>();
	            ArrayList<IdcDepositNonPaymentDTO> nulist = new ArrayList<IdcDepositNonPaymentDTO>();
	            // The call appends adddb and onetimedb records to nulist; ulist is handed back
	            // unchanged and stays empty.
	            idcDepositNonpaymentListCmd(ulist, nulist, service_code);
	            list.get(i).setUlist(ulist);
	            list.get(i).setNulist(nulist);
	        }
	    }
		// The list goes into the session, so it outlives this request, while the paging values are
		// request-scoped.
		request.getSession().setAttribute("IdcNonPayMentList", list);
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		request.setAttribute("filter", filter);
		request.setAttribute("mode", mode);
		request.setAttribute("ea", ea);
		request.setAttribute("page", page);
		// checkContent is "o" when a search was applied and "x" otherwise.
		if(!sc.equals("")) {
            request.setAttribute("checkContent", "o");
        }else {
            request.setAttribute("checkContent", "x");
        }
	}
	
	/**
	 * Null or empty gives page 1; a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	private int getCurPage(String strPage) {
		int curPage = 1;
		if(strPage != null && !strPage.equals("")){
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}
	
	/**
	 * Starts the link window ten pages before the last page, or at 1 if that would not be above 1,
	 * then pulls it back to curPage when curPage lies before it. Example: pageCnt 25, curPage 5
	 * gives 15, div 10, result 5; pageCnt 25, curPage 20 keeps 15; pageCnt 8 gives 1.
	 */
	private int getFirstPage(int pageCnt, int curPage) {
		int firstPage = 1;
		if((pageCnt - 10) > 1) {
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
	 * Caps the window at ten pages after firstPage. Example: firstPage 5, pageCnt 25 gives div 20
	 * and endPage 25 - 10 = 15; firstPage 15, pageCnt 25 gives div 10 and endPage stays 25.
	 */
	private int getEndPage(int firstPage, int pageCnt) {
		int endPage = pageCnt;
		int div = pageCnt - firstPage;
		
		if(div > 10) {
			endPage -= div - 10;
		}
		
		return endPage;
	}

	/**
	 * Counts, starting from 1, the matching services whose detail query returns a row, then turns
	 * that count into pages.
	 */
	private int getPageCnt(String sc, String filter) {
		int pageCnt = 1;
		getFilter(filter);
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		try {
			conn = dao.getConn();
			String sql = "SELECT service_code FROM clientdb as c INNER JOIN servicedb as s "; 
			sql += "ON c.client_code = s.client_code ";
			sql += "WHERE client_name like ?";
			pstmt = conn.prepareStatement(sql);
			// Wildcards on both sides make this a substring match; an empty sc matches every
			// non-null client name.
			pstmt.setString(1, "%"+sc+"%");
			System.out.println("IdcMemberListFormCmd - SQL1:" + sql);
			rs = pstmt.executeQuery();
			while(rs.next()){
			    // The detail query keeps only adddb rows with status 'incomplete' and excludes
			    // client code C116, ordered by payment date.
			    sql="SELECT "
		                + "clientdb.Client_Code,"
		                + "Client_Name,"
		                + "service_line,"
		                + "server_code,"
		                + "service_ip,"
		                + "service_payment_date,"
		                + "service_amount,"
		                + "service_nonpayment,"
		                + "service_note,"
		                + "adddb_case,"
		                + "adddb.service_code,"
		                + "adddb_nonpayment,"
		                + "adddb_payment,"
		                + "adddb_accountStatus,"
		                + "addDB_ip "
		                + "FROM clientdb "
		                + "INNER JOIN servicedb ON clientdb.client_code = servicedb.client_code "
		                + "INNER JOIN adddb ON servicedb.service_code = adddb.service_code "
		                + "WHERE servicedb.service_code = adddb.service_code "
		                + "AND adddb_accountStatus='incomplete' "
		                + "AND adddb.client_code not in ('C116') "
		                + "ORDER BY service_payment_date ASC";
		        pstmt2 = conn.prepareStatement(sql);
		        pstmt2.setString(1, rs.getString("service_code"));
		        
		        rs2 = pstmt2.executeQuery();
		        
		        // Only whether a row exists counts, so each service adds at most one.
		        if(rs2.next()) {
		        	pageCnt++;
		        }
			}
			// Integer division plus one: a running value of 41 (1 + 40 hits) gives 41/20 + 1 = 3
			// pages.
			pageCnt = (pageCnt/WRITING_PER_PAGE) + 1;
		}catch(Exception e) { //일반적으로 fail 상태가 오면 여기서 exception 발생시키고 여기서 log 메시지를 발생함.
			System.out.println("IdcMemberListFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
				if(pstmt2 != null) pstmt2.close();
				if(rs2 != null) rs2.close();
			}catch(SQLException e) {
				System.out.println("IdcMemberListFormCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			} 
		}
		
		return pageCnt; //request 객체에 실어서 form 형태로 보내야 하므로 여기서 return을 함.
	}

	
	/**
	 * Reduces both the due date and today to yyyy-MM-dd, rebuilds each as a Calendar, and divides
	 * their millisecond difference by one day to get the day gap used in the label.
	 */
	private String getPaymentStatus(Date payDate, int pay) {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String today = sdf.format(new java.util.Date());
		Date curDate = Date.valueOf(today);
		
		String[] strd1 = payDate.toString().split("-");
		String[] strd2 = curDate.toString().split("-");
		
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		
		date1.set(Integer.parseInt(strd1[0]), Integer.parseInt(strd1[1]) -1, Integer.parseInt(strd1[2]));
		// Both Calendars come from getInstance moments apart, so their time-of-day fields nearly
		// match and the difference is close to a whole number of days.
		date2.set(Integer.parseInt(strd2[0]), Integer.parseInt(strd2[1]) -1, Integer.parseInt(strd2[2])); //calendar 에서 month 는 0 부터 시작함.
		
		// Negative when the due date has passed, e.g. due two days ago gives -2, which the overdue
		// case flips to 2.
		long days = (date1.getTimeInMillis()-date2.getTimeInMillis()) / calTime;
		// A zero outstanding amount means paid in full, regardless of the date.
		if(pay == 0) {
			result = "완납";
		}else {
			// java.util.Date.compareTo returns exactly -1, 0 or 1, so these three cases cover
			// every result: past due, due today, or due in the future.
			switch(payDate.compareTo(curDate)) {
				case -1: result = "미납 " + (days*-1) + "일째";
				break;
				case 0: result = "당일 미납";
				break;
				case 1: result = days+"일 전";
				break;
			}
		}
		
		return result;
	}
	
	// 미납 정보 리스트 즉 서비스 정보
	private void idcDepositNonPaymentListCmd(int curPage, ArrayList<IdcNonpaymentDTO> list, String sc, String filter) {
		// The filter fragment starts with AND and is appended after a WHERE clause in both adddb
		// queries below.
		String w = getFilter(filter);
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		
		// Row offset of the page's first row: curPage 3 gives 40.
		int numbering_end = (WRITING_PER_PAGE * (curPage - 1));
		int numbering = 0;
		try {
			conn = dao.getConn();
			
			String sql = "SELECT service_code FROM servicedb "; 
			pstmt4 = conn.prepareStatement(sql);
			rs4 = pstmt4.executeQuery();
			// Counts every service with at least one adddb row under the filter; after subtracting
			// the offset this becomes the number of the page's first row. Example: 45 matches on
			// page 2 gives 25, so rows are numbered 25, 24 and so on downward.
			while(rs4.next()){
			sql="SELECT adddb_payment FROM adddb WHERE service_code=? "+w;
			pstmt2 = conn.prepareStatement(sql);
	        pstmt2.setString(1, rs4.getString("service_code"));
	        
	        rs2 = pstmt2.executeQuery();
	        
	        if(rs2.next()) {
	        	numbering++;
	        }
			}
			numbering -= numbering_end;
			
			// Paging is applied to the client/service join before the adddb check, so a page can
			// show fewer than 20 rows when some services have no matching adddb row.
			sql="SELECT "
					+ "client_name, "
					+ "service_line, "
					+ "server_code, "
					+ "service_request_date, "
					+ "service_payment_date, "
					+ "service_amount, "
					+ "service_nonpayment, "
					+ "service_note, "
					+ "service_num, "
					+ "service_code, "
					+ "service_line ";
			sql += "FROM clientdb INNER JOIN servicedb ";
			sql += "ON clientdb.client_code = servicedb.client_code ";
			sql += "WHERE client_name like ? ";
			// MySQL LIMIT offset,count form: offset numbering_end, count WRITING_PER_PAGE.
			sql += "LIMIT ?,?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%"+sc+"%");
			pstmt.setInt(2, numbering_end);
			pstmt.setInt(3, WRITING_PER_PAGE);
	        rs = pstmt.executeQuery();
	        while(rs.next()){
	            sql="SELECT * FROM adddb WHERE service_code=? "+w;
		        pstmt3 = conn.prepareStatement(sql);
		        pstmt3.setString(1, rs.getString("service_code"));
		        
		        rs3 = pstmt3.executeQuery();
		        
		        // Only the first adddb row of each service supplies the case, IP and payment
		        // status.
		        if(rs3.next()) {
		            IdcNonpaymentDTO udto = new IdcNonpaymentDTO();
		            IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
		            dto.setClient_name(rs.getString("client_name"));
		            dto.setService_line(rs.getString("service_line"));
		            String lineName = "";
		            // Maps stored service_line codes to display labels; any value outside these
		            // cases leaves the label empty.
		            switch(rs.getString("service_line")) {
		                case "solo": lineName = "전용";
		                break;
		                case "substitution": lineName = "대체서버";
		                break;
		                case "office": lineName = "자사서버";
		                break;
		                case "vpn": lineName = "VPN";
		                break;
		                case "test": lineName = "테스트";
		                break;
		                case "normal": lineName = "일반";
		                break;
		                case "onetime": lineName = "일회성";
		                break;
		                case "soloLine": lineName = "전용라인";
		                break;
		                case "defence": lineName = "방어";
		                    break;
		                case "event": lineName = "이벤트";
		                    break;
		            }
		            dto.setService_line_name(lineName);
		            dto.setServer_code(rs.getString("server_code"));
		            dto.setService_request_date(rs.getDate("service_request_date"));
		            dto.setService_payment_date(rs.getDate("service_payment_date"));
		            dto.setService_amount(rs.getInt("service_amount"));
		            dto.setService_nonpayment(rs.getInt("service_nonpayment"));
		            dto.setService_note(rs.getString("service_note"));
		            dto.setService_payment_status(getPaymentStatus(rs3.getDate("adddb_payment_date"), rs3.getInt("adddb_nonpayment")));
		            // Post-decrement gives this row the current number and the next row one less.
		            dto.setService_num(numbering--);
		            dto.setService_code(rs.getString("service_code"));
		            dto.setService_case(rs3.getString("adddb_case"));
		            dto.setService_ip(rs3.getString("addDB_ip"));
		            udto.setDto(dto);
		            list.add(udto);

		        }
	        }
		}catch(Exception e) {
			System.out.println("IdcDepositNonPaymentList 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
				if(rs2 != null) rs2.close();
				if(pstmt2 != null) pstmt2.close();
	            if(rs3 != null) rs3.close();
                if(pstmt3 != null) pstmt3.close();
                if(rs4 != null) rs4.close();
                if(pstmt4 != null) pstmt4.close();
			}catch(SQLException e) {
				System.out.println("IdcDepositNonPaymentList 에서의 sqlexception");
				e.printStackTrace();
			} 
		}
	}	
	/**
	 * Here sc holds a service code, not search text. Looks up the client name, then appends to
	 * nulist the service's adddb records due within three days of today, followed by its onetimedb
	 * records with a positive outstanding amount.
	 */
	private ArrayList<IdcDepositNonPaymentDTO> idcDepositNonpaymentListCmd(ArrayList<IdcDepositNonPaymentDTO> ulist, ArrayList<IdcDepositNonPaymentDTO> nulist, String sc) {
		String client_name = "";
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		try {
			conn = dao.getConn();
			String sql = "SELECT client_name FROM servicedb, clientdb WHERE servicedb.client_code=clientdb.client_code AND service_code=?";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, sc);
			rs2 = pstmt2.executeQuery();
			// With no matching service the client name stays empty for every record.
			if(rs2.next()) {
				client_name = rs2.getString("client_name");
			}
			sql = "SELECT addDB_case, service_code, addDB_amount, adddb_united, addDB_note, addDB_payment_date, addDB_nonpayment, ";
			sql += "adddb_request_date, adddb_ip ";
			sql += " FROM adddb ";
			// This date window is fixed and ignores the page filter.
			sql += "WHERE service_code=? AND adddb_payment_date<=Date_Add(curdate(),INTERVAL 3 DAY)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, sc);

			rs = pstmt.executeQuery();
			while(rs.next()){
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(client_name);
				dto.setService_case(rs.getString("adddb_case"));
				dto.setService_request_date(rs.getDate("adddb_request_date"));
				dto.setService_payment_date(rs.getDate("adddb_payment_date"));
				// Amounts are read as strings and parsed; a null or non-numeric value throws, the
				// catch below ends loading, and records added so far remain.
				dto.setService_amount(Integer.parseInt(rs.getString("adddb_amount")));
				dto.setService_nonpayment(Integer.parseInt(rs.getString("adddb_nonpayment")));
				dto.setService_payment_status(getPaymentStatus(dto.getService_payment_date(), dto.getService_nonpayment()));
				dto.setService_code(sc);
				dto.setService_ip(rs.getString("adddb_ip"));
				nulist.add(dto);
			}
			sql = "SELECT * FROM onetimedb WHERE service_code=? AND onetime_nonpayment>0"; 
			pstmt3 = conn.prepareStatement(sql);
			pstmt3.setString(1, sc);

			rs3 = pstmt3.executeQuery();
			while(rs3.next()){
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(client_name);
				dto.setService_case(rs3.getString("onetime_case"));
				dto.setService_request_date(rs3.getDate("onetime_request_date"));
				dto.setService_payment_date(rs3.getDate("onetime_payment_date"));
				dto.setService_amount(Integer.parseInt(rs3.getString("onetime_amount")));
				dto.setService_nonpayment(Integer.parseInt(rs3.getString("onetime_nonpayment")));
				dto.setService_payment_status(getPaymentStatus(dto.getService_payment_date(), dto.getService_nonpayment()));
				dto.setService_code(sc);
				// Onetime records carry no IP, so an empty string is stored.
				dto.setService_ip("");
				nulist.add(dto);
			}
		}catch(Exception e) {
			System.out.println("idcDepositNonpaymentListCmd 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
				if(pstmt2 != null) pstmt2.close();
				if(rs2 != null) rs2.close();
				if(pstmt3 != null) pstmt3.close();
				if(rs3 != null) rs3.close();
			}catch(SQLException e) {
				System.out.println("idcDepositNonpaymentListCmd 에서의 sqlexception");
				e.printStackTrace();
			} 
		}
		return ulist;
	}
	/**
	 * Returns a SQL fragment for the adddb due date: today, tomorrow, overdue, or due within three
	 * days for "all". "second", "third" and any unlisted value give an empty string, meaning no
	 * date restriction.
	 */
	private String getFilter(String filter) {
		String w="";
		switch(filter) {
		case "today": w="AND adddb_payment_date = curdate() ";
			break;
		case "first": w="AND adddb_payment_date = Date_Add(curdate(),INTERVAL 1 DAY) ";
			break;
		case "second": w="";
			break;
		case "third": w="";
			break;
		case "over": w="AND adddb_payment_date < curdate() ";
			break;
		case "all": w="AND adddb_payment_date <= Date_Add(curdate(),INTERVAL 3 DAY) ";
			break;
		}
		return w;
	}
}
