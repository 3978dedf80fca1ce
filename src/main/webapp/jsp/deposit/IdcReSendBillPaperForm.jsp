<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<% if (request.getAttribute("sent") != null) { %><p><b>sent to ${sent}</b></p><% } %>
<form method="post" action="IdcReSendBillPaperForm.dep"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="num" value="${num}">
bill for ${ClientDto.client_name}, total ${TotalAmount}, to ${ClientDto.client_email1} <button name="send" value="1">send again</button></form>
