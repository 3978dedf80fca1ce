/*
 * Reads the distinct firarr values in ascending order into a list, moves one entry, then rewrites
 * every group number to its new index. The token check runs first, and both positions arrive
 * 1-based. The rewrite goes through two passes on one UPDATE statement, via temporary negative
 * numbers, so rows of different groups never share a number mid-way.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** moves the gear group at position old (1-based) to position num and renumbers firarr */
public class IdcGearArrayCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		// Both positions become 0-based; non-numeric input throws NumberFormatException here,
		// before the try.
		int old = Integer.parseInt(request.getParameter("old")) - 1;
		int num = Integer.parseInt(request.getParameter("num")) - 1;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			LinkedList<Integer> list = new LinkedList<Integer>();
			rs = conn.prepareStatement("SELECT DISTINCT firarr FROM gearlist ORDER BY firarr ASC").executeQuery();
			while (rs.next()) list.add(rs.getInt("firarr"));
			// An old position outside the list ends the command with no update. num is clamped
			// instead, so 0 or a too-large value puts the group first or last.
			if (old < 0 || old >= list.size()) return;
			num = Math.max(0, Math.min(num, list.size() - 1));
			// Example: groups 0,1,2,3 with old=1 and num=3 (0-based 0 and 2) give the list
			// 1,2,0,3.
			list.add(num, list.remove(old));
			pstmt = conn.prepareStatement("UPDATE gearlist SET firarr=? WHERE firarr=?");
			for (int i = 0; i < list.size(); i++) {		// 음수를 거쳐 겹치지 않게 옮긴다
				// Group list.get(i) first moves to -1-i, so no new number collides with an old one
				// still in the table; in the example, group 0 at index 2 becomes -3.
				pstmt.setInt(1, -1 - i);
				pstmt.setInt(2, list.get(i));
				pstmt.executeUpdate();
			}
			// The second pass maps -1-i to i: in the example 1 becomes 0, 2 becomes 1, 0 becomes 2
			// and 3 stays 3.
			for (int i = 0; i < list.size(); i++) {
				pstmt.setInt(1, i);
				pstmt.setInt(2, -1 - i);
				pstmt.executeUpdate();
			}
		} catch (Exception e) {
			System.out.println("IdcGearArrayCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
