<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcLineModify.lin"><%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="line_num" value="${LineDB.line_num}">
code <input name="line_code" value="${LineDB.line_code}">
name <input name="line_name" value="${LineDB.line_name}">
case <input name="line_case" value="${LineDB.line_case}">
IP <input name="line_ip" value="${LineDB.line_IP}">
able <input name="line_able" value="${LineDB.line_able}">
block <input name="line_block" value="${LineDB.line_block}">
client <input name="line_client_name" value="${LineDB.line_client_name}">
allocated <input name="line_user_allocatingday" type="date" value="${LineDB.line_user_allocatingday}">
main ip <input name="line_mainip" value="${LineDB.line_mainip}">
sub ip <input name="line_subip1" value="${LineDB.line_subip1}">
 <input name="line_subip2" value="${LineDB.line_subip2}">
 <input name="line_subip3" value="${LineDB.line_subip3}">
id <input name="line_id" value="${LineDB.line_id}">
pass <input name="line_pass" value="${LineDB.line_pass}">
phone <input name="line_phone" value="${LineDB.line_phone}">
gateway <input name="line_gateway" value="${LineDB.line_gateway}">
subnet <input name="line_subnet" value="${LineDB.line_subnet}">
end <input name="line_user_endday" type="date" value="${LineDB.line_user_endday}">
block note <input name="line_block_note" value="${LineDB.line_block_note}">
block end <input name="line_block_endday" type="date" value="${LineDB.line_block_endday}">
note <input name="line_note" value="${LineDB.line_note}">
before user <input name="line_before_user" value="${LineDB.line_before_user}">
before allocated <input name="line_before_allocatingday" type="date" value="${LineDB.line_before_allocatingday}">
before end <input name="line_before_endday" type="date" value="${LineDB.line_before_endday}">
reason <input name="line_reason" value="${LineDB.line_reason}">
IP block <input name="line_haveip" value="${LineDB.line_haveip}">
<button>modify</button></form>
