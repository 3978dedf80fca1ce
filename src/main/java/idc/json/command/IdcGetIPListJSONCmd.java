package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// IP 검색: 주소에 data가 들어간 IP와 그 회선, 사용자, 사용 가능 여부 (최대 15개)
public class IdcGetIPListJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT ip_address, line_code, ip_user, ip_able FROM ipdb WHERE ip_address like ? "
				+ "ORDER BY ip1, ip2, ip3, ip4 limit 0,15", "%" + request.getParameter("data") + "%"));
	}
}
