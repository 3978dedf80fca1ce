/*
 * Reads the status for the exact server_code in data. IdcJsonRows turns NULL into empty text, so a
 * row with a NULL status also answers "", the same as a missing code.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

// 서버 사용 여부 확인: {"use": "y"(판매 가능) | "n"(사용중) | ""(없는 코드)}
public class IdcCheckServerUseJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		JSONArray rows = IdcJsonRows.rows("SELECT server_use_status FROM serverdb WHERE server_code=?", request.getParameter("data"));
		JSONObject obj = new JSONObject();
		obj.put("use", rows.isEmpty() ? "" : rows.getJSONObject(0).getString("server_use_status"));
		IdcJsonRows.send(response, obj);
	}
}
