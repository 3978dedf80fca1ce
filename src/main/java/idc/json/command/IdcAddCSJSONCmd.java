/*
 * Inserts one csdb row for a service, then answers with the insert count and that service's
 * current CS list in num order. When checkToken returns true, the insert is skipped and reError is
 * set instead of result. The cs list is still queried and sent in both cases.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcDAO;

import net.sf.json.JSONObject;

// 서비스에 CS 추가 (IdcSetToken.jso로 받은 토큰 필요): {"result": 추가된 행 수, "cs": 서비스의 CS 목록}
public class IdcAddCSJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		JSONObject obj = new JSONObject();
		String service_code = request.getParameter("service_code");
		if (new IdcDAO().checkToken(request)) {
			obj.put("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
		} else {
			request.getSession().removeAttribute("token");
			obj.put("result", IdcJsonRows.update("INSERT INTO csdb (service_code, server_code, cs_case, cs_name) VALUES (?, ?, ?, ?)",
					service_code, request.getParameter("server_code"), request.getParameter("cs_case"), request.getParameter("cs_name")));
		}
		obj.put("cs", IdcJsonRows.rows("SELECT * FROM csdb WHERE service_code=? ORDER BY num", service_code));
		IdcJsonRows.send(response, obj);
	}
}
