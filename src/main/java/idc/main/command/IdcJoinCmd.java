/*
 * Registers a new member from the join form. After the same token check as the other write
 * commands, it copies the form fields into a DTO. The checked "power" boxes become ten "o"/"x"
 * flags. The member row is inserted, then a handoverDB row keyed by the member's name. A memberdb
 * failure throws, so no handover row is added. A handover failure is only printed.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcJoinCmd implements IdcCmd{

	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		if(dao.checkToken(request)) {
			request.setAttribute("reError","중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		
		IdcMemberDBDTO dto = setDTO(request);
		idcJoinCmd(dto);
		insertIdcHandover(dto.getName());
	}
	
	private String getPara(HttpServletRequest req,String para) {
		return req.getParameter(para);
	}
	
	private IdcMemberDBDTO setDTO(HttpServletRequest request) {
		
		// "power" may be null when no box is checked, and then all ten flags become "x".
		String[] power = request.getParameterValues("power");
		String[] p = new String[10];
		IdcMemberDBDTO dto = new IdcMemberDBDTO();
		dto.setId(getPara(request, "member_id"));
		dto.setLocation(getPara(request, "location"));
		dto.setName(getPara(request, "name"));
		dto.setNote(getPara(request, "note"));
		dto.setNum(getPara(request, "num"));
		dto.setPass(getPara(request, "pass"));
		dto.setRe_pass(getPara(request, "re_pass"));
		dto.setPhone(getPara(request, "phone"));
		dto.setRank(getPara(request, "rank"));
		dto.setPart(getPara(request, "part"));
		
		int temp=0;
		// This is a single pass that expects the checked numbers in ascending order, because temp
		// only advances on a match. Example: {"2","5"} gives x,o,x,x,o,x,x,x,x,x. With {"5","2"},
		// only 5 is marked, because 2 is never reached again. A non-numeric value throws
		// NumberFormatException.
		for(int i=1;i<=10;++i) {
			if(power!=null&&temp<power.length&&i == Integer.parseInt(power[temp])) {
				p[i-1] = "o";
				++temp;
			}else p[i-1] = "x";				
		}
		
		dto.setPower1(p[0]);
		dto.setPower2(p[1]);
		dto.setPower3(p[2]);
		dto.setPower4(p[3]);
		dto.setPower5(p[4]);
		dto.setPower6(p[5]);
		dto.setPower7(p[6]);
		dto.setPower8(p[7]);
		dto.setPower9(p[8]);
		dto.setPower10(p[9]);
		
		return dto;
	}
	
	private void idcJoinCmd(IdcMemberDBDTO dto) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			int index=1;
			conn = dao.getConn();
			String sql = "INSERT INTO memberdb (id,pass,name,num,rank,phone,location,power,join_date,note, ";
			sql += "power1, power2, power3, power4, power5, power6, power7, power8, power9, power10, part)";
			// The database hashes the password with MD5, which the login query compares against.
			// The power column starts at 0 and join_date is set to today.
			sql += "value(?,MD5(?),?,?,?,?,?,0,curdate(),?, ";
			sql += "?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?)";
			pstmt = conn.prepareStatement(sql);
			
			// The index counter must follow the column order above: 8 fields, then power1 to
			// power10, then part, for 19 placeholders in all.
			pstmt.setString(index++, dto.getId());
			pstmt.setString(index++, dto.getPass());
			pstmt.setString(index++, dto.getName());
			pstmt.setString(index++, dto.getNum());
			pstmt.setString(index++, dto.getRank());
			pstmt.setString(index++, dto.getPhone());
			pstmt.setString(index++, dto.getLocation());
			pstmt.setString(index++, dto.getNote());
			pstmt.setString(index++, dto.getPower1());
			pstmt.setString(index++, dto.getPower2());
			pstmt.setString(index++, dto.getPower3());
			pstmt.setString(index++, dto.getPower4());
			pstmt.setString(index++, dto.getPower5());
			pstmt.setString(index++, dto.getPower6());
			pstmt.setString(index++, dto.getPower7());
			pstmt.setString(index++, dto.getPower8());
			pstmt.setString(index++, dto.getPower9());
			pstmt.setString(index++, dto.getPower10());
			pstmt.setString(index++, dto.getPart());
			
			pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("idcJoinCmd 에서의 exception");
			throw new RuntimeException(e);
		}finally{
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("idcJoinCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * This method is public and swallows its own errors, so callers get no signal when the insert
	 * fails.
	 */
	public void insertIdcHandover(String name) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			String sql = "INSERT INTO handoverDB (name) ";
			sql += " value(?) ";
			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(1,name);
			
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null) conn.close();
				if(pstmt != null) pstmt.close();
				if(rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
				
		
	}
}
