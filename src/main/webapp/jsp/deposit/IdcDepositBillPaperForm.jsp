<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<p><a href="IdcDepositForm.dep">deposit</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcDepositNonPaymentList.dep">unpaid</a> | <a href="IdcWeeklyNonpayment.dep">weekly unpaid</a> | <a href="IdcPaymentList.dep">payments</a> | <a href="IdcDetailList.dep">detail</a> | <a href="IdcReSendMailList.dep">sent mails</a></p>
<h3>bill paper for ${ClientDto.client_name} (${ClientDto.client_email1}), total ${TotalAmount}</h3>
<%-- records the bill of each service as mailed, for the sent-mail list --%>
<% java.util.Set<String> codes = new java.util.LinkedHashSet<String>();
for (Object o : (java.util.List<?>) request.getAttribute("IdcBillPaperList")) codes.add(String.valueOf(((idc.model.IdcBillPaperDTO) o).getService_code()).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"));
for (String sc : codes) { %><form method="post" action="IdcSendMailSaveJSONCmd.jso"><input type="hidden" name="client_name" value="${fn:escapeXml(ClientDto.client_name)}">
<input type="hidden" name="service_code" value="<%= sc %>"><button>record <%= sc %> as mailed</button></form><% } %>
