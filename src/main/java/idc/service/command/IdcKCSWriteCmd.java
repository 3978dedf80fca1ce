/*
 * Prepares the KCS add form with the service, its client name and a proposed next KCS code;
 * nothing is written.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// KCS 추가 폼: 서비스(service_code)와 다음 KCS 코드 (KCS-001 꼴, 서비스가 달라도 겹치지 않게)
public class IdcKCSWriteCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE v.service_code=?", sc));
		// MAX(kcs_num)+1 over all of kcsdb, padded to three digits. A max of 41 gives KCS-042, and
		// an empty table gives KCS-001.
		request.setAttribute("kcs_code", "KCS-" + String.format("%03d", Integer.parseInt(IdcServiceRows.row("SELECT IFNULL(MAX(kcs_num), 0) + 1 AS n FROM kcsdb").get("n").toString())));
	}
}
