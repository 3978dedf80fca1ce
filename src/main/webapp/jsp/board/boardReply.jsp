<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.board.command.BoardDTO" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<% BoardDTO b = (BoardDTO) request.getAttribute("board");
if (b == null) { %><p>No such post. <a href="boardList.bor">board</a></p><% return; } %>
<h3>reply to <%= v(b.getSubject()) %></h3>
<form method="post" action="boardReply.bor"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="num" value="<%= b.getNum() %>">
subject <input name="subject" value="re: <%= v(b.getSubject()) %>"><br><textarea name="content"></textarea><br>
password <input type="password" name="password"> <button>reply</button></form>
