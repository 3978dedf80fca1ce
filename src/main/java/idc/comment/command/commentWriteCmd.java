/*
 * Saves a comment from the session member to a receiver, after a token check that can block the
 * write.
 */
package idc.comment.command;

import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class commentWriteCmd implements CommentCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true, the request stops with a message in "reError" and nothing
		// is written. Otherwise the session token is removed before the write.
		if(dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		} else {
			request.getSession().removeAttribute("token");
		}
		
		CommentDAO commentDao = new CommentDAO();

		// 글 작성 데이터 가져오기
		IdcMemberDBDTO member = (IdcMemberDBDTO) request.getSession().getAttribute("member");
		String id = member.getId();
		String comment_case = request.getParameter("comment_case");
		String receiver = request.getParameter("receiver");
		String content = request.getParameter("content");

		commentDao.writeComment(id, comment_case, content, receiver);
	}

}
