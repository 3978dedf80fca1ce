<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.board.command.BoardDTO" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<form method="post" action="writeNotebook.bor"><%@ include file="/jsp/token.jspf" %><textarea name="content"></textarea> <button>write</button></form>
<% for (Object o : (List<?>) request.getAttribute("notebook")) { BoardDTO b = (BoardDTO) o; %>
<form method="post" action="deleteNotebook.bor"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="num" value="<%= b.getNum() %>">
<%= b.getWrite_date() %> <%= v(b.getContent()) %> <button>delete</button></form>
<% } %>
