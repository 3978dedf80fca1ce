/*
 * Reads payments for a search box and an optional date range and totals them for the view. execute
 * turns the request into a WHERE fragment with a matching list of string parameters. It hands both
 * to the static payments method, which runs the query and maps each row to a DTO. It then sums the
 * payment text of the returned rows. IdcDetailListCmd calls payments directly with its own
 * condition.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcPaymentListDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 납부 리스트: 고객사명이나 서비스 코드에 searchContent가 들어간 납부(paymentlist), first_date~last_date (비면 이번 달)
public class IdcPaymentListFormCmd implements IdcCmd {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent"), first = request.getParameter("first_date"), last = request.getParameter("last_date");
		if (sc == null) sc = "";
		// Formatting both sides as %y-%m compares only two-digit year and month, so any payment
		// dated in the current calendar month passes.
		String day = " AND date_format(payment_date,'%y-%m') = date_format(curdate(),'%y-%m')";
		ArrayList<String> params = new ArrayList<String>();
		// The pattern is added twice because the condition has two placeholders, client_name and
		// service_code. An empty searchContent gives %%, which matches any non-null value.
		params.add("%" + sc + "%");
		params.add("%" + sc + "%");
		// The range replaces the month filter only when both bounds are non-empty; a single bound
		// is ignored. BETWEEN includes both end dates.
		if (first != null && !first.isEmpty() && last != null && !last.isEmpty()) {
			day = " AND payment_date BETWEEN ? AND ?";
			params.add(first);
			params.add(last);
		}
		ArrayList<IdcPaymentListDTO> list = payments("(client_name like ? OR service_code like ?)" + day, params.toArray(new String[0]));
		int total = 0;
		// Payment is read as text, so only whole-number text, optionally negative, is added; null
		// or any other text counts as 0. For example, 1000, -200 and abc sum to 800.
		for (IdcPaymentListDTO dto : list) total += dto.getPayment() == null || !dto.getPayment().matches("-?\\d+") ? 0 : Integer.parseInt(dto.getPayment());
		request.setAttribute("IdcPaymentList", list);
		request.setAttribute("TotalPayment", total);
		request.setAttribute("searchContent", sc);
		request.setAttribute("first_date", first);
		request.setAttribute("last_date", last);
	}

	// 조건에 맞는 납부, 최근 것부터
	static ArrayList<IdcPaymentListDTO> payments(String where, String... params) {
		// The caller's where text is appended as is, and params bind in order to its ? marks, so
		// their count must equal the placeholders. On failure the rows read so far are returned,
		// possibly none.
		ArrayList<IdcPaymentListDTO> list = new ArrayList<IdcPaymentListDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement("SELECT * FROM paymentlist WHERE " + where + " ORDER BY payment_date DESC, num DESC");
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < params.length; i++) pstmt.setString(i + 1, params[i]);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcPaymentListDTO dto = new IdcPaymentListDTO();
				dto.set_case(rs.getString("_case"));
				dto.setCode(rs.getString("service_code"));
				dto.setDate(rs.getDate("payment_date"));
				dto.setName(rs.getString("client_name"));
				dto.setPayment(rs.getString("payment"));
				dto.setAdddb_code(rs.getString("adddb_code"));
				list.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
