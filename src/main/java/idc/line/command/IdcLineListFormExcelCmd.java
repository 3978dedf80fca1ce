/*
 * Every line of linedb, newest first, with the columns of the line list page, as the IdcLineDB
 * attribute of the spreadsheet view.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcLineDBDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLineListFormExcelCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcLineDBDTO> list = new ArrayList<IdcLineDBDTO>();
		try (Connection conn = dao.getConn(); ResultSet rs = conn.prepareStatement("SELECT * FROM linedb ORDER BY line_num DESC").executeQuery()) {
			// numbering is the 1-based position in this export, separate from line_num. With three
			// lines, 1, 2 and 3 go to the highest line_num downward.
			int numbering = 0;
			while (rs.next()) {
				IdcLineDBDTO dto = new IdcLineDBDTO();
				dto.setNum(++numbering);
				dto.setLine_num(rs.getInt("line_num"));
				dto.setLine_code(rs.getString("line_code"));
				dto.setLine_name(rs.getString("line_name"));
				dto.setLine_case(rs.getString("line_case"));
				dto.setLine_client_name(rs.getString("line_client_name"));
				dto.setLine_haveip(rs.getString("line_haveip"));
				// getDate keeps only the day part of these columns.
				dto.setLine_user_allocatingday(rs.getDate("line_user_allocatingday"));
				dto.setLine_user_endday(rs.getDate("line_user_endday"));
				dto.setLine_phone(rs.getString("line_phone"));
				dto.setLine_id(rs.getString("line_id"));
				dto.setLine_pass(rs.getString("line_pass"));
				list.add(dto);
			}
		} catch (SQLException e) {
			System.out.println("IdcLineListFormExcelCmd 에서의 sqlexception");
			e.printStackTrace();
		}
		// The attribute is set after the catch, so on a SQL failure the view still gets the rows
		// read before it, possibly none.
		request.setAttribute("IdcLineDB", list);
	}
}
