<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<h3>new service for ${client.client_name}</h3>
<form method="post" action="serviceWrite.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="client_code" value="${client.client_code}">
server <select name="server_code"><% for (Map<?, ?> s : (List<Map<?, ?>>) request.getAttribute("serverList")) { %><option value="<%= s.get("server_code") %>"><%= s.get("server_code") %> <%= s.get("server_spec") %> <%= s.get("server_location") %></option><% } %></select>
line <select name="service_line"><% for (String l : "normal,solo,defence,substitution,test,soloLine".split(",")) { %><option><%= l %></option><% } %></select>
<% String[] fields = { "service_case", "service_ip", "service_sw", "service_os", "service_amount", "service_request_date:d", "service_payment_date:d", "service_manager", "service_note" }; %><%@ include file="fields.jspf" %>
<button>write</button></form>
