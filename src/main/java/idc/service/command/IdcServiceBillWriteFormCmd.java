/*
 * Prepares the bill-writing form. execute takes the service_code parameter and has
 * idcBillWriteForm load the matching client and service data into an IdcBillPaperDTO. It reads the
 * text of openInfo.txt through IdcTxtGetter. Both results go into the request attributes
 * IdcBillPaperDTO and StrOut for the view that renders next.
 */
package idc.service.command;

import idc.model.IdcBillPaperDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcTxtGetter;

public class IdcServiceBillWriteFormCmd implements IdcCmd {

	private IdcDAO dao;
	/**
	 * Built from the directory of this class's package as the class loader sees it, then climbs
	 * five directory levels, so the file is only found if the compiled classes sit where that
	 * relative path expects.
	 */
	private String PATH =getClass().getResource("").getPath()+"../../../../../ETCFolder/openInfo.txt";
	private IdcTxtGetter tg;

	public IdcServiceBillWriteFormCmd() {
		dao = new IdcDAO();
		tg = new IdcTxtGetter();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {

		// A missing parameter binds null to the query; service_code = NULL matches no row in SQL,
		// so the DTO comes back with its default values.
		String targetNum = request.getParameter("service_code");
		IdcBillPaperDTO dto = idcBillWriteForm( targetNum );
		String strOut = tg.getText(PATH);
		request.setAttribute("IdcBillPaperDTO", dto);
		request.setAttribute("StrOut", strOut );

	}

	/**
	 * Joins clientdb and servicedb on client_code for one service_code and copies only the first
	 * row. If there is no row or the query throws, the empty DTO created up front is returned, so
	 * callers never get null.
	 */
	private IdcBillPaperDTO idcBillWriteForm(String targetNum) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		IdcBillPaperDTO dto = new IdcBillPaperDTO();
		try {
			conn = dao.getConn();
			String sql ="SELECT cli.client_code, cli.client_name, cli.Client_Phone1, cli.Client_EMail1, "
					+ "sev.client_code, sev.service_code, sev.service_note, ";
			// DAYOFMONTH reduces the payment date to its day number; for example, a date on the
			// 25th yields 25, which is read back as the string "25" through alias a into payment_day.
			sql += "sev.service_line, DAYOFMONTH(sev.service_payment_date) as a, "
					+ "sev.service_amount, sev.service_ip,"
					+ "sev.service_cs, sev.service_os, "
					+ "sev.service_note, ";
			sql += "sev.service_admin, sev.service_pass ";
			sql += "FROM clientdb AS cli, servicedb AS sev ";
			sql += "WHERE sev.service_code=? AND cli.client_code = sev.client_code";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, targetNum);
			rs = pstmt.executeQuery();
			if (rs.next()) {

				dto.setClient_code(rs.getString("cli.client_code"));
				dto.setClient_email1(rs.getString("cli.client_email1"));
				dto.setClient_name(rs.getString("cli.client_name"));
				dto.setClient_phone1(rs.getString("cli.client_phone1"));
				dto.setService_admin(rs.getString("sev.service_admin"));
				dto.setService_amount(rs.getInt("sev.service_amount"));
				dto.setService_code(rs.getString("sev.service_code"));
				dto.setService_line(rs.getString("sev.service_line"));
				dto.setService_mainip(rs.getString("sev.service_ip"));
				dto.setService_note(rs.getString("sev.service_note"));
				dto.setService_os(rs.getString("sev.service_os"));
				dto.setService_pass(rs.getString("sev.service_pass"));
				dto.setPayment_day(rs.getString("a"));
			}
		} catch (Exception e) {
			System.out.println("IdcBillWriteFormCmd 에서의 exception");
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
				System.out.println("IdcBillWriteFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}

		return dto;
	}

}
