/*
 * Sends every kcsdb row of the given service_code as a JSON array ordered by kcs_num, with NULL
 * columns as empty strings.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스(service_code)의 KCS 목록
public class IdcGetKCSListJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT * FROM kcsdb WHERE service_code=? ORDER BY kcs_num",
				request.getParameter("service_code")));
	}
}
