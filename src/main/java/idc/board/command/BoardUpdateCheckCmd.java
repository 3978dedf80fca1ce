package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 수정 전 비밀번호 확인: 맞으면 수정 폼, 틀리면 에러 페이지 (IdcBoardFrontController가 password_check로 고른다)
public class BoardUpdateCheckCmd implements BoardCmd {
	public boolean password_check;

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		password_check = new BoardDAO().passwordCheck(request.getParameter("num"), request.getParameter("password"));
	}
}
