/*
 * Searches, then sends the field and keyword back with the list so the page can show them again.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 글 검색: search(subject, name, content)에 keyword가 들어간 글
public class BoardSearchCmd implements BoardCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String search = request.getParameter("search"), keyword = request.getParameter("keyword");
		// A missing keyword becomes empty, and the pattern %% then matches every post whose chosen
		// column is not null.
		if (keyword == null) keyword = "";
		request.setAttribute("list", new BoardDAO().boardSearch(search, keyword));
		request.setAttribute("search", search);
		request.setAttribute("keyword", keyword);
	}
}
