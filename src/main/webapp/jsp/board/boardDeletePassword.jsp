<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="boardDeleteCheck.bor"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="num" value="${num}">
password of post ${num} <input type="password" name="password"> <button>delete</button></form>
