/*
 * Deletes note num of the member in the session, but only once the token check passes.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

// 자기 메모만 지운다
public class NoteBookDeleteCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 관련 토큰 체크 
		if (new IdcDAO().checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");

		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		// The owner comes from the session, so a num that belongs to another member's note deletes
		// nothing.
		new BoardDAO().notebookDelete(request.getParameter("num"), member.getId());
	}
}
