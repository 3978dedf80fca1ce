<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<p><a href="IdcShareBoardDown.main?num=${shareboardDB.num}">download ${fn:escapeXml(shareboardDB.filename)}</a>
 | <a href="IdcShareBoardListForm.main">list</a></p>
<form method="post" action="IdcShareBoardModifyForm.main">
<input type="hidden" name="num" value="${shareboardDB.num}"><input type="hidden" name="id" value="${fn:escapeXml(shareboardDB.id)}">
<input type="hidden" name="title" value="${fn:escapeXml(shareboardDB.title)}"><input type="hidden" name="filename" value="${fn:escapeXml(shareboardDB.filename)}">
<input type="hidden" name="content" value="${fn:escapeXml(shareboardDB.content)}"><button>modify</button>
</form>
<form method="post" action="IdcShareBoardDelete.main"><input type="hidden" name="num" value="${shareboardDB.num}"><button>delete</button></form>
