<%@ page contentType="text/html; charset=UTF-8" %>
<p><b>The password is wrong, or the post has replies.</b> <a href="boardDeletePassword.bor?num=${param.num}">again</a> | <a href="boardList.bor">board</a></p>
