/*
 * Copies the deffence_num and deffence_case request parameters, unchanged and including nulls,
 * into request attributes of the same names for the next view to read.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcAddDadd1Cmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String deffence_num = request.getParameter("deffence_num");
		request.setAttribute("deffence_num", deffence_num);		
		String deffence_case = request.getParameter("deffence_case");
		request.setAttribute("deffence_case", deffence_case);
		
	}
}
