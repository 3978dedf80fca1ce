<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcClientDBList.cli">clients</a> | <a href="businessList.bus">business</a></p>
