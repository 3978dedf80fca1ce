<%@ page contentType="text/html; charset=UTF-8" %>
<p>IPs: <% for (Object ip : (java.util.List<?>) session.getAttribute("IdcIPDBList")) { %><%= ((idc.model.IdcIPDBDTO) ip).getIp_address() %> <% } %></p>
<form method="post" action="IdcLineWrite.lin"><%@ include file="/jsp/token.jspf" %>
code <input name="line_code">
name <input name="line_name">
case <input name="line_case" list="cases">
IP <input name="line_ip">
able <input name="line_able">
block <input name="line_block">
client <input name="line_client_name">
allocated <input name="line_user_allocatingday" required type="date">
main ip <input name="line_mainip">
sub ip <input name="line_subip1">
 <input name="line_subip2">
 <input name="line_subip3">
id <input name="line_id">
pass <input name="line_pass">
phone <input name="line_phone">
gateway <input name="line_gateway">
subnet <input name="line_subnet">
<datalist id="cases"><option>전용</option></datalist>
IP block <input name="ip_dae" size="3">.<input name="ip_dae" size="3">.<input name="ip_dae" size="3">.<input name="ip_dae" size="3"> / <input name="ip_dae" size="3">
<button>write</button></form>
