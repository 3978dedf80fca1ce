/*
 * Writes a reply under post num in the name of the member in the session, but only once the token
 * check passes.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

// 답글 쓰기: 원글(num)의 글타래에서 원글 바로 아래, 한 단계 깊게
public class BoardReplyCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 관련 토큰 체크 
		if (new IdcDAO().checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is removed only after the check passes, so this request spends it before the
		// write.
		request.getSession().removeAttribute("token");

		// Needs a member in the session; without one, getName throws a NullPointerException.
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		new BoardDAO().boardReply(request.getParameter("num"), member.getName(), request.getParameter("subject"),
				request.getParameter("content"), request.getParameter("password"));
	}
}
