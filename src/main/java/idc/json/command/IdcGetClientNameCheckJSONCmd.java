/*
 * COUNT(*) always yields one row, so getJSONObject(0) exists. IdcJsonRows hands the count over as
 * text, and getInt reads it back as a number.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

// 고객사명 중복 확인: {"count": 같은 이름의 고객사 수}
public class IdcGetClientNameCheckJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		JSONObject obj = new JSONObject();
		obj.put("count", IdcJsonRows.rows("SELECT COUNT(*) AS a FROM clientdb WHERE client_name=?",
				request.getParameter("data")).getJSONObject(0).getInt("a"));
		IdcJsonRows.send(response, obj);
	}
}
