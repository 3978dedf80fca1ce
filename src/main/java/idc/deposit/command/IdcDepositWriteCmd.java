/*
 * Inserts a deposit from the form once the token check passes. save binds four text fields and the
 * date. IdcDepositModifyCmd reuses save with an UPDATE, which adds deposit_num as a sixth
 * parameter.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 등록 (depositdb). 입금일이 비면 오늘
public class IdcDepositWriteCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");

		save(request, "INSERT INTO depositdb (deposit_bank, deposit_name, deposit_amount, deposit_note, deposit_date) "
				+ "VALUES (?, ?, ?, ?, IFNULL(?, curdate()))");
	}

	// 폼의 다섯 값(와 수정이면 deposit_num)을 넣어 실행한다
	void save(HttpServletRequest request, String sql) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dao.getConn();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, request.getParameter("deposit_bank"));
			pstmt.setString(2, request.getParameter("deposit_name"));
			pstmt.setString(3, request.getParameter("deposit_amount"));
			pstmt.setString(4, request.getParameter("deposit_note"));
			// A missing or empty date binds NULL, and the SQL's IFNULL then uses today on insert
			// or keeps the old date on update.
			String date = request.getParameter("deposit_date");
			// valueOf needs yyyy-[m]m-[d]d; other text throws IllegalArgumentException, which the
			// catch below turns into reError.
			pstmt.setDate(5, date == null || date.isEmpty() ? null : java.sql.Date.valueOf(date));
			// Picking by the first word of the SQL lets one method serve both commands.
			if (sql.startsWith("UPDATE")) pstmt.setString(6, request.getParameter("deposit_num"));
			pstmt.executeUpdate();
		} catch (IllegalArgumentException e) {
			request.setAttribute("reError", "입금일을_확인해주세요.");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
