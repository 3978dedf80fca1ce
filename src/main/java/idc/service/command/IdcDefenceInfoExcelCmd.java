/*
 * Loads every deffence1db row for one deffence_case, newest deffence_num first, with each row's
 * deffence1add rows, and puts them on the request for a view to render in full. execute defaults
 * the parameters and calls getIdcDeffenceDTO. That helper opens its own connection from the dao,
 * reads the main rows, runs one addition query per main row and returns both lists in a fixed
 * order. Unlike the paged listing, no LIMIT is applied and no page count is computed.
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

public class IdcDefenceInfoExcelCmd implements IdcCmd{
	/**
	 * Each command instance creates its own IdcDAO, and each call takes a connection from it.
	 */
	IdcDAO dao=new IdcDAO();
	
	public IdcDefenceInfoExcelCmd() {
		super();
	}

	/**
	 * Sets dlist, subList, curPage, client_code and deffence_case as request attributes and writes
	 * nothing to the response.
	 */
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String client_code = request.getParameter("client_code"); 
		request.setAttribute("client_code", client_code); 
		
		String deffence_case = request.getParameter("deffence_case");
		// A missing or empty case defaults to "1"; the same value filters the query and is echoed
		// to the view.
		if(deffence_case==null || deffence_case.isEmpty()) deffence_case="1";
		request.setAttribute("deffence_case", deffence_case);
		
		String curPage = request.getParameter("curPage");
		if(curPage==null || curPage.isEmpty()) curPage="1";
		
		ArrayList<IdcDeffenceDTO> list; // 정렬 했을때 저장될 list
		ArrayList<IdcDeffenceDTO> subList;

		// The helper returns the main list at index 0 and the additions at index 1, and these
		// casts depend on that order.
		ArrayList<Object> tlist = getIdcDeffenceDTO(curPage, deffence_case); // DB로 부터 정렬하여 가져올 값을 return 하는 함수
		list = (ArrayList<IdcDeffenceDTO>) tlist.get(0);
		subList = (ArrayList<IdcDeffenceDTO>) tlist.get(1);
		
		request.setAttribute("dlist", list);
		request.setAttribute("curPage", curPage);
		request.setAttribute("subList", subList);
		
	}
	
	/**
	 * Builds index 0 as the main rows and index 1 as one flat list of all their addition rows,
	 * ordered by main row. The view has to match additions to main rows by deffence_num.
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
			
			// There is no LIMIT clause, so every row for the case is read and the result size
			// grows with the table.
			String sql="select * from deffence1db where deffence_case=? order by deffence_num desc ";
			pstmt= conn.prepareStatement(sql);
			pstmt.setString(1, d_case);
			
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
				
				// Only zone, client name, domain and note of the main row pass through
				// replaceHTMLChar, and the instance is reused for its addition rows.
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
				// Runs once per main row, so N main rows mean N extra queries on the same
				// connection; the previous row's statement is closed first.
				if(pstmt1!=null) pstmt1.close();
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
					
					// Escaping runs before the CRLF-to-<br> and space-to-&nbsp; replacements, so
					// the inserted markup is not itself passed through replaceHTMLChar. A bare
					// newline without a carriage return is kept.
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
					
					// dadd_date and dadd_time are stored in the request date and time fields;
					// deffence_case, client_code and service_code are not set on addition rows.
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
			// A failure midway ends the request rather than showing a partial list.
			throw new RuntimeException(e);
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
		// This order fixes the indexes that execute reads.
		tlist.add(list);
		tlist.add(subList);
		return tlist;
	}
}
