/*
 * Stores a new board post. The author is the logged-in member's name from the session, and the
 * subject, content and password come from the form. Writing happens only after the
 * duplicate-submit token check passes and the session token has been cleared.
 */
package idc.board.command;

import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BoardWriteCmd implements BoardCmd {
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 관련 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		
		// 세션의 토큰값 삭제 
		request.getSession().removeAttribute("token");
		
		// A session with no member attribute gives null here, and the getName call on the next
		// line then throws NullPointerException, so this command requires a logged-in user.
		IdcMemberDBDTO member = (IdcMemberDBDTO)request.getSession().getAttribute("member");
		String name = member.getName();
		String subject = request.getParameter("subject");
		String content = request.getParameter("content");
		String password = request.getParameter("password");
		
		BoardDAO boardDao = new BoardDAO();
		boardDao.boardWrite(name, subject, content, password);
	}
}
