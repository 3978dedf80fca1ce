/*
 * Defines a single-method contract that handles a servlet request and writes its response.
 */
package idc.model;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IdcCmd {
	public void execute(HttpServletRequest request, HttpServletResponse response);
}
