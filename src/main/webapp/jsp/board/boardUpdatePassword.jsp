<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="boardUpdateCheck.bor"><input type="hidden" name="num" value="${num}">
password of post ${num} <input type="password" name="password"> <button>modify</button></form>
