<%@ page contentType="text/html; charset=UTF-8" %>
<%-- DefaultPage.jsp sends this page as a spreadsheet: the IP list below it. --%>
