<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="deffenceModifyHandle.sev"><%@ include file="/jsp/token.jspf" %>
<% String[] fields = { "deffence_num:h", "deffence_case:h", "curPage:h", "client_name", "server_code", "service_ip", "vpc_code", "vpc_csip", "deffence_zone", "deffence_acl", "deffence_real", "deffence_port", "deffence_domain", "deffence_request_date:d", "deffence_request_time:t", "deffence_note" }; %><%@ include file="fields.jspf" %>
<button>save</button></form>
