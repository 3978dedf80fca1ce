<%@ page contentType="text/html; charset=UTF-8" import="idc.model.IdcHandoverDTO" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<% IdcHandoverDTO h = (IdcHandoverDTO) request.getAttribute("ihd"); %>
<p><a href="businessList.bus">business</a> | <a href="handoverWrite.bus">consult write</a></p>
<h3>handover of <%= v(h.getName()) %> (<%= v(h.getPart()) %>, <%= v(h.getLocation()) %>) <%= v(h.getCurdate()) %></h3>
<form method="post" action="handoverUpdate.bus"><%@ include file="/jsp/token.jspf" %>
<% String[] names = { h.getName1(), h.getName2(), h.getName3(), h.getName4(), h.getName5(), h.getName6(), h.getName7(), h.getName8() };
for (int i = 0; i < 8; i++) { %><input name="name<%= i + 1 %>" value="<%= v(names[i]) %>"> <% } %>
<button>save</button></form>
