/*
 * Same lookup as the server code search, but limited to rows whose server_use_status is n. It
 * returns the current user in place of the status.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 사용중(n)인 서버 코드 검색과 그 사용자 (최대 15개)
public class IdcGetUseServerCodeJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT server_code, server_now_user, server_spec FROM serverdb "
				+ "WHERE server_use_status='n' AND server_code like ? ORDER BY server_code limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
