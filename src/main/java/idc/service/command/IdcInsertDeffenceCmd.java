/*
 * Implements the command interface with an execute that does nothing to the request or response.
 */
package idc.service.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcInsertDeffenceCmd implements IdcCmd {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
	}

}
