<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="IdcIPChange.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="adddb_num" value="${add.adddb_num}">
<input type="hidden" name="service_code" value="${add.service_code}">${add.adddb_code} ${add.adddb_ip} to <select name="new_ip">
<% for (Map<?, ?> ip : (List<Map<?, ?>>) request.getAttribute("ipList")) { %><option><%= ip.get("ip_address") %></option><% } %></select> <button>change</button></form>
