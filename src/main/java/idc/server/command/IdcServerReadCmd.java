/*
 * Loads one server record by number for display: execute takes the server_num request parameter,
 * idcServerRead queries serverDB for that row and copies its columns into an IdcServerDTO, and the
 * DTO is stored as the idcServerRead request attribute. A second query on the same connection
 * counts serviceDB rows that share the server's code and records the result as the server_check
 * flag. Errors are printed and swallowed, so the caller still receives a DTO when the number is
 * missing, unparsable or unmatched.
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcServerDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServerReadCmd implements IdcCmd{
	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String inputNum = request.getParameter("server_num");
		
		IdcServerDTO writing = idcServerRead(inputNum);
		// The attribute is set even when no row matched, so the view gets a DTO with default
		// values rather than null.
		request.setAttribute("idcServerRead", writing);
		
	}//---execute.
	
	/**
	 * Returns the filled DTO; on no match or an exception it holds only what the setters had
	 * stored before that point.
	 */
	public IdcServerDTO idcServerRead(String inputNum){
		IdcServerDTO writing = new IdcServerDTO();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM serverDB WHERE server_num = ?";
			pstmt = conn.prepareStatement(sql);
			// A null or non-numeric number makes parseInt throw NumberFormatException before any
			// query runs, and the catch below turns that into an empty result.
			pstmt.setInt(1, Integer.parseInt(inputNum));
			
			rs = pstmt.executeQuery();
			
			if(rs.next()){
				//serverDB에서 select한 항목을 변수에 저장
				int server_num1 = rs.getInt("server_num");
				String server_use_status = rs.getString("server_use_status");
				String server_code = rs.getString("server_code");
				String server_process = rs.getString("server_process");
				String server_spec = rs.getString("server_spec");
				String server_cpuname = rs.getString("server_cpuname");
				String server_ram = rs.getString("server_ram");
				String server_hdd = rs.getString("server_hdd");
				String server_brand = rs.getString("server_brand");
				String server_location = rs.getString("server_location");
				// The column read is server_fomat_date, the same spelling the update and insert
				// statements write.
				Date server_format_date = rs.getDate("server_fomat_date");
				Date server_recieve_date = rs.getDate("server_recieve_date");
				Date server_release_date = rs.getDate("server_release_date");
				String server_note = rs.getString("server_note");
				Date server_disuse_date = rs.getDate("server_disuse_date");
				String server_before_user = rs.getString("server_before_user");
				String server_now_user = rs.getString("server_now_user");
				// The five RAM and five HDD slot columns go into fixed five-element arrays, slot 1
				// at index 0.
				String[] server_rams = new String[5];
				server_rams[0] =  rs.getString("server_ram1");
				server_rams[1] = rs.getString("server_ram2");
				server_rams[2] = rs.getString("server_ram3");
				server_rams[3] = rs.getString("server_ram4");
				server_rams[4] = rs.getString("server_ram5");
				String[] server_hdds = new String[5];
				server_hdds[0] =  rs.getString("server_hdd1");
				server_hdds[1] = rs.getString("server_hdd2");
				server_hdds[2] = rs.getString("server_hdd3");
				server_hdds[3] = rs.getString("server_hdd4");
				server_hdds[4] = rs.getString("server_hdd5");
				
				//DTO에 읽어온 값 저장
				writing.setServer_num(server_num1);
				writing.setServer_use_status(server_use_status);
				writing.setServer_code(server_code);
				writing.setServer_process(server_process);
				writing.setServer_spec(server_spec);
				writing.setServer_cpuname(server_cpuname);
				writing.setServer_ram(server_ram);
				writing.setServer_hdd(server_hdd);
				writing.setServer_brand(server_brand);
				writing.setServer_location(server_location);
				writing.setServer_fomat_date(server_format_date);
				writing.setServer_recieve_date(server_recieve_date);
				writing.setServer_release_date(server_release_date);
				writing.setServer_note(server_note);
				writing.setServer_disuse_date(server_disuse_date);
				writing.setServer_before_user(server_before_user);
				writing.setServer_now_user(server_now_user);
				writing.setServer_rams(server_rams);
				writing.setServer_hdds(server_hdds);
				
				// Runs only after a row was found, because it needs that row's server_code.
				sql = "SELECT count(*) as num FROM serviceDB WHERE server_code=?";
				pstmt1 = conn.prepareStatement(sql);
				pstmt1.setString(1, server_code);
				rs1 = pstmt1.executeQuery();
				String server_check = "";
				int num = 0;
				if(rs1.next()) {
					num = rs1.getInt("num");
				}
				// A count of zero gives "y" and any other count, such as 3, gives "n"; per the
				// comment below, this marks whether the server code may be deleted.
				if(num == 0) {
					server_check = "y";
				}else {
					server_check = "n";
				}
				//서버코드 삭제 가능 여부 저장
				writing.setServer_check(server_check);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Result sets are closed before their statements and the connection last.
			try {
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
				if(rs1 != null) rs1.close();
				if(pstmt1 != null) pstmt1.close();
				if(conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}//---finally.
		
		return writing;
	}//---idcServerRead.
}
