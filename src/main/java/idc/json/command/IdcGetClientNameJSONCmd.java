package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 고객사명 검색: 이름에 data가 들어간 고객사의 코드와 이름 (최대 15개)
public class IdcGetClientNameJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT client_code, client_name FROM clientdb WHERE client_name like ? "
				+ "ORDER BY client_name limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
