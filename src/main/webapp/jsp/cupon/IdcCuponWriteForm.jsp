<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcCuponDBDTO" %>
<form action="IdcCuponWriteForm.cup">services page <input name="CurPage" value="${empty param.CurPage ? 1 : param.CurPage}" size="3"> of ${pageCnt} <button>go</button></form>
<form method="post" action="IdcCuponWriteForm2.cup">
<% List<?> l = (List<?>) session.getAttribute("IdcServiceList");
for (int i = 0; i < l.size(); i++) { IdcCuponDBDTO s = (IdcCuponDBDTO) l.get(i); %>
<label><input type="checkbox" name="checkNum" value="<%= i + 1 %>"> <%= s.getClient_name() %> <%= s.getService_code() %> <%= s.getServer_code() %></label>
ends <input type="date" name="endDay"><br>
<% } %><button>next</button></form>
