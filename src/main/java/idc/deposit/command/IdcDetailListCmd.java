/*
 * Builds a client's transaction detail view from two lists. The first is every adddb charge whose
 * service belongs to the client named exactly by searchContent. The second is that client's
 * paymentlist rows, fetched through IdcPaymentListFormCmd.payments. Both lists and the search text
 * go to the view as request attributes. A failure in the charge query is only printed and leaves
 * that list empty or partial; the payment lookup still runs.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDepositNonPaymentDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 거래 상세현황: 고객사(searchContent)의 청구(adddb) 전부와 납부(paymentlist) 전부
public class IdcDetailListCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent");
		ArrayList<IdcDepositNonPaymentDTO> list = new ArrayList<IdcDepositNonPaymentDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			// adddb holds only service_code, so the client is reached through servicedb (service
			// to client_code) and then clientdb (client_code to name). Rows are ordered newest
			// request date first, and equal dates put the higher adddb_num first.
			pstmt = conn.prepareStatement("SELECT a.*, c.client_name FROM adddb a JOIN servicedb s ON a.service_code=s.service_code "
					+ "JOIN clientdb c ON s.client_code=c.client_code WHERE c.client_name=? ORDER BY adddb_request_date DESC, adddb_num DESC");
			pstmt.setString(1, sc);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcDepositNonPaymentDTO dto = new IdcDepositNonPaymentDTO();
				dto.setClient_name(rs.getString("client_name"));
				dto.setService_code(rs.getString("service_code"));
				dto.setService_case(rs.getString("adddb_case"));
				dto.setService_ip(rs.getString("adddb_ip"));
				dto.setService_request_date(rs.getDate("adddb_request_date"));
				dto.setService_payment_date(rs.getDate("adddb_payment_date"));
				dto.setService_amount(rs.getInt("adddb_amount"));
				dto.setService_nonpayment(rs.getInt("adddb_nonpayment"));
				dto.setService_note(rs.getString("adddb_note"));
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
		request.setAttribute("searchContent", sc);
		request.setAttribute("IdcDetailList", list);
		// This is an exact client_name match on the payment table, unlike the partial name match
		// of the payment list page.
		request.setAttribute("IdcPaymentList", IdcPaymentListFormCmd.payments("client_name=?", sc));
	}
}
