<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<h3>cancel items of ${service.service_code} (${service.client_name})</h3>
<% for (Map<?, ?> i : (List<Map<?, ?>>) request.getAttribute("itemList")) { %>
<form method="post" action="deleteServiceItem.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="service_code" value="${service.service_code}">
<input type="hidden" name="tag" value="<%= i.get("tag") %>"><input type="hidden" name="num" value="<%= i.get("num") %>">
<%= v(i.get("item")) %> <%= v(i.get("code")) %> <%= v(i.get("ip")) %> reason <input name="reason"> <button>cancel</button></form>
<% } %>
<form method="post" action="deleteServiceAll.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="service_code" value="${service.service_code}">
<input type="hidden" name="client_code" value="${service.client_code}"><input type="hidden" name="service_line" value="${service.service_line}">
reason <input name="reason"> <button>cancel the whole service</button></form>
