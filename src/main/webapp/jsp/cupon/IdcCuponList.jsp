<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcCuponDBDTO" %>
<p><a href="IdcCuponWriteForm.cup">new coupons</a></p>
<form action="IdcCuponList.cup">client or IP <input name="searchContent" value="${searchContent}"> page <input name="curPage" value="${curPage}" size="3">
(${firstPage}..${endPage} of ${pageCnt}) <button>search</button></form>
<% for (Object o : (List<?>) request.getAttribute("IdcCuponList")) { IdcCuponDBDTO c = (IdcCuponDBDTO) o; %>
<form method="post" action="IdcCuponModify.cup"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="num" value="<%= c.getCupon_num() %>">
<%= c.getCupon_num() %> <%= c.getClient_name() %> <%= c.getService_ip() %> requested <input type="date" name="cupon_request_date" value="<%= c.getCupon_request_date() %>">
current <input name="cupon_current" value="<%= c.getCupon_current() %>" size="3"> used <input name="cupon_use" value="<%= c.getCupon_use() %>" size="3">
result <input name="cupon_result" value="<%= c.getCupon_result() %>" size="3"> upgrade <input name="server_upgrade" value="<%= c.getServer_upgrade() %>">
ends <input type="date" name="cupon_end_date" value="<%= c.getCupon_end_date() %>"> note <input name="cupon_note" value="<%= c.getCupon_note() %>">
<button>modify</button> <button formaction="IdcUseCupon.cup">use one</button> <button formaction="IdcCuponDelete.cup">delete</button></form>
<% } %>
