<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="boardList.bor">board</a> | <a href="boardReplyForm.bor?num=${board.num}">reply</a> |
<a href="boardUpdatePassword.bor?num=${board.num}">modify</a> | <a href="boardDeletePassword.bor?num=${board.num}">delete</a></p>
