<%@ page contentType="text/html; charset=UTF-8" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<form action="IdcWeeklyNonpayment.dep"><select name="filter">
<% for (String f : "client_name,server_code,service_ip,service_sw".split(",")) { %><option<%= f.equals(request.getAttribute("filter")) ? " selected" : "" %>><%= f %></option><% } %></select> <input name="searchContent" value="${searchContent}"> paid by from <input type="date" name="first_date" value="${first_date}">
to <input type="date" name="last_date" value="${last_date}"> page <input name="curPage" value="${curPage}" size="3"> of ${pageCnt} <button>search</button></form>
<p>total unpaid ${total_nonpayment}</p>
<% boolean bill = false, note = true; %>
<%@ include file="nonpayment.jspf" %>
