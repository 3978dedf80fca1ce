<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,java.beans.*,java.lang.reflect.Array" %>
<%-- Frame of every page: shows the page named by the TargetFile attribute, then what the command put in the request. --%>
<%!
	static String esc(Object o) {
		return o == null ? "" : o.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	static boolean isBean(Object o) {
		return o != null && o.getClass().getName().startsWith("idc.");
	}
	static Map<String, Object> props(Object o) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(o.getClass(), Object.class).getPropertyDescriptors())
				if (p.getReadMethod() != null) m.put(p.getName(), p.getReadMethod().invoke(o));
		} catch (Exception e) { m.put("error", e); }
		return m;
	}
	static String show(Object v) {
		if (v != null && v.getClass().isArray()) {
			List<Object> l = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(v); i++) l.add(Array.get(v, i));
			v = l;
		}
		if (v instanceof Map) v = ((Map<?, ?>) v).entrySet();
		if (v instanceof Collection) {
			StringBuilder b = new StringBuilder("<table border=\"1\">");
			boolean head = true;
			for (Object e : (Collection<?>) v) {
				if (isBean(e)) {
					Map<String, Object> m = props(e);
					if (head) { b.append("<tr>"); for (String k : m.keySet()) b.append("<th>").append(k).append("</th>"); b.append("</tr>"); head = false; }
					b.append("<tr>"); for (Object x : m.values()) b.append("<td>").append(show(x)).append("</td>"); b.append("</tr>");
				} else b.append("<tr><td>").append(show(e)).append("</td></tr>");
			}
			return b.append("</table>").toString();
		}
		if (isBean(v)) {
			StringBuilder b = new StringBuilder("<table border=\"1\">");
			for (Map.Entry<String, Object> e : props(v).entrySet())
				b.append("<tr><th>").append(e.getKey()).append("</th><td>").append(show(e.getValue())).append("</td></tr>");
			return b.append("</table>").toString();
		}
		return esc(v);
	}
%>
<% boolean excel = String.valueOf(request.getAttribute("TargetFile")).endsWith("Excel.jsp");	// an Excel view is sent as a spreadsheet
if (excel) {
	response.setContentType("application/vnd.ms-excel; charset=UTF-8");
	response.setHeader("Content-Disposition", "attachment; filename=list.xls");
} %>
<html><head><meta charset="UTF-8"><title>IDC</title></head><body>
<% if (!excel) { %><p><a href="mainPage.main">main</a> | <a href="IdcLoginForm.main">login</a> | <a href="IdcLogout.main">logout</a></p><% } %>
<% if (request.getAttribute("reError") != null) { %><p><b><%= esc(request.getAttribute("reError")) %></b></p><% } %>
<% if (request.getAttribute("TargetFile") != null) { %><jsp:include page="${TargetFile}" /><% } %>
<hr>
<% for (String n : Collections.list(request.getAttributeNames())) {
	if (n.equals("TargetFile") || n.equals("pageToken") || n.contains(".")) continue; %>
<h4><%= esc(n) %></h4><%= show(request.getAttribute(n)) %>
<% } %>
</body></html>
