/*
 * Handles the form that adds a client. execute stops with a reError attribute when dao.checkToken
 * returns true; otherwise it removes the session token, reads the form fields and hands them to
 * idcClientDBWrite. That method collects the existing client codes and generates an unused code.
 * It inserts the client into clientdb and, when a reseller is given, also adds the code and name
 * to havelist. Failures are printed, not rethrown.
 */
package idc.client.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.StringToDate;

public class IdcClientDBWriteCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if(this.dao.checkToken(request)){
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is removed only after the check has passed.
		request.getSession().removeAttribute("token");
		
		// Always null here; idcClientDBWrite generates the real code.
		String client_code = null;
		String client_name = request.getParameter("client_name");
		String client_reseller = request.getParameter("client_reseller");
		String client_phone1 = request.getParameter("client_phone1");
		String client_phone2 = request.getParameter("client_phone2");
		String client_email1 = request.getParameter("client_email1");
		String client_email2 = request.getParameter("client_email2");
		String client_note = request.getParameter("client_note");
		String str_date = request.getParameter("client_receive_date");
		Date client_receive_date;
		StringToDate st = new StringToDate();
		// Without a date, null is passed on for both date columns.
		if (str_date != null && !str_date.isEmpty()) {
			client_receive_date = st.stringToDate(str_date);
		} else {
			client_receive_date = null;
		}
		idcClientDBWrite(client_code, client_name, client_reseller, client_phone1, client_phone2, client_email1,
				client_email2, client_note, client_receive_date);
	}

	public void idcClientDBWrite(String code, String name, String reseller, String phone1, String phone2, String email1,
			String email2, String note, Date client_receive_date) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		String sql = null;
		try {
			conn = this.dao.getConn();
			// Only codes of rows with client_num above 0 are collected for the uniqueness check in
			// getCode.
			sql = "SELECT client_code FROM clientdb WHERE client_num>0";
			pstmt4 = conn.prepareStatement(sql);
			rs2 = pstmt4.executeQuery();
			ArrayList<String> cList = new ArrayList<>();
			while (rs2.next()) {
				cList.add(rs2.getString("client_code"));
			}
			// The code argument passed in is discarded and replaced by the generated one.
			code = getCode(cList);
			sql = "INSERT INTO clientdb( client_code, client_name,"
					+ "client_reseller,client_phone1,client_phone2, client_email1,";
			sql = sql + "client_email2,client_receive_date,client_renew_date,client_note) ";
			sql = sql + "values(?,?,?,?,?,?,?,?,?,?)";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, code);
			pstmt2.setString(2, name);
			pstmt2.setString(3, reseller);
			pstmt2.setString(4, phone1);
			pstmt2.setString(5, phone2);
			pstmt2.setString(6, email1);
			pstmt2.setString(7, email2);
			pstmt2.setDate(8, client_receive_date);
			// The receive date also fills client_renew_date, so a new client starts with both
			// dates equal.
			pstmt2.setDate(9, client_receive_date);
			pstmt2.setString(10, note);
			pstmt2.executeUpdate();
			// The havelist row is added only for a reseller other than "" and "0". A missing
			// reseller parameter makes equals throw after the clientdb insert has already run, and
			// the exception is printed.
			if (!reseller.equals("") && !reseller.equals("0")) {
				sql = "INSERT INTO havelist(client_code, client_name) values(?,?)";
				pstmt3 = conn.prepareStatement(sql);
				pstmt3.setString(1, code);
				pstmt3.setString(2, name);
				pstmt3.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (pstmt != null)
					pstmt.close();
				if (pstmt2 != null)
					pstmt2.close();
				if (pstmt3 != null)
					pstmt3.close();
				if (conn != null)
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Draws a number from 1 to 999 and compares it with the digits after the first character of
	 * each listed code. On a match it draws again and rescans the whole list, ending only once a
	 * draw matches no listed code. An empty list returns the first draw, and 7 becomes "C007". A
	 * listed code with a non-numeric suffix makes parseInt throw, which the caller catches, so no
	 * insert happens.
	 */
	private String getCode(ArrayList<String> list) {
		Random r = new Random();
		int num = r.nextInt(999)+1;
		String result = "";
		boolean check = false;
		int used = 0;
		do {
			for (int i = 0; i < list.size(); i++) {
				used = Integer.parseInt(list.get(i).substring(1));
				if(used == num) {
					num = r.nextInt(999)+1;
					check = true;
					break;
				} else {
					check = false;
				}
			}
		} while(check);
		result = "C" + String.format("%03d", num);
		return result;
	}

}
