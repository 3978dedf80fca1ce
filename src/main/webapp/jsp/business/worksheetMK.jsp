<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<h3>worksheet</h3>
<p><a href="businessList.bus">work orders</a></p>
<table border="1">
<tr><th>sort</th><td>${fn:escapeXml(work_sort)}</td></tr>
<tr><th>client</th><td>${fn:escapeXml(client_name)}</td></tr>
<tr><th>content</th><td>${fn:escapeXml(work_content)}</td></tr>
<tr><th>checked</th><td>${fn:escapeXml(work_check_date)}</td></tr>
<tr><th>ends</th><td>${fn:escapeXml(work_end_date)}</td></tr>
<tr><th>status</th><td>${fn:escapeXml(work_status)}</td></tr>
<tr><th>manager</th><td>${fn:escapeXml(work_manager)}</td></tr>
</table>
