/*
 * Handles requests ending in .cm for comments. A logged-in request for /commentList.cm runs the
 * list command and shows commentList.jsp through DefaultPage.jsp. /writeComment.cm runs the write
 * command and then forwards to commentList.cm, so the list command runs in the same request. A
 * session with no member gets the login form, and any other path gets 404.
 */
package idc;

import idc.comment.command.CommentCmd;
import idc.comment.command.commentListCmd;
import idc.comment.command.commentWriteCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class IdcCommentFrontController
 */
@WebServlet("*.cm")
public class IdcCommentFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private String COMMENT_PATH="/jsp/comment/";
	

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
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// Example: URI "/ctx/commentList.cm" with context path "/ctx" gives "/commentList.cm".
		String cmdURI = requestURI.substring(contextPath.length());

		CommentCmd cmd = null;
		String viewPage = null;
		
		Object member = request.getSession().getAttribute("member");
		// getSession() creates a session when none exists, so only sessions that stored a member
		// reach the comment branches.
		if (member != null) {
			if (cmdURI.equals("/commentList.cm")) {
				cmd = new commentListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", COMMENT_PATH+"commentList.jsp");
				viewPage = "DefaultPage.jsp";
			}
				//글 쓰기 작업
				if(cmdURI.equals("/writeComment.cm")){
					cmd = new commentWriteCmd();
					cmd.execute(request, response);
					request.setAttribute("TargetFile", COMMENT_PATH+"commentList.jsp");
					// The relative name resolves to /commentList.cm, which re-enters doPost, runs
					// commentListCmd and sets TargetFile again before the list is shown.
					viewPage = "commentList.cm";
				}
			
		}else {
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		dis.forward(request, response);
	}

}
