<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<h3>accounting for ${client.client_name}</h3>
<form method="post" action="serviceAccountHandle.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="client_code" value="${client_code}">
<% for (Map<?, ?> a : (List<Map<?, ?>>) request.getAttribute("addList")) { %>
<p><input type="checkbox" name="checkList" value="<%= a.get("adddb_num") %>"><input type="hidden" name="num" value="<%= a.get("adddb_num") %>">
<%= v(a.get("service_code")) %> <%= v(a.get("adddb_case")) %> <%= v(a.get("adddb_code")) %> unpaid <%= v(a.get("adddb_nonpayment")) %> by <%= v(a.get("adddb_payment_date")) %>
paid on <input type="date" name="payday" value="<%= a.get("today") %>"> amount <input name="payment_amount" value="<%= v(a.get("adddb_nonpayment")) %>"></p>
<% } for (Map<?, ?> o : (List<Map<?, ?>>) request.getAttribute("onetimeList")) { %>
<p><input type="checkbox" name="onetime_check" value="<%= o.get("onetime_num") %>"><input type="hidden" name="onetime_num" value="<%= o.get("onetime_num") %>">
<%= v(o.get("service_code")) %> <%= v(o.get("onetime_case")) %> unpaid <%= v(o.get("onetime_nonpayment")) %> amount <input name="onetime_payment_amount" value="<%= v(o.get("onetime_nonpayment")) %>"></p>
<% } %><button>account</button></form>
