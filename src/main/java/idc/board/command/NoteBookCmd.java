/*
 * Puts the session member's notes on the request as notebook, newest first; in each BoardDTO, name
 * holds the member id.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcMemberDBDTO;

// 로그인한 사원의 메모장
public class NoteBookCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		request.setAttribute("notebook", new BoardDAO().notebookList(member.getId()));
	}
}
