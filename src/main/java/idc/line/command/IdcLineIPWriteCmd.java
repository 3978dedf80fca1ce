/*
 * Returns, for a range of IPv4 addresses that share their first three octets, a placeholder record
 * for each address in the range that has no ipdb row. execute reads and clamps the range.
 * IdcLineIPWrite queries the existing rows and walks the range against them, and returnNullDTO
 * builds each placeholder. The resulting list goes back to the client as JSON and is also stored
 * in the session.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcIPDBDTO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class IdcLineIPWriteCmd implements IdcCmd{
	
	IdcDAO dao;
	ArrayList<IdcIPDBDTO> dto;
	
	public IdcLineIPWriteCmd() {
		dao = new IdcDAO();
		dto = new ArrayList<IdcIPDBDTO>();
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// Expected order: values 0 to 2 are the first three octets, and values 3 and 4 are the
		// first and last fourth octet.
		String[] ip = request.getParameterValues("Line_ip");
		
		int[] limit = new int[2];
		// Clamps the range to 0..255. Example: "-5" and "300" become 0 and 255; a missing
		// parameter or fewer than five values throws before any query runs.
		limit[0] = Math.max(Integer.parseInt(ip[3]), 0);
		limit[1] = Math.min(Integer.parseInt(ip[4]), 255);
		
		dto = IdcLineIPWrite(ip, limit);
		
		
		
		
		JSONArray jArr = new JSONArray();
		JSONObject jObj = new JSONObject();
		
		// The response body is a one-element array, [{"ip": [...]}].
		jObj.put("ip", dto);
		jArr.add(jObj);
		
		
		
		try {
			response.getWriter().write(jArr.toString());
			// The session copy is stored only after the write succeeds, because an IOException
			// skips this line.
			request.getSession().setAttribute("IdcIPDBList", dto);
		} catch (IOException e) {
			System.out.println("IdcLineIPWriteCmd - json 보내기 실패");
			e.printStackTrace();
		}
		
	}
	
	private ArrayList<IdcIPDBDTO> IdcLineIPWrite(String[] ip, int[] limit) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList<IdcIPDBDTO> list = new ArrayList<IdcIPDBDTO>();
		ArrayList<IdcIPDBDTO> existing = new ArrayList<IdcIPDBDTO>();
		try {
			conn = dao.getConn();
			// The ORDER BY ip4 is what lets the walk below match rows to addresses with a single
			// forward index.
			String sql = "SELECT * FROM ipdb WHERE ip4 BETWEEN ? AND ? AND ip1=? AND ip2=? AND ip3=? ";
			sql += "ORDER BY ip4 asc ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, limit[0]);
			pstmt.setInt(2, limit[1]);
			pstmt.setString(3, ip[0]);
			pstmt.setString(4, ip[1]);
			pstmt.setString(5, ip[2]);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				IdcIPDBDTO dto = new IdcIPDBDTO();
				dto.setLine_code(rs.getString("line_code"));
				dto.setIp_digit(rs.getInt("ip_digit"));
				dto.setIp_case(rs.getInt("ip_case"));
				dto.setIp_case2(rs.getString("ip_case2"));
				dto.setIp_user(rs.getString("ip_user"));
				dto.setIp_before_user(rs.getString("ip_before_user"));
				dto.setIp_able(rs.getInt("ip_able"));
				dto.setIp_address(rs.getString("ip_address"));
				dto.setIp1(rs.getInt("ip1"));
				dto.setIp2(rs.getInt("ip2"));
				dto.setIp3(rs.getInt("ip3"));
				dto.setIp4(rs.getInt("ip4"));
				dto.setIp5(rs.getInt("ip5"));
				dto.setIp6(rs.getInt("ip6"));
				existing.add(dto);
			}
			
			
			int index = 0; // 현재 밑에 저장해야 할 ip4값에 해당하는 existing 에 있는 DTO 위치 값 나타냄을 가리킴
							//   처음에 0 으로 내려 보냄
			for(int i=limit[0];i<=limit[1];i++) {
				// The size check stops the lookup once every fetched row has been matched.
				if((existing.size() > index) &&  existing.get(index).getIp4() == i) {
					index++;
				}
				else{
					list.add(returnNullDTO(ip, i));
				}
			}
		}catch(Exception e) {
			System.out.println("IDCLINEIPWRITECMD 에서의 exception");
			throw new RuntimeException(e);
		}finally {
			try {
				if(conn != null) 
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(rs != null)
					rs.close();
			}catch(SQLException e){
				System.out.println("IDCLINEIPWRITECMD 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
		return list;
	}
	
	private IdcIPDBDTO returnNullDTO(String[] ip, int ip4) {
		String[] sip = new String[4];
		IdcIPDBDTO dto = new IdcIPDBDTO();
		dto.setLine_code(null);
		dto.setIp_case(1);
		dto.setIp_case2("Main_ip");
		dto.setIp_user(null);
		dto.setIp_before_user(null);
		dto.setIp_able(1);
		dto.setIp_address(ip[0]+"."+ip[1]+"."+ip[2]+"."+ip4);
		dto.setIp1(Integer.parseInt(ip[0]));
		dto.setIp2(Integer.parseInt(ip[1]));
		dto.setIp3(Integer.parseInt(ip[2]));
		dto.setIp4(ip4);
		dto.setIp5(0);
		dto.setIp6(0);
		return dto;
	}
	
}
