<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcIPDBDTO" %>
<p><a href="IdcLineListForm.lin">lines</a> | <a href="IdcIPListFormExcel.lin?searchContent=${sc}&lineNum=${param.lineNum}">Excel</a></p>
<form action="IdcIPListForm.lin">user or address <input name="searchContent" value="${sc}"> page <input name="curPage" value="${curPage}" size="3">
(${firstPage}..${endPage} of ${pageCnt}) <button>search</button></form>
<form method="post" action="IdcIPDeleteHandle.lin"><%@ include file="/jsp/token.jspf" %>
<% for (Object o : (List<?>) request.getAttribute("IPList")) { IdcIPDBDTO ip = (IdcIPDBDTO) o; %>
<label><input type="checkbox" name="ip_address" value="<%= ip.getIp_address() %>"> <a href="IdcIPModifyForm.lin?ip_address=<%= ip.getIp_address() %>"><%= ip.getIp_address() %></a> <%= ip.getIp_user() %></label><br>
<% } %><button>delete ticked</button></form>
