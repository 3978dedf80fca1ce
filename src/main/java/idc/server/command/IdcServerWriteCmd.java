/*
 * Registers a new server from a form post: execute screens the request with dao.checkToken,
 * gathers the form fields, builds space-joined RAM and HDD summaries, converts three date fields
 * and passes everything to idcServerWrite. idcServerWrite derives the next server number from the
 * current maximum in serverDB and inserts one row of 25 columns on the same connection. Unlike the
 * update path it stores server_cost and does not write the disuse date or the before and now user
 * columns. Errors end the request.
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcServerWriteCmd implements IdcCmd{
	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// A true result from checkToken stops the request with an error message under reError and
		// nothing inserted; otherwise the session token attribute is removed first.
		if(dao.checkToken(request)) {
			request.setAttribute("reError", "\uc911\ubcf5\ub4f1\ub85d_\ubc0f_\uc0ad\uc81c\uc758_\uc6b0\ub824\uac00_\uc788\uc5b4_\ud574\ub2f9_\ud589\uc704\ub294_\uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			return;
		}else
			request.getSession().removeAttribute("token");//토큰 제거
		String server_use_status = request.getParameter("server_use_status");
		String server_code = request.getParameter("server_code");
		String server_process = request.getParameter("server_process");
		String server_spec = request.getParameter("server_spec");
		String server_cpuname = request.getParameter("server_cpuname");
		String server_cost = request.getParameter("server_cost");
		String server_ram1 = request.getParameter("server_ram1");
		String server_ram2 = request.getParameter("server_ram2");
		String server_ram3 = request.getParameter("server_ram3");
		String server_ram4 = request.getParameter("server_ram4");
		String server_ram5 = request.getParameter("server_ram5");
		String server_hdd1 = request.getParameter("server_hdd1");
		String server_hdd2 = request.getParameter("server_hdd2");
		String server_hdd3 = request.getParameter("server_hdd3");
		String server_hdd4 = request.getParameter("server_hdd4");
		String server_hdd5 = request.getParameter("server_hdd5");
		// Same joining as the update form: five slots separated by single spaces, an absent slot
		// becoming the text "null".
		String server_ram = server_ram1 +" "+ server_ram2 +" "+ server_ram3+" "+ server_ram4 +" "+server_ram5;
		String server_hdd = server_hdd1 +" "+ server_hdd2 +" "+ server_hdd3+" "+ server_hdd4 +" "+server_hdd5;
		String server_brand = request.getParameter("server_brand");
		String server_location = request.getParameter("server_location");
		String server_fomat_date = request.getParameter("server_fomat_date");
		String server_recieve_date = request.getParameter("server_recieve_date");
		String server_release_date = request.getParameter("server_release_date");
		String server_note = request.getParameter("server_note");
		
		StringToDate st = new StringToDate();
		Date fomat; 
		// Supplying a format date overrides the submitted use status with "n"; an empty or absent
		// date stores null and keeps the status as sent.
		if(server_fomat_date == null || server_fomat_date.equals("")) {
			fomat = null;
		}else {
			fomat = st.stringToDate(server_fomat_date);
			server_use_status = "n";
		}
		Date recieve;
		if(server_recieve_date == null || server_recieve_date.equals("")) {
			recieve = null;
		}else {
			recieve = st.stringToDate(server_recieve_date);
		}
		Date release; 
		if(server_release_date == null || server_release_date.equals("")) {
			release = null;
		}else {
			release = st.stringToDate(server_release_date);
		}
		
		// server_cost is passed last, matching its last position in the INSERT column list.
		idcServerWrite(server_use_status, server_code, server_process, server_spec, server_cpuname, server_ram, server_hdd, server_brand, server_location, fomat
				, recieve, release, server_note, server_ram1, server_ram2, server_ram3, server_ram4, server_ram5, server_hdd1, server_hdd2, server_hdd3, server_hdd4, server_hdd5, server_cost);
	}//---execute
	
	public void idcServerWrite(String server_use_status, String server_code, String server_process, String server_spec, String server_cpuname, String server_ram, String server_hdd, String server_brand, String server_location, Date server_fomat_date
			, Date server_recieve_date, Date server_release_date, String server_note, String server_ram1, String server_ram2, String server_ram3, String server_ram4, String server_ram5, String server_hdd1, String server_hdd2, String server_hdd3
			, String server_hdd4, String server_hdd5, String server_cost){
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		ResultSet rs = null;
		
		//서버 넘버 중복 막기 위해서 제일 큰값 + 1 해서 중복을 피함.
		int server_num = 1;
		
		try {
			conn = dao.getConn();
			// IFNULL turns an empty table's null maximum into 0, so the first server gets 1; with
			// numbers 1 to 7 present the new row gets 8, which is then bound as parameter 1 of the
			// insert.
			String sql = "SELECT IFNULL(MAX(server_num), 0) + 1 AS server_num FROM serverDB";
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if(rs.next()){
				server_num = rs.getInt("server_num");
			}
			
			sql = "INSERT INTO serverDB (server_num, server_use_status, server_code, server_process, server_spec, server_cpuname, server_ram, server_hdd, ";
			sql += "server_brand, server_location, server_fomat_date, server_recieve_date, server_release_date, server_note";
			sql += " ,server_ram1, server_ram2, server_ram3, server_ram4, server_ram5, server_hdd1, server_hdd2, server_hdd3, server_hdd4, server_hdd5, server_cost) ";
			// One placeholder per listed column, 25 in all; the setter indexes below follow the
			// column list order.
			sql += " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			pstmt1 = conn.prepareStatement(sql);
			
			pstmt1.setInt(1, server_num);
			pstmt1.setString(2, server_use_status);
			pstmt1.setString(3, server_code);
			pstmt1.setString(4, server_process);
			pstmt1.setString(5, server_spec);
			pstmt1.setString(6, server_cpuname);
			pstmt1.setString(7, server_ram);
			pstmt1.setString(8, server_hdd);
			pstmt1.setString(9, server_brand);
			pstmt1.setString(10, server_location);
			pstmt1.setDate(11, server_fomat_date);
			pstmt1.setDate(12, server_recieve_date);
			pstmt1.setDate(13, server_release_date);
			pstmt1.setString(14, server_note);
			pstmt1.setString(15, server_ram1);
			pstmt1.setString(16, server_ram2);
			pstmt1.setString(17, server_ram3);
			pstmt1.setString(18, server_ram4);
			pstmt1.setString(19, server_ram5);
			pstmt1.setString(20, server_hdd1);
			pstmt1.setString(21, server_hdd2);
			pstmt1.setString(22, server_hdd3);
			pstmt1.setString(23, server_hdd4);
			pstmt1.setString(24, server_hdd5);
			pstmt1.setString(25, server_cost);
			
			// If the insert fails, for example on a constraint violation, the exception ends the
			// request.
			pstmt1.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}finally{
			try {
				// Closed in reverse of opening, with the connection last.
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(pstmt1 != null) pstmt1.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}//---finally.
		
	}//---idcServerWrite.
}
