<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcIPListForm.lin">IPs</a> | <a href="IdcLineListFormExcel.lin">Excel</a></p>
<form action="IdcLineListForm.lin">page <input name="curPage" value="${empty param.curPage ? 1 : param.curPage}" size="3"> of ${pageCnt} <button>go</button></form>
<form action="IdcLineModifyForm.lin">line number <input name="lineNum" size="5"> <button>modify</button>
<button formaction="IdcIPListForm.lin">its IPs</button></form>
<form method="post" action="IdcLineDelete.lin"><%@ include file="/jsp/token.jspf" %>line number <input name="lineNum" size="5"> <button>delete</button></form>
<form method="post" action="IdcLineIPFirstWrite.lin">new line, free IPs of <input name="Line_ip" size="3">.<input name="Line_ip" size="3">.<input name="Line_ip" size="3">.<input name="Line_ip" size="3" value="0">
to <input name="Line_ip" size="3" value="255"> <button>next</button></form>
