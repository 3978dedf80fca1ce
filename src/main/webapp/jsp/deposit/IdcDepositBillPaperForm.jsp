<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<h3>bill paper for ${ClientDto.client_name} (${ClientDto.client_email1}), total ${TotalAmount}</h3>
