/*
 * Handles an edit of one IP record. Unless the token check fails, it clears the session token,
 * copies the request parameters into an IdcIPDBDTO, and overwrites the ipdb row whose ip_address
 * matches the submitted address. setdto must run before setDB, because the UPDATE takes every
 * column value from that DTO. SQL errors are printed and not passed to the caller.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcIPDBDTO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcIPModifyCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true, the update is skipped and only the reError attribute is
		// set for the view. The session token is left in place in that case.
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is cleared only after the check passes, and before any database work.
		request.getSession().removeAttribute("token");

		IdcIPDBDTO dto = setdto(request);
		setDB(dto);
	}

	private void setDB(IdcIPDBDTO dto) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			String sql = "UPDATE ipdb SET line_name=?, ip_case2=?, ip_user=?, ip_address=?, ip_able=?, ip_before_user=?, ";
			sql += "cancel_reason=?, block=?, block_endday=?, ip_note=? ";
			sql += "WHERE ip_address=?";
			pstmt = conn.prepareStatement(sql);

			// Binding order must match the placeholders. ip_address fills both the SET slot (4th)
			// and the WHERE slot (11th), so the row is found by the submitted address and its
			// address column keeps that same value.
			int index = 1;
			pstmt.setString(index++, dto.getLine_name());
			pstmt.setString(index++, dto.getIp_case2());
			pstmt.setString(index++, dto.getIp_user());
			pstmt.setString(index++, dto.getIp_address());
			pstmt.setInt(index++, dto.getIp_able());
			pstmt.setString(index++, dto.getIp_before_user());
			pstmt.setString(index++, dto.getCancel_reason());
			pstmt.setString(index++, dto.getBlock());
			pstmt.setDate(index++, dto.getBlock_endday());
			pstmt.setString(index++, dto.getIp_note());
			pstmt.setString(index++, dto.getIp_address());

			pstmt.executeUpdate();

		} catch (Exception e) {
			System.out.println("IdcIPModifyCmd - setDB 에서의 exception");
			e.printStackTrace();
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
				System.out.println("IdcIPModifyCmd - setDB 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}

	private IdcIPDBDTO setdto(HttpServletRequest request) {
		IdcIPDBDTO dto = new IdcIPDBDTO();
		System.out.println("????");
		dto.setLine_name(request.getParameter("line_name"));
		System.out.println(request.getParameter("line_name"));
		dto.setIp_case2(request.getParameter("ip_case2"));
		dto.setIp_user(request.getParameter("ip_user"));
		dto.setIp_address(request.getParameter("ip_address"));
		// Only the exact text "1" gives ip_able 1; "0", "true" or any other text gives 0.
		if(request.getParameter("ip_able").equals("1")) {
			dto.setIp_able(1);
		}else {
			dto.setIp_able(0);
		}
		dto.setIp_before_user(request.getParameter("ip_before_user"));
		dto.setCancel_reason(request.getParameter("cancel_reason"));
		dto.setBlock(request.getParameter("block"));
		String d = request.getParameter("block_endday");
		// An absent or empty block_endday leaves the DTO's date as it was. A non-empty value must
		// be in yyyy-[m]m-[d]d form, or Date.valueOf throws IllegalArgumentException before setDB
		// runs.
		if(d!=null&&!d.isEmpty()) {
			dto.setBlock_endday(Date.valueOf(d));
		}
		dto.setIp_note(request.getParameter("ip_note"));
		return dto;
	}
}
