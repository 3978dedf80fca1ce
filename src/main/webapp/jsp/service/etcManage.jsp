<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="etcHandle.sev"><%@ include file="/jsp/token.jspf" %>
<% String[] fields = { "service_code:h", "client_code:h", "client_name:h", "server_code:h", "vpnFlag:h", "onetime_case", "onetime_sub", "onetime_amount", "onetime_payment", "onetime_nonpayment", "onetime_request_date:d", "onetime_payment_date:d", "onetime_note" }; %><%@ include file="fields.jspf" %>
<button>save</button></form>
