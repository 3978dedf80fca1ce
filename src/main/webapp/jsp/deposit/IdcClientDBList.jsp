<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcClientDBList.cli">clients</a> | <a href="IdcDepositList.dep">deposits</a></p>
