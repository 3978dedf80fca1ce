<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcIPModify.lin"><%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="ip_address" value="${ipdb.ip_address}">${ipdb.ip_address}
line <input name="line_name" value="${ipdb.line_name}">
kind <input name="ip_case2" value="${ipdb.ip_case2}">
user <input name="ip_user" value="${ipdb.ip_user}">
able (1 free, 0 used) <input name="ip_able" value="${ipdb.ip_able}">
before user <input name="ip_before_user" value="${ipdb.ip_before_user}">
cancel reason <input name="cancel_reason" value="${ipdb.cancel_reason}">
block <input name="block" value="${ipdb.block}">
block end <input name="block_endday" type="date" value="${ipdb.block_endday}">
note <input name="ip_note" value="${ipdb.ip_note}">
<button>modify</button></form>
