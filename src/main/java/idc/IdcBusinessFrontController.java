/*
 * Dispatches requests ending in .bus for work-request and handover pages. The context-relative
 * path picks one IdcCmd, whose execute works on the request and response. The result is either a
 * JSP named in TargetFile and shown through DefaultPage.jsp, or a forward to a list path that runs
 * again in this servlet, so a change and the following list happen in one request. Without a
 * logged-in member the login form is shown, and an unknown path gets 404.
 */
package idc;

import idc.business.command.IdcBusinessDeliveryHandleCmd;
import idc.business.command.IdcBusinessGEModifyCmd;
import idc.business.command.IdcBusinessHandlerCmd;
import idc.business.command.IdcBusinessHandoverUpdateCmd;
import idc.business.command.IdcBusinessHandoverWriteCmd;
import idc.business.command.IdcBusinessHandoverWriteHandleCmd;
import idc.business.command.IdcBusinessListCmd;
import idc.business.command.IdcBusinessModifyCmd;
import idc.business.command.IdcBusinesshandoverListCmd;
import idc.business.command.idcworksheetMKCmd;
import idc.client.command.IdcClientDBListCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("*.bus")
public class IdcBusinessFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * Folder prefix for TargetFile values, e.g. BUSINESS_PATH + "handoverList.jsp" gives
	 * "/jsp/business/handoverList.jsp".
	 */
	private static final String BUSINESS_PATH = "/jsp/business/";

	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		response.setHeader("Pragma", "No-cache");
		response.setDateHeader("Expires", 0);
		response.setHeader("Cache-Control", "no-Cache");
		response.setHeader("Cache-Control", "no-store");
		response.setContentType("charset='utf-8'");
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// Example: URI "/ctx/handoverList.bus" with context path "/ctx" gives "/handoverList.bus",
		// so the literals below must keep their leading slash to match.
		String cmdURI = requestURI.substring(contextPath.length());
		IdcCmd cmd = null;
		String viewPage = null;
		// getSession() creates a session when there is none, so member is null only for a session
		// that never stored one, and such requests fall to the login branch.
		Object member = request.getSession().getAttribute("member");
		if (member != null) {
			// The tests are not joined with else, but each compares against a distinct literal, so
			// at most one of them assigns viewPage.
			if (cmdURI.equals("/businessList.bus")) {
				cmd = new IdcBusinessListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile",
						BUSINESS_PATH + "businessList.jsp");
				viewPage = "DefaultPage.jsp";
			}

			// 작업요청서 작성.
			if (cmdURI.equals("/businessWrite.bus")) {
				cmd = new IdcBusinessHandlerCmd();
				cmd.execute(request, response);
				// Write, delivery update, modify and GE modify all end by forwarding to
				// businessList.bus, so IdcBusinessListCmd runs after the change in the same
				// request and sees the same parameters.
				viewPage = "businessList.bus";
			}

			// 인수인계서 업데이트.
			if (cmdURI.equals("/businessDeliveryWrite.bus")) {
				cmd = new IdcBusinessDeliveryHandleCmd();
				cmd.execute(request, response);
				viewPage = "businessList.bus";
			}
			// 인수인계서 수정.
			if (cmdURI.equals("/businessModify.bus")) {
				cmd = new IdcBusinessModifyCmd();
				cmd.execute(request, response);
				viewPage = "businessList.bus";
			}
			if (cmdURI.equals("/businessGEModify.bus")) {
				cmd = new IdcBusinessGEModifyCmd();
				cmd.execute(request, response);
				viewPage = "businessList.bus";
			}
			// businesshandoverList

			if (cmdURI.equals("/handoverWrite.bus")) {
				cmd = new IdcBusinessHandoverWriteCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", BUSINESS_PATH + "handoverWrite.jsp");
				viewPage = "DefaultPage.jsp";
				
				
			}

			if (cmdURI.equals("/handoverWriteHandle.bus")) {
				cmd = new IdcBusinessHandoverWriteHandleCmd();
				cmd.execute(request, response);
				
				// Forwards into /handoverList.bus, whose command then runs and sets up the request
				// before handoverList.jsp is shown.
				viewPage ="handoverList.bus";
			}

			if (cmdURI.equals("/handoverList.bus")) {
				cmd = new IdcBusinesshandoverListCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", BUSINESS_PATH + "handoverList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/handoverUpdate.bus")) {
				cmd = new IdcBusinessHandoverUpdateCmd();
				cmd.execute(request, response);
				viewPage = "handoverList.bus";
			}

			// */CLIENT url 대응

			if (cmdURI.equals("/DefaultPage.cli")) {
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				request.setAttribute("TargetFile",
						BUSINESS_PATH + "IdcCuponList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if (cmdURI.equals("/worksheetMK.bus")) {
				cmd = new idcworksheetMKCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile",
						BUSINESS_PATH + "worksheetMK.jsp");
				viewPage = "DefaultPage.jsp";
			}

		} else {
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}

		// viewPage still null means no branch matched; sendError commits the response, so the
		// method returns before any forward is tried.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		dis.forward(request, response);
	}

}
