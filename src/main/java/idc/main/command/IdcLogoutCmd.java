/*
 * Logs out by removing the "member" attribute set at login; the session itself stays alive.
 */
package idc.main.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLogoutCmd implements IdcCmd{

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		request.getSession().removeAttribute("member");
	}

}
