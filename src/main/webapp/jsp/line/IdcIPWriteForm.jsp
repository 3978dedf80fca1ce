<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcIPDBDTO" %>
<form method="post" action="IdcLineWriteForm.lin">IPs of the new line:
<% List<?> ips = (List<?>) session.getAttribute("IdcIPDBList");
for (int i = 0; ips != null && i < ips.size(); i++) { %>
<label><input type="checkbox" name="IdcIPDBCheckList" value="<%= i %>" checked> <%= ((IdcIPDBDTO) ips.get(i)).getIp_address() %></label>
<% } %> <button>next</button></form>
