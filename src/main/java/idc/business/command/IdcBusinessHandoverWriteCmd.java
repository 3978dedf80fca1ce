/*
 * Command whose execute does nothing: no parameters are read and no attributes are set.
 */
package idc.business.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcBusinessHandoverWriteCmd implements IdcCmd {

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
	}

}
