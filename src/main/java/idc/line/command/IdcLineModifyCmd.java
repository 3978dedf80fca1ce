/*
 * Saves edits to one linedb row, chosen by line_num, from the fields of an edit form. execute
 * first asks IdcDAO.checkToken about the request; if that returns true, it stores an error message
 * in reError and changes nothing. Otherwise it drops the session token and copies request
 * parameters into an IdcLineDBDTO with dtoSet. It then writes them with idcLineModify, after which
 * setAble copies the new line_able value to the ipdb rows that share the line_num. Finally curPage
 * is set to "1" so the following view starts on the first page.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcLineDBDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLineModifyCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError",
					"중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		} else {
			// The token is removed before the update runs, so it is gone even if the update then
			// throws.
			request.getSession().removeAttribute("token");

			IdcLineDBDTO dto = new IdcLineDBDTO();
			dtoSet(dto, request);
			idcLineModify(dto);

			request.setAttribute("curPage", "1");
		}

	}

	/**
	 * Failures in the update are wrapped in a RuntimeException and leave execute. No error is
	 * stored on the request.
	 */
	private void idcLineModify(IdcLineDBDTO dto) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = dao.getConn();
			// Twenty-six SET columns plus the WHERE key make 27 placeholders. The setString and
			// setDate indexes below must follow this column order exactly.
			String sql = "UPDATE linedb SET line_code=?, line_case=?, line_IP=?, line_able=?, line_block=?, line_block_note=?, ";
			sql += "line_block_endday=?, line_user_allocatingday=?, line_user_endday=?, line_client_name=?, line_note=?, line_mainip=?, ";
			sql += "line_subip1=?, line_subip2=?, line_subip3=?, line_before_user=?, ";
			sql += "line_before_allocatingday=?, line_before_endday=?, line_reason=?, ";			
			sql += "line_id=?, line_pass=?, line_name=?, line_phone=?, line_subnet=?, line_gateway=?, line_haveip=? ";
			sql += "WHERE line_num=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, dto.getLine_code());
			pstmt.setString(2, dto.getLine_case());
			pstmt.setString(3, dto.getLine_IP());
			pstmt.setString(4, dto.getLine_able());
			pstmt.setString(5, dto.getLine_block());
			pstmt.setString(6, dto.getLine_block_note());
			pstmt.setDate(7, dto.getLine_block_endday());
			pstmt.setDate(8, dto.getLine_user_allocatingday());
			pstmt.setDate(9, dto.getLine_user_endday());
			pstmt.setString(10, dto.getLine_client_name());
			pstmt.setString(11, dto.getLine_note());
			pstmt.setString(12, dto.getLine_mainip());
			pstmt.setString(13, dto.getLine_subip1());
			pstmt.setString(14, dto.getLine_subip2());
			pstmt.setString(15, dto.getLine_subip3());
			pstmt.setString(16, dto.getLine_before_user());
			pstmt.setDate(17, dto.getLine_before_allocatingday());
			pstmt.setDate(18, dto.getLine_before_endday());
			pstmt.setString(19, dto.getLine_reason());			
			pstmt.setString(20, dto.getLine_id());
			pstmt.setString(21, dto.getLine_pass());
			pstmt.setString(22, dto.getLine_name());
			pstmt.setString(23, dto.getLine_phone());
			pstmt.setString(24, dto.getLine_subnet());
			pstmt.setString(25, dto.getLine_gateway());
			pstmt.setString(26, dto.getLine_haveip());
			// line_num is the only key. If no row has it, executeUpdate changes nothing and no
			// error is raised.
			pstmt.setInt(27, dto.getLine_num());
			pstmt.executeUpdate();
			// Runs only after the linedb update succeeded, on a second connection from the DAO.
			// Its own errors are just printed, so linedb can hold the new line_able while ipdb
			// still has the old one.
			setAble(dto.getLine_able(), dto.getLine_num());

		} catch (Exception e) {
			System.out.println("IdcLineModifyCmd 에서의 exception");
			throw new RuntimeException(e);

		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}

			} catch (SQLException e) {
				System.out.println("IdcLineModifyCmd 에서의 sqlexception");
				e.printStackTrace();

			}
		}
	}

	/**
	 * line_num is required: a missing or non-numeric value makes parseInt throw before any
	 * database work.
	 */
	private void dtoSet(IdcLineDBDTO dto, HttpServletRequest r) {

		dto.setLine_num(Integer.parseInt(r.getParameter("line_num")));
		dto.setLine_code(r.getParameter("line_code"));
		dto.setLine_case(r.getParameter("line_case"));
		// The form sends line_ip in lower case, while the column and the setter use line_IP.
		dto.setLine_IP(r.getParameter("line_ip"));
		
		dto.setLine_able(r.getParameter("line_able"));
		dto.setLine_block(r.getParameter("line_block"));
		dto.setLine_block_note(r.getParameter("line_block_note"));
		// Date fields are set only when the parameter is present and non-empty. Otherwise the DTO
		// keeps whatever value it was created with, and that value is what setDate binds.
		if(!"".equals(r.getParameter("line_block_endday")) && r.getParameter("line_block_endday") != null ) {
			// Date.valueOf expects yyyy-[m]m-[d]d and throws IllegalArgumentException for other
			// text. This call is outside any try, so the exception leaves execute.
			dto.setLine_block_endday((Date.valueOf(r.getParameter("line_block_endday"))));
		}
		
		if(!"".equals(r.getParameter("line_user_allocatingday")) && r.getParameter("line_user_allocatingday") != null) {
			// Unlike line_block_endday, these dates pass the raw parameter text to a DTO setter
			// that takes a String, while the getter later yields a value for setDate.
			dto.setLine_user_allocatingday(r.getParameter("line_user_allocatingday"));
		}
		if(!"".equals(r.getParameter("line_user_endday")) && r.getParameter("line_user_endday") != null) {
			dto.setLine_user_endday(r.getParameter("line_user_endday"));
		}
		
		dto.setLine_client_name(r.getParameter("line_client_name"));
		dto.setLine_note(r.getParameter("line_note"));
		
		dto.setLine_mainip(r.getParameter("line_mainip"));
		dto.setLine_subip1(r.getParameter("line_subip1"));
		dto.setLine_subip2(r.getParameter("line_subip2"));
		dto.setLine_subip3(r.getParameter("line_subip3"));
		
		
		if(!"".equals(r.getParameter("line_user_allocatingday")) && r.getParameter("line_user_allocatingday") != null) {
			dto.setLine_user_allocatingday(r.getParameter("line_user_allocatingday"));
		}
		if(!"".equals(r.getParameter("line_user_endday")) && r.getParameter("line_user_endday") != null) {
			dto.setLine_user_endday(r.getParameter("line_user_endday"));
		}
		dto.setLine_before_user(r.getParameter("line_before_user"));
		
		if(!"".equals(r.getParameter("line_before_allocatingday")) && r.getParameter("line_before_allocatingday") != null ) {				
			dto.setLine_before_allocatingday(r.getParameter("line_before_allocatingday"));
		}
		if(!"".equals(r.getParameter("line_before_endday")) && r.getParameter("line_before_endday") != null) {			
			dto.setLine_before_endday(r.getParameter("line_before_endday"));
		}
		
		dto.setLine_reason(r.getParameter("line_reason"));		
		dto.setLine_name(r.getParameter("line_name"));
		dto.setLine_subnet(r.getParameter("line_subnet"));
		dto.setLine_gateway(r.getParameter("line_gateway"));
		dto.setLine_id(r.getParameter("line_id"));
		dto.setLine_pass(r.getParameter("line_pass"));
		dto.setLine_phone(r.getParameter("line_phone"));
		dto.setLine_haveip(r.getParameter("line_haveip"));
		
	}

	/**
	 * Updates every ipdb row linked to the line, so all of its IPs get the same ip_able value. No
	 * matching rows is not an error.
	 */
	private void setAble(String able, int line_num) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {			
			conn = dao.getConn();
			String sql = "update ipdb SET ip_able=? WHERE line_num = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, able);
			pstmt.setInt(2, line_num);
			pstmt.executeUpdate();
		} catch (Exception e) {
			System.out.println("IdcLineModifyCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				System.out.println("IdcLineModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}



}
