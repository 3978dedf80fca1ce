/*
 * Gathers every row of one service that can be cancelled on its own into one list for the cancel
 * screen. Each row is tagged with the table it came from.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스 해지 화면: 서비스(service_code)와 하나씩 해지할 수 있는 항목 (청구 항목 addDB, KCS kcsDB, VPC vpcDB)
public class IdcDeleteServiceHandleCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE v.service_code=?", sc));
		// UNION ALL gives each row the columns tag, num, item, code and ip, named by the first
		// SELECT. The tag and num are what IdcDeleteServiceItemCmd reads. The base 'service' adddb
		// row is left out, so it never appears as an item.
		request.setAttribute("itemList", IdcServiceRows.rows("SELECT 'addDB' AS tag, adddb_num AS num, adddb_case AS item, adddb_code AS code, "
				+ "adddb_ip AS ip FROM adddb WHERE service_code=? AND adddb_case != 'service' UNION ALL SELECT 'kcsDB', kcs_num, 'kcs', kcs_code, "
				+ "kcs_ip FROM kcsdb WHERE service_code=? UNION ALL SELECT 'vpcDB', vpc_num, 'vpc', vpc_code, vpc_csip FROM vpcdb WHERE service_code=?",
				sc, sc, sc));
	}
}
