<%@ page contentType="text/html; charset=UTF-8" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<form action="IdcDepositNonPaymentList.dep">client <input name="searchContent" value="${searchContent}"> due <select name="filter">
<% for (String f : "all,today,first,over".split(",")) { %><option<%= f.equals(request.getAttribute("filter")) ? " selected" : "" %>><%= f %></option><% } %></select>
page <input name="curPage" value="${curPage}" size="3"> (${firstPage}..${endPage} of ${pageCnt}) <button>search</button>
<button formaction="IdcDepositNonPaymentListExcel.dep">Excel</button></form>
<% boolean bill = true, note = false; %>
<%@ include file="nonpayment.jspf" %>
