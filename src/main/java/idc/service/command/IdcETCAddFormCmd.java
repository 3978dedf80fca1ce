/*
 * Prepares a form by loading one servicedb row, chosen by the service_code request parameter, and
 * copying its fields into request attributes together with the database's current date. execute
 * only delegates to getAtt. The client code is turned into a client name through
 * IdcGetClientNameCode, and the stored service_line code is swapped for its display label before
 * it is exposed.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;

public class IdcETCAddFormCmd implements IdcCmd {
	private IdcDAO dao;

	public IdcETCAddFormCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		getAtt(request);
	}

	private void getAtt(HttpServletRequest request) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			// curdate() is aliased as a, so the database server's date comes back in the same row
			// and is read below as "curdate".
			String sql = "SELECT *, curdate() as a FROM servicedb WHERE service_code=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, request.getParameter("service_code"));
			rs = pstmt.executeQuery();
			// Only the first matching row is used, and when no row matches no attribute is set at
			// all.
			if(rs.next()) {
				request.setAttribute("client_name", IdcGetClientNameCode.getClientName(rs.getString("client_code")));
				request.setAttribute("service_ip", rs.getString("service_ip"));
				request.setAttribute("server_code", rs.getString("server_code"));
				request.setAttribute("service_code", rs.getString("service_code"));
				request.setAttribute("payment_date", rs.getDate("service_payment_date"));
				request.setAttribute("curdate", rs.getDate("a"));
				String line = rs.getString("service_line");
				// Each of the six known codes maps to a label, while any other value is passed on
				// unchanged.
				switch(line) {
				case "normal": line = "일반"; break;
				case "solo": line = "전용"; break;
				case "soloLine": line = "전용라인"; break;
				case "substitution": line = "대체서버"; break;
				case "test": line = "테스트"; break;
				case "defence": line = "방어"; break;
				}
				request.setAttribute("service_line", line);
			}
		}catch(Exception e) {
			System.out.println("IdcETCAddFormCmd - getAtt 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn !=null) conn.close();
				if(pstmt !=null) pstmt.close();
				if(rs !=null) rs.close();
			}catch(SQLException e) {
				System.out.println("IdcETCAddFormCmd - getAtt 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
