/*
 * Loads two paged comment lists for the logged-in member, one sent and one received, and stores
 * them as request attributes. Each list has its own page parameter and its own page count.
 */
package idc.comment.command;

import idc.model.IdcMemberDBDTO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class commentListCmd implements CommentCmd {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		CommentDAO dao = new CommentDAO();

		// 페이징값 가져오기
		int pageCnt = 0;
		int r_pageCnt = 0;

		// sendList 파라미터
		String curPage = request.getParameter("curPage");
		if (curPage == null || curPage.equals("")) {
			curPage = "1";
		}

		// 세션의 회원 id
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		// A member must be in the session; without one, member is null and this line throws
		// NullPointerException.
		String id = member.getId();

		// sendList 가져오기
		ArrayList<CommentDTO> sendList = dao.getCommentList(curPage, id);
		request.setAttribute("sendList", sendList);

		// sendlist 페이지 수 가져오기
		pageCnt = dao.commentPageCnt(id);
		request.setAttribute("pageCnt", pageCnt);

		// receivedList 파라미터
		String r_curPage = request.getParameter("r_curPage");
		// Kept separate from curPage so each list pages on its own; a missing or empty value
		// defaults to "1".
		if (r_curPage == null || r_curPage.equals("")) {
			r_curPage = "1";
		}

		// receivedList 가져오기
		ArrayList<CommentDTO> receivedList = dao.getReceivedList(r_curPage, id);
		request.setAttribute("receivedList", receivedList);

		// receivedlist 페이지 수 가져오기
		r_pageCnt = dao.receivedPageCnt(id);
		request.setAttribute("r_pageCnt", r_pageCnt);
	}
}
