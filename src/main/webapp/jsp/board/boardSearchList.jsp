<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.board.command.BoardDTO" %>
<p><a href="boardList.bor">board</a></p>
<form action="boardSearch.bor"><select name="search"><option>subject</option><option>name</option><option>content</option></select>
<input name="keyword" value="${keyword}"> <button>search</button></form>
<% for (Object o : (List<?>) request.getAttribute("list")) { BoardDTO b = (BoardDTO) o; %>
<p><%= b.getNum() %> <a href="boardRead.bor?num=<%= b.getNum() %>"><%= b.getSubject() == null ? "" : b.getSubject().replace("<", "&lt;") %></a></p>
<% } %>
