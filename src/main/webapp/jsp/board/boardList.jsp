<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.board.command.BoardDTO" %>
<p><a href="boardWriteForm.bor">write</a> | <a href="notebook.bor">notebook</a> | <a href="commentList.cm">comments</a></p>
<form action="boardSearch.bor"><select name="search"><option>subject</option><option>name</option><option>content</option></select>
<input name="keyword"> <button>search</button></form>
<% for (Object o : (List<?>) request.getAttribute("list")) { BoardDTO b = (BoardDTO) o; %>
<p><%= b.getNum() %> <%= "&nbsp;&nbsp;".repeat(b.getLev()) %><a href="boardRead.bor?num=<%= b.getNum() %>"><%= b.getSubject() == null ? "" : b.getSubject().replace("<", "&lt;") %></a></p>
<% } %>
<form action="boardList.bor">page <input name="curPage" value="${curPage}" size="3"> of ${pageCnt} <button>go</button></form>
