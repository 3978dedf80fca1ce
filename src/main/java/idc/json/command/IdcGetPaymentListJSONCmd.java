/*
 * Returns, as a JSON array, one service's payment rows for a single calendar month: the current
 * month by default, or the month of the "from" date when one is given. execute normalizes the
 * parameter, and getList builds the query, binds a second parameter only for a given month, and
 * appends one DTO per row with the highest num first.
 */
package idc.json.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcPaymentListDTO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

// 보내져온 서비스 코드에 대한 해당 월의 결제내역을 가져온다
public class IdcGetPaymentListJSONCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		JSONArray list = new JSONArray();
		String service_code = request.getParameter("service_code"), 
				from = request.getParameter("from");
		// An empty string is treated like a missing parameter, so both fall back to the current
		// month.
		if(from != null && from.equals("")) from = null;
		
		getList(list, service_code, from);
		
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/json");
		
		try {
			response.getWriter().write(list.toString());
		} catch (IOException e) {
			System.out.println("IdcGetPaymentListJSONCmd - SEND 오류");
			e.printStackTrace();
		}
	}

	// 결제리스트 가져오기
	private void getList(JSONArray list, String service_code, String from) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Comparing '%y-%m' formats matches year and month only, so any day inside "from" selects
		// that whole month; days 1 and 15 of one month give the same rows.
		String day = " AND date_format(payment_date,'%y-%m') = date_format(curdate(),'%y-%m') ";
		if(from != null) {
			day = " AND date_format(payment_date,'%y-%m') = date_format(?,'%y-%m') ";
		}
		try {
			conn = dao.getConn();
			// 서비스 코드에 대해서.. 해당월에 해당하는 결제 조회
			String sql = "SELECT * FROM paymentList WHERE service_code=? ";
			sql += day;
			sql += "ORDER BY num DESC ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			// Parameter 2 exists only in the "from" version of the clause, so this binding must
			// stay in step with the choice of day above.
			if(from != null) {
				// "from" must be yyyy-mm-dd for Date.valueOf; any other form throws, the catch
				// below reports it, and an empty array is sent.
				pstmt.setDate(2,Date.valueOf(from));
			}
			rs = pstmt.executeQuery();
			System.out.println(sql);
			while(rs.next()) {
				IdcPaymentListDTO dto = new IdcPaymentListDTO(); 
				dto.set_case(rs.getString("_case"));
				dto.setCode(rs.getString("service_code"));
				dto.setDate(rs.getDate("payment_date"));
				dto.setName(rs.getString("client_name"));
				dto.setPayment(rs.getString("payment"));
				dto.setAdddb_code(rs.getString("adddb_code"));
				dto.nullDate();
				// json-lib converts each DTO into a JSON object through its getters.
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcGetPaymentListJSONCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close(); 
				if (rs != null) rs.close(); 
			} catch (SQLException e) {
				System.out.println("IdcGetPaymentListJSONCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}


}
