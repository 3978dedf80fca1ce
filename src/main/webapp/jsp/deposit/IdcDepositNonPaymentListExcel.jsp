<%@ page contentType="text/html; charset=UTF-8" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<% boolean bill = false, note = false; %>
<%@ include file="nonpayment.jspf" %>
