/*
 * Builds a JSON array of gear-list entries grouped by process. The query returns gearlist rows
 * sorted by firarr then secarr; idcServerListJSONCmd folds consecutive rows that share a process
 * into one DTO, and createJson wraps each DTO as an object with "id" set to the process and "a"
 * set to a one-element array holding the DTO. Grouping only notices a change from the previous
 * row, so rows of one process form a single group only if the sort keeps them adjacent.
 */
package idc.json.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcGearDBDTO;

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

public class IdcServerListJSONCmd implements IdcCmd {
	
	IdcDAO dao = null;
	
	public IdcServerListJSONCmd() {
		dao = new IdcDAO();
	}
	
	// 서버 목록 송장
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		// json의 콘텐츠 타입을 설정해줍니다.
		response.setContentType("application/json");
		response.setCharacterEncoding("utf-8");
		try {
			response.getWriter().write(createJson().toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// json데이터를 만드는메소드입니다.
	private JSONArray createJson() {
		JSONArray jArray = new JSONArray();
		JSONArray jGroup = null;
		JSONObject jObj = null;
		ArrayList<IdcGearDBDTO> list = idcServerListJSONCmd();
		
		for(int i=0; i<list.size(); i++){
			jObj = new JSONObject();
				
				// "id" carries the group's process text.
				jObj.put("id", list.get(i).getProcess());
				
				jGroup = new JSONArray();
					jGroup.add(list.get(i));
					
				jObj.put("a", jGroup);

			jArray.add(jObj);
		}
		System.out.println(jArray.toString());
		return jArray;
	}
	
	private ArrayList<IdcGearDBDTO> idcServerListJSONCmd() {
		ArrayList<IdcGearDBDTO> list = new ArrayList<>();
		
		Connection conn =null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String lastProcess = "";
		boolean hasGroup = false;
		IdcGearDBDTO dto = new IdcGearDBDTO();
		
		try {
			conn = dao.getConn();
			// Price is scaled by 10000 in SQL and read back as a string into cost.
			String sql = 
					"SELECT process, spec, cpuname, (price*10000) as price FROM gearlist ORDER BY firarr ASC, secarr ASC ";
			
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			
			// 결과를 루프를 돌며 process별로 묶는다.
			while(rs.next()) {
				// 그 전 process와 달라지면
				if(!lastProcess.equals(rs.getString("process"))) {
					// 이전 항목이 있으면 목록에 추가
					if(hasGroup) {
						// hasGroup stays false until the first group is open, so nothing is added
						// before the first row.
						list.add(dto);
						dto = new IdcGearDBDTO();
					}
					lastProcess = rs.getString("process");
					dto.setProcess(lastProcess);
					
					hasGroup = true;
				}
				// Each row overwrites spec, cpuname and cost, so a group keeps its last row's
				// values; rows P/x, P/y, Q/z give two DTOs: P with y's values and Q with z's.
				dto.setSpec(rs.getString("spec"));
				dto.setCpuname(rs.getString("cpuname"));
				dto.setCost(rs.getString("price"));
			}
			// Adds the group still open after the loop; with no rows this adds the initial DTO
			// with no process set.
			list.add(dto);
		} catch (Exception e) {
			System.out.println("idcNewServerListFormCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close(); 
				if (rs != null) rs.close(); 
			} catch (SQLException e) {
				System.out.println("idcNewServerListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return list;
	}
}
