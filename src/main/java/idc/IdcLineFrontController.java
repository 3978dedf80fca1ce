/*
 * Routes every *.lin request for line and IP records. doPost turns off caching, sets UTF-8 request
 * decoding and strips the context path to get cmdURI. If the session holds a "member", it runs the
 * matching command, which leaves its results as request attributes. Most routes then put a JSP
 * path in "TargetFile" and forward to DefaultPage.jsp, while write and modify routes forward to a
 * .lin list URL that re-enters this servlet, so the list command runs again in the same request.
 * The checks are separate ifs, so a handler that rewrites cmdURI lets a later one run.
 */
package idc;

import idc.client.command.IdcClientDBListCmd;
import idc.line.command.IdcIPDeleteHandleCmd;
import idc.line.command.IdcIPModifyCmd;
import idc.line.command.IdcIPModifyFormCmd;
import idc.line.command.IdcLineDeleteCmd;
import idc.line.command.IdcLineIPListFormCmd;
import idc.line.command.IdcLineIPListFormExcelCmd;
import idc.line.command.IdcLineIPWriteCmd;
import idc.line.command.IdcLineListFormCmd;
import idc.line.command.IdcLineListFormExcelCmd;
import idc.line.command.IdcLineModifyCmd;
import idc.line.command.IdcLineModifyFormCmd;
import idc.line.command.IdcLineWriteCmd;
import idc.line.command.IdcLineWriteFormCmd;
import idc.model.IdcCmd;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * path : .lin
 *
 */
@WebServlet("*.lin")
public class IdcLineFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * Prefixed to each JSP name placed in "TargetFile"; for example "IdcLineListForm.jsp" becomes
	 * "/jsp/line/IdcLineListForm.jsp".
	 */
	private static final String LINE_PATH = "/jsp/line/";
	
    public IdcLineFrontController() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET and POST share one path, so every route answers either method.
		doPost(request, response);
	}
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setHeader("Pragma","No-cache"); 
		response.setDateHeader("Expires",0); 
		response.setHeader("Cache-Control","no-Cache"); 
		response.setHeader("Cache-Control","no-store"); 
		response.setContentType("charset='utf-8'");
		// Must run before any parameter is read, here or inside a command, or parameters are
		// decoded with the container's default charset.
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// Example: URI "/app/IdcLineWrite.lin" with context "/app" gives "/IdcLineWrite.lin"; at
		// the root the context path is empty and the URI is kept whole.
		String cmdURI = requestURI.substring(contextPath.length());
		IdcCmd cmd = null;
		String viewPage = null;
		
		// Any non-null "member" counts as logged in; its type and content are not checked here.
		Object member = request.getSession().getAttribute("member");		
		
		if (member != null){
		
			if(cmdURI.equals("/IdcLineIPFirstWrite.lin")){
				cmd = new IdcLineIPWriteCmd();
				// the JSON answer is IdcLineIPWrite.jso's; here the page shows the list, and a full range would commit the response before the forward
				cmd.execute(request, new HttpServletResponseWrapper(response) {
					// Only getWriter is replaced: status, headers and every other call still reach
					// the real response, and any text the command prints is dropped.
					public PrintWriter getWriter() { return new PrintWriter(Writer.nullWriter()); }
				});
				request.setAttribute("TargetFile", LINE_PATH + "IdcIPWriteForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcLineWriteForm.lin")){
				cmd = new IdcLineWriteFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcLineWriteForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
	
			if(cmdURI.equals("/IdcLineWrite.lin")){
				cmd = new IdcLineWriteCmd();
				cmd.execute(request, response);
				
				// A relative forward target, so it re-enters this servlet as
				// "/IdcLineListForm.lin" and the list is rebuilt after the insert, with the write
				// command's request attributes still present.
				viewPage = "IdcLineListForm.lin";
			}
			
			if(cmdURI.equals("/IdcLineModifyForm.lin")){
				cmd = new IdcLineModifyFormCmd();
				cmd.execute(request, response);

				request.setAttribute("TargetFile", LINE_PATH + "IdcLineModifyForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcLineModify.lin")){
				cmd = new IdcLineModifyCmd();
				cmd.execute(request, response);
				
				// The query string is merged into the forwarded request's parameters, so the list
				// handler sees curPage "1" ahead of any curPage sent with the modify request.
				viewPage = "IdcLineListForm.lin?curPage=1";
			}
			
			// after deleting, fall through to the list handler below
			if(cmdURI.equals("/IdcLineDelete.lin")){
				cmd = new IdcLineDeleteCmd();
				cmd.execute(request, response);
				
				// Works only because the list check comes after this one: "/IdcLineDelete.lin"
				// becomes "/IdcLineListForm.lin", matches the next check, and the list is built in
				// this same dispatch. The rewritten value is also what gets printed below.
				cmdURI = "/IdcLineListForm.lin";
			}
			
			if(cmdURI.equals("/IdcLineListForm.lin")) {
				cmd = new IdcLineListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcLineListForm.jsp");
				viewPage = "DefaultPage.jsp";
	
			}
			
			if(cmdURI.equals("/IdcIPListForm.lin")) {
				cmd = new IdcLineIPListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcIPListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcIPModifyForm.lin")) {
				cmd = new IdcIPModifyFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcIPModifyForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcIPModify.lin")) {
				cmd = new IdcIPModifyCmd();
				cmd.execute(request, response);
				
				// As with the line routes, IP changes forward to the IP list URL so its command
				// runs again after the change.
				viewPage = "IdcIPListForm.lin";
			}
			
			if(cmdURI.equals("/DefaultPage.cli")){
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcClientDBList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcIPDeleteHandle.lin")) {
				cmd = new IdcIPDeleteHandleCmd();
				cmd.execute(request, response);
				
				viewPage = "IdcIPListForm.lin";
			} 
			
			if(cmdURI.equals("/IdcIPListFormExcel.lin")){
				cmd = new IdcLineIPListFormExcelCmd();
				cmd.execute(request, response);
				// Excel exports still render through DefaultPage.jsp, with an export-specific JSP
				// as TargetFile.
				request.setAttribute("TargetFile", LINE_PATH + "IdcIPListFormExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcLineListFormExcel.lin")){
				cmd = new IdcLineListFormExcelCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", LINE_PATH + "IdcLineListFormExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
		
		} else {
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		System.out.println(cmdURI);
		
		// viewPage is null only for a logged-in user whose cmdURI matched no route; every other
		// path has set it.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		 dis.forward(request, response);
	}


}
