/*
 * Lists the servers of serverdb whose code contains the search parameter (all servers when it
 * is absent) as the serverList attribute, with the same row mapping as the total search.
 */
package idc.server.command;

import idc.main.command.IdcTotalSearchFormCmd;
import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServerListCmd implements IdcCmd {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String code = request.getParameter("search");
		request.setAttribute("serverList", new IdcTotalSearchFormCmd().getServerList(code == null ? "" : code));
	}
}
