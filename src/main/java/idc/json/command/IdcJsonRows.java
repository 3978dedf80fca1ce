/*
 * Shared by the look-up commands of this package: IdcDAO's rows as a JSON array of objects whose
 * values are text ("" for NULL), IdcDAO's update, and the JSON answer.
 */
package idc.json.command;

import idc.model.IdcDAO;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

class IdcJsonRows {

	static JSONArray rows(String sql, String... params) {
		JSONArray list = new JSONArray();
		for (Map<String, Object> r : new IdcDAO().rows(sql, (Object[]) params)) {
			JSONObject row = new JSONObject();
			for (Map.Entry<String, Object> e : r.entrySet()) row.put(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
			list.add(row);
		}
		return list;
	}

	static int update(String sql, String... params) {
		return new IdcDAO().update(sql, (Object[]) params);
	}

	static void send(HttpServletResponse response, Object json) {
		response.setContentType("application/json");
		response.setCharacterEncoding("utf-8");
		try {
			response.getWriter().write(json.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
