<%@ page contentType="text/html; charset=UTF-8" %>
<% if (request.getAttribute("alert") != null) { %><p><b>wrong id or password</b></p><% } %>
<form method="post" action="loginCheck.main">
id <input name="member_id"> password <input type="password" name="password"> <button>login</button>
</form>
