/*
 * Saves an edited kcsdb record posted from the form. execute first calls dao.checkToken and stops
 * with dao.reError as an attribute when the submission is a repeat. Otherwise it removes the
 * session token, reads the form fields, turns the last-date text into a java.sql.Date and hands
 * everything to kcsUpdate. kcsUpdate writes the record's ip, domains, last date, note and admin in
 * one UPDATE keyed by kcs_num.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcKtCSInfoUpdateHandleCmd implements IdcCmd  {
	IdcDAO dao;
	
	public IdcKtCSInfoUpdateHandleCmd() { dao = new IdcDAO();}
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		//--- 중복 등록 방지위한 토큰 체크-----
		if(dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}else {
			// Removing the token consumes it, so posting the same form a second time fails the
			// check above.
			request.getSession().removeAttribute("token");
		}
		
		String kcs_num = request.getParameter("kcs_num");
		String service_line = request.getParameter("service_line");
		String service_admin = request.getParameter("service_admin");
		String client_name = request.getParameter("client_name");
		String kcs_code = request.getParameter("kcs_code");
		String kcs_ip = request.getParameter("kcs_ip");
		String service_ip = request.getParameter("service_ip");
		String server_code = request.getParameter("server_code");
		String kcs_use_domain = request.getParameter("kcs_use_domain");
		String kcs_connect_domain  = request.getParameter("kcs_connect_domain");
		String last_date = request.getParameter("kcs_last_date");
		StringToDate st = new StringToDate();
		
		Date kcs_last_date;
		// A missing or empty date becomes null, so the column is written as NULL instead of being
		// parsed. For example, "" gives null.
		if(last_date == null || last_date.isEmpty()) {
			kcs_last_date = null;
		}else {
			kcs_last_date = st.stringToDate(last_date);
		}
		String kcs_note = request.getParameter("kcs_note");
		kcsUpdate(kcs_num, service_line, service_admin, client_name, kcs_code, kcs_ip, service_ip, server_code, kcs_use_domain, kcs_connect_domain, kcs_last_date, kcs_note);
	}
	public void kcsUpdate(
			String kcs_num, String service_line, String service_admin, 
			String client_name, String kcs_code, String kcs_ip, String service_ip, 
			String server_code, String kcs_use_domain, String kcs_connect_domain, 
			Date kcs_last_date, String kcs_note
			) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		String sql = "";
		try {
			conn = dao.getConn();
			// The seven placeholders are bound below in this order: ip, use domain, connect
			// domain, last date, note, admin, then kcs_num in the WHERE clause.
			sql = "UPDATE kcsDB SET kcs_ip=?, kcs_use_domain=?, kcs_connect_domain=?, ";
			sql += " kcs_last_date=?, kcs_note=? , kcs_admin=?";
			sql += " WHERE kcs_num=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, kcs_ip); pstmt.setString(2, kcs_use_domain);
			pstmt.setString(3, kcs_connect_domain); pstmt.setDate(4, kcs_last_date);
			pstmt.setString(5, kcs_note); pstmt.setString(6, service_admin);
			pstmt.setString(7, kcs_num);
			pstmt.executeUpdate();
		}catch(Exception e) {
			// Wrapped and rethrown, so a failed update reaches the caller instead of being
			// swallowed.
			throw new RuntimeException(e);
		}finally {
			try {
				// The statement is closed before its connection.
				if(pstmt != null) pstmt.close(); if(conn != null) conn.close();
			}catch(SQLException e) { e.printStackTrace(); }
		}
	}
}
