/*
 * Deletes one board post chosen by the request's num parameter. The delete runs only if the
 * duplicate-submit token check passes, and the session token is removed before it runs.
 */
package idc.board.command;

import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BoardDeleteCmd implements BoardCmd {
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 관련 토큰 체크 
		if (dao.checkToken(request)) {
			// The error text goes to the request so the view can show it, and returning here skips
			// both the token removal and the delete.
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		
		// 세션의 토큰값 삭제 
		request.getSession().removeAttribute("token");
		
		// The raw string is passed on unparsed, so any number conversion or validation happens
		// inside boardDelete.
		String inputNum = request.getParameter("num");
		BoardDAO boardDao = new BoardDAO();
		boardDao.boardDelete(inputNum);
	}
}
