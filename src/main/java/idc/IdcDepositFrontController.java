/*
 * Routes each deposit, billing and non-payment request to a command object and then to a view. The
 * command path is the request URI with the context path removed, and the route runs only when the
 * session holds a "member" attribute. Each matching block runs an IdcCmd that reads parameters
 * from the shared request and stores its results on it. The block then names a JSP in "TargetFile"
 * for DefaultPage.jsp to lay out, or forwards to another .dep path so that route rebuilds its
 * list. A logged-out request does not return early: it gets viewPage set to the login form and
 * goes through the same forward at the end. A path that matches nothing gets a 404.
 */
package idc;

import idc.client.command.IdcClientDBListCmd;
import idc.deposit.command.IdcDepositBillPaperCmd;
import idc.deposit.command.IdcDepositFormCmd;
import idc.deposit.command.IdcDepositListCmd;
import idc.deposit.command.IdcDepositListExcelCmd;
import idc.deposit.command.IdcDepositModifyCmd;
import idc.deposit.command.IdcDepositNonPaymentListCmd;
import idc.deposit.command.IdcDepositNonPaymentListExcelCmd;
import idc.deposit.command.IdcDepositWriteCmd;
import idc.deposit.command.IdcDetailListCmd;
import idc.deposit.command.IdcPaymentListFormCmd;
import idc.deposit.command.IdcReSendBillPaperFormCmd;
import idc.deposit.command.IdcReSendMailListFormCmd;
import idc.deposit.command.IdcWeeklyNonpaymentCmd;
import idc.deposit.command.IdcWeeklyNonpaymentModifyCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The container sends every URL ending in .dep here, including internal forwards such as
 * IdcDepositList.dep and IdcWeeklyNonpayment.dep.
 */
@WebServlet("*.dep")
public class IdcDepositFrontController extends HttpServlet {
	//입금 쪽 컨트롤러
	private static final long serialVersionUID = 1L;
	/**
	 * Prefix joined with a JSP name, e.g. "/jsp/deposit/" + "IdcDepositList.jsp".
	 */
	private static final String DEPOSIT_PATH = "/jsp/deposit/";
	
    public IdcDepositFrontController() {
        super();
    }

	/**
	 * GET is handled by doPost, so both methods use one dispatch path.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
	}
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		//캐시 사용하지 않기
		response.setDateHeader("Expires", 0); //과거의 만료년도로 수정해 캐쉬 과정이 누락되도록
		response.setHeader("Cache-Control", "no-Cache");
		// setHeader replaces the no-Cache value from the line above, leaving only no-store.
		response.setHeader("Cache-Control", "no-store");	
		
		//변수들을 선언하고
		response.setContentType("charset='utf-8'");
		// This must run before any command reads parameters, or they are not decoded as UTF-8.
		request.setCharacterEncoding("UTF-8");
		IdcCmd cmd = null;
		String viewPage = null;
		
		//요청한 내용이 어떤 내용이지 확인하는 코드
		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// For "/app/IdcDepositList.dep" with context "/app", this gives "/IdcDepositList.dep".
		String cmdURI = requestURI.substring(contextPath.length());	//원하는 명령어
		// getSession() creates a session if there is none, so a first visit sees null here and
		// takes the login branch.
		Object member = request.getSession().getAttribute("member");
		//session 영역에서 member 명을 가진 객체있는 확인한다
		
		if (member != null) {
			// Logs every path a logged-in user requests.
			System.out.println(cmdURI);
			if(cmdURI.equals("/IdcDepositForm.dep")){
				//입금 등록 폼 작성 명령
				cmd = new IdcDepositFormCmd();
				cmd.execute(request, response);
				
				//request영역에 TargetFile 명을 가진 attribute로 값을 저장한다.
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcDepositWrite.dep")){
				//입금 등록 명령
				cmd = new IdcDepositWriteCmd();
				cmd.execute(request, response);
				// Forwarding to the list route re-enters this servlet with the same request, so
				// the list is rebuilt after the insert and shown through that route's JSP.
				viewPage = "IdcDepositList.dep";
			}
			if(cmdURI.equals("/IdcDepositList.dep")){
				//입금 리스트
				cmd = new IdcDepositListCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			// Runs the same list command as IdcDepositList.dep and only swaps the JSP.
			if(cmdURI.equals("/IdcDepositListMK.dep")){
				//입금 리스트
				cmd = new IdcDepositListCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositListMK.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcDepositModify.dep")){
				//입금 수정
				cmd = new IdcDepositModifyCmd();
				cmd.execute(request, response);
				// After the update, control returns to the deposit list the same way as after a
				// write.
				viewPage = "IdcDepositList.dep";
			}
			
			if(cmdURI.equals("/IdcDepositNonPaymentList.dep")){
				//미납 리스트
				cmd = new IdcDepositNonPaymentListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositNonPaymentList.jsp");
				viewPage = "DefaultPage.jsp";
			}

			// Runs the same non-payment command as the route above with a different JSP.
			if(cmdURI.equals("/IdcDepositNonPaymentListMK.dep")){
				//미납 리스트
				cmd = new IdcDepositNonPaymentListCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositNonPaymentListMK.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcDepositBillPaper.dep")){
				//계산서 발행
				cmd = new IdcDepositBillPaperCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositBillPaperForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcReSendMailList.dep")){//메일 재발송 폼 창
				cmd = new IdcReSendMailListFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcReSendMailListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcReSendBillPaperForm.dep")){//계산서 재발송 폼
				cmd = new IdcReSendBillPaperFormCmd();
				cmd.execute(request, response);
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcReSendBillPaperForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			// The client DB list is built with the flag true and shown from the deposit JSP
			// folder.
			if(cmdURI.equals("/DefaultPage.cli")){
				//고객 DB리스트
				cmd = new IdcClientDBListCmd(true);
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcClientDBList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			
			if(cmdURI.equals("/IdcPaymentList.dep")){
				//납부 리스트
				cmd = new IdcPaymentListFormCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcPaymentListForm.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcWeeklyNonpayment.dep")){
				//주간 및 월간 미납 리스트
				cmd = new IdcWeeklyNonpaymentCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcWeeklyNonpayment.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcWeeklyNonpaymentModify.dep")){
				System.out.println("주간 및 월간 미납리스트 비고 수정하기");
				cmd = new IdcWeeklyNonpaymentModifyCmd();
				cmd.execute(request, response);

				// The weekly list route re-runs after the note update, so the page shows the new
				// values.
				viewPage = "IdcWeeklyNonpayment.dep";
			}
			if(cmdURI.equals("/IdcDetailList.dep")){
				//거래 상세현황
				cmd = new IdcDetailListCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDetailList.jsp");
				viewPage = "DefaultPage.jsp";
			}
			// The Excel routes also go through DefaultPage.jsp with their own JSP as TargetFile,
			// the same as the screen routes.
			if(cmdURI.equals("/IdcDepositNonPaymentListExcel.dep")){
				//미납리스트 엑셀
				cmd = new IdcDepositNonPaymentListExcelCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositNonPaymentListExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
			if(cmdURI.equals("/IdcDepositListExcel.dep")){
				//등록리스트 엑셀
				cmd = new IdcDepositListExcelCmd();
				cmd.execute(request, response);
				
				request.setAttribute("TargetFile", DEPOSIT_PATH + "IdcDepositListExcel.jsp");
				viewPage = "DefaultPage.jsp";
			}
		}/* 혹시 member 객체가 없다면*/else {
			// The login form is shown through the same layout page. Because viewPage is set here,
			// a logged-out request never reaches the 404 check.
			request.setAttribute("TargetFile","jsp/main/IdcLoginForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		// viewPage stays null only when a logged-in request matched no route.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		dis.forward(request, response);
	}
}
