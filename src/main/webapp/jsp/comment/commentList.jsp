<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="writeComment.cm"><%@ include file="/jsp/token.jspf" %>to <input name="receiver"> case <input name="comment_case">
<input name="content"> <button>send</button></form>
<form action="commentList.cm">sent page <input name="curPage" value="${param.curPage}" size="3"> of ${pageCnt}
received page <input name="r_curPage" value="${param.r_curPage}" size="3"> of ${r_pageCnt} <button>go</button></form>
