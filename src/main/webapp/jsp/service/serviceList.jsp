<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form action="serviceList.sev"><select name="filter"><% for (String f : "client_name,server_code,service_sw,service_ip".split(",")) { %><option<%= f.equals(request.getAttribute("filter")) ? " selected" : "" %>><%= f %></option><% } %></select>
<input name="searchContextService" value="${searchContextService}"> page <input name="s_curPage" value="${s_curPage}" size="3"> of ${pageCnt}
<button>search</button> <button formaction="serviceListExcel.sev">Excel</button></form>
<p>pages: <% for (int p = 1; p <= (Integer) request.getAttribute("pageCnt"); p++) { %><a href="serviceList.sev?s_curPage=<%= p %>&amp;filter=${filter}&amp;searchContextService=<%= java.net.URLEncoder.encode(String.valueOf(request.getAttribute("searchContextService")), "UTF-8") %>"><%= p %></a> <% } %></p>
<% for (Object o : (List<?>) request.getAttribute("all")) { idc.model.IDCserviceListDTO s = (idc.model.IDCserviceListDTO) o; String q = "?service_code=" + s.getService_code() + "&client_code=" + s.getClient_code(); %>
<p><%= s.getService_num() %> <a href="serviceDetailSolo.sev<%= q %>"><%= v(s.getService_code()) %></a> <a href="serviceDetail.sev<%= q %>"><%= v(s.getClient_name()) %></a>
<%= v(s.getServer_code()) %> <%= v(s.getService_ip()) %> <%= v(s.getService_amount()) %> | <a href="additionalService<%= s.getService_code() != null && s.getService_code().startsWith("VPN-") ? "_vpn" : "" %>.sev<%= q %>">add-ons</a>
<a href="serviceAccounting.sev<%= q %>">accounting</a> <a href="IdcServiceBillPaperForm.sev<%= q %>">bill</a> <a href="deleteServiceHandle.sev<%= q %>">cancel items</a></p>
<% } %>
