/*
 * Cancels a hosting service end to end from one HTTP request: execute checks the form token, then
 * chooses a VPN path or a regular path from the prefix of service_code before the first hyphen.
 * The regular path first counts the cancellation in changeDB, then archives the servicedb row into
 * copyservice and deleteservicedb, then cancels the attached IP, VPC, KCS and defence items, and
 * finally deletes the service rows and frees the server. The order matters because each later step
 * deletes rows that the earlier steps still read. Each helper opens and closes its own connection
 * through the shared dao, and it only prints the exceptions it catches, so a failure in one step
 * does not stop the steps after it.
 */
package idc.service.command;

import idc.model.IDCserviceListDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcSetIP;

/**
 * Command object for the cancel-everything action; its state is limited to the dao field, and the
 * request gives every input.
 */
public class IdcDeleteALLItemCmd implements IdcCmd {
	
	/**
	 * Shared by every helper here as the source of connections; each helper takes a fresh
	 * connection per call.
	 */
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true the request is refused with the reError attribute and
		// nothing is deleted; otherwise the session token is removed below, so a resubmitted form
		// fails this check on its second pass.
		if(dao.checkToken(request)){
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}else{
			request.getSession().removeAttribute("token");
		}

		String[] codeParts = null;
		String service_code = request.getParameter("service_code");
		String client_code = request.getParameter("client_code");
		String reason = request.getParameter("reason");
		String service_line = request.getParameter("service_line");
		// Keeps only the first space-separated word, so "test 2U" becomes "test"; a missing
		// parameter becomes "", which updateChangeDB later treats like any non-vpn, non-test line.
		if(service_line != null && !service_line.equals("")){
			String[] result = service_line.split(" ");
			service_line =  result[0];
		}else{
			service_line = "";
		}
		
		// A missing service_code parameter makes this split throw before any database work; e.g.
		// "VPN-0012" gives codeParts[0] = "VPN".
		codeParts = service_code.split("-");
				
		// The VPN path skips the changeDB count and the deleteservicedb archive, and uses the
		// one-argument deleteService, which removes only the servicedb row.
		if(codeParts[0].equals("VPN")) { //vpn영역이면... 
			cancelSubService(service_code, reason);
			cancelVpn(service_code, reason);
			deleteService(service_code);
		} else {
			// Runs first because its joins need the servicedb row that deleteService removes
			// later; client_code is also put back on the request for whatever renders the result.
			updateChangeDB(client_code, service_code, service_line);
			request.setAttribute("client_code", client_code);
			// Archiving comes before the sub-service cancels and the final delete so that the
			// servicedb row is still there to copy.
			setDeleteService(service_code, reason);
			cancelSubService(service_code, reason);
			deleteService(service_code, reason);		
		}
	}
	
	/**
	 * Selects every adddb row of the service, with no adddb_case filter, and passes each adddb_num
	 * as text to IdcDeleteServiceItemCmd.deleteItem with the tag "addDB" and the cancel reason.
	 */
	private void cancelVpn(String service_code, String reason){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";

		try {
			conn = dao.getConn();
			sql = "SELECT * FROM adddb WHERE service_code=? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			
			// Runs once per matching row; with no rows nothing is passed on and no error is
			// raised.
			while (rs.next()){  //해당되는 adddb레코드의 삭제를 진행.
				IdcDeleteServiceItemCmd.deleteItem(Integer.toString(rs.getInt("adddb_num")), "addDB", reason);
			}
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - cancelIp 에서의 exception");
			e.printStackTrace();
		} finally {
			// Closing happens in finally, so the connection is released whether the query
			// succeeded or threw.
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - cancelIp 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes only the servicedb row for the code; none of the other tables that the two-argument
	 * overload clears are touched here.
	 */
	private void deleteService(String service_code){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";

		try {
			conn = dao.getConn();
			sql = "DELETE FROM servicedb WHERE service_code=?";
			pstmt = conn.prepareStatement(sql);			
			pstmt.setString(1, service_code);
			pstmt.executeUpdate();
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - deleteService 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - deleteService 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}	

	//해지 정보를 deleteservicedb에 기록
	private void setDeleteService(String service_code, String reason){
		// The DTO carries the servicedb row from the first SELECT into the deleteservicedb INSERT;
		// if no row matches, the setters are never called.
		IDCserviceListDTO dto = new IDCserviceListDTO();
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		PreparedStatement cpstmt = null;
		ResultSet rs = null;
		ResultSet rs3 = null;

		String sql = "";

		try {
			conn = dao.getConn();
			
			//가져올 것들 먼저 가져오고
			sql = "SELECT * FROM servicedb WHERE service_code=? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			// service_code is looked up by equality, so at most the first matching row is copied.
			if(rs.next()){
				dto.setService_status(rs.getString("service_status"));
				dto.setService_code(rs.getString("service_code"));
				dto.setClient_code(rs.getString("client_code"));
				dto.setService_line(rs.getString("service_line"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_sw(rs.getString("service_sw"));
				dto.setService_os(rs.getString("service_os"));
				dto.setService_ip(rs.getString("service_ip"));
				dto.setService_request_date(rs.getDate("service_request_date"));
				dto.setService_payment_date(rs.getDate("service_payment_date"));
				dto.setService_open_date(rs.getDate("service_open_date"));
				dto.setService_amount(rs.getString("service_amount"));
				dto.setService_nonpayment(rs.getString("service_nonpayment"));
				dto.setService_note(rs.getString("service_note"));
				dto.setService_manager(rs.getString("service_manager"));
				dto.setService_case(rs.getString("service_case"));
				dto.setService_defence(rs.getString("service_defence"));
				dto.setService_admin(rs.getString("service_admin"));
				dto.setService_cost(rs.getString("service_cost"));
			}
			
			//servicedb를 복사해주는 작업
		   	sql = "INSERT INTO copyservice (client_code, service_line, server_code, service_sw, service_os, service_ip, ";  
		   	sql += "service_request_date, service_open_date, service_payment_date, amount_rack, amount_line, amount_cpu, "; 
		   	sql += "service_defence, amount_long, amount_pre, amount_authority, amount_contact, service_deduction, amount_sub_discount) "; 
		   	sql += "SELECT client_code, service_line, server_code, service_sw, service_os, service_ip, "; 
		   	sql += "service_request_date, service_open_date, service_payment_date, amount_rack, amount_line, amount_cpu, "; 
		   	sql += "service_defence, amount_long, amount_pre, amount_authority, amount_contact, service_deduction, amount_sub_discount "; 
		   	sql += "FROM servicedb as s, amountdb as a ";
		   	sql += "WHERE s.service_code=? AND a.service_code=s.service_code";
			// Copies the service columns together with the amountdb columns into copyservice
			// through INSERT ... SELECT, before the amountdb rows are deleted by deleteService.
			cpstmt = conn.prepareStatement(sql);
			cpstmt.setString(1, service_code);
			cpstmt.executeUpdate();
			
			//해지 기록을 남겨놓기 위해서 
			sql = "SELECT * FROM serverdb WHERE server_code=?";
			// The server record is read before the server is freed, so the archived row can keep a
			// server_spec built as process, spec and CPU name joined by single spaces.
			pstmt3 = conn.prepareStatement(sql);
			pstmt3.setString(1, dto.getServer_code());
			rs3 = pstmt3.executeQuery();
			if(rs3.next()){
				dto.setServer_spec(rs3.getString("server_process") + " " + rs3.getString("server_spec") + " " + rs3.getString("server_cpuname"));
			}
			
			// Twenty placeholders plus curdate(), which stamps service_cancel_date with the
			// database server's current date rather than a Java date.
			sql = "INSERT INTO deleteservicedb (service_status, service_code, client_code, service_line, server_code, service_sw, service_os, ";
			sql += "service_ip, service_request_date, service_payment_date, service_open_date, service_amount, service_nonpayment, service_note, ";
			sql += "service_manager, service_case, service_defence, service_admin, service_cost, service_cancel_date , server_spec) ";
			sql += "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, curdate(), ?)";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, dto.getService_status());
			pstmt2.setString(2, dto.getService_code());
			pstmt2.setString(3, dto.getClient_code());
			pstmt2.setString(4, dto.getService_line());
			pstmt2.setString(5, dto.getServer_code());
			pstmt2.setString(6, dto.getService_sw());
			pstmt2.setString(7, dto.getService_os());
			pstmt2.setString(8, dto.getService_ip());
			pstmt2.setDate(9, dto.getService_request_date());
			pstmt2.setDate(10, dto.getService_payment_date());
			pstmt2.setDate(11, dto.getService_open_date());
			pstmt2.setString(12, dto.getService_amount());
			pstmt2.setString(13, dto.getService_nonpayment());
			// The reason is HTML-escaped before it is appended to the note; by Java string
			// concatenation a null note or reason is stored as the text "null".
			pstmt2.setString(14, dto.getService_note() + "<br> 해지사유 : " + escapeHtml(reason) );
			pstmt2.setString(15, dto.getService_manager());
			pstmt2.setString(16, dto.getService_case());
			pstmt2.setString(17, dto.getService_defence());
			pstmt2.setString(18, dto.getService_admin());
			pstmt2.setString(19, dto.getService_cost());
			pstmt2.setString(20, dto.getServer_spec());
			pstmt2.executeUpdate();
			
			System.out.println("실행안됨?->" + pstmt2);
			
			//cs기록을 없애준다.
			sql = "DELETE FROM csdb WHERE service_code=?";
			// Customer-support records of the service are removed here, as the last statement of
			// the archive step.
			pstmt4 = conn.prepareStatement(sql);			
			pstmt4.setString(1, service_code);
			pstmt4.executeUpdate();
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - setDeleteService 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (rs != null)
					rs.close();
				if (pstmt != null)
					pstmt.close();
				if (pstmt2 != null)
					pstmt2.close();
				if (rs3 != null)
					rs3.close();
				if (pstmt3 != null)
					pstmt3.close();
				if (pstmt4 != null)
					pstmt4.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - setDeleteService 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}

	/**
	 * The four cancels run in this fixed order, and each one catches its own errors, so a failure
	 * in one does not skip the others.
	 */
	private void cancelSubService(String service_code, String reason) {
		cancelIp(service_code, reason);
		cancelVpc(service_code, reason);
		cancelKcs(service_code, reason);
		cancelDefence(service_code, reason);
		
		//ip, vpc, kcs, defence 모두 취소
	}
	
	/**
	 * Selects only adddb rows whose adddb_case is 'defence' and passes each adddb_num to
	 * deleteItem.
	 */
	private void cancelDefence(String service_code, String reason){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";

		try {
			conn = dao.getConn();
			sql = "SELECT * FROM adddb WHERE service_code=? AND (adddb_case='defence')";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			
			while (rs.next()){     //해당되는 adddb레코드를 수정해 준다.
				// The second argument passed here is "adddb_num", while cancelIp and cancelVpn
				// pass "addDB" for rows from the same table.
				IdcDeleteServiceItemCmd.deleteItem(Integer.toString(rs.getInt("adddb_num")), "adddb_num", reason);
			}
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - cancelDefence 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - cancelDefence 에서의 sqlexception");
				e.printStackTrace();
			}
		}	
	}

	/**
	 * Selects every kcsdb row of the service and passes each kcs_num, read as a string, to
	 * deleteItem with the tag "kcsDB".
	 */
	private void cancelKcs(String service_code, String reason){	
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";

		try {
			conn = dao.getConn();
			sql = "SELECT * FROM kcsdb WHERE service_code=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			
			while (rs.next()){     //해당되는 kcsDB레코드를 수정해 준다.
				// The number is passed exactly as the database returns it as text, with no int
				// conversion as in the adddb helpers.
				IdcDeleteServiceItemCmd.deleteItem(rs.getString("kcs_num"), "kcsDB", reason);
			}
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - cancelKcs 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - cancelKcs 에서의 sqlexception");
				e.printStackTrace();
			}
		}	
	}

	/**
	 * Selects every vpcdb row of the service and passes each vpc_num to deleteItem with the tag
	 * "vpcDB" and the reason.
	 */
	private void cancelVpc(String service_code, String reason){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";

		try {
			conn = dao.getConn();
			sql = "SELECT * FROM vpcdb WHERE service_code=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			
			while (rs.next()){     //해당되는 vpcdb레코드를 수정해 준다.
				IdcDeleteServiceItemCmd.deleteItem(rs.getString("vpc_num"), "vpcDB", reason);
			}
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - cancelVpc 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - cancelVpc 에서의 sqlexception");
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Selects only adddb rows whose adddb_case is 'ip'; on the VPN path cancelVpn later walks all
	 * adddb rows again, including any ip rows that are still left.
	 */
	private void cancelIp(String service_code, String reason) {		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String sql = "";
		
		try {
			conn = dao.getConn();
			sql = "SELECT * FROM adddb WHERE service_code=? AND (adddb_case='ip')";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			
			while (rs.next()){  //ip의 삭제를 진행.
				IdcDeleteServiceItemCmd.deleteItem(Integer.toString(rs.getInt("adddb_num")), "addDB", reason);
			}
			
		} catch (Exception e) {
			System.out.println("IdcDeleteALLItemCmd - cancelIp 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();

			} catch (SQLException e) {
				System.out.println("IdcDeleteALLItemCmd - cancelIp 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Public and non-private, unlike the other helpers; all the statements share one try block and
	 * one transaction, so the first exception undoes the counts and deletes and ends the request.
	 */
	public void deleteService(String service_code, String reason){
		Connection conn = null;
		PreparedStatement[] pstmt = new PreparedStatement[10];		
		ResultSet rs = null;

		String sql = "";
		String server_code = "";
		
		
		// Default owner for the havelist update; it is replaced only when the client's reseller
		// flag is something other than "0".
		String client_code = "IDCJP";
		String location = "";
		String total = "total"; 
		String line = "";
		
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 커밋 없이 닫히면 모두 취소된다
			
			//service_code가 s로 시작하면 IP 해제 및 havelist 카운트 감소
			if(service_code.substring(0, 1).equals("s")) {
				// Runs only for codes whose first character is lowercase "s"; an empty
				// service_code makes substring throw, which skips all the deletes below.
				sql = "SELECT c.client_code, server_location, service_line, Client_Reseller, service_ip, service_cs ";
				sql = sql + "FROM clientdb as c, serverdb as s, servicedb as v ";
				sql = sql + "WHERE c.Client_Code=v.client_code AND s.server_code=v.server_code AND v.service_code=?";
				pstmt[7] = conn.prepareStatement(sql);
				pstmt[7].setString(1, service_code);
				rs = pstmt[7].executeQuery();
				while(rs.next()){
					// Passes the service's IP to IdcSetIP.SetIP with the flag "x" and the reason,
					// once per joined row, before the service row is deleted.
					IdcSetIP.SetIP("", "", 1, "", "", rs.getString("service_ip"), "x", null, reason);
					// Reseller clients have their own havelist row keyed by their client_code;
					// everyone else is counted under "IDCJP".
					if(!rs.getString("client_reseller").equals("0")){ 
						client_code = rs.getString("c.client_code");
					}
					// Column names come from data, e.g. line "basic" in "tokyo" gives "basic_t"
					// and total becomes "total_t"; a location other than tokyo or chiba yields "",
					// which makes the UPDATE below fail and the whole method be undone.
					location = getLocation(rs.getString("service_line"), rs.getString("server_location"));
					total = getLocation(total, rs.getString("server_location")); 
					
					line = rs.getString("service_line");
					// break leaves the whole loop, so no havelist count is changed for a soloLine
					// service and no later rows are processed.
					if(line.equals("soloLine")) { //이 라인타입에 대한 카운트는 하지 않는다.
						break;
					}else{
						if(line.equals("test")) {
							// Test lines decrement test_total and all other lines decrement
							// total_total; the location and total columns are decremented in both
							// cases.
							sql = "UPDATE havelist SET " + location + " = " + location +"-1, " + total + " = "+ total +" -1, test_total=test_total-1 ";
						}else { 
							sql = "UPDATE havelist SET " + location + " = " + location +"-1, " + total + " = "+ total +" -1, total_total=total_total-1 ";
						}  
						sql = sql + "WHERE client_code=?";
						pstmt[8] = conn.prepareStatement(sql);
						pstmt[8].setString(1, client_code);
						System.out.println("실행안됨2?->" + pstmt[8]);
						pstmt[8].executeUpdate();
					}
				}
			}
			
			
			// server_code must be read before the serviceDB row is deleted, because the serverDB
			// update below needs it; with no row it stays "".
			sql = "SELECT server_code FROM serviceDB WHERE service_code=?";
			pstmt[0] = conn.prepareStatement(sql);
			pstmt[0].setString(1, service_code);
			rs = pstmt[0].executeQuery();
			if(rs.next()){
				server_code = rs.getString("server_code");
			}
			sql = "DELETE FROM serviceDB WHERE service_code=?";
			pstmt[1] = conn.prepareStatement(sql);			
			pstmt[1].setString(1, service_code);
			pstmt[1].executeUpdate();
			
			sql = "DELETE FROM addDB WHERE service_code=?";
			pstmt[2] = conn.prepareStatement(sql);
			pstmt[2].setString(1, service_code);
			pstmt[2].executeUpdate();
			
			sql = "DELETE FROM kcsDB WHERE service_code=?";
			pstmt[3] = conn.prepareStatement(sql);
			pstmt[3].setString(1, service_code);
			pstmt[3].executeUpdate();
			
			sql = "DELETE FROM onetimeDB WHERE service_code=?";
			pstmt[4] = conn.prepareStatement(sql);
			pstmt[4].setString(1, service_code);
			pstmt[4].executeUpdate();
			
			sql = "DELETE FROM vpcDB WHERE service_code=?";
			pstmt[5] = conn.prepareStatement(sql);
			pstmt[5].setString(1, service_code);
			pstmt[5].executeUpdate();
			
			//server_use_status를 'y'로 바꿔줌. 
			sql = "UPDATE serverDB SET server_use_status='y', server_before_user=server_now_user, server_now_user='' ";
			sql = sql + " WHERE server_code=?";
			// Marks the server as usable again, moves server_now_user into server_before_user and
			// blanks server_now_user.
			pstmt[6] = conn.prepareStatement(sql);
			pstmt[6].setString(1, server_code);
			pstmt[6].executeUpdate();
			
			//amount쪽에도 해지를 해줘야 한다.
			sql = "DELETE FROM amountdb WHERE service_code=?";
			// Runs after setDeleteService has already copied the amountdb columns into
			// copyservice.
			pstmt[9] = conn.prepareStatement(sql);
			pstmt[9].setString(1, service_code);
			pstmt[9].executeUpdate();
			conn.commit();
			
		} catch (Exception e) { 
			throw new RuntimeException(e);
		} finally {
			try {
				// Walks all ten slots; slots left null because the "s" branch did not run are
				// skipped.
				for(int i=0; i<pstmt.length ; i++){
					if (pstmt[i] != null) pstmt[i].close();
				}
				
				if(conn != null) conn.close();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
	
	}

	
	/**
	 * Replaces & < > " and ' with entities in one pass, so "a<b" becomes "a&lt;b" and an existing
	 * "&lt;" becomes "&amp;lt;"; null returns null.
	 */
	private static String escapeHtml(String text){
		if(text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Adds a location suffix to build a havelist column name: ("test", "chiba") gives "test_c";
	 * any other location gives "", and a null location throws.
	 */
	private String getLocation(String _case, String location){
		String result = "";
		if(location.equals("tokyo")){
			result = _case.concat("_t");
		}else if(location.equals("chiba")){
			result = _case.concat("_c");
		}
		return result;
		
	}
	
	/**
	 * Adds one to today's changeDB counter for the client: endTest_t or endTest_c for test lines,
	 * del_t or del_c for other lines, and nothing for vpn.
	 */
	private void updateChangeDB(String client_code, String service_code, String service_line) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSet rs4 = null;
		
		String sql = "";
		String sql1 = "";
		int num = 0;
		String server_location = "";
		String location = "";
		String client_name = "";
		// If the client query below finds no row, this default makes the count go to "IDCJP".
		String amount_reseller = "0"; //디폴트가 0인상태.
		
		try {
			conn = dao.getConn();
			// Returning here still runs the finally block, so the opened connection is closed.
			if(service_line.equals("vpn")) { //vpn이면 변동이 없다.
				return;
			} else if(service_line.equals("test")) { 
				// The server location is read first from the service alone; the client join below
				// overwrites it only when the client_code also matches.
				sql1 = "SELECT s.server_location, s.server_code FROM serverDB s, serviceDB c  WHERE c.server_code=s.server_code AND c.service_code=?";
				pstmt4 = conn.prepareStatement(sql1);
				pstmt4.setString(1, service_code);
				rs4 = pstmt4.executeQuery();
				
				if (rs4.next()){
					server_location = rs4.getString("server_location");
				}
				
				sql1 = "SELECT s.server_location, c.client_name, c.client_reseller FROM serverdb s, clientDB c, serviceDB v ";
				sql1 = sql1 + " WHERE c.client_code=? AND v.service_code=? AND v.server_code = s.server_code ";
				pstmt = conn.prepareStatement(sql1);
				pstmt.setString(1, client_code);
				pstmt.setString(2, service_code);
				rs = pstmt.executeQuery();
				
				if(rs.next()){
					server_location = rs.getString("server_location");
					client_name = rs.getString("client_name");
					amount_reseller = rs.getString("client_reseller");
				}
				
				//지역별 처리할 수 있도록 대응
				if(server_location.equals("tokyo")){
					// Any location other than "tokyo", including "chiba" or an empty value, counts
					// in the _c column.
					location = "endTest_t";
				}else {
					location = "endTest_c";
				}
				
				// Non-reseller clients are counted under the shared name "IDCJP", not under their
				// own client name.
				if(amount_reseller.equals("0")) {
					client_name = "IDCJP";
				}
			} else { 
				
				sql = "SELECT s.server_location, s.server_code FROM serverDB s, serviceDB c  WHERE c.server_code=s.server_code AND c.service_code=?";
				pstmt4 = conn.prepareStatement(sql);
				pstmt4.setString(1, service_code);
				rs4 = pstmt4.executeQuery();
				
				if (rs4.next()){
					server_location = rs4.getString("server_location");
				}
				 
				
				sql = "SELECT s.server_location, c.client_name, c.client_reseller FROM serverdb s, clientDB c, serviceDB v ";
				sql = sql + " WHERE c.client_code=? AND v.service_code=? AND v.server_code = s.server_code ";
				pstmt = conn.prepareStatement(sql);
				pstmt.setString(1, client_code);
				pstmt.setString(2, service_code); 
				rs = pstmt.executeQuery();
				
				if(rs.next()){
					server_location = rs.getString("server_location");
					client_name = rs.getString("client_name");
					amount_reseller = rs.getString("client_reseller");
				} 
				
				//지역별 처리할 수 있도록 대응
				if(server_location.equals("tokyo")){
					location = "del_t";
				}else {
					location = "del_c";
				}
				
				if(amount_reseller.equals("0")) {
					client_name = "IDCJP";
				}
			}
			
			// Counts today's rows for the name to decide between INSERT and UPDATE, so a day
			// starts with one row per client_name.
			sql = "SELECT count(num) AS NUM FROM changeDB where change_date = curdate() and client_name=?";
			pstmt2 = conn.prepareStatement(sql); 
			pstmt2.setString(1, client_name);
			rs2 = pstmt2.executeQuery();
			
			if(rs2.next()){ 
				num = rs2.getInt("num");
			}
			
			// The first cancellation of the day creates the row with the chosen column set to 1,
			// e.g. (client, endTest_t = 1, today); later ones go to the UPDATE branch.
			if(num == 0) { 
				sql = "INSERT INTO changeDB (client_name, " + location + ", change_date) ";
				sql = sql + " values(?, ?, curdate())";
				pstmt3 = conn.prepareStatement(sql);
				pstmt3.setString(1, client_name);
				pstmt3.setInt(2, 1);
				pstmt3.executeUpdate();
				
			} else {
				// The column name is concatenated into the SQL and comes only from the four fixed
				// strings chosen above.
				sql = "UPDATE changeDB SET " + location + "=" + location + "+1 WHERE change_date = curdate() AND client_name=? ";
				pstmt3 = conn.prepareStatement(sql);
				pstmt3.setString(1, client_name);
				pstmt3.executeUpdate();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(conn  != null) conn.close();
				if(rs2   != null) rs2.close();
				if(pstmt2  != null) pstmt2.close();
				if(pstmt3  != null) pstmt3.close();
				if(rs4 != null) rs4.close();
				if(pstmt4 != null) pstmt4.close();
				
			} catch (SQLException e){
				e.printStackTrace();
			}

		}
	}

}
