/*
 * The match is partial, so data 12 finds any line code containing 12. It returns num, code, case
 * and client name for up to 15 lines, sorted by code.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 회선 코드 검색: 코드에 data가 들어간 회선 (최대 15개)
public class IdcGetLineCodeJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT line_num, line_code, line_case, line_client_name FROM linedb "
				+ "WHERE line_code like ? ORDER BY line_code limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
