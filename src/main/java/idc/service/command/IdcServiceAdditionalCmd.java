/*
 * Loads what the add-on screen shows for one service in five independent queries, each under its
 * own attribute.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 부가서비스 화면: 서비스(service_code)와 고객, 서버, 그 청구 항목(adddb), KCS, VPC, CS
public class IdcServiceAdditionalCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		// Both joins are LEFT, so a service with no client or no server row still loads, with
		// those columns null. IdcServiceAdditionalVPNCmd runs this same method.
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name, c.client_money, s.server_process, s.server_spec, "
				+ "s.server_cpuname, s.server_ram, s.server_hdd FROM servicedb v LEFT JOIN clientdb c ON v.client_code=c.client_code "
				+ "LEFT JOIN serverdb s ON v.server_code=s.server_code WHERE v.service_code=?", sc));
		// This list holds the base 'service' row as well as the add-ons, in insert order.
		request.setAttribute("addList", IdcServiceRows.rows("SELECT * FROM adddb WHERE service_code=? ORDER BY adddb_num", sc));
		request.setAttribute("kcsList", IdcServiceRows.rows("SELECT * FROM kcsdb WHERE service_code=? ORDER BY kcs_num", sc));
		request.setAttribute("vpcList", IdcServiceRows.rows("SELECT * FROM vpcdb WHERE service_code=? ORDER BY vpc_num", sc));
		request.setAttribute("csList", IdcServiceRows.rows("SELECT * FROM csdb WHERE service_code=? ORDER BY num", sc));
	}
}
