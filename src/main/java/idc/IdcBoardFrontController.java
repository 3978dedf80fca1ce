/*
 * Routes every request ending in .bor for the board and notebook screens to a command object and a
 * view. doPost strips the context path from the request URI and, for a logged-in session, compares
 * the rest with fixed paths. A match runs that command's execute on the request and response. It
 * then either names a JSP in the TargetFile attribute and forwards to DefaultPage.jsp, or forwards
 * to another .bor path so this servlet runs again for that path. Sessions without a member
 * attribute get the login form, and an unmatched path gets a 404.
 */
package idc;

import idc.board.command.BoardCmd;
import idc.board.command.BoardDeleteCheckCmd;
import idc.board.command.BoardDeleteCmd;
import idc.board.command.BoardDeletePasswordCmd;
import idc.board.command.BoardListCmd;
import idc.board.command.BoardReadCmd;
import idc.board.command.BoardReplyCmd;
import idc.board.command.BoardReplyFormCmd;
import idc.board.command.BoardSearchCmd;
import idc.board.command.BoardUpdateCheckCmd;
import idc.board.command.BoardUpdateCmd;
import idc.board.command.BoardUpdateFormCmd;
import idc.board.command.BoardUpdatePasswordCmd;
import idc.board.command.BoardWriteCmd;
import idc.board.command.NoteBookCmd;
import idc.board.command.NoteBookDeleteCmd;
import idc.board.command.NoteBookWriteCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("*.bor")
public class IdcBoardFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * Folder prefix joined with JSP file names to form the TargetFile attribute, e.g. BOARD_PATH +
	 * "boardList.jsp" gives "/jsp/board/boardList.jsp".
	 */
	private String BOARD_PATH = "/jsp/board/";

	/**
	 * GET requests take the same route as POST, so every path below answers to both methods.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setHeader("Pragma", "No-cache");
		response.setDateHeader("Expires", 0);
		response.setHeader("Cache-Control", "no-Cache");
		response.setHeader("Cache-Control", "no-store");
		response.setContentType("charset='utf-8'");
		// Runs before any parameter is read, here or inside a command, so form values are decoded
		// as UTF-8; once parameters have been parsed this call no longer affects them.
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// The path inside the web application: with URI "/ctx/boardList.bor" and context path
		// "/ctx", cmdURI is "/boardList.bor"; for an application at the root the context path is
		// empty and cmdURI is the whole URI.
		String cmdURI = requestURI.substring(contextPath.length());

		BoardCmd cmd = null;
		String viewPage = null;
		//로그인이 되있을경우만 접근 가능하게.
		Object member = request.getSession().getAttribute("member");
		// getSession() creates a session when none exists, so the lookup itself never fails, and a
		// new session has no member. Each test below compares cmdURI with a different literal, so
		// at most one branch sets viewPage, and a path matching none leaves it null.
		if (member != null) {
			if (cmdURI.equals("/boardList.bor")) {
				cmd = new BoardListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardList.jsp");
				// DefaultPage.jsp is the shared frame; which page it shows comes from the
				// TargetFile attribute set just before the forward.
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/boardWriteForm.bor")) {
				request.setAttribute("TargetFile", BOARD_PATH + "boardWrite.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/boardWrite.bor")) {
				cmd = new BoardWriteCmd();
				cmd.execute(request, response);
				// A relative name resolves against the current servlet path, so this forwards to
				// /boardList.bor, re-enters doPost with the same request and parameters, and runs
				// BoardListCmd after the write.
				viewPage = "boardList.bor";
			}
			if (cmdURI.equals("/boardRead.bor")) {
				cmd = new BoardReadCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardRead.jsp");
				viewPage = "DefaultPage.jsp";

			}
			if (cmdURI.equals("/boardUpdatePassword.bor")) {
				cmd = new BoardUpdatePasswordCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardUpdatePassword.jsp");
				viewPage = "DefaultPage.jsp";

			}

			if (cmdURI.equals("/boardUpdateCheck.bor")) {
				cmd = new BoardUpdateCheckCmd();
				cmd.execute(request, response);

				// 게시물 수정 페이지
				BoardUpdateCheckCmd checkCmd = (BoardUpdateCheckCmd) cmd; // 강제형변환
				// password_check is read only after execute has run on this request; true chains
				// to the update form and false to the error page, both through this servlet again.
				if (checkCmd.password_check) {
					viewPage = "boardUpdateForm.bor";
				} else {
					viewPage = "boardUpdateError.bor";
				}
			}
			if (cmdURI.equals("/boardUpdateError.bor")) {
				request.setAttribute("TargetFile", BOARD_PATH + "boardUpdateError.jsp");
				viewPage = "DefaultPage.jsp";
			}

			if (cmdURI.equals("/boardUpdateForm.bor")) {
				cmd = new BoardUpdateFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardUpdateForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/boardUpdate.bor")) {
				cmd = new BoardUpdateCmd();
				cmd.execute(request, response);
				viewPage = "boardList.bor";
			}
			// Delete
			if (cmdURI.equals("/boardDeletePassword.bor")) {
				cmd = new BoardDeletePasswordCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardDeletePassword.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/boardDeleteCheck.bor")) {
				cmd = new BoardDeleteCheckCmd();
				cmd.execute(request, response);
				// 삭제가 가능하다면 삭제 처리로 이동하고, 아니면 에러페이지로 이동.
				BoardDeleteCheckCmd checkCmd = (BoardDeleteCheckCmd) cmd;
				// Deletion goes ahead only when both flags are true; e.g. a correct password with
				// reply_check false still lands on boardDeleteError.bor.
				if (checkCmd.password_check && checkCmd.reply_check){
					viewPage = "boardDelete.bor";// 삭제페이지
				}else{
					viewPage = "boardDeleteError.bor"; // 에러페이지
				}	
			}
			//에러페이지 이동
			if(cmdURI.equals("/boardDeleteError.bor")){
				request.setAttribute("TargetFile", BOARD_PATH+"boardDeleteError.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/boardDelete.bor")){
				cmd = new BoardDeleteCmd();
				cmd.execute(request, response);
				viewPage = "boardList.bor";
			}
			// Search
			if (cmdURI.equals("/boardSearch.bor")) {
				cmd = new BoardSearchCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardSearchList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			// 답글 작성
			if (cmdURI.equals("/boardReplyForm.bor")) {
				cmd = new BoardReplyFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "boardReply.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/boardReply.bor")) {
				cmd = new BoardReplyCmd();
				cmd.execute(request, response);
				viewPage = "boardList.bor";
			}
			// notebook
			if (cmdURI.equals("/notebook.bor")) {
				cmd = new NoteBookCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BOARD_PATH + "notebook.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/writeNotebook.bor")) {
				cmd = new NoteBookWriteCmd();
				cmd.execute(request, response);
				// The leading slash makes this context-relative, so it reaches /notebook.bor
				// whatever the current path is, and NoteBookCmd runs after the write in the same
				// request.
				viewPage = "/notebook.bor";
			}
			if (cmdURI.equals("/deleteNotebook.bor")) {
				cmd = new NoteBookDeleteCmd();
				cmd.execute(request, response);
				viewPage = "/notebook.bor";
			}
		} else {
			// Any path, known or unknown, shows the login form when the session has no member, so
			// the 404 below is only ever reached by logged-in users.
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		// sendError commits the response, and forwarding after that would throw
		// IllegalStateException, hence the early return.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		// forward hands the same request, with its attributes and parameters, to the target and
		// clears any uncommitted body output; the headers set above stay on the response.
		dis.forward(request, response);

	}

}
