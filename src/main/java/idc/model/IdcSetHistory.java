/*
 * Records one history row. setHistory loads its arguments into an IdcHistoryDBDTO and takes a
 * connection from IdcDAO. It then looks up a name in clientdb, keyed by the passed client_name,
 * and inserts a historydb row whose date comes from the database's curdate(). Every exception is
 * caught and printed, so the caller gets neither a result nor an exception.
 */
package idc.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class IdcSetHistory {

	public static void setHistory(String service_code, String server_code,
			String addDB_case, String addDB_ip, String addDB_code, String Note, String client_name) {
			
			IdcDAO dao = new IdcDAO();
			IdcHistoryDBDTO dto = new IdcHistoryDBDTO();
			
			dto.setService_code(service_code);
			dto.setServer_code(server_code);
			dto.setBehavior(addDB_case);
			// Joins code and ip with an HTML line break: code "A" and ip "B" give "A<br>B". A null
			// argument becomes the text "null" in the joined value.
			dto.setBehavior_case(addDB_code+"<br>"+addDB_ip);
			dto.setNote(Note);
			dto.setClient_name(client_name);
			Connection conn = null;
			PreparedStatement pstmt = null;
			PreparedStatement pstmt2 = null;
			ResultSet rs = null;
			ResultSet rs2 = null;
			String sql;
			int pstmtIndex = 1;
			
			try {
				conn = dao.getConn();
				
				// client_name holds a client code here; replace it with the name if one is found
				sql = "SELECT client_name FROM clientdb WHERE client_code=?";
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setString(1, dto.getClient_name());
				
				rs2 = pstmt2.executeQuery();
				
				// With no matching clientdb row, the value that was passed in is kept and inserted
				// as it is.
				if(rs2.next()){
					dto.setClient_name(rs2.getString("client_name"));
				}
				
				sql = "INSERT INTO historydb (";
				sql += "service_code, server_code, behavior_case, behavior, behavior_date, note, client_name) ";
				sql += "values(?,?,?,?,curdate(),?,?)";
				pstmt = conn.prepareStatement(sql);
				
				// The binding order must follow the column list: behavior_case is bound third and
				// behavior fourth, the reverse of the order in which the DTO setters were called
				// above.
				pstmt.setString(pstmtIndex++,dto.getService_code());
				pstmt.setString(pstmtIndex++,dto.getServer_code());
				pstmt.setString(pstmtIndex++,dto.getBehavior_case());
				pstmt.setString(pstmtIndex++,dto.getBehavior());
				pstmt.setString(pstmtIndex++,dto.getNote());
				pstmt.setString(pstmtIndex++,dto.getClient_name());
				
				pstmt.executeUpdate();
				
			} catch(Exception e) {
				System.out.println("setHistory 에서의 exception");
				e.printStackTrace();
			}finally{
				try{
					if(conn != null)conn.close();
					if(pstmt != null)pstmt.close();
					if(pstmt2 != null)pstmt2.close();
					if(rs2 != null)rs2.close();
					if(rs != null)rs.close();
				} catch (SQLException e) {
					System.out.println("setHistory 에서의 sqlexception");
					e.printStackTrace();
				}
			}

			return;
		}

}
