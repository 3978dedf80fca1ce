/*
 * Builds the column list quick1 through quick25 in a loop and reads those columns for the
 * session's member. Without a logged-in member, null is passed as the id.
 */
package idc.json.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcMemberDBDTO;

// 로그인한 사원의 바로가기 링크 quick1~quick25
public class IdcGetLinkJSONCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		String sql = "SELECT quick1";
		for (int i = 2; i <= 25; i++) sql += ", quick" + i;
		IdcJsonRows.send(response, IdcJsonRows.rows(sql + " FROM memberdb WHERE id=?", member == null ? null : member.getId()));
	}
}
