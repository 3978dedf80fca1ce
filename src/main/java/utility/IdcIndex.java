/*
 * A SimpleTag whose every method is empty: doTag writes nothing, the setters discard their
 * arguments, and getParent always returns null, so the tag renders no output.
 */
package utility;

import java.io.IOException;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;

public class IdcIndex implements SimpleTag{

	@Override
	public void doTag() throws JspException, IOException {}

	@Override
	public JspTag getParent() {
		return null;
	}

	@Override
	public void setJspBody(JspFragment jspBody) {}

	@Override
	public void setJspContext(JspContext pc) {}

	@Override
	public void setParent(JspTag parent) {}
}
