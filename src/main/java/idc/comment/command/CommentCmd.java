/*
 * Contract for comment commands: execute works on the request and response and returns nothing.
 */
package idc.comment.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface CommentCmd {
	void execute(HttpServletRequest request, HttpServletResponse response);
}
