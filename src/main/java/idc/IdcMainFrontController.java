/*
 * Handles every *.main request: login, membership, the shared board, server-gear entry, search and
 * the main page. As in the other controllers, doPost strips the context path and runs the command
 * for the matching cmdURI. It then forwards either to DefaultPage.jsp with a "TargetFile" JSP, or
 * to another .main or .cli URL so that route runs next in the same request. The login form and the
 * login check are handled before the session is read; every other route needs a "member" session
 * attribute, and without one the login form replaces whatever was chosen earlier. When a command
 * has already committed the response, no forward is made.
 */
package idc;

import idc.main.command.IdcGearArrayCmd;
import idc.main.command.IdcGearDeleteCmd;
import idc.main.command.IdcGearModifyCmd;
import idc.main.command.IdcIndexCmd;
import idc.main.command.IdcJoinCmd;
import idc.main.command.IdcLoginCheckCmd;
import idc.main.command.IdcLogoutCmd;
import idc.main.command.IdcMemberDeleteCmd;
import idc.main.command.IdcMemberListFormCmd;
import idc.main.command.IdcMemberModifyCmd;
import idc.main.command.IdcMemberPowerModifyCmd;
import idc.main.command.IdcMemberQuickModifyCmd;
import idc.main.command.IdcNewServerInsertCmd;
import idc.main.command.IdcShareBoardDeleteCmd;
import idc.main.command.IdcShareBoardDownCmd;
import idc.main.command.IdcShareBoardListForm;
import idc.main.command.IdcShareBoardModifyCmd;
import idc.main.command.IdcShareBoardModifyFormCmd;
import idc.main.command.IdcShareBoardReadFormCmd;
import idc.main.command.IdcShareBoardWriteCmd;
import idc.main.command.IdcTotalSearchFormCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class IdcMainFrontController
 * path: .main
 */
@WebServlet("*.main")
public class IdcMainFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	/**
	 * Joined to JSP names for "TargetFile"; unlike the other two controllers' prefixes it has no
	 * leading slash.
	 */
	private static final String MAIN_PATH = "jsp/main/";
	
    public IdcMainFrontController() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setHeader("Pragma","No-cache"); 
		response.setDateHeader("Expires",0); 
		response.setHeader("Cache-Control","no-Cache"); 
		response.setHeader("Cache-Control","no-store"); 
		response.setContentType("charset='utf-8'");
		// Must come before any parameter is read, including reads inside commands such as
		// IdcLoginCheckCmd.
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		String cmdURI = requestURI.substring(contextPath.length());
		
		IdcCmd cmd = null;
		String viewPage = null;

		// Open route, matched with or without a session; without one, the else branch below sets
		// the same target again.
		if(cmdURI.equals("/IdcLoginForm.main")){
			request.setAttribute("TargetFile", MAIN_PATH+"IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		if(cmdURI.equals("/loginCheck.main")){
			cmd = new IdcLoginCheckCmd();
			cmd.execute(request, response);
			
			// The null test comes first because casting a missing attribute to boolean would throw
			// a NullPointerException on unboxing. A missing value and a false value both count as
			// a failed login.
			if(request.getAttribute("memberCheck") != null && (boolean)request.getAttribute("memberCheck") ){
				request.setAttribute("TargetFile", "IDC/index.jsp");
				viewPage = "DefaultPage.jsp";
			} else {
				// The "alert" flag stays in the request through the forward that follows.
				request.setAttribute("alert","o");
				viewPage = "IdcLoginForm.main";
			}
		}

		// Read after the login check, so a member that the login command stores in the session
		// already counts here. With no member, the else branch replaces the view chosen by the two
		// open routes: a failed check ends on DefaultPage.jsp with the login form instead of
		// forwarding to IdcLoginForm.main, and "alert" stays set.
		Object member = request.getSession().getAttribute("member");		
		if (member != null) {
			if(cmdURI.equals("/IdcJoinForm.main")){
				request.setAttribute("TargetFile", MAIN_PATH+"IdcJoinForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcJoin.main")){
				cmd = new IdcJoinCmd();
				cmd.execute(request, response);
				// Forwards to the DefaultPage.cli route rather than rendering a JSP directly.
				viewPage = "DefaultPage.cli";
			}
			
			if(cmdURI.equals("/IdcLogout.main")){
				cmd = new IdcLogoutCmd();
				cmd.execute(request, response);
				// The member check was made before IdcLogoutCmd runs, so this route is still
				// handled as logged in and renders the login form afterwards.
				request.setAttribute("TargetFile", MAIN_PATH+"IdcLoginForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcMemberModifyForm.main")){
				request.setAttribute("TargetFile", MAIN_PATH+"IdcMemberModifyForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcMemberModify.main")){
				cmd = new IdcMemberModifyCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", "IDC/index.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcMemberListForm.main")) {
				cmd = new IdcMemberListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcMemberListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcMemberPowerModify.main")) {
				cmd = new IdcMemberPowerModifyCmd();
				cmd.execute(request, response);
				
				// curPage is copied from the request; if it is absent, getParameter gives null and
				// the target becomes "IdcMemberListForm.main?curPage=null".
				viewPage = "IdcMemberListForm.main?curPage="+request.getParameter("curPage");
			}
			
			if(cmdURI.equals("/IdcMemberDelete.main")) {
				cmd = new IdcMemberDeleteCmd();
				cmd.execute(request, response);
				
				viewPage = "IdcMemberListForm.main";
			}

			if(cmdURI.equals("/IdcShareBoardListForm.main")){
				cmd = new IdcShareBoardListForm();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcShareBoardListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcShareBoardWriteForm.main")){
				request.setAttribute("TargetFile", MAIN_PATH+"IdcShareBoardWriteForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcShareBoardWrite.main")){
				cmd = new IdcShareBoardWriteCmd();
				cmd.execute(request, response);
				
				// Precondition: IdcShareBoardWriteCmd must store "check" as a Boolean, because a
				// missing value cannot be unboxed and throws. A true value returns to the board
				// list; false goes to the DefaultPage.cli route.
				if((boolean)request.getAttribute("check")){
					viewPage = "IdcShareBoardListForm.main";
				} else{
					viewPage = "DefaultPage.cli";
				}
				
			}
			
			if(cmdURI.equals("/IdcShareBoardReadForm.main")){
				cmd = new IdcShareBoardReadFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcShareBoardReadForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcShareBoardModifyForm.main")){
				cmd = new IdcShareBoardModifyFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcShareBoardModifyForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcShareBoardModify.main")){
				cmd = new IdcShareBoardModifyCmd();
				cmd.execute(request, response);
				// The leading slash makes this path relative to the context root, while unslashed
				// targets resolve against the current request path; for requests at the root, both
				// reach the same route.
				viewPage = "/IdcShareBoardListForm.main";
			}
			
			if(cmdURI.equals("/IdcShareBoardDelete.main")){
				cmd = new IdcShareBoardDeleteCmd();
				cmd.execute(request, response);
				viewPage = "/IdcShareBoardListForm.main";
			}
			
			if(cmdURI.equals("/IdcShareBoardDown.main")){
				cmd = new IdcShareBoardDownCmd();
				cmd.execute(request, response);
				// num is read from a request attribute set by the command, so the URL carries
				// "num=null" when the command did not set it.
				viewPage = "/IdcShareBoardReadForm.main?num="+request.getAttribute("num");
			}
			
			if(cmdURI.equals("/IdcNewServerInsertForm.main")){
				request.setAttribute("TargetFile", MAIN_PATH+"IdcNewServerInsertForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcNewServerInsert.main")){
				cmd = new IdcNewServerInsertCmd();
				cmd.execute(request, response);
				
				// The gear routes (insert, modify, delete, array) all return to the new-server
				// form after their command runs.
				request.setAttribute("TargetFile", MAIN_PATH+"IdcNewServerInsertForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcGearModify.main")){
				cmd = new IdcGearModifyCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", MAIN_PATH+"IdcNewServerInsertForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcGearDelete.main")){
				cmd = new IdcGearDeleteCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", MAIN_PATH+"IdcNewServerInsertForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcGearArray.main")){
				cmd = new IdcGearArrayCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcNewServerInsertForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcTotalSearchForm.main")){
				cmd = new IdcTotalSearchFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"IdcTotalSearchForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcMemberQuickModify.main")){
				cmd = new IdcMemberQuickModifyCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", "IDC/index.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/mainPage.main")){
				cmd = new IdcIndexCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", MAIN_PATH+"mainPage.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
		}  else{
			request.setAttribute("TargetFile", MAIN_PATH+"IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}

		System.out.println(cmdURI);
		
		// Must come before both the 404 and the forward, since sendError and forward each throw
		// IllegalStateException on a committed response.
		if(response.isCommitted()) return;	// 파일을 내려보낸 경우
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		 dis.forward(request, response);

		
	}

}
