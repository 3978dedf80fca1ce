/*
 * Loads post num as board without raising its read count, so opening the form is not counted.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 폼에 채울 글 (답글 폼에는 원글)
public class BoardUpdateFormCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("board", new BoardDAO().boardRead(request.getParameter("num"), false));
	}
}
