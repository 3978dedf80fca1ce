/*
 * Reads the one-time charge list for a client name search and returns the search text to the form.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 기타 청구 목록: 고객사명에 searchContent가 들어간 기타 청구 전부, 최근 것부터
public class IdcEtcListCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent");
		// A missing searchContent becomes "". The pattern "%%" then lists every row whose
		// client_name is not null.
		if (sc == null) sc = "";
		request.setAttribute("etcList", IdcServiceRows.rows("SELECT * FROM onetimedb WHERE client_name like ? ORDER BY onetime_num DESC", "%" + sc + "%"));
		request.setAttribute("searchContent", sc);
	}
}
