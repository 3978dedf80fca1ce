/*
 * Routes every *.ser request for server records with the same flow as the other controllers:
 * no-cache headers, UTF-8 request decoding, cmdURI taken after the context path, and a "member"
 * session check. When logged in, the matching command runs. Most routes then forward to
 * DefaultPage.jsp with a SERVER_PATH JSP in "TargetFile"; write, update and delete instead forward
 * to serverList.ser, so the list command runs again in the same request. Without a session the
 * login form is shown, and an unmatched URI gets a 404.
 */
package idc;

import idc.client.command.IdcClientDBListCmd;
import idc.model.IdcCmd;
import idc.server.command.IdcServerDeleteCmd;
import idc.server.command.IdcServerListCmd;
import idc.server.command.IdcServerListExcelCmd;
import idc.server.command.IdcServerNumGenCmd;
import idc.server.command.IdcServerReadCmd;
import idc.server.command.IdcServerUpdateCmd;
import idc.server.command.IdcServerUsableCmd;
import idc.server.command.IdcServerWriteCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class IdcServerFrontController
 */
@WebServlet("*.ser")
public class IdcServerFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	/**
	 * Joined to JSP names for "TargetFile"; for example "serverList.jsp" becomes
	 * "/jsp/server/serverList.jsp".
	 */
	private static final String SERVER_PATH = "/jsp/server/";

	
    public IdcServerFrontController() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		 // GET and POST share doPost, so every route answers either method.
		 doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		response.setHeader("Pragma","No-cache"); 
		response.setDateHeader("Expires",0); 
		response.setHeader("Cache-Control","no-Cache"); 
		response.setHeader("Cache-Control","no-store"); 
		response.setContentType("charset='utf-8'");
		// Must run before any parameter is read by a command, or parameters use the container's
		// default charset.
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		String cmdURI = requestURI.substring(contextPath.length());
		IdcCmd cmd = null;
		String viewPage = null;

		// Any non-null "member" attribute counts as logged in.
		Object member = request.getSession().getAttribute("member");		
		
		if (member != null){
		
			if(cmdURI.equals("/serverList.ser")) {
				cmd = new IdcServerListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVER_PATH + "serverList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/serverWriteForm.ser")) {
				cmd = new IdcServerNumGenCmd();
				// IdcServerNumGenCmd runs before the form is rendered, so whatever it puts on the
				// request reaches serverWrite.jsp.
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", SERVER_PATH + "serverWrite.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/serverWrite.ser")) {
				cmd = new IdcServerWriteCmd();
				cmd.execute(request, response);
				
				// Re-enters this servlet as "/serverList.ser", and request attributes set by the
				// write command survive the forward.
				viewPage = "serverList.ser";
			}
			
			if(cmdURI.equals("/serverRead.ser")) {
				cmd = new IdcServerReadCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", SERVER_PATH + "serverRead.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/serverUpdate.ser")) {
				cmd = new IdcServerUpdateCmd();
				cmd.execute(request, response);
				
				viewPage = "serverList.ser";
			}
			
			if(cmdURI.equals("/serverDelete.ser")) {
				cmd = new IdcServerDeleteCmd();
				cmd.execute(request, response);
				
				viewPage = "serverList.ser";
			}
			
			if(cmdURI.equals("/usableServerList.ser")) {
				cmd = new IdcServerUsableCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVER_PATH + "usableServerList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/DefaultPage.cli")){
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				// Runs the same client-list command as the line controller's DefaultPage.cli
				// route, but renders its result with IdcCuponList.jsp.
				request.setAttribute("TargetFile", SERVER_PATH + "IdcCuponList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/serverListExcel.ser")){
				cmd = new IdcServerListExcelCmd();
				cmd.execute(request, response);
				// The export renders through DefaultPage.jsp like the page views do.
				request.setAttribute("TargetFile", SERVER_PATH + "serverListExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
		} else {
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		System.out.println(cmdURI);
		
		// viewPage is null only for a logged-in user whose cmdURI matched none of the routes
		// above.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		 dis.forward(request, response);
	}

}
