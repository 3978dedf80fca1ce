/*
 * Builds the unpaid-charges listing for a request. It reads the filter, search text and page
 * number, counts matching services to size the pager, and loads one summary entry for each service
 * that has unpaid add-on rows. getFilter supplies the SQL tail shared by the count and list
 * queries. When search text is given, each entry also gets a list of due add-on and one-time
 * charges, with getPaymentStatus turning each due date into a status label. Every query opens its
 * own connection from the dao field and closes it in a finally block.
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

public class IdcDepositNonPaymentListExcelCmd implements IdcCmd{
	/**
	 * Milliseconds in one day (86,400,000); getPaymentStatus divides a millisecond gap by it to
	 * get days.
	 */
	private int calTime=1000*60*60*24;
	IdcDAO dao = new IdcDAO();
	/**
	 * Rows per page; used both to turn the service count into a page count and to offset the
	 * descending row numbers for the current page.
	 */
	private int WRITING_PER_PAGE = 20;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {//미납목록 리스트
		
		// A missing filter becomes "all" here, which matters because getFilter switches on the
		// string and a null would throw.
		String filter = request.getParameter("filter");
		if(filter==null){
			filter = "all";
		}
		String sc = request.getParameter("searchContent");
		// Any non-empty search text overrides the chosen filter, so a name search always looks at
		// every unpaid row regardless of due date.
		if(sc == null){sc="";}else if(!sc.equals("")){filter="all";}
			
		// These values are computed in order: the window start needs pageCnt and curPage, and the
		// window end needs the start.
		int pageCnt = getPageCnt(sc, filter);//페이지 개수
		int curPage = getCurPage(request.getParameter("curPage"));//현재페이지
		int firstPage = getFirstPage(pageCnt, curPage);//첫번째 페이지
		int endPage = getEndPage(firstPage, pageCnt);//마지막 페이지
		
		ArrayList<IdcNonpaymentDTO> list = new ArrayList<IdcNonpaymentDTO>();//IDC에서 가져오는 리스트
		idcDepositNonPaymentListCmd(1,list,sc,filter);//IDC에서 가져오는 리스트: 엑셀은 모든 행을 싣고 번호도 처음부터
		
		// Detail lists are loaded only when searching; for a plain listing each entry keeps
		// whatever ulist and nulist the DTO starts with.
		String service_code="";
		if(!sc.equals("")){
			for(int i=0; i<list.size(); i++){
				service_code=list.get(i).getDto().getService_code();
				ArrayList<IdcDepositNonPaymentDTO> ulist = new ArrayList<IdcDepositNonPaymentDTO>();
				ArrayList<IdcDepositNonPaymentDTO> nulist = new ArrayList<IdcDepositNonPaymentDTO>();
				idcDepositNonpaymentListCmd(ulist,nulist,service_code);
				list.get(i).setUlist(ulist);
				list.get(i).setNulist(nulist);
			}
		}
		
		// The list goes in the session, not the request, so it stays available to later requests
		// in the same session; the pager values below are request-scoped only.
		request.getSession().setAttribute("IdcNonPayMentList", list);
		
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
		request.setAttribute("endPage", endPage);
		request.setAttribute("filter", filter);
		// checkContent is "o" when a search was made and "x" otherwise.
		if(!sc.equals("")){
			request.setAttribute("checkContent", "o");
		}else{
			request.setAttribute("checkContent", "x");
		}
		
	}
	
	
	/**
	 * Missing or empty input means page 1; non-numeric text makes Integer.parseInt throw, and
	 * nothing here catches it.
	 */
	private int getCurPage(String strPage){//페이지 추출
		int curPage=1;
		if(strPage!=null && !strPage.equals("")){
			curPage= Integer.parseInt(strPage);
		}
		return curPage;
	}
	
	/**
	 * Picks the first page link: it starts at pageCnt-10 when that exceeds 1, then moves back to
	 * curPage if the current page lies before it. Example: pageCnt 15 and curPage 3 give start 5,
	 * div 2, result 3; with curPage 8 the start stays 5.
	 */
	private int getFirstPage(int pageCnt, int curPage) {//첫번째 페이지
		int firstPage=1;
		if(pageCnt-10>1){firstPage=pageCnt-10;}
		int div=0;
		if(firstPage>=curPage){
			div= firstPage - curPage;
		}
		firstPage=firstPage-div;
		return firstPage;
	}
	
	/**
	 * Caps the window at 11 links from firstPage. Example: firstPage 3 and pageCnt 15 give div 12,
	 * so endPage is 15-2=13; with firstPage 5 the gap is 10 and endPage stays 15.
	 */
	private int getEndPage(int firstPage, int pageCnt){//마지막 페이지
		int endPage = pageCnt;
		int div = pageCnt-firstPage;
		if(div>10){
			endPage=endPage-(div-10);
		}
		return endPage;
	}
	
	/**
	 * Counts services whose client name contains the search text and that have an incomplete,
	 * unpaid add-on row under the filter. On an exception the value reached so far is returned.
	 */
	private int getPageCnt(String sc, String filter) {//페이지 개수
		int pageCnt = 0;
		String w=getFilter(filter);	

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		
		try {
			conn = dao.getConn();
			String sql = "SELECT service_code FROM clientdb as c INNER JOIN servicedb as s ";
			sql+="ON c.client_code = s.client_code ";
			sql+="WHERE client_name like ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%"+sc+"%");
			rs = pstmt.executeQuery();
			while(rs.next()){
				sql="SELECT * FROM adddb WHERE service_code=? AND adddb_accountStatus='incomplete' ";
				sql+=" AND adddb_nonpayment not in ('0') "+w;	// w는 ORDER BY로 끝나므로 맨 뒤에
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setString(1, rs.getString("service_code"));
				rs2 = pstmt2.executeQuery();
				// Only the existence of a row is checked, so a service adds one to the count
				// however many unpaid rows it has.
				if(rs2.next()){
					pageCnt++;
				}
			}
			// Pages rounded up: 45 matches give 3 pages, 40 give 2, and none give 1.
			pageCnt = (pageCnt - 1) / WRITING_PER_PAGE + 1;
		} catch (Exception e) {
			System.out.println("IdcMemberListFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (pstmt2 != null) {
					pstmt2.close();
				}
				if (rs2 != null) {
					rs2.close();
				}	
			} catch (SQLException e) {
				System.out.println("IdcMemberListFormCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}

	/**
	 * Window start from the page count alone: pageCnt 15 gives 5, and any count up to 11 gives 1.
	 */
	private int getFirstPage(int pageCnt) {//첫번째 페이지
		int firstPage=1;
		if(pageCnt-10>1){firstPage=pageCnt-10;}
		return firstPage;
	}

	/**
	 * Returns a status label for a due date and unpaid amount. A zero amount always gives the paid
	 * label. Otherwise the due date is compared to today: earlier gives an overdue label with days
	 * late, equal gives the same-day label, later gives the days remaining.
	 */
	private String getPaymentStatus(Date payDate, int pay){//날짜 및 납부상태
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String today = sdf.format(new java.util.Date());
		// Round-tripping through the formatted string drops the time of day, so today compares
		// equal to a due date on the same day.
		Date curDate = Date.valueOf(today);
		String[] strd1=payDate.toString().split("-"); 
		String[] strd2=curDate.toString().split("-");
		
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		
		// Calendar months are zero-based, hence the -1; the day gap is the millisecond difference
		// divided by calTime. Example: a due date three days before today gives days -3, shown as
		// 3 days overdue.
		date1.set(Integer.parseInt(strd1[0]), Integer.parseInt(strd1[1])-1, Integer.parseInt(strd1[2]));
		date2.set(Integer.parseInt(strd2[0]), Integer.parseInt(strd2[1])-1, Integer.parseInt(strd2[2]));

		String result = "";
		long days = (date1.getTimeInMillis() - date2.getTimeInMillis())/(calTime);
		if(pay==0){
			result="완납";
		}else{
			// java.sql.Date inherits compareTo from java.util.Date, which returns -1, 0 or 1, so
			// these cases cover every result.
			switch(payDate.compareTo(curDate)){
			case -1: 
				result="미납 "+days*(-1)+"일째";
				break;
			case 0:
				result="당일 미납";
				break;
			default:
				result=days+"일 전";
			}
		}
		return result;
	}
	
	/**
	 * Fills list with one entry per service whose client name contains sc and that has an adddb
	 * row under the filter; every match is added, not only those for curPage.
	 */
	private void idcDepositNonPaymentListCmd(int curPage, ArrayList<IdcNonpaymentDTO> list, String sc, String filter) {//전체 후불공유 미납리스트
		String w=getFilter(filter);

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		// Row numbers count down from the total of the listed services: those whose client name
		// contains sc and that have a matching adddb row.
		int numbering_end=WRITING_PER_PAGE*(curPage-1);
		int numbering=0;
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT service_code FROM clientdb INNER JOIN servicedb ON clientdb.client_code = servicedb.client_code WHERE client_name like ? ";
			pstmt4 = conn.prepareStatement(sql);
			pstmt4.setString(1, "%"+sc+"%");
			rs4 = pstmt4.executeQuery();
			while (rs4.next()) {
				sql="SELECT adddb_payment FROM adddb WHERE service_code=? "+w;
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setString(1, rs4.getString("service_code"));
				rs2 = pstmt2.executeQuery();
				if(rs2.next()){
					numbering++;
				}				
			}
			numbering-=numbering_end;
			
			sql="SELECT client_name, service_line, server_code, service_ip,service_request_date, service_payment_date, service_amount, service_nonpayment, service_note, service_num, service_code, service_line ";
			sql+="FROM clientdb INNER JOIN servicedb ";
			sql+="ON clientdb.client_code = servicedb.client_code ";
			sql+="WHERE client_name like ? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%"+sc+"%");
			rs = pstmt.executeQuery();
			while (rs.next()) {	
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(rs.getString("client_name"));
				dto.setService_line(rs.getString("service_line"));
			//addDB정보 가져오기
				String lineName = "";
				sql = "SELECT * FROM adddb WHERE service_code=? "+w;
				System.out.println(sql);
				pstmt3 = conn.prepareStatement(sql);
				pstmt3.setString(1, rs.getString("service_code"));
				rs3 = pstmt3.executeQuery();
				// Only the first matching adddb row is checked, so each service adds at most one
				// entry.
				if (rs3.next()) {
					IdcNonpaymentDTO udto = new IdcNonpaymentDTO();
					// Each listed service_line value maps to a display label; an unlisted value
					// leaves lineName empty, and a null service_line would throw in the switch.
					switch (rs.getString("service_line")) {
					case "normal":
						lineName = "일반";
						break;
					case "test":
						lineName = "테스트";
						break;
					case "soloLine":
						lineName = "전용라인";
						break;
					case "substitution":
						lineName = "대체서버";
						break;
					case "event":
						lineName = "이벤트";
						break;
					case "defence":
						lineName = "방어";
						break;
					case "vpn":
						lineName = "VPN";
						break;
					case "onetime":
						lineName = "일회성";
						break;
					case "solo":
						lineName = "전용";
						break;
					case "office":
						lineName = "자사서버";
						break;
					}
					dto.setService_line_name(lineName);
					// Post-decrement gives this entry the current number and the next one a number
					// one lower.
					dto.setService_num(numbering--);
					udto.setDto(dto);
					list.add(udto);
				}
				
				// These setters run after the DTO was added to list, and still show there because
				// list holds the same object. They also run for services that were skipped, on a
				// DTO that is then dropped.
				dto.setService_code(rs.getString("service_code"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_ip(rs.getString("service_ip"));
				dto.setService_request_date(rs.getDate("service_request_date"));
				dto.setService_payment_date(rs.getDate("service_payment_date"));
				dto.setService_amount(rs.getInt("service_amount"));
				dto.setService_nonpayment(rs.getInt("service_nonpayment"));
				dto.setService_note(rs.getString("service_note"));
				dto.setService_payment_status(getPaymentStatus(rs.getDate("service_payment_date"), rs.getInt("service_nonpayment")));
			}
		} catch (Exception e) {
			System.out.println("IdcDepositNonPaymentList 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (rs2 != null) {
					rs2.close();
				}
				if (pstmt2 != null) {
					pstmt2.close();
				}
				if (rs3 != null) {
					rs3.close();
				}
				if (pstmt3 != null) {
					pstmt3.close();
				}	
				if (rs4 != null) {
					rs4.close();
				}
				if (pstmt4 != null) {
					pstmt4.close();
				}	
			} catch (SQLException e) {
				System.out.println("IdcDepositNonPaymentList 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Fills nulist for one service code, passed as sc. It first adds add-on charges due no later
	 * than three days from today. It then adds one-time charges with a positive unpaid amount.
	 * Each row carries the client name and a status from getPaymentStatus, and ulist is returned
	 * as received.
	 */
	private ArrayList<IdcDepositNonPaymentDTO> idcDepositNonpaymentListCmd(ArrayList<IdcDepositNonPaymentDTO> ulist, ArrayList<IdcDepositNonPaymentDTO> nulist,  String sc) {//IDC 미납조회
		String client_name="";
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
			// If no client matches the code, client_name stays empty for every row.
			if(rs2.next()){
				client_name = rs2.getString("client_name");
			}
			
			sql = "SELECT addDB_case, service_code, addDB_amount, adddb_united, addDB_note, addDB_payment_date, addDB_nonpayment, ";
			sql+="adddb_request_date, adddb_ip  FROM adddb ";
			sql+="WHERE service_code=? AND adddb_payment_date<=Date_Add(curdate(),INTERVAL 3 DAY)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, sc);
			rs = pstmt.executeQuery();
			while (rs.next()) {	
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(client_name);
				dto.setService_case(rs.getString("adddb_case"));
				dto.setService_request_date(rs.getDate("adddb_request_date"));
				dto.setService_payment_date(rs.getDate("adddb_payment_date"));
				// Amounts are read as strings and parsed; a null or non-numeric value throws, the
				// catch below ends the loading, and nulist keeps the rows added so far.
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
			while (rs3.next()) {	
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(client_name);
				dto.setService_case(rs3.getString("onetime_case"));
				dto.setService_request_date(rs3.getDate("onetime_request_date"));
				dto.setService_payment_date(rs3.getDate("onetime_payment_date"));
				dto.setService_amount(Integer.parseInt(rs3.getString("onetime_amount")));
				dto.setService_nonpayment(Integer.parseInt(rs3.getString("onetime_nonpayment")));
				dto.setService_payment_status(getPaymentStatus(dto.getService_payment_date(), dto.getService_nonpayment()));
				dto.setService_code(sc);
				// One-time rows are given an empty IP string instead of a column value.
				dto.setService_ip("");
				nulist.add(dto);
			}
		} catch (Exception e) {
			System.out.println("idcDepositNonpaymentListCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (pstmt2 != null) {
					pstmt2.close();
				}
				if (rs2 != null) {
					rs2.close();
				}	
			} catch (SQLException e) {
				System.out.println("idcDepositNonpaymentListCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return ulist;
	}

	
	/**
	 * Returns the SQL tail appended to adddb queries. It excludes one client code and zero unpaid
	 * amounts, and can pin the due date to today, to one to three days ahead, or to before today.
	 * Each listed case ends with ORDER BY. A filter value not listed returns an empty string, so
	 * no condition is added.
	 */
	private String getFilter(String filter) {//필터
		String w="";
		switch(filter){//필터
		case "all": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') ORDER BY adddb_payment_date ASC";//전체
			break;
		case "today": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') AND adddb_payment_date = curdate() ORDER BY adddb_payment_date ASC";//당일
			break;
		case "first": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') AND adddb_payment_date = Date_Add(curdate(),INTERVAL 1 DAY) ORDER BY adddb_payment_date ASC";//1일전
			break;
		case "second": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') AND adddb_payment_date = Date_Add(curdate(),INTERVAL 2 DAY) ORDER BY adddb_payment_date ASC";//2일전
			break;
		case "third": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') AND adddb_payment_date = Date_Add(curdate(),INTERVAL 3 DAY) ORDER BY adddb_payment_date ASC";//3일전
			break;
		case "over": w = "AND client_code not in ('C116') AND adddb_nonpayment not in ('0') AND adddb_payment_date < curdate() ORDER BY adddb_payment_date ASC";//경과
			break;
		}
		return w;
	}
}
