<%@ page contentType="text/html; charset=UTF-8" %>
<p><b>The password is wrong.</b> <a href="boardUpdatePassword.bor?num=${param.num}">again</a> | <a href="boardList.bor">board</a></p>
