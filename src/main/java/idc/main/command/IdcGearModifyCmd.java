/*
 * Moves one gear row to a new position inside the gearlist group chosen by firarr and updates its
 * cpu name, spec and price. execute stops with a "reError" attribute when dao.checkToken returns
 * true; otherwise it drops the session token and runs three steps in order. setList reads the
 * group sorted by secArr, modiList reorders it in memory, and setdb replaces the stored group in
 * one transaction. A failure in setList or modiList throws before setdb runs, so the table is left
 * as it was.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcGearDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcGearModifyCmd implements IdcCmd{
	
	IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		if(dao.checkToken(request)) {
			request.setAttribute("reError","중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		
		// The form sends 1-based positions and the list is 0-based, so old=4 and num=1 mean "move
		// the fourth row to the front".
		int old = Integer.parseInt(request.getParameter("old"))-1;
		int num = Integer.parseInt(request.getParameter("num"))-1;
		String spec = request.getParameter("spec");
		String cpuname = request.getParameter("cpuName");
		System.out.println(cpuname);
		int price = Integer.parseInt(request.getParameter("price"));
		int firarr = Integer.parseInt(request.getParameter("firarr"));
		
		// A linked list is used because modiList removes one element and reinserts it at another
		// index.
		LinkedList<IdcGearDBDTO> list = new LinkedList<>();
		setList(list, firarr);
		modiList(list,old,num,cpuname,spec,price);
		setdb(list, firarr);
		
	}
	
	private void setList(LinkedList<IdcGearDBDTO> list, int firarr) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM gearlist WHERE firarr=? "
					+ "ORDER BY firArr ASC, secArr ASC";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, firarr);
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				IdcGearDBDTO dto = new IdcGearDBDTO();
				dto.setFirarr(rs.getInt("firarr"));
				dto.setSecarr(rs.getInt("secarr"));
				dto.setPrice(rs.getInt("price"));
				dto.setProcess(rs.getString("process"));
				dto.setSpec(rs.getString("spec"));
				dto.setCpuname(rs.getString("cpuname"));
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcGearModifyCmd 에서의 exception");
			throw new RuntimeException(e);
		}finally{
			try {
				if(conn != null) conn.close();
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();
			} catch (SQLException e) {
				System.out.println("IdcGearModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Takes the row at old, removes it, updates its fields and inserts it at num. An index outside
	 * the list throws IndexOutOfBoundsException. After the removal, num may range from 0 to the
	 * original size minus 1.
	 */
	private void modiList(LinkedList<IdcGearDBDTO> list,int old,int num,String cpuname,String spec,int price) {
		
		IdcGearDBDTO dto = list.get(old);
		list.remove(old);
		dto.setCpuname(cpuname);
		dto.setPrice(price);
		dto.setSecarr(num);
		dto.setSpec(spec);
		list.add(num,dto);
		// Renumbers secarr to 0..size-1 in list order, so gaps or duplicates in the stored values
		// disappear. Example: rows A,B,C,D with old=3 and num=0 become D,A,B,C with secarr
		// 0,1,2,3.
		for(int i=0;i<list.size();++i)
			list.get(i).setSecarr(i);
	}
	
	/**
	 * Deletes every row of the firarr group and then inserts each list entry back. process and
	 * firarr keep the values read by setList.
	 */
	private void setdb(LinkedList<IdcGearDBDTO> list, int firarr) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 삭제와 다시 넣기를 한 번에: 커밋 없이 닫히면 취소된다
			
			String sql = "DELETE FROM gearlist WHERE firarr=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, firarr);
			pstmt.executeUpdate();
			
			sql = "INSERT INTO gearlist (firarr, secarr, process, spec, cpuname, price) ";
			sql += "values(?,?,?,?,?,?)";
			pstmt2 = conn.prepareStatement(sql);
			
			for(int i=0;i<list.size();++i) {
				IdcGearDBDTO dto = list.get(i);
				pstmt2.setInt(1, dto.getFirarr());
				pstmt2.setInt(2, dto.getSecarr());
				pstmt2.setString(3, dto.getProcess());
				pstmt2.setString(4, dto.getSpec());
				pstmt2.setString(5, dto.getCpuname());
				pstmt2.setInt(6, dto.getPrice());
				pstmt2.executeUpdate();
			}
			// The commit runs only after every insert has succeeded, so a failed insert never
			// leaves the group half-deleted.
			conn.commit();
			

		} catch (Exception e) {
			System.out.println("IdcGearModifyCmd - setdb 에서의 exception");
			throw new RuntimeException(e);
		}finally{
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(pstmt2 != null) pstmt2.close();
				if(rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcGearModifyCmd - setdb 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}
}
