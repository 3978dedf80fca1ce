<%@ page contentType="text/html; charset=UTF-8" %>
<form action="IdcTotalSearchForm.main">search <input name="totSearchContent" value="${param.totSearchContent}"> <button>search</button></form>
