<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcShareBoardDown.main?num=${shareboardDB.num}">download ${shareboardDB.filename}</a>
 | <a href="IdcShareBoardListForm.main">list</a></p>
<form method="post" action="IdcShareBoardModifyForm.main">
<input type="hidden" name="num" value="${shareboardDB.num}"><input type="hidden" name="id" value="${shareboardDB.id}">
<input type="hidden" name="title" value="${shareboardDB.title}"><input type="hidden" name="filename" value="${shareboardDB.filename}">
<input type="hidden" name="content" value="${shareboardDB.content}"><button>modify</button>
</form>
<form method="post" action="IdcShareBoardDelete.main"><input type="hidden" name="num" value="${shareboardDB.num}"><button>delete</button></form>
