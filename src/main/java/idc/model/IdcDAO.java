/*
 * Opens database connections from the settings idc.db.url, idc.db.user and idc.db.password
 * (system properties, local defaults) and checks the one-time form token kept in the session.
 * rows and update run one statement for the commands that need no DTO.
 * The client methods work on clientdb, or on client_deletedb, the list of deleted clients, when isClientDB is false.
 */
package idc.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

public class IdcDAO {
	/** the message a command shows when checkToken refuses a submission */
	public String reError = "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.";

	public Connection getConn() throws SQLException {
		return DriverManager.getConnection(
				System.getProperty("idc.db.url", "jdbc:mariadb://localhost:3306/idc"),
				System.getProperty("idc.db.user", "idc"),
				System.getProperty("idc.db.password", "idc"));
	}

	/** true when the posted token is missing or is not the one the session issued: the submission must stop. */
	public boolean checkToken(HttpServletRequest request) {
		Object token = request.getSession().getAttribute("token");
		return token == null || !token.equals(request.getParameter("token"));
	}

	/** runs a query with its values as parameters; each row maps column label to value. A failure is printed and gives the rows read so far. */
	public ArrayList<LinkedHashMap<String, Object>> rows(String sql, Object... params) {
		ArrayList<LinkedHashMap<String, Object>> list = new ArrayList<LinkedHashMap<String, Object>>();
		try (Connection conn = getConn(); PreparedStatement pstmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
			try (ResultSet rs = pstmt.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
					for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), rs.getObject(i));
					list.add(row);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** runs one statement with its values as parameters and gives the rows changed (0 on a failure, which is printed) */
	public int update(String sql, Object... params) {
		try (Connection conn = getConn(); PreparedStatement pstmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
			return pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static final int CLIENT_PER_PAGE = 10;

	private String clientTable(boolean isClientDB) {
		return isClientDB ? "clientdb" : "client_deletedb";
	}

	private IdcClientDBDTO clientDTO(ResultSet rs, boolean isClientDB) throws SQLException {
		IdcClientDBDTO dto = new IdcClientDBDTO();
		dto.setClient_num(rs.getInt("client_num"));
		dto.setClient_code(rs.getString("client_code"));
		dto.setClient_name(rs.getString("client_name"));
		dto.setClient_reseller(rs.getString("client_reseller"));
		dto.setClient_phone1(rs.getString("client_phone1"));
		dto.setClient_phone2(rs.getString("client_phone2"));
		dto.setClient_email1(rs.getString("client_email1"));
		dto.setClient_email2(rs.getString("client_email2"));
		dto.setClient_receive_date(rs.getDate("client_receive_date"));
		dto.setClient_renew_date(rs.getDate("client_renew_date"));
		dto.setClient_note(rs.getString("client_note"));
		if (!isClientDB) dto.setClient_delete_date(rs.getDate("client_delete_date"));
		return dto;
	}

	/** one page (1-based, as text) of clients, newest first */
	public ArrayList<IdcClientDBDTO> idcClientDBList(String curPage, boolean isClientDB) {
		ArrayList<IdcClientDBDTO> list = new ArrayList<IdcClientDBDTO>();
		try (Connection conn = getConn(); PreparedStatement pstmt = conn.prepareStatement(
				"SELECT * FROM " + clientTable(isClientDB) + " ORDER BY client_num DESC LIMIT ?,?")) {
			pstmt.setInt(1, (Integer.parseInt(curPage) - 1) * CLIENT_PER_PAGE);
			pstmt.setInt(2, CLIENT_PER_PAGE);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) list.add(clientDTO(rs, isClientDB));
		} catch (Exception e) {
			System.out.println("idcClientDBList 에서의 exception");
			e.printStackTrace();
		}
		return list;
	}

	public int idcClientDBPageCnt(boolean isClientDB) {
		try (Connection conn = getConn();
				ResultSet rs = conn.prepareStatement("SELECT COUNT(*) FROM " + clientTable(isClientDB)).executeQuery()) {
			if (rs.next()) return (rs.getInt(1) - 1) / CLIENT_PER_PAGE + 1;	// rounded up, at least 1
		} catch (SQLException e) {
			System.out.println("idcClientDBPageCnt 에서의 exception");
			e.printStackTrace();
		}
		return 1;
	}

	/** the client to delete, or null when the code is not found */
	public IdcClientDBDTO idcClientDBDelete(String code, boolean isClientDB) {
		try (Connection conn = getConn(); PreparedStatement pstmt = conn.prepareStatement(
				"SELECT * FROM " + clientTable(isClientDB) + " WHERE client_code=?")) {
			pstmt.setString(1, code);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) return clientDTO(rs, isClientDB);
		} catch (SQLException e) {
			System.out.println("idcClientDBDelete 에서의 exception");
			e.printStackTrace();
		}
		return null;
	}

	/** moves a client of clientdb to client_deletedb with today's date; one of client_deletedb is removed for good */
	public void idcClientDeleteDB(IdcClientDBDTO dto, boolean isClientDB) {
		if (dto == null) return;
		try (Connection conn = getConn()) {
			if (isClientDB) {
				PreparedStatement pstmt = conn.prepareStatement("INSERT INTO client_deletedb (client_num, client_code, client_name, "
						+ "client_reseller, client_phone1, client_phone2, client_email1, client_email2, client_receive_date, "
						+ "client_renew_date, client_note, client_delete_date) VALUES (?,?,?,?,?,?,?,?,?,?,?,CURDATE())");
				pstmt.setInt(1, dto.getClient_num());
				pstmt.setString(2, dto.getClient_code());
				pstmt.setString(3, dto.getClient_name());
				pstmt.setString(4, dto.getClient_reseller());
				pstmt.setString(5, dto.getClient_phone1());
				pstmt.setString(6, dto.getClient_phone2());
				pstmt.setString(7, dto.getClient_email1());
				pstmt.setString(8, dto.getClient_email2());
				pstmt.setDate(9, dto.getClient_receive_date());
				pstmt.setDate(10, dto.getClient_renew_date());
				pstmt.setString(11, dto.getClient_note());
				pstmt.executeUpdate();
			}
			PreparedStatement pstmt = conn.prepareStatement("DELETE FROM " + clientTable(isClientDB) + " WHERE client_code=?");
			pstmt.setString(1, dto.getClient_code());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			System.out.println("idcClientDeleteDB 에서의 exception");
			e.printStackTrace();
		}
	}
}
