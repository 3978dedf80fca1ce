/*
 * Adds submitted gear rows (spec, CPU name, price) to the gearlist table under a process and a
 * firarr group. execute checks the duplicate-submission token, reads the parallel request arrays,
 * and ArraySort reorders them by their selValue2 position numbers. setNewCore inserts the rows
 * only when no gearlist row has that firarr yet. When the group already exists, setNewCore returns
 * true and idcNewServerInsertCmd merges the new items into the process's existing rows, updating
 * some and inserting others. setList, used on both paths, places each item at its requested
 * position and renumbers secarr.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcGearDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcNewServerInsertCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();
	

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		//이중등록방지를위한것(start)
		if(dao.checkToken(request)){
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
			//이중등록방지를위한것끝
		}else{
			request.getSession().removeAttribute("token");
		}
		
		String [] spec = request.getParameterValues("spec");
		String [] cpuName = request.getParameterValues("cpuName");
		String selValue = request.getParameter("selValue");		//프로세스
		String [] selValue2 = request.getParameterValues("selValue2"); //순번
		String [] price = request.getParameterValues("price");
		// firarr is the group to create; a missing or non-numeric value throws here before
		// anything is written.
		int firarr = Integer.parseInt(request.getParameter("firarr"));
		// Sorting first lets setList insert items in ascending position order, so a later insert
		// cannot push an earlier one out of place; for positions 3 and 1 in that order, inserting
		// at index 2 then 0 would shift the first item to index 3.
		ArraySort(spec, cpuName, selValue2, price);
		// setNewCore returns true only when firarr already has rows, so the merge below runs for
		// an existing group, while a new group is fully handled by setNewCore's own insert.
		if(setNewCore(spec, cpuName, selValue2, selValue, price, firarr)){	
			
			idcNewServerInsertCmd(selValue, spec, cpuName, selValue2, price);
		}
	}

	private boolean setNewCore(String [] spec, String [] cpuname, String [] selValue2, String selValue,String [] price, int firarr){
		boolean result = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		
		LinkedList<IdcGearDBDTO> list = new LinkedList<IdcGearDBDTO>();
		try {
			conn = dao.getConn();
			String sql ="SELECT * FROM gearlist WHERE firarr=?";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, firarr);
			rs = pstmt.executeQuery();
			// Any matching row sets result; the row contents are never read.
			while(rs.next()){result = true;}
			
			if(!result){
				// list starts empty here, so each position is clamped to the list's current size
				// and the items end up in sorted order with secarr 0, 1, 2 and so on.
				setList(cpuname, spec, selValue2, selValue, price, firarr, list);
				sql ="INSERT INTO gearlist (firarr, secarr, process, cpuname, spec, price) values(?,?,?,?,?,?)";
				pstmt2 = conn.prepareStatement(sql);
				
				for(int i =0; i<list.size(); i++){
					IdcGearDBDTO dto = list.get(i);
					pstmt2.setInt(1, dto.getFirarr());
					pstmt2.setInt(2, dto.getSecarr());
					pstmt2.setString(3, dto.getProcess());
					pstmt2.setString(4, dto.getCpuname());
					pstmt2.setString(5, dto.getSpec());
					pstmt2.setInt(6, dto.getPrice());
					// Each row is its own executeUpdate; an exception partway through stops the
					// loop after earlier rows were already written.
					pstmt2.executeUpdate();
				}
			}
			
		} catch (Exception e) {
			System.out.println("IdcNewServerInsertCmd - setNewCore 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null)
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(pstmt2 != null)
					pstmt2.close();
				if(rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("IdcNewServerInsertCmd - setNewCore 에서의 sqlexception");
				e.printStackTrace();
			}
		
		}
		
		
		return result;
	}

	private void ArraySort(String[] spec, String[] cpuName, String[] selValue2, String[] price) {
		// Parsing the positions makes the comparison numeric, so "10" sorts after "9" instead of
		// before it. All four arrays must have the same length, because spec bounds the loops
		// while selValue2 sizes sortKeys.
		int [] sortKeys = new int[selValue2.length];
		
		for(int i=0; i<selValue2.length; i++){
			sortKeys[i] = Integer.parseInt(selValue2[i]);
		}
		
		
		// Exchange sort: for each i, any later j with a smaller key is swapped into i, moving the
		// same index in every array so each item's fields stay together.
		for(int i =0; i<spec.length-1; i++){
			for(int j=i+1; j<spec.length; j++){
				if(sortKeys[i] > sortKeys[j]){
					String tmp = selValue2[i];
					String tmp2 = spec[i];
					String tmp3 = cpuName[i];
					String tmp4 = price[i];
					int tmpKey = sortKeys[i];
					
					selValue2[i] = selValue2[j];
					spec[i] = spec[j];
					cpuName[i] = cpuName[j];
					price[i] = price[j];
					sortKeys[i] = sortKeys[j];
					
					selValue2[j] = tmp;
					spec[j] = tmp2;
					cpuName[j] = tmp3;
					price[j] = tmp4;
					sortKeys[j] = tmpKey;
					
				}
			}
		}
		
	}

	private void idcNewServerInsertCmd(String selValue, String[] spec, String[] cpuName, String[] selValue2, String[] price) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		ResultSet rs = null;

		LinkedList<IdcGearDBDTO> list = new LinkedList<IdcGearDBDTO>();
		ArrayList<IdcGearDBDTO> tlist = new ArrayList<IdcGearDBDTO>();
		int firarr = 0;
		try {
			conn = dao.getConn();
			
			// Rows come back ordered by firarr then secarr, so after the loop firarr holds the
			// last row's value, which is the largest, and it stays 0 when the process has no rows.
			String sql = "SELECT * FROM gearList ";
			sql +="WHERE process = ? ";
			sql +="ORDER BY firarr ASC, secarr ASC ";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, selValue);
			rs = pstmt2.executeQuery();
			while(rs.next()){
				IdcGearDBDTO dto = new IdcGearDBDTO();
				dto.setFirarr(firarr = rs.getInt("firarr"));
				dto.setCpuname(rs.getString("cpuname"));
				dto.setProcess(rs.getString("process"));
				dto.setSpec(rs.getString("spec"));
				dto.setPrice(rs.getInt("price"));
				
				list.add(dto);
				tlist.add(dto);			// 검출했을때영향을받지않게. 이걸 기준으로 해서 구분해주도록한다.
			}
			// New items are spliced into the existing rows at their requested positions, and
			// secarr is renumbered over the combined list; for example, existing A,B plus a new
			// item at position 2 gives A,new,B with secarr 0,1,2.
			setList(cpuName, spec, selValue2, selValue, price, firarr, list);
			sql = "UPDATE gearlist SET firarr = ?,secarr = ?,process = ?,spec = ?,cpuname = ?, price = ? ";
			// Updated rows are matched by cpuname, so every row sharing that cpuname receives the
			// same values.
			sql += "WHERE cpuname = ?";
			pstmt = conn.prepareStatement(sql);
			sql = "INSERT INTO gearlist (firarr,secarr,process,spec,cpuname,price) values(?,?,?,?,?,?) ";
			pstmt3 = conn.prepareStatement(sql);
			
			for(int i =0; i<list.size(); i++){	// 기존 항목은 업데이트, 새 항목은 추가
				boolean check = true;
				IdcGearDBDTO dto = list.get(i);
				for(int j=0; j<tlist.size(); j++){	// 테이블에서 읽어온 기존 항목인지 확인한다
					if(dto.getSpec() == tlist.get(j).getSpec()){check = false;}
					if(!check)	// 찾았으면 더 비교할 필요가 없다.
						break;
				}
				
				// Both branches write the local firarr rather than the row's own, so each row of
				// the process is written with the firarr read from the last row.
				if(check){
					pstmt3.setInt(1, firarr);
					pstmt3.setInt(2, dto.getSecarr());
					pstmt3.setString(3, dto.getProcess());
					pstmt3.setString(4, dto.getSpec());
					pstmt3.setString(5, dto.getCpuname());
					pstmt3.setInt(6, dto.getPrice());
					pstmt3.executeUpdate();
				}else{
					pstmt.setInt(1, firarr);
					pstmt.setInt(2, dto.getSecarr());
					pstmt.setString(3, dto.getProcess());
					pstmt.setString(4, dto.getSpec());
					pstmt.setString(5, dto.getCpuname());
					pstmt.setInt(6, dto.getPrice());
					pstmt.setString(7, dto.getCpuname());
					pstmt.executeUpdate();	
				}
			}
			for(int i =0; i<list.size(); i++){
				list.get(i).setSecarr(i);
			}
		} catch (Exception e) {
			System.out.println("IdcNewServerInsertCmd 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null)
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(pstmt2 != null)
					pstmt2.close();
				if(pstmt3 != null)
					pstmt3.close();
				if(rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("IdcNewServerInsertCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		
		}
		
	}
	
	private void setList(String [] cpuname, String [] spec, String [] selValue2, String selValue,String [] price, int firarr, LinkedList<IdcGearDBDTO> list){
		for(int i =0; i<selValue2.length; i++){		// 이번에 넣기위한 리스트를 set해주도록한다.
			IdcGearDBDTO dto = new IdcGearDBDTO();
			
			dto.setCpuname(cpuname[i]);
			dto.setProcess(selValue);
			dto.setSpec(spec[i]);
			dto.setPrice(Integer.parseInt(price[i]));
			dto.setFirarr(firarr);
			
			
			
			// selValue2 is 1-based: "1" becomes index 0, and with three items already in list, "7"
			// is clamped to 3 (append) and "0" to 0.
			int position = Integer.parseInt(selValue2[i])-1;		// 범위를 벗어나면 맨 뒤 또는 맨 앞에 넣는다
			if(list.size() <= position){
				position = list.size();
			}else{
				if(position < 0){
					position = 0;
				}
			}
			
			list.add(position,dto);	// selValue2가 넘어 오는것은 순서번호를 넘겨준다.
		}
		
		// secarr is reassigned from the final list order, so it runs 0 to size-1 whatever values
		// the items had before.
		for(int i =0; i<list.size(); i++){
			list.get(i).setSecarr(i);
		}
		
	}
	
}
