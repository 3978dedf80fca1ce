<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="ktcsUpdateHandle.sev"><%@ include file="/jsp/token.jspf" %>
<% String[] fields = { "kcs_num:h", "service_line:h", "service_admin", "client_name:s", "server_code:s", "service_ip:s", "kcs_code:r", "kcs_ip", "kcs_use_domain", "kcs_connect_domain", "kcs_last_date:d", "kcs_note" }; %><%@ include file="fields.jspf" %>
<button>save</button></form>
