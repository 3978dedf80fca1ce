<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="vpnWriteHandle.sev"><%@ include file="/jsp/token.jspf" %>
<% String[] fields = { "client_code:h", "service_code", "service_ip", "server_code", "service_amount", "service_payment_date:d", "service_manager", "service_note" }; %><%@ include file="fields.jspf" %>
<button>save</button></form>
