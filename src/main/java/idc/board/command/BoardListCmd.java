/*
 * Turns curPage into a page number of at least 1, then puts that page of posts, the page number
 * and the page count on the request.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 게시판 목록 (글타래 순, 한 쪽에 BoardDAO.PAGE_SIZE개)
public class BoardListCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		BoardDAO dao = new BoardDAO();
		int curPage = BoardDAO.page(request.getParameter("curPage"));
		request.setAttribute("list", dao.boardList(curPage));
		request.setAttribute("curPage", curPage);
		request.setAttribute("pageCnt", dao.boardPageCnt());
	}
}
