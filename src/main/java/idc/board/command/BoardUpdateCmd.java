/*
 * Overwrites the subject and content of post num once the token check passes; name, password and
 * thread place stay as they were.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import idc.model.IdcDAO;

// 글 수정 (BoardUpdateCheckCmd에서 비밀번호를 확인한 뒤의 폼에서)
public class BoardUpdateCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 관련 토큰 체크 
		if (new IdcDAO().checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		// The token is spent before the update runs.
		request.getSession().removeAttribute("token");

		new BoardDAO().boardUpdate(request.getParameter("num"), request.getParameter("subject"), request.getParameter("content"));
	}
}
