<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcClientDBWrite.cli"><%@ include file="/jsp/token.jspf" %>
name <input name="client_name"> reseller <input name="client_reseller" value="0" size="3"> phone <input name="client_phone1"> <input name="client_phone2">
mail <input name="client_email1"> <input name="client_email2"> received <input type="date" name="client_receive_date"><br>
note <textarea name="client_note"></textarea> <button>write</button></form>
