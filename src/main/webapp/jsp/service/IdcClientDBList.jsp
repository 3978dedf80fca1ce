<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<p><a href="IdcClientDBList.cli">clients</a> | <a href="serviceList.sev">services</a></p>
