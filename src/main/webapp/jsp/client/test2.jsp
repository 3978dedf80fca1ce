<%@ page contentType="text/html; charset=UTF-8" %>
<p>test2</p>
