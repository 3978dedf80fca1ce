<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.ReSendMailDBDTO" %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<form action="IdcReSendMailList.dep">client or date <input name="searchContent" value="${searchContent}"> page <input name="curPage" value="${curPage}" size="3"> (${firstPage}..${endPage} of ${pageCnt}) <button>search</button></form>
<% for (Object o : (List<?>) request.getAttribute("list")) { ReSendMailDBDTO m = (ReSendMailDBDTO) o; %>
<p><%= m.getWebNum() %> <%= m.getDate() %> <a href="IdcReSendBillPaperForm.dep?num=<%= m.getNum() %>"><%= m.getClient_name() == null ? "" : m.getClient_name().replace("<", "&lt;") %> <%= m.getService_code() %></a></p>
<% } %>
