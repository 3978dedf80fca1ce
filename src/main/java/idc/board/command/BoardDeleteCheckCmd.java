/*
 * Checks, for post num, whether the given password matches and whether the post has no reply; both
 * answers stay in public fields, which the caller reads after execute.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 삭제 전 확인: 비밀번호가 맞고(password_check) 답글이 없어야(reply_check) 삭제로 넘어간다
public class BoardDeleteCheckCmd implements BoardCmd {
	public boolean password_check;
	public boolean reply_check;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		BoardDAO dao = new BoardDAO();
		String num = request.getParameter("num");
		password_check = dao.passwordCheck(num, request.getParameter("password"));
		// Negated, so true means no reply is in the way.
		reply_check = !dao.hasReply(num);
	}
}
