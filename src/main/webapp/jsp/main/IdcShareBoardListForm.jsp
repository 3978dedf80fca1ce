<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcShareBoardWriteForm.main">write</a> | page ${curPage} of ${pageCnt}
 <a href="IdcShareBoardListForm.main?curPage=${curPage - 1}">prev</a> <a href="IdcShareBoardListForm.main?curPage=${curPage + 1}">next</a></p>
<form action="IdcShareBoardReadForm.main">no. <input name="num"> <button>read</button></form>
