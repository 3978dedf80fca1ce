/*
 * Updates the logged-in member's own row in memberdb from request parameters and refreshes the
 * session copy. execute first runs the duplicate-submission token check, then setDTO overwrites
 * fields of the session's "member" object with the submitted values. idcMemberModifyCmd then
 * writes them with one UPDATE keyed by that member's id. The password column is included only when
 * a non-empty pass was submitted, and on success passDel is called on the object before it is
 * stored back in the session.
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

public class IdcMemberModifyCmd implements IdcCmd {
	
	IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		//이중등록방지를위한것(start)
				if(dao.checkToken(request)){
					request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
					return;
					//이중등록방지를위한것끝
				}else{
					// The token is cleared from the session only on the path that goes on to
					// perform the update.
					request.getSession().removeAttribute("token");
				}
		IdcMemberDBDTO dto = setDTO(request);	
		
		// setDTO changed the session object in place, so its fields already hold the new values
		// even if the update fails; the session is re-set only on success.
		if(idcMemberModifyCmd(dto)){
			dto.passDel();
			request.getSession().setAttribute("member", dto);
		}

	}

	private boolean idcMemberModifyCmd(IdcMemberDBDTO dto) {
		boolean success = false;
		boolean check = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs =null;
		
		// 비밀번호가 입력된 경우에만 비밀번호도 변경한다
		String pass ="";
		if(dto.getPass() != null && !dto.getPass().isEmpty()){
			// This is appended after part, so the MD5(?) placeholder sits between part's and id's
			// placeholders, and the hashing is done by the database.
			pass = ", pass=MD5(?) ";
			check = true;
		}
		
		try {
			
			// index walks the placeholders in order: name=1 through part=7, then pass=8 and id=9
			// when a password is given, or id=8 otherwise.
			int index = 1;
			conn = dao.getConn();
			String sql ="UPDATE memberdb SET name=?, num=?, rank=?, phone=?, location=?, note=?, part=?"+pass;
			sql +=" WHERE id=?";

			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(index++, dto.getName());
			pstmt.setString(index++, dto.getNum());
			pstmt.setString(index++, dto.getRank());
			pstmt.setString(index++, dto.getPhone());
			pstmt.setString(index++, dto.getLocation());
			pstmt.setString(index++, dto.getNote());
			pstmt.setString(index++, dto.getPart());
			if(check){
				pstmt.setString(index++, dto.getPass());
			}
			pstmt.setString(index++, dto.getId());
			pstmt.executeUpdate();
			// success only means no exception was thrown; an id that matches no row still returns
			// true, because executeUpdate's count is not checked.
			success = true;
		} catch (Exception e) {
			System.out.println("idcMemberModifyCmd 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
				if(conn != null)
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("idcMemberModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		
		}
		return success;
	}

	private IdcMemberDBDTO setDTO(HttpServletRequest request) {
		// Starting from the session object means id and any field not set below keep their session
		// values; without a logged-in member dto is null and the first setter throws.
		IdcMemberDBDTO dto = (IdcMemberDBDTO) request.getSession().getAttribute("member");	// 로그인한 본인만 수정한다
		dto.setLocation(getPara(request, "location"));
		dto.setName(getPara(request, "name"));
		dto.setNote(getPara(request, "note"));
		dto.setNum(getPara(request, "num"));
		// A missing or empty pass leaves the stored password unchanged because of the check in
		// idcMemberModifyCmd.
		dto.setPass(getPara(request, "pass"));
		dto.setPhone(getPara(request, "phone"));
		dto.setRank(getPara(request, "rank"));
		dto.setPart(getPara(request, "part"));
		return dto;
	}
	private String getPara(HttpServletRequest request, String value){
		return request.getParameter(value);
	}

}
