<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<form method="post" action="IdcDepositWrite.dep"><%@ include file="/jsp/token.jspf" %>bank <input name="deposit_bank"> depositor <input name="deposit_name">
amount <input name="deposit_amount"> date <input type="date" name="deposit_date"> note <input name="deposit_note"> <button>write</button></form>
