<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form method="post" action="vpcUpdateHandle.sev"><%@ include file="/jsp/token.jspf" %>
<% String[] fields = { "vpc_num:h", "service_line:h", "client_name:s", "server_code:s", "service_ip:s", "vpc_code:r", "vpc_csip", "vpc_connect_domain", "vpc_connect_domain_dn", "vpc_connect_domain_my", "vpc_connect_domain_etc", "vpc_fireWall", "vpc_last_date:d", "vpc_note" }; %><%@ include file="fields.jspf" %>
<button>save</button></form>
