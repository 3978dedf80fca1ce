/*
 * Prepares the edit form for one defence record by copying the submitted fields back onto the
 * request as attributes under the same names, with no database access. Alongside the record fields
 * it forwards the zone, parents and child values and the list page. The view that follows can then
 * prefill the form and return to the right list page.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcDeffenceInfoUpdateCmd implements IdcCmd {



	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		// 리스트에서 보고 있던 현재 페이지가 모르면 1페이지로 보낸다.
		String curPage = request.getParameter("curPage");
		// An absent or empty curPage becomes "1"; any other value, even a non-numeric one, passes
		// through unchanged.
		if(curPage == null || curPage.isEmpty()) curPage = "1";
		
		// 디펜스 정보를 가져온다.
		String deffence_num = request.getParameter("deffence_num");	
		
		// Date and time stay raw strings here; nothing is validated or converted by this command.
		String deffence_case = request.getParameter("deffence_case");
		String deffence_zone = request.getParameter("deffence_zone");
		String deffence_acl = request.getParameter("deffence_acl");		
		String deffence_real = request.getParameter("deffence_real");
		String deffence_port = request.getParameter("deffence_port");		
		String client_name = request.getParameter("client_name");
		String vpc_code = request.getParameter("vpc_code");
		String vpc_csip = request.getParameter("vpc_csip");
		String server_code = request.getParameter("server_code");	
		String service_ip = request.getParameter("service_ip");
		String deffence_domain = request.getParameter("deffence_domain");
		String deffence_request_date = request.getParameter("deffence_request_date");
		String deffence_request_time = request.getParameter("deffence_request_time");
		String deffence_note = request.getParameter("deffence_note");
		
		// 존, 부모, 자식 정보
		String zone = request.getParameter("zone");
		String parents = request.getParameter("parents");
		String child = request.getParameter("child");
	
		
		// Under the servlet API, setting a null value removes the attribute, so the view sees a
		// missing parameter as absent.
		request.setAttribute("zone", zone);
		request.setAttribute("parents", parents);
		request.setAttribute("child", child);
		
				
		request.setAttribute("deffence_num", deffence_num);
		
		request.setAttribute("deffence_case", deffence_case);
		request.setAttribute("deffence_zone", deffence_zone);
		request.setAttribute("deffence_acl", deffence_acl);
		request.setAttribute("deffence_real", deffence_real);
		request.setAttribute("deffence_port", deffence_port);
		request.setAttribute("client_name", client_name);
		request.setAttribute("vpc_code", vpc_code);
		request.setAttribute("vpc_csip", vpc_csip);
		request.setAttribute("server_code", server_code);
		request.setAttribute("service_ip", service_ip);
		request.setAttribute("deffence_domain", deffence_domain);
		request.setAttribute("deffence_request_date", deffence_request_date);
		request.setAttribute("deffence_request_time", deffence_request_time);
		request.setAttribute("deffence_note", deffence_note);		
		request.setAttribute("curPage", curPage);
	}

}
