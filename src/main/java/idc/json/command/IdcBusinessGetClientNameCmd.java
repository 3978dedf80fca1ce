/*
 * Name lookup for the work forms. It returns clientdb names containing data, alphabetical, at most
 * 15, as a JSON array of one-field objects.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 업무(작업요청서, 인수인계서) 폼의 고객사명 검색: 이름만 (최대 15개)
public class IdcBusinessGetClientNameCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT client_name FROM clientdb WHERE client_name like ? "
				+ "ORDER BY client_name limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
