<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<h3>${ipAdd.addDB_case} for ${ipAdd.service_code} (${ipAdd.client_name})</h3>
<form method="post" action="ipAddHandle.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="service_code" value="${ipAdd.service_code}">
<input type="hidden" name="client_name" value="${ipAdd.client_name}"><input type="hidden" name="server_code" value="${ipAdd.server_code}">
<input type="hidden" name="addDB_case" value="${ipAdd.addDB_case}">code <input name="addDB_code" value="${ipAdd.addDB_code}"> IP <input name="addDB_ip">
amount <input name="addDB_amount"> requested <input type="date" name="addDB_request_date"> pay by <input type="date" name="addDB_payment_date" value="${ipAdd.service_payment_date}">
note <input name="addDB_note"> <button>add</button></form>
