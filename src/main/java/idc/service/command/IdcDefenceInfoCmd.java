/*
 * Loads one page of rows from deffence1db for a chosen deffence_case, with their matching rows
 * from deffence1add, and places them and a page count on the request as attributes. execute reads
 * and defaults the request parameters, calls getIdcDeffenceDTO for the page's rows and their
 * additions, then calls pageCnt, which runs its own COUNT query with the same case and page size.
 * Both helpers open and close their own connection from the shared dao. The main rows and the
 * addition rows come back as two separate flat lists, and the view has to pair them through
 * deffence_num.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeffenceDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.ReplaceHTMLChar;

public class IdcDefenceInfoCmd implements IdcCmd{
	IdcDAO dao=new IdcDAO();
	
	/**
	 * Page size used both for the LIMIT offset and count in getIdcDeffenceDTO and for the division
	 * in pageCnt, so the page count matches the rows shown.
	 */
	private int WRITING_PER_PAGE=10; 
	
	public IdcDefenceInfoCmd() {
		super();
	}


	/**
	 * Fills the request attributes dlist, subList, curPage, pageCnt, deffence_case, client_code
	 * and the echoed zone, parents and child, and writes nothing to the response itself.
	 */
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String zone = request.getParameter("zone"); 
		String parents = request.getParameter("parents"); 
		String child = request.getParameter("child");
		// zone, parents and child are only passed back to the view; none of them filters the
		// queries below.
		request.setAttribute("zone", zone); 
		request.setAttribute("parents", parents); 
		request.setAttribute("child", child);
		
		String client_code = request.getParameter("client_code"); 
		request.setAttribute("client_code", client_code); 
		
		String deffence_case = request.getParameter("deffence_case");
		// An absent or empty case falls back to "1", and this same value is used for both the row
		// query and the page count.
		if(deffence_case==null || deffence_case.isEmpty()) deffence_case="1";
		request.setAttribute("deffence_case", deffence_case);
		
		int pageCnt=0;
		
		String curPage = request.getParameter("curPage");
		if(curPage==null || curPage.isEmpty()) curPage="1";
		
		ArrayList<IdcDeffenceDTO> list; // 정렬 했을때 저장될 list
		ArrayList<IdcDeffenceDTO> subList;

		ArrayList tlist = getIdcDeffenceDTO(curPage, deffence_case); // DB로 부터 정렬하여 가져올 값을 return 하는 함수
		// The helper adds the main list at index 0 and the addition list at index 1, so these
		// casts rely on that order.
		list = (ArrayList<IdcDeffenceDTO>) tlist.get(0);
		subList = (ArrayList<IdcDeffenceDTO>) tlist.get(1);
		
		request.setAttribute("dlist", list);
		request.setAttribute("curPage", curPage);
		request.setAttribute("subList", subList);
		
		pageCnt = pageCnt(deffence_case); // page 수 설정 하는 함수
		request.setAttribute("pageCnt", pageCnt);
	}
	
	/**
	 * Returns a two-element list: index 0 holds the page's deffence1db rows, newest deffence_num
	 * first, and index 1 holds every deffence1add row belonging to any of them, in the order the
	 * main rows were read. A non-numeric curPage makes parseInt throw inside the try, so the
	 * exception is printed and both lists come back empty.
	 */
	private ArrayList<Object> getIdcDeffenceDTO(String curPage, String d_case){ // 정렬 조건에 따라 데이터를 가져오는 함수
		ArrayList<IdcDeffenceDTO> list = new ArrayList<IdcDeffenceDTO>();
		ArrayList<IdcDeffenceDTO> subList = new ArrayList<IdcDeffenceDTO>();
		ArrayList<Object> tlist = new ArrayList<Object>();
		Connection conn=null;
		PreparedStatement pstmt=null;
		PreparedStatement pstmt1=null;
		ResultSet rs=null;
		ResultSet rs1=null;
		try {
			conn=dao.getConn();
			
			String sql="select * from deffence1db where deffence_case=? order by deffence_num desc limit ?, ?";
			pstmt= conn.prepareStatement(sql);
			pstmt.setString(1, d_case);
			
			// The LIMIT offset is WRITING_PER_PAGE times (page minus one): curPage "3" gives
			// offset 20 and count 10, which are the 21st to 30th rows.
			pstmt.setInt(2, WRITING_PER_PAGE*(Integer.parseInt(curPage)-1));
			pstmt.setInt(3, WRITING_PER_PAGE);
			
			rs= pstmt.executeQuery();
			while(rs.next()) {
				int deffence_num = rs.getInt("deffence_num"); 
				String deffence_zone = rs.getString("deffence_zone");
				String deffence_acl = rs.getString("deffence_acl");
				String deffence_real = rs.getString("deffence_real");
				String deffence_port = rs.getString("deffence_port");
				String client_name = rs.getString("client_name");
				String vpc_code = rs.getString("vpc_code");
				String vpc_csip = rs.getString("vpc_csip");
				String service_code = rs.getString("service_code");
				String server_code = rs.getString("server_code");
				String service_ip = rs.getString("service_ip");
				String deffence_domain = rs.getString("deffence_domain");
				Date deffence_request_date = rs.getDate("deffence_request_date");
				Time deffence_request_time = rs.getTime("deffence_request_time");
				String deffence_note = rs.getString("deffence_note");
				String deffence_case = rs.getString("deffence_case");
				String client_code = rs.getString("client_code");
				
				// Only zone, client name, domain and note of the main row go through
				// replaceHTMLChar; the other columns are stored as read. The same instance is
				// reused for this row's addition rows.
				ReplaceHTMLChar rh = new ReplaceHTMLChar();
				if(deffence_zone!=null) deffence_zone = rh.replaceHTMLChar(deffence_zone);
				if(client_name!=null) client_name = rh.replaceHTMLChar(client_name);
				if(deffence_domain!=null) deffence_domain = rh.replaceHTMLChar(deffence_domain);
				if(deffence_note!=null) deffence_note = rh.replaceHTMLChar(deffence_note);
				
				IdcDeffenceDTO writing = new IdcDeffenceDTO();
				writing.setDeffence_num(deffence_num);
				writing.setDeffence_zone(deffence_zone);
				writing.setDeffence_acl(deffence_acl);
				writing.setDeffence_real(deffence_real);
				writing.setDeffence_port(deffence_port);
				writing.setClient_name(client_name);
				writing.setVpc_code(vpc_code);
				writing.setVpc_csip(vpc_csip);
				writing.setService_code(service_code);
				writing.setServer_code(server_code);
				writing.setService_ip(service_ip);
				writing.setDeffence_domain(deffence_domain);
				writing.setDeffence_request_date(deffence_request_date);
				writing.setDeffence_request_time(deffence_request_time);
				writing.setDeffence_note(deffence_note);
				writing.setDeffence_case(deffence_case);
				writing.setClient_code(client_code);
				
				list.add(writing);
				
				
				// deffence1add 테이블에서 deffence_num에 해당하는 데이터 가져오기
				String sql1="SELECT * FROM deffence1add WHERE deffence_num=?";
				// One extra query runs per main row to fetch its additions, so a page of 10 rows
				// issues up to 10 of these.
				pstmt1=conn.prepareStatement(sql1);
				pstmt1.setInt(1, deffence_num);
				
				rs1=pstmt1.executeQuery();
				
				while(rs1.next()) {
					int dadd_num=rs1.getInt("dadd_num");
					int dadd_deffence_num=rs1.getInt("deffence_num");
					String dadd_port=rs1.getString("dadd_port");
					String dadd_client_name=rs1.getString("client_name");
					String dadd_vpc_code=rs1.getString("vpc_code");
					String dadd_vpc_csip=rs1.getString("vpc_csip");
					String dadd_server_code=rs1.getString("server_code");
					String dadd_service_ip=rs1.getString("service_ip");
					String dadd_domain=rs1.getString("dadd_domain");
					Date dadd_date=rs1.getDate("dadd_date");
					Time dadd_time=rs1.getTime("dadd_time");
					String dadd_note=rs1.getString("dadd_note");
					
					// replaceHTMLChar runs first so the <br> and &nbsp; inserted next are not
					// passed through it. Only CRLF pairs become <br>, and a lone newline is left
					// as is. The vpc and server code columns are not converted.
					if(dadd_port!=null) {
						dadd_port=rh.replaceHTMLChar(dadd_port);
						dadd_port=dadd_port.replaceAll("\r\n","<br>");
						dadd_port=dadd_port.replaceAll(" ","&nbsp;");
					}
					
					if(dadd_client_name!=null) {
						dadd_client_name=rh.replaceHTMLChar(dadd_client_name);
						dadd_client_name=dadd_client_name.replaceAll("\r\n","<br>");
						dadd_client_name=dadd_client_name.replaceAll(" ","&nbsp;");
					}
					
					if(dadd_service_ip!=null) {
						dadd_service_ip=rh.replaceHTMLChar(dadd_service_ip);
						dadd_service_ip=dadd_service_ip.replaceAll("\r\n","<br>");
						dadd_service_ip=dadd_service_ip.replaceAll(" ","&nbsp;");
					}
					
					if(dadd_domain!=null) {
						dadd_domain=rh.replaceHTMLChar(dadd_domain);
						dadd_domain=dadd_domain.replaceAll("\r\n","<br>");
						dadd_domain=dadd_domain.replaceAll(" ","&nbsp;");
					}
					
					if(dadd_note!=null) {
						dadd_note=rh.replaceHTMLChar(dadd_note);
						dadd_note=dadd_note.replaceAll("\r\n","<br>");
						dadd_note=dadd_note.replaceAll(" ","&nbsp;");
					}
					
					// Addition rows reuse the DTO class: dadd_date and dadd_time go into the
					// request date and time fields, and deffence_case and client_code are left
					// unset.
					IdcDeffenceDTO sub = new IdcDeffenceDTO();
					sub.setDadd_num(dadd_num);

					sub.setDeffence_num(dadd_deffence_num);
					sub.setDeffence_port(dadd_port);
					sub.setClient_name(dadd_client_name);
					sub.setVpc_code(dadd_vpc_code);
					sub.setVpc_csip(dadd_vpc_csip);
					sub.setServer_code(dadd_server_code);
					sub.setService_ip(dadd_service_ip);
					sub.setDeffence_domain(dadd_domain);
					sub.setDeffence_request_date(dadd_date);
					sub.setDeffence_request_time(dadd_time);
					sub.setDeffence_note(dadd_note);
					
					subList.add(sub);
					
				}
				
			}
			
		} catch (Exception e) {
			// On any failure the lists keep whatever rows were added before it, and they are still
			// returned.
			e.printStackTrace();
		}finally {
			try {
				if(rs!=null) rs.close();
				if(rs1!=null) rs1.close();
				if(pstmt!=null) pstmt.close();
				if(pstmt1!=null) pstmt1.close();
				if(conn!=null) conn.close();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// execute's index-based casts depend on the order of these two adds.
		tlist.add(list);
		tlist.add(subList);
		return tlist;
	}
	
	/**
	 * Returns the number of pages for the case by ceiling division: 25 rows give 25/10 = 2 with
	 * remainder 5, so 3 pages; 30 rows give exactly 3; 0 rows give 0. On a query failure it
	 * returns 0.
	 */
	private int pageCnt(String deffence_case) {
		int pageCnt=0;
		Connection conn=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			
			String sql="SELECT COUNT(*) AS num FROM deffence1db where deffence_case=?";
			pstmt=conn.prepareStatement(sql);
			pstmt.setString(1, deffence_case);
			
			rs=pstmt.executeQuery();
			
			if(rs.next()) {
				int num = rs.getInt("num");
				
				if(num % WRITING_PER_PAGE == 0) {
					pageCnt = num / WRITING_PER_PAGE;
				}else {
					pageCnt = (num / WRITING_PER_PAGE)+1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(rs!=null) rs.close();
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
			return pageCnt;
	}

}
