package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// KCS 코드 검색: 코드에 data가 들어간 KCS와 그 서비스 (최대 15개)
public class IdcGetKCSCodeJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT kcs_num, kcs_code, service_code FROM kcsdb WHERE kcs_code like ? "
				+ "ORDER BY kcs_code limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
