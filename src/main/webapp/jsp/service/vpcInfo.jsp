<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form action="vpcInfo.sev"><input type="hidden" name="csInfoFlag" value="${csInfoFlag}">client <input name="searchContent" value="${searchContent}"> <button>search</button> <button formaction="vpcInfoExcel.sev">Excel</button></form>
<% boolean kcs = "false".equals(request.getAttribute("csInfoFlag")); for (Map<?, ?> c : (List<Map<?, ?>>) request.getAttribute("csList")) {
String q = "?service_line=" + v(c.get("service_line")) + "&client_name=" + v(c.get("client_name")) + "&service_ip=" + v(c.get("service_ip")) + "&server_code=" + v(c.get("server_code")); %>
<p><%= v(c.get("client_name")) %> <%= v(c.get("service_code")) %> <%= v(c.get(kcs ? "kcs_code" : "vpc_code")) %> <%= v(c.get(kcs ? "kcs_ip" : "vpc_csip")) %>
<a href="<%= kcs ? "ktcsUpdate.sev" + q + "&kcs_num=" + c.get("kcs_num") + "&kcs_last_date=" + v(c.get("kcs_last_date")) : "vpcUpdate.sev" + q + "&vpc_num=" + c.get("vpc_num") + "&vpc_last_date=" + v(c.get("vpc_last_date")) %>">modify</a></p>
<% } %>
