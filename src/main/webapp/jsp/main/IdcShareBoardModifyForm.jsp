<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<form method="post" action="IdcShareBoardModify.main">
<input type="hidden" name="num" value="${shareboardDB.num}">
title <input name="title" value="${fn:escapeXml(shareboardDB.title)}"><br><textarea name="content">${fn:escapeXml(shareboardDB.content)}</textarea><br><button>save</button>
</form>
