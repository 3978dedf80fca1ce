<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcJoin.main">
<%@ include file="/jsp/token.jspf" %>
id <input name="member_id"> password <input type="password" name="pass"> again <input type="password" name="re_pass"><br>
name <input name="name"> no. <input name="num"> rank <input name="rank"> phone <input name="phone">
location <input name="location"> part <input name="part"><br>note <textarea name="note"></textarea><br>
powers <% for (int i = 1; i <= 10; i++) { %><label><input type="checkbox" name="power" value="<%= i %>"><%= i %></label> <% } %>
<button>join</button>
</form>
