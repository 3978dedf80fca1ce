package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

// 청구서 메일 발송 기록을 mailsave에 저장 (메일 재발송 목록 IdcReSendMailList.dep가 읽는다): {"result": 저장된 행 수}
public class IdcSendMailSaveJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		JSONObject obj = new JSONObject();
		obj.put("result", IdcJsonRows.update("INSERT INTO mailsave (client_name, service_code, date, inTime) VALUES (?, ?, curdate(), now())",
				request.getParameter("client_name"), request.getParameter("service_code")));
		IdcJsonRows.send(response, obj);
	}
}
