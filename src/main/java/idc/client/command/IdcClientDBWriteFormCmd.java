/*
 * Opens the client write form with the newest clients of clientdb beside it, so a client already
 * registered is seen before it is written again.
 */
package idc.client.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcClientDBWriteFormCmd implements IdcCmd {
	private IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("IdcClientDBList", this.dao.idcClientDBList("1", true));
	}
}
