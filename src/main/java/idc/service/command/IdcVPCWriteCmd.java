package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// VPC 추가 폼: 서비스(service_code)와 다음 VPC 코드 (VPC-001 꼴, vpc_code로 수정하므로 서비스가 달라도 겹치지 않게)
public class IdcVPCWriteCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("service_code");
		request.setAttribute("service", IdcServiceRows.row("SELECT v.*, c.client_name FROM servicedb v LEFT JOIN clientdb c "
				+ "ON v.client_code=c.client_code WHERE v.service_code=?", sc));
		request.setAttribute("vpc_code", "VPC-" + String.format("%03d", Integer.parseInt(IdcServiceRows.row("SELECT IFNULL(MAX(vpc_num), 0) + 1 AS n FROM vpcdb").get("n").toString())));
	}
}
