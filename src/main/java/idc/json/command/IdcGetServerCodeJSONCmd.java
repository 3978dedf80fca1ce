/*
 * Server code lookup by partial match on data. It returns code, use status and spec for up to 15
 * servers in code order, whatever their status.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서버 코드 검색: 코드에 data가 들어간 서버 (최대 15개)
public class IdcGetServerCodeJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT server_code, server_use_status, server_spec FROM serverdb "
				+ "WHERE server_code like ? ORDER BY server_code limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
