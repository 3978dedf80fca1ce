/*
 * Shared by the service commands added with the service controller: IdcDAO's rows and update as
 * static calls, the first row of a query, and an empty date field as null.
 */
package idc.service.command;

import idc.model.IdcDAO;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class IdcServiceRows {

	static ArrayList<LinkedHashMap<String, Object>> rows(String sql, Object... params) {
		return new IdcDAO().rows(sql, params);
	}

	static LinkedHashMap<String, Object> row(String sql, Object... params) {
		ArrayList<LinkedHashMap<String, Object>> l = rows(sql, params);
		return l.isEmpty() ? new LinkedHashMap<String, Object>() : l.get(0);
	}

	static int update(String sql, Object... params) {
		return new IdcDAO().update(sql, params);
	}

	// 빈 문자열은 null(날짜 칸을 비운다)
	static String date(String s) {
		return s == null || s.isEmpty() ? null : s;
	}
}
