/*
 * Contract shared by board commands: each one handles a single servlet request and returns
 * nothing.
 */
package idc.board.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface BoardCmd {
	public void execute(HttpServletRequest request, HttpServletResponse response);
}
