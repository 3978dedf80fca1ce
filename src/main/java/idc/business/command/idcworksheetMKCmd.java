/*
 * Reads the seven work-order form parameters (sort, client, content, check and end dates, status,
 * manager) as strings and puts them on the request for the worksheet; the two dates stay unparsed text.
 */
package idc.business.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class idcworksheetMKCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		String work_sort = request.getParameter("work_sort");
		String client_name = request.getParameter("client_name");
		String work_content = request.getParameter("work_content");
		String work_check_date = request.getParameter("work_check_date");
		String work_end_date = request.getParameter("work_end_date");
		String work_status = request.getParameter("work_status");
		String work_manager = request.getParameter("work_manager");
		request.setAttribute("work_sort", work_sort);
		request.setAttribute("client_name", client_name);
		request.setAttribute("work_content", work_content);
		request.setAttribute("work_check_date", work_check_date);
		request.setAttribute("work_end_date", work_end_date);
		request.setAttribute("work_status", work_status);
		request.setAttribute("work_manager", work_manager);

	}

}
