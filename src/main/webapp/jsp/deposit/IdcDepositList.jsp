<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcServiceDepositDTO" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<form action="IdcDepositList.dep">depositor, bank or note <input name="searchContent" value="${searchContent}"> page <input name="curPage" value="${curPage}" size="3"> of ${pageCnt}
<button>search</button> <button formaction="IdcDepositListExcel.dep">Excel</button></form>
<% for (Object o : (List<?>) request.getAttribute("IdcDepositList")) { IdcServiceDepositDTO d = (IdcServiceDepositDTO) o; %>
<form method="post" action="IdcDepositModify.dep"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="deposit_num" value="<%= d.getDeposit_num() %>">
<%= d.getDeposit_num() %> bank <input name="deposit_bank" value="<%= v(d.getDeposit_bank()) %>"> depositor <input name="deposit_name" value="<%= v(d.getDeposit_name()) %>">
amount <input name="deposit_amount" value="<%= v(d.getDeposit_amount()) %>"> date <input type="date" name="deposit_date" value="<%= v(d.getDeposit_date()) %>">
note <input name="deposit_note" value="<%= v(d.getDeposit_note()) %>"> <button>modify</button></form>
<% } %>
