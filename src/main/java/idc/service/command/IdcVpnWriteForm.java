package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// VPN 등록 폼: 고객사(client_code)와 다음 VPN 서비스 코드 (VPN-0001 꼴)
public class IdcVpnWriteForm implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("client", IdcServiceRows.row("SELECT * FROM clientdb WHERE client_code=?", request.getParameter("client_code")));
		request.setAttribute("service_code", String.format("VPN-%04d", IdcServiceRows.rows("SELECT service_code FROM servicedb WHERE service_code like 'VPN-%'").size()
				+ IdcServiceRows.rows("SELECT service_code FROM deleteservicedb WHERE service_code like 'VPN-%'").size() + 1));
	}
}
