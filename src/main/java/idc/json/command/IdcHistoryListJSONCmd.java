/*
 * Sends every historydb row of the given service_code, newest behavior_date first, as text values.
 * Rows with equal dates have no defined order.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 서비스(service_code)의 히스토리, 최근 것부터
public class IdcHistoryListJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcJsonRows.send(response, IdcJsonRows.rows("SELECT * FROM historydb WHERE service_code=? ORDER BY behavior_date DESC",
				request.getParameter("service_code")));
	}
}
