/*
 * Copies the num parameter, unchanged, to a request attribute of the same name.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 비밀번호 입력 폼에 글 번호를 넘긴다
public class BoardUpdatePasswordCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("num", request.getParameter("num"));
	}
}
