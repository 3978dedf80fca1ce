/*
 * Builds the service list for an export view. It reads the search text, filter and page from the
 * request and turns the filter into a WHERE fragment with getFilter. That fragment feeds two
 * queries on servicedb: one counts the matching rows and one loads them. Each loaded row gets its
 * client name looked up in clientDB. The list and the echoed search state go back as request
 * attributes, and the count from the first query seeds the descending row numbers given out in the
 * second.
 */
package idc.service.command;

import idc.model.IDCserviceListDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServiceListExcelCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();
	/**
	 * Page size: it offsets row numbers by page, and limits the rows read when paged.
	 */
	private int WRITING_PER_PAGE = 10;
	/** true for the screen list (IdcServiceListCmd): only the rows of s_curPage; the Excel list keeps every row */
	boolean paged = false;
	/** pages of the rows found, set by getAllserviceList */
	private int pageCnt = 1;
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response){

		//화면에서 넘어온 값
		String scs = request.getParameter("searchContextService");//검색
		// Missing search text becomes empty so the equals checks below cannot hit null.
		if(scs == null) scs = ""; 
		String scc = request.getParameter("searchContextClient");
		if(scc == null) scc = ""; 
		
		String filter = request.getParameter("filter");
		// With no search text the filter is dropped, so getFilter falls through to its match-all
		// clause and no parameter is bound.
		if(scs.equals("")) filter = null;
		
		try {
			scs = new String(scs.getBytes("utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// A missing or empty page gives 1; non-numeric text throws NumberFormatException out of
		// execute.
		int s_curPage = getCurPage(request.getParameter("s_curPage"));
		String idcTargetNum = request.getParameter("IdcTargetNum");
		request.setAttribute("IdcTargetNum", idcTargetNum);
		
		
		ArrayList<IDCserviceListDTO> all = getAllserviceList(Integer.toString(s_curPage), scs ,filter);
		request.setAttribute("all", all);
		
		String view_state = request.getParameter("view_state");
		if(view_state==null) view_state= "serviceList";
		request.setAttribute("view_state", view_state);
		
		// The default is applied only after the query, so it sets the filter shown back on the
		// page without narrowing the search.
		if(filter == null) filter = "client_name";
		request.setAttribute("filter",filter);
		request.setAttribute("s_curPage",s_curPage);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("searchContextService",scs);
		
	}
	
	//페이지 관련
	private int getCurPage(String strPage){
		int curPage=1;
		if(!(strPage == null || strPage.equals(""))){
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}
	
	//서비스 리스트
	private ArrayList<IDCserviceListDTO> getAllserviceList(String curPage,String sc,String filter) {
		ArrayList<IDCserviceListDTO> list = new ArrayList<IDCserviceListDTO>();
		
		String w = getFilter(filter,sc);
		 
		//db에 접속하기 위한 통로
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		// Number of rows on earlier pages; for example page 3 gives 10*(3-1)=20.
		int numbering_end = WRITING_PER_PAGE*(Integer.parseInt(curPage)-1);
		int numbering = 0;
		try{
			//1.DB연결
			conn = dao.getConn();
			 
			//3. SQL문 작성
				String sql = "SELECT COUNT(*) as a FROM servicedb WHERE "+w;					
				pstmt2 = conn.prepareStatement(sql);
				//검색어는 파라미터로 바인딩
				if(w.contains("?")) pstmt2.setString(1, "%"+sc+"%");
				
			//4. 실행
				rs2 = pstmt2.executeQuery();
			//5.결과처리
				if(rs2.next()){
					// Starting number counts down from the total minus earlier pages: 25 matches
					// on page 2 gives 25-10=15, so rows are numbered 15, 14, 13 and on.
					numbering = (rs2.getInt("a")- numbering_end );
					pageCnt = Math.max(1, (rs2.getInt("a") + WRITING_PER_PAGE - 1) / WRITING_PER_PAGE);
				}
			//3. SQL문 작성 : 전체 게시물 가져오기
				sql = "SELECT service_num, service_status, service_code, client_code, service_line, server_code, "
						+ "service_sw, service_os, service_ip, " + 
						" service_request_date, service_payment_date, service_amount, service_nonpayment, service_note, "
						+ "service_manager, service_open_date, "
						+ " service_defence, service_cost ";
				sql = sql + " FROM serviceDB ";
				
				sql = sql + " WHERE " +w;
				if (paged) sql += " LIMIT ?, ?";
				
				pstmt = conn.prepareStatement(sql);
				int idx = 1;
				if(w.contains("?")) pstmt.setString(idx++, "%"+sc+"%");
				if (paged) { pstmt.setInt(idx++, numbering_end); pstmt.setInt(idx, WRITING_PER_PAGE); }
				
			//4. 실행
				rs = pstmt.executeQuery();
			
			//5. 결과처리 : list에 결과처리
				//글 하나하나씩 bean으로 만들어서, 그 bean들을 하나의 리스트에 넣는다.
				while(rs.next()){
					// The displayed number comes from this counter, not from the service_num
					// column that the query selects.
					int service_num 			= numbering--;					
					String service_status 		= rs.getString("service_status");
					String service_code			= rs.getString("service_code");
					String client_code			= rs.getString("client_code");
					String service_line			= rs.getString("service_line");
					String server_code			= rs.getString("server_code");
					String service_sw			= rs.getString("service_sw");
					String service_os			= rs.getString("service_os");
					String service_ip			= rs.getString("service_ip");
					Date service_request_date 	= rs.getDate("service_request_date");
					Date service_payment_date 	= rs.getDate("service_payment_date");
					Date service_open_date 		= rs.getDate("service_open_date");
					String service_amount 		= rs.getString("service_amount");
					String service_nonpayment 	= rs.getString("service_nonpayment");
					String service_note 		= rs.getString("service_note");
					String service_manager		= rs.getString("service_manager");
					String service_defence		= rs.getString("service_defence");
					String service_cost			= rs.getString("service_cost");
					
					String client_name 			= "";
					// One lookup per service row; client_name stays empty when the client_code has
					// no clientDB row.
					sql = "SELECT client_name FROM clientDB WHERE client_code=?";
					if(pstmt3 != null) pstmt3.close();	// 앞 행의 것을 닫는다
					pstmt3 = conn.prepareStatement(sql);
					pstmt3.setString(1, client_code);
					rs3 = pstmt3.executeQuery();
					if(rs3.next()) {
						client_name = rs3.getString("client_name");
					}
					
					//글하나를 bean으로 만든다.
					IDCserviceListDTO writing = new IDCserviceListDTO();
					writing.setService_num(service_num);
					writing.setService_status(service_status);
					writing.setService_code(service_code);
					writing.setClient_code(client_code);
					//service_line이라는 데이터가 db에는 영어로 들어있는데 사용자 눈에는 한글로 보여야하므로 한무에 맞추어 변경
					String lineName="";
					switch(service_line) {
						case "normal": 				lineName ="일반"; break;
						case "solo": 				lineName ="전용"; break;
						case "vpn": 				lineName ="VPN"; break;
						case "defence": 			lineName ="방어"; break;
						case "substitution":		lineName ="대체서버"; break;
						case "test":				lineName ="테스트"; break;
						case "soloLine":			lineName ="전용라인";break;
					}
					
					// The raw code is stored unchanged, while the translated label goes in through
					// setService_line_name.
					writing.setService_line(service_line);
					writing.setServer_code(server_code);
					writing.setService_sw(service_sw);
					writing.setService_os(service_os);
					writing.setService_ip(service_ip);
					writing.setService_request_date(service_request_date);
					writing.setService_payment_date(service_payment_date);
					writing.setService_amount(service_amount);
					writing.setService_nonpayment(service_nonpayment);
					writing.setService_note(service_note);
					writing.setService_manager(service_manager);
					writing.setClient_name(client_name);
					writing.setService_open_date(service_open_date);
					writing.setService_defence(service_defence);
					writing.setService_line_name(lineName);
					writing.setService_cost(service_cost);
					
					list.add(writing);
					}
				
		}catch (Exception e) {
			// Any failure is only printed, and the list returned then holds just the rows built
			// before it.
			e.printStackTrace();
			
		}finally{
			try{
				//6. connection 끊기
				if(rs3 != null) rs3.close(); // (rs를 먼저 끊고, 그 후에 pstmt를 끊어야 됨. 역순아닌 경우 오류 발생가능)
				if(pstmt3 != null) pstmt3.close();
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(rs2 != null) rs2.close();
				if(pstmt2 != null) pstmt2.close();
				// The connection is closed last, after every result set and statement that used
				// it.
				if(conn != null) conn.close();
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return list;
}
	
	
	private String getFilter(String filter,String sc){
		String w = "";
		
		// A null would make the string switch throw, so it is mapped to empty, which reaches the
		// match-all default.
		if(filter == null) filter = "";
		
		switch(filter){
			case "client_name": 
				// Client-name and IP searches match through subqueries on clientDB and ipdb,
				// returning services whose client or service code appears in the matching rows
				// there.
				w = " client_code = any(Select client_code from clientDB where client_name like ?)";
				return w;
			case "server_code": 
				w = " server_code like ? ";
				return w;
			case "service_sw": 
				w = " service_sw like ? ";
				return w;
			case "service_ip": 
				w = "service_code = any(SELECT service_code FROM ipdb WHERE ip_address like ?)";
				return w;
		}
		
		// Match-all clause: '%%' matches any non-null service_code, and it carries no placeholder
		// to bind.
		w = "service_code like '%%' ";//그 외에는 전체 조회
		
		return w;
	}
	
}
