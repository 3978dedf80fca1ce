/*
 * Builds the CS info list from one query whose table and sort column switch between kcsdb and
 * vpcdb. It echoes the flag and the search text back to the page.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// CS 정보: VPC 목록 (csInfoFlag=false이면 KT CS, 곧 KCS 목록), 고객사명에 searchContent가 들어간 것
public class IdcCSInfoCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent");
		if (sc == null) sc = "";
		// Only the exact string "false" selects KCS; any other value, null included, selects the
		// VPC list.
		boolean kcs = "false".equals(request.getParameter("csInfoFlag"));
		request.setAttribute("csInfoFlag", kcs ? "false" : "true");
		request.setAttribute("searchContent", sc);
		// The concatenated table and column are always one of two fixed literals. IFNULL lets a
		// service with no client match an empty search: sc "" gives the pattern "%%", which
		// matches ''.
		request.setAttribute("csList", IdcServiceRows.rows("SELECT t.*, v.service_line, v.service_ip, v.server_code, v.service_admin, c.client_name "
				+ "FROM " + (kcs ? "kcsdb" : "vpcdb") + " t JOIN servicedb v ON t.service_code=v.service_code "
				+ "LEFT JOIN clientdb c ON v.client_code=c.client_code WHERE IFNULL(c.client_name, '') like ? ORDER BY t."
				+ (kcs ? "kcs_num" : "vpc_num") + " DESC", "%" + sc + "%"));
	}
}
