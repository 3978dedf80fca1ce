<%@ page contentType="text/html; charset=UTF-8" %>
<h3>worksheet</h3>
<p><a href="businessList.bus">work orders</a></p>
