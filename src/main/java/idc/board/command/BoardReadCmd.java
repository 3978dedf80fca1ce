/*
 * Raises the read count of post num, then puts the post on the request as board; board is null for
 * an unknown num.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 글 읽기: 조회수를 올리고 글을 보여준다
public class BoardReadCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("board", new BoardDAO().boardRead(request.getParameter("num"), true));
	}
}
