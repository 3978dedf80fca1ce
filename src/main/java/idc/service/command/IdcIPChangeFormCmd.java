/*
 * Loads one adddb item and the free IP addresses for the IP change form.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// IP 변경 폼: 청구 항목(adddb_num)과 비어 있는 IP(ip_able=1)
public class IdcIPChangeFormCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("add", IdcServiceRows.row("SELECT * FROM adddb WHERE adddb_num=?", request.getParameter("adddb_num")));
		// ip_able=1 is the same free test IdcIPChangeCmd applies to new_ip, so any listed address
		// passes that check.
		request.setAttribute("ipList", IdcServiceRows.rows("SELECT ip_address, line_code FROM ipdb WHERE ip_able=1 ORDER BY ip1, ip2, ip3, ip4"));
	}
}
