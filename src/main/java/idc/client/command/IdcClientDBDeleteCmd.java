/*
 * Passes the "code" request parameter and the isClientDB flag fixed at construction to
 * dao.idcClientDBDelete. It stores the returned DTO as IdcClientTarget, the attribute
 * IdcClientDeleteDBCmd reads.
 */
package idc.client.command;

import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcClientDBDeleteCmd implements IdcCmd {
	private boolean isClientDB = false;
	private IdcDAO dao = null;

	public IdcClientDBDeleteCmd(boolean clientDB) {
		this.isClientDB = clientDB;
		this.dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcClientDBDTO target = new IdcClientDBDTO();
		String code = request.getParameter("code");
		// The DTO created above is replaced by the DAO's result. A missing code parameter is
		// passed on as null.
		target = this.dao.idcClientDBDelete(code, this.isClientDB);
		request.setAttribute("IdcClientTarget", target);
		request.setAttribute("isClientDB", this.isClientDB);
	}
}
