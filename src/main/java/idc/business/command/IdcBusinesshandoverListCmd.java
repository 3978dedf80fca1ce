/*
 * Gathers the data for a business dashboard page and places it on the request as attributes.
 * execute takes the logged-in member from the session and calls each query method in turn: three
 * work-order lists from workdb, open deliveries, consultations from the last day, and the handover
 * row for the member's name. Every query method opens its own connection through IdcDAO and closes
 * it in finally. On an exception it prints the trace and returns what it built so far, so the page
 * receives empty or partial data rather than an error.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcConsultDTO;
import idc.model.IdcDAO;
import idc.model.IdcDeliveryDTO;
import idc.model.IdcHandoverDTO;
import idc.model.IdcMemberDBDTO;
import idc.model.IdcWorkDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcBusinesshandoverListCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {

		// The session must hold a "member" attribute; without it the getId call throws
		// NullPointerException before any query runs.
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		String id = member.getId();
		String name = member.getName();
		String part = member.getPart();
		String location = member.getLocation();
		
		// 작업지시서 테이블(workdb) Start -----------------------------------------------
		
		// 작업지시서_당일마감
		ArrayList<IdcWorkDTO> endWork_list = null;
		// The three calls differ only in flag: 1 for work finished today, 2 for every unfinished
		// work order, 3 for unfinished work assigned to this member's name.
		endWork_list = getEndWorkDTO(1,name);
		request.setAttribute("endWork_list", endWork_list);
		
		// 작업지시서_마감아닌전부
		ArrayList<IdcWorkDTO> ongoingWork_list = null;
		ongoingWork_list = getEndWorkDTO(2,name);
		request.setAttribute("ongoingWork_list", ongoingWork_list);
		
		// 작업지시서_담당자
		ArrayList<IdcWorkDTO> each_list = null;
		each_list = getEndWorkDTO(3,name);
		request.setAttribute("each_list", each_list);
		
		// 작업지시서 테이블 End -----------------------------------------------
		
		// 배송 테이블 Start -----------------------------------------------
		
		// 배송 리스트
		ArrayList<IdcDeliveryDTO> delivery_list = null;
		
		delivery_list = getDeliveryDTO();

		// requestSet
		request.setAttribute("delivery_list", delivery_list);
		
		// 배송 테이블 End -----------------------------------------------
		
		// 마케팅 상담(consult) Start -----------------------------------------------
		
		ArrayList<IdcConsultDTO> consult_list = null;
		
		consult_list = getConsultDTO(id);
		
		// requestSet
		request.setAttribute("consult_list", consult_list);
		
		// 마케팅 상담(consult) End -----------------------------------------------
		
		// 인계 테이블(handover) Start ------------------------------------------------------
		
		IdcHandoverDTO ihd = null;
		
		// The name selects the handover row, while part and location come from the session and are
		// copied onto the result even when no row exists.
		ihd = getHandoverDTO(name,part,location);
		
		// requestSet
		request.setAttribute("ihd", ihd);
		
		// 인계 테이블(handover) End ------------------------------------------------------
	}
	
	/**
	 * Builds one IdcWorkDTO per matching workdb row, adding Korean display labels for the sort and
	 * status codes in temp1 and temp2. A flag other than 1, 2 or 3 leaves the SQL text empty.
	 */
	public ArrayList<IdcWorkDTO> getEndWorkDTO(int work_flag, String name){

		ArrayList<IdcWorkDTO> work_list = new ArrayList<IdcWorkDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "";
			if(work_flag==1){
				sql = "SELECT * FROM workdb ";
				sql +=" WHERE work_finish_date=curdate()";
			} else if(work_flag==2) {
				sql = "SELECT * FROM workdb WHERE work_status!='end'";
			} else if(work_flag==3) {
				sql = "SELECT * FROM workdb WHERE work_status!='end' and work_manager=?";
			} 
			pstmt = conn.prepareStatement(sql);
			// Only the flag 3 query has a placeholder, so only it binds the member name.
			if(work_flag==3) pstmt.setString(1, name);
		
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				
				String work_sort = rs.getString("work_sort");
				String caseName = "";
				// Switching on a null string throws NullPointerException; the catch below then
				// ends the loop and the list holds the rows read before it. A code not listed
				// leaves caseName empty, while "lineChange", for example, becomes "회선변경".
				switch (work_sort) {
				case "new"			:		caseName="신규";	break;
				case "test"			:		caseName="테스트";	break;
				case "accounting"	:		caseName="과금";	break;
				case "request"		:		caseName="요청";	break;
				case "block"		:		caseName="차단";	break;
				case "disorder"		:		caseName="장애";	break;
				case "defence"		:		caseName="방어";	break;
				case "lineChange"	:		caseName="회선변경";break;
				case "addService"	:		caseName="부가서비스";break;
				case "cancel"		:		caseName="해지";	break;
				case "substitution"	:		caseName="대체";	break;
				}
				
				String client_name = rs.getString("client_name");
				String work_content = rs.getString("work_content");
				Date work_check_date = rs.getDate("work_check_date");
				Date work_end_date = rs.getDate("work_end_date");
				String work_status = rs.getString("work_status");
				
				String statusName = "";
				// Status codes map the same way; any other value leaves statusName as an empty string.
				switch (work_status) {
				case "ongoing"		:		statusName="진행중";	break;
				case "delay"		:		statusName="연기";	break;
				case "end"			:		statusName="마감";	break;
				}
				
				String work_manager = rs.getString("work_manager");
				
				// setting
				IdcWorkDTO writing = new IdcWorkDTO();
				writing.setWork_sort(work_sort);
				writing.setClient_name(client_name);
				writing.setWork_content(work_content);
				writing.setWork_check_date(work_check_date);
				writing.setWork_end_date(work_end_date);
				writing.setWork_status(work_status);
				writing.setWork_manager(work_manager);
				writing.setTemp1(caseName);
				writing.setTemp2(statusName);
				work_list.add(writing);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs!=null) rs.close();
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} 
		
		// The list is returned even when no row matches or the query fails, so callers get an
		// empty list, never null.
		return work_list;
	}

	/**
	 * Lists deliveries whose status is not 'end', highest delivery_num first, with the sort label
	 * stored in delivery_temp and the status label in delivery_temp1 for display.
	 */
	public ArrayList<IdcDeliveryDTO> getDeliveryDTO(){

		ArrayList<IdcDeliveryDTO> delivery_list = new ArrayList<IdcDeliveryDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT delivery_sort, client_name, delivery_content, delivery_check_date, delivery_end_date, ";
			sql += "delivery_status, delivery_manager FROM deliveryDB ";
			sql += "WHERE delivery_status != 'end' ORDER BY delivery_num DESC";
			
			pstmt = conn.prepareStatement(sql);
		
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				
				String delivery_sort = rs.getString("delivery_sort");
				String delivery_sort_name = "";
				// As with work orders, a null delivery_sort or delivery_status throws inside the
				// loop, and the returned list stops at the rows read before it.
				switch (delivery_sort) {
				case "all"		:		delivery_sort_name="전체";	break;
				case "each"		:		delivery_sort_name="개별";	break;
				case "group"	:		delivery_sort_name="그룹";	break;
				}
				
				String client_name = rs.getString("client_name");
				String delivery_content = rs.getString("delivery_content");
				Date delivery_check_date = rs.getDate("delivery_check_date");
				Date delivery_end_date = rs.getDate("delivery_end_date");
				String delivery_status = rs.getString("delivery_status");
				
				String delivery_status_name = "";
				switch (delivery_status) {
				case "ongoing"		:		delivery_status_name="진행중";	break;
				case "delay"		:		delivery_status_name="연기";	break;
				case "end"			:		delivery_status_name="마감";	break;
				}
				
				String delivery_manager = rs.getString("delivery_manager");
				
				// setting
				IdcDeliveryDTO writing = new IdcDeliveryDTO();
				writing.setDelivery_sort(delivery_sort);
				writing.setClient_name(client_name);
				writing.setDelivery_content(delivery_content);
				writing.setDelivery_check_date(delivery_check_date);
				writing.setDelivery_end_date(delivery_end_date);
				writing.setDelivery_status(delivery_status);
				writing.setDelivery_manager(delivery_manager);
				writing.setDelivery_temp(delivery_sort_name);
				writing.setDelivery_temp1(delivery_status_name);
				delivery_list.add(writing);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs!=null) rs.close();
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} 
		
		return delivery_list;
	}
	
	/**
	 * Returns consultations dated within the last 24 hours, measured from the database's current
	 * time, storing consult_date on each DTO as a java.sql.Date.
	 */
	public ArrayList<IdcConsultDTO> getConsultDTO(String id){

		ArrayList<IdcConsultDTO> work_list = new ArrayList<IdcConsultDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "";
			sql = "SELECT consult_manager, consult_name, consult_contact, consult_question, consult_answer, consult_add, consult_date FROM consultDB ";
			// Example: called at 10:00, this keeps rows whose consult_date falls after 10:00 the
			// previous day.
			sql +=" WHERE consult_date > DATE_ADD(NOW(), INTERVAL -1 DAY)";
			pstmt = conn.prepareStatement(sql);
		
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				
				String consult_manager = rs.getString("consult_manager");
				String consult_name = rs.getString("consult_name");
				String consult_contact = rs.getString("consult_contact");
				String consult_question = rs.getString("consult_question");
				String consult_answer = rs.getString("consult_answer");
				String consult_add = rs.getString("consult_add");
				Date consult_date = rs.getDate("consult_date");
				
				// setting
				IdcConsultDTO writing = new IdcConsultDTO();
				writing.setConsult_manager(consult_manager);
				writing.setConsult_name(consult_name);
				writing.setConsult_contact(consult_contact);
				writing.setConsult_question(consult_question);
				writing.setConsult_answer(consult_answer);
				writing.setConsult_add(consult_add);
				writing.setConsult_date(consult_date);
				work_list.add(writing);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs!=null) rs.close();
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} 
		
		return work_list;
	}
	
	/**
	 * Reads the member's handover row and fills an IdcHandoverDTO with the eight name columns and
	 * the database's current date. Only the first matching row is used; with no match the name
	 * fields and curdate stay unset and only part and location are filled.
	 */
	public IdcHandoverDTO getHandoverDTO(String name, String part, String location){
		
		IdcHandoverDTO writing = new IdcHandoverDTO();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			
			conn = dao.getConn();
			// curdate() is selected as an extra column so the date comes from the database clock
			// rather than the application server's.
			String sql = "SELECT *,curdate() as curdate FROM handoverDB WHERE name=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, name);
			rs = pstmt.executeQuery();
			
			if(rs.next()){
				
				String name1 = rs.getString("name1");
				String name2 = rs.getString("name2");
				String name3 = rs.getString("name3");
				String name4 = rs.getString("name4");
				String name5 = rs.getString("name5");
				String name6 = rs.getString("name6");
				String name7 = rs.getString("name7");
				String name8 = rs.getString("name8");
				Date curdate = rs.getDate("curdate");
				
				writing.setName(name);
				writing.setName1(name1);
				writing.setName2(name2);
				writing.setName3(name3);
				writing.setName4(name4);
				writing.setName5(name5);
				writing.setName6(name6);
				writing.setName7(name7);
				writing.setName8(name8);
				writing.setCurdate(curdate);
				
			} 
			
			writing.setPart(part);
			writing.setLocation(location);

		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			
			try {
				if(rs!=null) rs.close();
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.close();
			} catch (SQLException e) {

			}
			
		}
		
		// A DTO is returned even after a failed query, never null.
		return writing;
	}

}
