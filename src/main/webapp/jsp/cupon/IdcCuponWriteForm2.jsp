<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcCuponDBDTO" %>
<form method="post" action="IdcCuponWrite.cup"><%@ include file="/jsp/token.jspf" %>
<% for (Object o : (List<?>) session.getAttribute("IdcServiceList")) { IdcCuponDBDTO s = (IdcCuponDBDTO) o; %>
<%= s.getClient_name() %> <%= s.getService_code() %> ends <%= s.getCupon_end_date() %>: coupons <input name="cupon_current" value="1" size="3">
upgrade <input name="server_upgrade"> note <input name="cupon_note"><br>
<% } %><button>write coupons</button></form>
