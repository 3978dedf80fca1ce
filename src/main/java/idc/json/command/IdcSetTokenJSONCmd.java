package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.UUID;

import net.sf.json.JSONObject;

// 스크립트로 보내는 요청을 위한 중복방지 토큰 발급: 세션에 두고 {"token": 값}으로 알려준다. IdcDAO.checkToken이 비교한다.
public class IdcSetTokenJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String token = UUID.randomUUID().toString();
		request.getSession().setAttribute("token", token);
		JSONObject obj = new JSONObject();
		obj.put("token", token);
		IdcJsonRows.send(response, obj);
	}
}
