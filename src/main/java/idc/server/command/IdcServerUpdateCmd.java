/*
 * Saves edits to an existing server from a form post: execute first passes the request through
 * dao.checkToken, then gathers the form fields, joins the five RAM and five HDD slot values into
 * single space-separated strings, converts the date fields and hands everything to
 * idcServerUpdate. idcServerUpdate writes the values into serverDB with one UPDATE matched on
 * server_code, so the code selects the row and is itself not changed. Database errors end the
 * request.
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcServerUpdateCmd implements IdcCmd{
	/**
	 * Connection source; idcServerUpdate opens one connection per call and closes it in its
	 * finally block.
	 */
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// A true result from checkToken stops the request with an error message under reError and
		// no update; otherwise the session token attribute is removed before any field is read.
		if(dao.checkToken(request)) {
			request.setAttribute("reError", "\uc911\ubcf5\ub4f1\ub85d_\ubc0f_\uc0ad\uc81c\uc758_\uc6b0\ub824\uac00_\uc788\uc5b4_\ud574\ub2f9_\ud589\uc704\ub294_\uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			return;
		}else
			request.getSession().removeAttribute("token");//토큰 제거
		// The UPDATE below selects rows by server_code, not by this number.
		String server_num = request.getParameter("server_num");
		String server_use_status = request.getParameter("server_use_status");
		String server_code = request.getParameter("server_code");
		String server_process = request.getParameter("server_process");
		String server_spec = request.getParameter("server_spec");
		String server_cpuname = request.getParameter("server_cpuname");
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
		// Slots are joined with single spaces; an absent parameter is null and appears as the text
		// "null", for example "8GB 8GB null null null".
		String server_ram = server_ram1 +" "+ server_ram2 +" "+ server_ram3+" "+ server_ram4 +" "+server_ram5;
		String server_hdd = server_hdd1 +" "+ server_hdd2 +" "+ server_hdd3+" "+ server_hdd4 +" "+server_hdd5;
		String server_brand = request.getParameter("server_brand");
		String server_location = request.getParameter("server_location");
		String server_fomat_date = request.getParameter("server_fomat_date");
		String server_recieve_date = request.getParameter("server_recieve_date");
		String server_release_date = request.getParameter("server_release_date");
		String server_note = request.getParameter("server_note");
		String server_disuse_date = request.getParameter("server_disuse_date");
		String server_before_user = request.getParameter("server_before_user");
		String server_now_user = request.getParameter("server_now_user");
		// Each date field is stored as null when absent or empty and otherwise converted through
		// StringToDate.stringToDate.
		StringToDate st = new StringToDate();
		Date fomat; 
		if(server_fomat_date == null || server_fomat_date.equals("")) {
			fomat = null;
		}else {
			fomat = st.stringToDate(server_fomat_date);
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
		Date disuse; 
		if(server_disuse_date == null || server_disuse_date.equals("")) {
			disuse = null;
		}else {
			disuse = st.stringToDate(server_disuse_date);
		}
		// Argument order must match the parameter list exactly, since most arguments are Strings
		// and a swap would still compile.
		idcServerUpdate(server_num, server_use_status, server_code, server_process, server_spec, server_cpuname, server_ram, server_hdd, server_brand, server_location, fomat
				, recieve, release, server_note, disuse, server_before_user, server_now_user
				,server_ram1, server_ram2, server_ram3, server_ram4, server_ram5, server_hdd1, server_hdd2, server_hdd3, server_hdd4, server_hdd5);
	}//---execute
	
	public void idcServerUpdate(String server_num, String server_use_status, String server_code, String server_process, String server_spec, String server_cpuname, String server_ram, String server_hdd, String server_brand, String server_location, Date server_fomat_date
			, Date server_recieve_date, Date server_release_date, String server_note, Date server_disuse_date, String server_before_user, String server_now_user
			, String server_ram1, String server_ram2, String server_ram3, String server_ram4, String server_ram5, String server_hdd1, String server_hdd2, String server_hdd3, String server_hdd4, String server_hdd5){
		Connection conn = null;
		PreparedStatement pstmt = null;
		
		try {
			conn = dao.getConn();
			// The SET list holds 25 placeholders and the WHERE one more, 26 in all; the setter
			// indexes below follow this column order, so inserting a column means renumbering
			// every later index.
			String sql = "UPDATE serverDB SET server_use_status=?, server_process=?, server_spec=?, server_cpuname=?, server_ram=?, server_hdd=?, server_brand=?, ";
			sql = sql + "server_location=?, server_fomat_date=?, server_recieve_date=?, server_release_date=?, server_note=?, ";
			sql = sql + "server_disuse_date=?, server_before_user=?, server_now_user=?," ;
			sql = sql + "server_ram1=?, server_ram2=?, server_ram3=?, server_ram4=?, server_ram5=?,";
			sql = sql + "server_hdd1=?, server_hdd2=?, server_hdd3=?, server_hdd4=?, server_hdd5=? ";
			sql = sql + " WHERE server_code=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, server_use_status);
			pstmt.setString(2, server_process);
			pstmt.setString(3, server_spec);
			pstmt.setString(4, server_cpuname);
			pstmt.setString(5, server_ram);
			pstmt.setString(6, server_hdd);
			pstmt.setString(7, server_brand);
			pstmt.setString(8, server_location);
			pstmt.setDate(9, server_fomat_date);
			pstmt.setDate(10, server_recieve_date);
			pstmt.setDate(11, server_release_date);
			pstmt.setString(12, server_note);
			pstmt.setDate(13, server_disuse_date);
			pstmt.setString(14, server_before_user);
			pstmt.setString(15, server_now_user);
			pstmt.setString(16, server_ram1);
			pstmt.setString(17, server_ram2);
			pstmt.setString(18, server_ram3);
			pstmt.setString(19, server_ram4);
			pstmt.setString(20, server_ram5);
			pstmt.setString(21, server_hdd1);
			pstmt.setString(22, server_hdd2);
			pstmt.setString(23, server_hdd3);
			pstmt.setString(24, server_hdd4);
			pstmt.setString(25, server_hdd5);
			// Index 26 is the WHERE value, the only place server_code is bound.
			pstmt.setString(26, server_code);
			
			// The affected-row count is discarded: a server_code matching nothing changes nothing
			// and raises no error, and a code shared by several rows updates all of them.
			pstmt.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}finally{
			try {
				if(pstmt != null) pstmt.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}//---finally.
		
	}//---idcServerUpdate.
}
