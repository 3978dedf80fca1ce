/*
 * Acts as the front controller for the service pages: it sends each request ending in .sev to a
 * command object and then forwards to a view. The context path is stripped from the request first.
 * Only when the session holds a member attribute is the remaining path compared against a fixed
 * set of paths, and the matching branch calls its command's execute with the same request and
 * response and picks the next view. Display branches store the content JSP under the TargetFile
 * request attribute and forward to DefaultPage.jsp. Handle branches forward to another .sev path,
 * which re-enters this servlet so that a list or detail command runs after the change.
 */
package idc;

import idc.client.command.IdcClientDBListCmd;
import idc.model.IdcCmd;
import idc.service.command.IdcAddDadd1Cmd;
import idc.service.command.IdcAddDadd1HandleCmd;
import idc.service.command.IdcCSInfoCmd;
import idc.service.command.IdcCSInfoExcelCmd;
import idc.service.command.IdcCSInfoUpdateCmd;
import idc.service.command.IdcCSInfoUpdateHandleCmd;
import idc.service.command.IdcCopyDeleteServiceListFormCmd;
import idc.service.command.IdcDefenceInfoCmd;
import idc.service.command.IdcDefenceInfoExcelCmd;
import idc.service.command.IdcDeffenceAddUpdateCmd;
import idc.service.command.IdcDeffenceAddUpdateHandleCmd;
import idc.service.command.IdcDeffenceDeleteCmd;
import idc.service.command.IdcDeffenceInfoUpdateCmd;
import idc.service.command.IdcDeffenceInfoUpdateHandleCmd;
import idc.service.command.IdcDeffenceWriteCmd;
import idc.service.command.IdcDeffenceWriteHandleCmd;
import idc.service.command.IdcDeleteALLItemCmd;
import idc.service.command.IdcDeleteServiceHandleCmd;
import idc.service.command.IdcDeleteServiceItemCmd;
import idc.service.command.IdcDeleteServiceListFormCmd;
import idc.service.command.IdcDeleteSubFormCmd;
import idc.service.command.IdcETCAddCmd;
import idc.service.command.IdcETCAddFormCmd;
import idc.service.command.IdcEtcListCmd;
import idc.service.command.IdcIPChangeCmd;
import idc.service.command.IdcIPChangeFormCmd;
import idc.service.command.IdcKCSWriteCmd;
import idc.service.command.IdcKCSWriteHandleCmd;
import idc.service.command.IdcKtCSInfoUpdateCmd;
import idc.service.command.IdcKtCSInfoUpdateHandleCmd;
import idc.service.command.IdcServiceAccountingCmd;
import idc.service.command.IdcServiceAccountingHandleCmd;
import idc.service.command.IdcServiceAddHandleCmd;
import idc.service.command.IdcServiceAdditionalCmd;
import idc.service.command.IdcServiceAdditionalVPNCmd;
import idc.service.command.IdcServiceAmountUpdateCmd;
import idc.service.command.IdcServiceBillWriteFormCmd;
import idc.service.command.IdcServiceDetailCmd;
import idc.service.command.IdcServiceDetailSoloCmd;
import idc.service.command.IdcServiceEtcHandleCmd;
import idc.service.command.IdcServiceEtcManageCmd;
import idc.service.command.IdcServiceIpAddCmd;
import idc.service.command.IdcServiceListCmd;
import idc.service.command.IdcServiceListExcelCmd;
import idc.service.command.IdcServiceNoteUpdateCmd;
import idc.service.command.IdcServicePaymentUpdateCmd;
import idc.service.command.IdcServiceUpdateCmd;
import idc.service.command.IdcServiceUpdateVpnCmd;
import idc.service.command.IdcServiceWriteCmd;
import idc.service.command.IdcServiceWriteFormCmd;
import idc.service.command.IdcVPCWriteCmd;
import idc.service.command.IdcVPCWriteHandleCmd;
import idc.service.command.IdcVpnWriteForm;
import idc.service.command.IdcVpnWriteHandleCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The *.sev extension mapping sends every path ending in .sev here, including the .sev paths this
 * class forwards to itself, so one request can pass through doPost more than once.
 */
@WebServlet("*.sev")
public class IdcServiceFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * Folder prefix for the content JSPs of this module, e.g. SERVICE_PATH + "serviceList.jsp"
	 * gives "/jsp/service/serviceList.jsp", which is stored as TargetFile.
	 */
	private static final String SERVICE_PATH = "/jsp/service/";

	/**
	 * GET requests take the same path as POST, so links and form submissions reach the same
	 * branches.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		doPost(request, response);
	}

	/**
	 * Works out the command path, checks the session, runs at most one command and then always
	 * forwards to the chosen view; nothing is written to the response body here, as output comes
	 * from the forwarded page.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// These headers ask browsers and proxies not to cache the response, so list and detail
		// pages are fetched again after a change instead of being served from cache.
		response.setHeader("Pragma", "No-cache");
		response.setDateHeader("Expires", 0);
		response.setHeader("Cache-Control", "no-Cache");
		response.setHeader("Cache-Control", "no-store");
		response.setContentType("charset='utf-8'");
		// The encoding must be set before any parameter is read, here or by a command, or
		// non-ASCII form values are decoded with the container default.
		request.setCharacterEncoding("UTF-8");

		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// Removes the context path so matching does not depend on where the app is deployed, e.g.
		// URI "/idc/serviceList.sev" with context "/idc" gives "/serviceList.sev".
		String cmdURI = requestURI.substring(contextPath.length());
		IdcCmd cmd = null;
		String viewPage = null;
		
		// A non-null member attribute in the session is the only check made before any command
		// runs; its type and content are not examined.
		Object member = request.getSession().getAttribute("member");
		if (member != null) {
		
			//기본 페이지
			if (cmdURI.equals("/serviceList.sev")) {
				// The branches are separate if statements rather than else-if, but every compared
				// path is a distinct string, so at most one branch matches a given cmdURI.
				cmd = new IdcServiceListCmd();				
				// The command runs before the forward, and request attributes survive a forward,
				// so whatever execute stores on the request is visible to the JSP named in
				// TargetFile.
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceList.jsp");
				// DefaultPage.jsp is the common view for every display branch; only the TargetFile
				// attribute set just before it differs.
				viewPage = "DefaultPage.jsp";
			}		
			
			if (cmdURI.equals("/serviceDetail.sev")) {			
				cmd = new IdcServiceDetailCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceDetail.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/serviceDetailSolo.sev")) {			
				cmd = new IdcServiceDetailSoloCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceDetailSolo.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/serviceWriteForm.sev")) {				
				cmd = new IdcServiceWriteFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceWrite.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/serviceWrite.sev")) {				
				// After the write command runs, the forward to serviceList.sev comes back into
				// this servlet, runs IdcServiceListCmd and finally shows serviceList.jsp, so the
				// list reflects the new entry.
				cmd = new IdcServiceWriteCmd();
				cmd.execute(request, response);
				// The relative path is resolved against the current request path, so it lands on
				// the same .sev mapping.
				viewPage = "serviceList.sev";
			}
			
			
			if (cmdURI.equals("/vpnWriteForm.sev")) {				
				cmd = new IdcVpnWriteForm();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "vpnWriteForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/vpnWriteHandle.sev")) {			
				cmd = new IdcVpnWriteHandleCmd();
				cmd.execute(request, response);
				viewPage = "serviceList.sev";
			}		
			
			//청구정보 등록
			if (cmdURI.equals("/serviceAccounting.sev")) {			
				cmd = new IdcServiceAccountingCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceAccounting.jsp");
				viewPage = "DefaultPage.jsp";
			}	

			
			if (cmdURI.equals("/serviceAccountHandle.sev")) {			
				// Saves billing data, then forwards to serviceAccounting.sev so
				// IdcServiceAccountingCmd reloads the accounting page with the same request
				// parameters.
				cmd = new IdcServiceAccountingHandleCmd();
				cmd.execute(request, response);
				viewPage = "serviceAccounting.sev";
			}		
			
			if (cmdURI.equals("/additionalService.sev")) {			
				cmd = new IdcServiceAdditionalCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "additionalService.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/additionalService_vpn.sev")) {			
				// Uses its own command and JSP for the VPN variant of the additional service page;
				// the etcHandle branch below forwards here when vpnFlag is true.
				cmd = new IdcServiceAdditionalVPNCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "additionalService_vpn.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/ipAdd.sev")) {			
				cmd = new IdcServiceIpAddCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "ipAdd.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/ipAddHandle.sev")) {			
				// The IP add handle forwards to additionalService.sev, so the additional service
				// page is rebuilt after the change.
				cmd = new IdcServiceAddHandleCmd();
				cmd.execute(request, response);
				viewPage = "additionalService.sev";
			}		
			
			if (cmdURI.equals("/etcManage.sev")) {			
				cmd = new IdcServiceEtcManageCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "etcManage.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/etcHandle.sev")) {			
				cmd = new IdcServiceEtcHandleCmd();
				cmd.execute(request, response);
				// The flag is read as a plain request parameter after the command has run.
				String vpnFlag = request.getParameter("vpnFlag");
				// Calling equals on the literal avoids a NullPointerException when vpnFlag is
				// missing: "true" forwards to the VPN page, and null or any other value such as
				// "false" or "TRUE" forwards to additionalService.sev.
				if("true".equals(vpnFlag)) {
					viewPage = "additionalService_vpn.sev";
				} else {
					viewPage = "additionalService.sev";
				}
			}	
			
			if (cmdURI.equals("/IdcETCAddForm.sev")) {			
				cmd = new IdcETCAddFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcETCAddForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			

			if (cmdURI.equals("/IdcETCAdd.sev")) {			
				// Forwards to additionalService.sev, like the IP add and IP change handles, so all
				// three return to the same page.
				cmd = new IdcETCAddCmd();
				cmd.execute(request, response);
				viewPage = "additionalService.sev";
			}	
			
			
			if (cmdURI.equals("/addVPC.sev")) {			
				cmd = new IdcVPCWriteCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "addVPC.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/addVPC2.sev")) {			
				// No command runs for this path; only the second-step JSP is shown, so any data it
				// needs must come from the request as it arrives.
				request.setAttribute("TargetFile", SERVICE_PATH + "addVPC2.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/addVPCHandle.sev")) {			
				cmd = new IdcVPCWriteHandleCmd();
				cmd.execute(request, response);
				// After the VPC is written, vpcInfo.sev runs IdcCSInfoCmd and shows vpcInfo.jsp.
				viewPage = "vpcInfo.sev";
			}	
			
			if (cmdURI.equals("/addKCS.sev")) {			
				cmd = new IdcKCSWriteCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "addKCS.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/addKCS2.sev")) {			
				// Like addVPC2.sev, this only selects a JSP and runs no command.
				request.setAttribute("TargetFile", SERVICE_PATH + "addKCS2.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/addKCSHandle.sev")) {			
				cmd = new IdcKCSWriteHandleCmd();
				cmd.execute(request, response);
				// A query string in a forward path is merged into the request parameters, so
				// vpcInfo.sev sees csInfoFlag=false, and on a name clash this value takes
				// precedence over the original one.
				viewPage = "vpcInfo.sev?csInfoFlag=false";
			}	
			
			if (cmdURI.equals("/vpcInfo.sev")) {			
				cmd = new IdcCSInfoCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "vpcInfo.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/vpcUpdate.sev")) {			
				cmd = new IdcCSInfoUpdateCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "vpcUpdate.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/vpcUpdateHandle.sev")) {			
				cmd = new IdcCSInfoUpdateHandleCmd();
				cmd.execute(request, response);
				viewPage = "vpcInfo.sev";
			}	
			
			if (cmdURI.equals("/ktcsUpdate.sev")) {			
				cmd = new IdcKtCSInfoUpdateCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "ktcsUpdate.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/ktcsUpdateHandle.sev")) {			
				cmd = new IdcKtCSInfoUpdateHandleCmd();
				cmd.execute(request, response);
				// Uses the same csInfoFlag=false redirect target as addKCSHandle.sev, so both KT
				// CS edits return to vpcInfo in the same mode.
				viewPage = "vpcInfo.sev?csInfoFlag=false";
			}	
			
			if (cmdURI.equals("/addDeffence1.sev")) {			
				cmd = new IdcDeffenceWriteCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "addDeffence1.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/addDeffenceHandle.sev")) {			
				cmd = new IdcDeffenceWriteHandleCmd();
				cmd.execute(request, response);
				viewPage = "serviceList.sev";
			}
			
			//방화벽 정보
			if (cmdURI.equals("/deffenceInfo.sev")) {			
				// IdcDefenceInfoCmd backs four paths (deffenceInfo, DefenseInfoMK, DefenseNewMK
				// and DefenseModifyMK); they load the same data and differ only in the JSP put in
				// TargetFile.
				cmd = new IdcDefenceInfoCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "deffenceInfo.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/DefenseInfoMK.sev")) {			
				cmd = new IdcDefenceInfoCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "DefenseInfoMK.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			
			if (cmdURI.equals("/DefenseNewMK.sev")) {			
				cmd = new IdcDefenceInfoCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "DefenseNewMK.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/DefenseModifyMK.sev")) {			
				cmd = new IdcDefenceInfoCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "DefenseModifyMK.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/addD1add.sev")) {			
				cmd = new IdcAddDadd1Cmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "addD1add.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/addD1addHandle.sev")) {			
				cmd = new IdcAddDadd1HandleCmd();
				cmd.execute(request, response);
				// Several defence handles, including addD1addHandle, deffenceModifyHandle and
				// IdcDeffenceDelete, return to deffenceInfo.sev so the updated defence list is
				// loaded again.
				viewPage = "deffenceInfo.sev";
			}
			
			if (cmdURI.equals("/deffenceInfoUpdate.sev")) {			
				cmd = new IdcDeffenceInfoUpdateCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "deffenceInfoUpdate.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/deffenceModifyHandle.sev")) {			
				cmd = new IdcDeffenceInfoUpdateHandleCmd();
				cmd.execute(request, response);
				viewPage = "deffenceInfo.sev";
			}
			
			if (cmdURI.equals("/addD1InfoUpdate.sev")) {			
				cmd = new IdcDeffenceAddUpdateCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "addD1InfoUpdate.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/addD1InfoUpdateHandle.sev")) {			
				cmd = new IdcDeffenceAddUpdateHandleCmd();
				cmd.execute(request, response);
				// The incoming deffence_case parameter is copied into the forward path, so
				// deffenceInfo.sev is entered with that case explicitly in its query string.
				viewPage = "deffenceInfo.sev?deffence_case=" + request.getParameter("deffence_case");
			}
			
			if (cmdURI.equals("/IdcDeffenceDelete.sev")) {			
				cmd = new IdcDeffenceDeleteCmd();
				cmd.execute(request, response);
				viewPage = "deffenceInfo.sev";
			}	
			
			if (cmdURI.equals("/deleteServiceHandle.sev")) {			
				cmd = new IdcDeleteServiceHandleCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "deleteServiceList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			
			if (cmdURI.equals("/deleteServiceItem.sev")) {			
				// Deleting one item forwards to deleteServiceHandle.sev, which runs
				// IdcDeleteServiceHandleCmd in turn, so two commands run on one request before
				// deleteServiceList.jsp is shown.
				cmd = new IdcDeleteServiceItemCmd();
				cmd.execute(request, response);
				viewPage = "deleteServiceHandle.sev";
			}
			
			
			if (cmdURI.equals("/deleteServiceAll.sev")) {			
				// After everything is deleted, the forward to serviceList.sev rebuilds the main
				// list.
				cmd = new IdcDeleteALLItemCmd();
				cmd.execute(request, response);
				viewPage = "serviceList.sev";
			}	
			
			//국세청 서류 추가
			if (cmdURI.equals("/IdcServiceBillPaperForm.sev")) {			
				cmd = new IdcServiceBillWriteFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcServiceBillPaperForm.jsp");
				viewPage = "DefaultPage.jsp";
			}		
			
			//고객 리스트로
			if (cmdURI.equals("/DefaultPage.cli")) {			
				// Passes true to the client list command and shows the client list JSP from this
				// module's folder, even though the path uses the .cli extension.
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcClientDBList.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/serviceUpdate.sev")) {			
				cmd = new IdcServiceUpdateCmd();
				cmd.execute(request, response);
				viewPage = "serviceDetail.sev?";
			}
			
			if (cmdURI.equals("/serviceUpdateVpn.sev")) {			
				cmd = new IdcServiceUpdateVpnCmd();
				cmd.execute(request, response);
				// client_code is read from a request attribute, not a parameter, after the command
				// has run, so whatever value the command leaves there is what goes into the detail
				// path.
				viewPage = "serviceDetail.sev?&client_code=" + request.getAttribute("client_code");
			}
			
			if (cmdURI.equals("/serviceAmountUpdate.sev")) {			
				cmd = new IdcServiceAmountUpdateCmd();
				cmd.execute(request, response);
				// The amount, note and payment updates all build the same
				// serviceDetail.sev?client_code=... target from the request attribute, so each
				// edit returns to that client's detail page.
				viewPage = "serviceDetail.sev?client_code=" + request.getAttribute("client_code");
			}
			
			if (cmdURI.equals("/IdcServiceNoteUpdate.sev")) {			
				cmd = new IdcServiceNoteUpdateCmd();
				cmd.execute(request, response);
				viewPage = "serviceDetail.sev?client_code=" + request.getAttribute("client_code");
			}	
			
			if (cmdURI.equals("/IdcServicePaymentUpdate.sev")) {			
				cmd = new IdcServicePaymentUpdateCmd();
				cmd.execute(request, response);
				viewPage = "serviceDetail.sev?client_code=" + request.getAttribute("client_code");
			}
			
			if (cmdURI.equals("/IdcDeleteSubListForm.sev")) {			
				cmd = new IdcDeleteSubFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcDeleteSubForm.jsp");
				viewPage = "DefaultPage.jsp";
			}	
			
			if (cmdURI.equals("/IdcDeleteServiceListForm.sev")) {			
				cmd = new IdcDeleteServiceListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcDeleteServiceListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/IdcCopyDeleteServiceListForm.sev")) {			
				cmd = new IdcCopyDeleteServiceListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcCopyDeleteServiceListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			//기타 리스트 출력
			if (cmdURI.equals("/etcList.sev")) {			
				cmd = new IdcEtcListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "etcList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/IdcIPChangeForm.sev")) {			
				cmd = new IdcIPChangeFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "IdcIPChangeForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/IdcIPChange.sev")) {			
				cmd = new IdcIPChangeCmd();
				cmd.execute(request, response);
				viewPage = "additionalService.sev";
			}
			
			if (cmdURI.equals("/serviceListExcel.sev")) {			
				// The Excel branches work like the display branches: a command prepares data and
				// an Excel JSP is wrapped by DefaultPage.jsp.
				cmd = new IdcServiceListExcelCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "serviceListExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			
			if (cmdURI.equals("/vpcInfoExcel.sev")) {					
				cmd = new IdcCSInfoExcelCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "vpcInfoExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if (cmdURI.equals("/deffenceInfoExcel.sev")) {					
				cmd = new IdcDefenceInfoExcelCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", SERVICE_PATH + "deffenceInfoExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
		} else {
			// Without a member in the session, no command runs and the login form is shown through
			// DefaultPage.jsp; this TargetFile path has no leading slash, unlike SERVICE_PATH.
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
			
		// Writes every handled path to standard output, including paths reached by an internal
		// forward, so a chained request prints more than one line.
		System.out.println(cmdURI);
		// viewPage is either DefaultPage.jsp, whose TargetFile chooses the content, or another
		// .sev path that passes through this servlet again.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		// Forwarding keeps the same request and response, so attributes set by the commands reach
		// the view and the browser's address bar does not change.
		dis.forward(request, response);
	}
	
}
