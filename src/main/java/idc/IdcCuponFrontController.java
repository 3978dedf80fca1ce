/*
 * Routes each coupon request to a command object and then to a view. The command path is the
 * request URI with the context path removed. A request whose session has no "member" attribute is
 * forwarded to the login form inside DefaultPage.jsp before any command runs. Otherwise the
 * matching IdcCmd runs against the shared request, and the block either names a JSP in the
 * "TargetFile" attribute for DefaultPage.jsp to lay out, or forwards to another .cup path. A path
 * that matches no block gets a 404.
 */
package idc;

import idc.client.command.IdcClientDBListCmd;
import idc.cupon.command.IdcCuponDeleteCmd;
import idc.cupon.command.IdcCuponListCmd;
import idc.cupon.command.IdcCuponModifyFormCmd;
import idc.cupon.command.IdcCuponWriteCmd;
import idc.cupon.command.IdcCuponWriteForm2Cmd;
import idc.cupon.command.IdcCuponWriteFormCmd;
import idc.cupon.command.IdcUseCuponCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The container sends every URL ending in .cup to this servlet, including the forwards back to
 * IdcCuponList.cup made below.
 */
@WebServlet("*.cup")
public class IdcCuponFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * Prefix joined with a JSP name to build TargetFile, e.g. "/jsp/cupon/" + "IdcCuponList.jsp"
	 * gives "/jsp/cupon/IdcCuponList.jsp".
	 */
	private static final String CUPON_PATH = "/jsp/cupon/";       
    public IdcCuponFrontController() {
        super();

    }
    /**
     * GET is handled by doPost, so links and form posts take the same dispatch path.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
		
    }
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		//캐시 사용하지 않기
		response.setHeader("Pragma", "No-cache");
		// A date of 0 is the epoch, so the page counts as already expired.
		response.setDateHeader("Expires", 0);
		response.setHeader("Cache-Control", "no-Cache");
		// setHeader replaces the value set on the line above, so only no-store is sent for
		// Cache-Control.
		response.setHeader("Cache-Control", "no-store");

		response.setContentType("charset='utf-8'");
		// This has to run before any parameter is read, here or inside a command, or parameters
		// are not decoded as UTF-8.
		request.setCharacterEncoding("UTF-8");
		IdcCmd cmd = null;
		String viewPage = null;
		
		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		// For "/app/IdcCuponList.cup" with context "/app", this gives "/IdcCuponList.cup". With
		// the root context "", the URI is unchanged.
		String cmdURI = requestURI.substring(contextPath.length());
		if(request.getSession().getAttribute("member") == null){	// 로그인하지 않은 경우 로그인 화면
			request.setAttribute("TargetFile", "jsp/main/IdcLoginForm.jsp");
			// The return keeps a logged-out request from reaching any command or the 404 check.
			request.getRequestDispatcher("DefaultPage.jsp").forward(request, response);
			return;
		}
		
		if(cmdURI.equals("/IdcCuponList.cup")){
			cmd = new IdcCuponListCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCuponList.jsp");
			viewPage = "DefaultPage.jsp";
		}
		// These MK paths load the same data through IdcCuponListCmd and differ only in the JSP
		// they show.
		if(cmdURI.equals("/IdcCouponListMK.cup")){
			cmd = new IdcCuponListCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCouponListMK.jsp");
			viewPage = "DefaultPage.jsp";
		}
		if(cmdURI.equals("/IdcCouponUseMK.cup")){
			cmd = new IdcCuponListCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCouponUseMK.jsp");
			viewPage = "DefaultPage.jsp";
		}
		if(cmdURI.equals("/IdcCouponBuyMK.cup")){
			cmd = new IdcCuponListCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCouponBuyMK.jsp");
			viewPage = "DefaultPage.jsp";
		}
		if(cmdURI.equals("/IdcDomainBuyListMK.cup")){
			cmd = new IdcCuponListCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcDomainBuyListMK.jsp");
			viewPage = "DefaultPage.jsp";
		}
		//폼 실행
		if(cmdURI.equals("/IdcCuponWriteForm.cup")){
			cmd = new IdcCuponWriteFormCmd();
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCuponWriteForm.jsp");
			viewPage = "DefaultPage.jsp";
		}
		//폼 실행
		if(cmdURI.equals("/IdcCuponWriteForm2.cup")){
			
			// This is the default when no checkNum values were sent, so the request goes back to
			// the coupon list without running the command.
			viewPage = "IdcCuponList.cup";
			if(request.getParameterValues("checkNum") != null) {
				viewPage = "DefaultPage.jsp";
				cmd = new IdcCuponWriteForm2Cmd();
				cmd.execute(request, response);
			}
			// This is set even on the fallback, but the list route re-entered through the forward
			// overwrites TargetFile.
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCuponWriteForm2.jsp");
		}
		if(cmdURI.equals("/IdcCuponWrite.cup")){
			cmd = new IdcCuponWriteCmd();
			cmd.execute(request, response);
			// The forward goes back into this servlet with the same request, so the list route
			// reloads the data after the write.
			viewPage = "IdcCuponList.cup";
		}
		if(cmdURI.equals("/IdcUseCupon.cup")){
			cmd = new IdcUseCuponCmd();
			cmd.execute(request, response);
			viewPage = "IdcCuponList.cup";
		}
		if(cmdURI.equals("/IdcCuponDelete.cup")){
			cmd = new IdcCuponDeleteCmd();
			cmd.execute(request, response);
			viewPage = "IdcCuponList.cup";
		}
		if(cmdURI.equals("/IdcCuponModifyForm.cup")){
			cmd = new IdcCuponModifyFormCmd();
			cmd.execute(request, response);
			viewPage = "IdcCuponList.cup";
		}
		
		if(cmdURI.equals("/IdcCuponModify.cup")){
			cmd = new IdcCuponModifyFormCmd();
			cmd.execute(request, response);
			viewPage = "IdcCuponList.cup";
		}
		
		if(cmdURI.equals("/DefaultPage.cli")){
			cmd = new IdcClientDBListCmd(true);
			cmd.execute(request, response);
			
			request.setAttribute("TargetFile", CUPON_PATH + "IdcCuponList.jsp");
			viewPage = "DefaultPage.jsp";
		}
		
		System.out.println(cmdURI);
		// A null viewPage means none of the blocks above matched cmdURI.
		if(viewPage == null){ response.sendError(HttpServletResponse.SC_NOT_FOUND); return; }	// 없는 주소
		RequestDispatcher dis = request.getRequestDispatcher(viewPage);
		dis.forward(request, response);
	}
}
