<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcShareBoardModify.main">
<input type="hidden" name="num" value="${shareboardDB.num}">
title <input name="title" value="${shareboardDB.title}"><br><textarea name="content">${shareboardDB.content}</textarea><br><button>save</button>
</form>
