/*
 * Serves requests ending in .cli for the client database screens. After the header and encoding
 * setup, a logged-in request is matched on its context-relative path. A match runs one IdcCmd and
 * either names a JSP under jsp/client/ in TargetFile for DefaultPage.jsp, or forwards to another
 * .cli path, so several commands can run in one request. Requests without a member in the session
 * see the login form, and unknown paths get 404.
 */
package idc;

import idc.client.command.IdcClientAllServerListCmd;
import idc.client.command.IdcClientDBDeleteCmd;
import idc.client.command.IdcClientDBListCmd;
import idc.client.command.IdcClientDBUpdateCmd;
import idc.client.command.IdcClientDBWriteCmd;
import idc.client.command.IdcClientDBWriteFormCmd;
import idc.client.command.IdcClientDeleteDBCmd;
import idc.client.command.IdcClientListFormCmd;
import idc.client.command.IdcClientListFormExcelCmd;
import idc.client.command.IdcDeleteClientListFormCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("*.cli")
public class IdcClientFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * Folder prefix for TargetFile values, e.g. CLIENT_PATH + "Test.jsp" gives
	 * "jsp/client/Test.jsp".
	 */
	private static final String CLIENT_PATH = "jsp/client/";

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
		// Example: URI "/ctx/IdcClientDBList.cli" with context path "/ctx" gives
		// "/IdcClientDBList.cli", the form every literal below is compared with.
		String cmdURI = requestURI.substring(contextPath.length());
		IdcCmd cmd = null;
		String viewPage = null;

		Object member = request.getSession().getAttribute("member");
		// getSession() creates a session when none exists; each test compares against a distinct
		// literal, so at most one branch sets viewPage.
		if (member != null) {
			if (cmdURI.equals("/IdcClientDBList.cli")) {
				cmd = new IdcClientListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", CLIENT_PATH + "IdcClientDBList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/IdcClientDirectUpdate.cli")) {
				cmd = new IdcClientDBUpdateCmd();
				cmd.execute(request, response);
				viewPage = "IdcClientDBList.cli";
			}

			// Runs a different command from /IdcClientDBList.cli but uses the same
			// IdcClientDBList.jsp view, so that page renders whatever this command put on the
			// request.
			if (cmdURI.equals("/IdcClient_DeleteDBList.cli")) {
				cmd = new IdcDeleteClientListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", CLIENT_PATH + "IdcClientDBList.jsp");
				viewPage = "DefaultPage.jsp";
			}

			if (cmdURI.equals("/IdcClientDBWriteForm.cli")) {
				cmd = new IdcClientDBWriteFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", CLIENT_PATH + "IdcClientDBWrite.jsp");
				viewPage = "DefaultPage.jsp";
			}

			if (cmdURI.equals("/IdcClientDBWrite.cli")) {
				cmd = new IdcClientDBWriteCmd();
				cmd.execute(request, response);
				viewPage = "IdcClientDBList.cli";
			}
			if (cmdURI.equals("/IdcClientDBDelete.cli")) {
				// Boolean.parseBoolean yields true only for "true" in any letter case; a missing
				// parameter or any other value gives false, and the flag goes to the command's
				// constructor.
				boolean isClientDB = Boolean.parseBoolean(request.getParameter("isClientDB"));
				cmd = new IdcClientDBDeleteCmd(isClientDB);
				cmd.execute(request, response);
				// Chains three steps in one request: this command, then /IdcClientDeleteDB.cli
				// runs IdcClientDeleteDBCmd, which in turn forwards to /IdcClientDBList.cli to
				// build the list.
				viewPage = "IdcClientDeleteDB.cli";
			}

			if (cmdURI.equals("/IdcClientDeleteDB.cli")) {
				cmd = new IdcClientDeleteDBCmd();
				cmd.execute(request, response);
				viewPage = "IdcClientDBList.cli";
			}

			if (cmdURI.equals("/IdcClientAllServerList.cli")) {
				cmd = new IdcClientAllServerListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", CLIENT_PATH + "IdcClientAllServerList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/DefaultPage.cli")) {
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				request.setAttribute("TargetFile", "/IDC/index.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/Test.cli")) {
				request.setAttribute("TargetFile", CLIENT_PATH + "Test.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/test2.cli")) {
				request.setAttribute("TargetFile", CLIENT_PATH + "test2.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcClientDBListExcel.cli")){
				cmd = new IdcClientListFormExcelCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", CLIENT_PATH + "IdcClientDBListExcel.jsp");
				viewPage = "DefaultPage.jsp";
				
			}
			
			
		} else {
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}

		// Runs on each pass through doPost, so a chained request prints one path per hop; the
		// delete chain prints "/IdcClientDBDelete.cli", "/IdcClientDeleteDB.cli" and
		// "/IdcClientDBList.cli".
		System.out.println(cmdURI);
		// sendError commits the response, so the method must return here rather than go on to
		// forward.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		dis.forward(request, response);
	}

}
