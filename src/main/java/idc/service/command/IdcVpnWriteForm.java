/*
 * Prepares the VPN registration form with the client's row and a proposed service code one past
 * the highest VPN number ever used.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// VPN 등록 폼: 고객사(client_code)와 쓰이지 않은 다음 VPN 서비스 코드 (VPN-0001 꼴, 가장 큰 번호 + 1)
public class IdcVpnWriteForm implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("client", IdcServiceRows.row("SELECT * FROM clientdb WHERE client_code=?", request.getParameter("client_code")));
		// Numbers are read from the fifth character on, past "VPN-", across live and deleted
		// services, so a deleted number is not offered again. For example, VPN-0003 live and
		// VPN-0007 deleted give 7, and no VPN rows give 0.
		Object max = IdcServiceRows.row("SELECT IFNULL(MAX(CAST(SUBSTRING(service_code, 5) AS UNSIGNED)), 0) AS n FROM (SELECT service_code FROM servicedb "
				+ "UNION ALL SELECT service_code FROM deleteservicedb) t WHERE service_code like 'VPN-%'").get("n");
		// Continuing the example, 7 becomes VPN-0008 and 0 becomes VPN-0001; past 9999 the padding
		// no longer applies and the code becomes VPN-10000.
		request.setAttribute("service_code", String.format("VPN-%04d", Long.parseLong(max.toString()) + 1));
	}
}
