<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<% Map<?, ?> s = (Map<?, ?>) request.getAttribute("service"); String q = "?service_code=" + v(s.get("service_code")) + "&client_name=" + v(s.get("client_name")); %>
<h3>VPN add-ons of <%= v(s.get("service_code")) %> (<%= v(s.get("client_name")) %>)</h3>
<p><a href="ipAdd.sev<%= q %>&addDB_case=ip">add IP</a> | <a href="ipAdd.sev<%= q %>&addDB_case=cs">add CS</a> | <a href="addVPC.sev<%= q %>">add VPC</a> | <a href="addKCS.sev<%= q %>">add KCS</a> |
<a href="addDeffence1.sev<%= q %>">defence</a> | <a href="IdcETCAddForm.sev<%= q %>">other add-on</a> | <a href="etcManage.sev<%= q %>&vpnFlag=true">etc charges</a> | <a href="deleteServiceHandle.sev<%= q %>">cancel items</a></p>
<% for (Map<?, ?> a : (List<Map<?, ?>>) request.getAttribute("addList")) { %>
<p><%= v(a.get("adddb_case")) %> <%= v(a.get("adddb_code")) %> <%= v(a.get("adddb_ip")) %> <%= v(a.get("adddb_amount")) %>
<% if ("ip".equals(a.get("adddb_case"))) { %><a href="IdcIPChangeForm.sev?adddb_num=<%= a.get("adddb_num") %>">change IP</a><% } %></p>
<% } %>
