<%@ page contentType="text/html; charset=UTF-8" %>
<h3>write</h3>
<form method="post" action="boardWrite.bor"><%@ include file="/jsp/token.jspf" %>
subject <input name="subject"><br><textarea name="content"></textarea><br>password <input type="password" name="password"> <button>write</button></form>
