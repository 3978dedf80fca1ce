/*
 * Loads the service with its client name and that service's VPC rows for the defence request form;
 * nothing is written.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 방어 신청 폼: 서비스(service_code)와 고객, 그 VPC. addDeffenceHandle.sev가 넣는다
public class IdcDeffenceWriteCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		// row returns an empty map when service_code matches nothing, so the page gets an empty
		// service, not null.
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE v.service_code=?", sc));
		request.setAttribute("vpcList", IdcServiceRows.rows("SELECT * FROM vpcdb WHERE service_code=? ORDER BY vpc_num", sc));
	}
}
