<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="IdcClientDBWriteForm.cli">new client</a> | <a href="IdcClientDBList.cli">clients</a> | <a href="IdcClient_DeleteDBList.cli">deleted clients</a>
 | <a href="IdcClientAllServerList.cli">servers of all clients</a> | <a href="IdcClientDBListExcel.cli?searchOption=${searchOption}&searchContent=${searchContent}">Excel</a></p>
<form action="${isClientDB ? 'IdcClientDBList.cli' : 'IdcClient_DeleteDBList.cli'}">
<select name="searchOption"><option value="client_code">code</option><option value="client_name">name</option>
<option value="client_phone">phone</option><option value="client_mail">mail</option></select>
<input name="searchContent" value="${searchContent}"> <button>search</button>
pages ${firstPage}..${endPage} of ${pageCnt}, page <input name="curPage" value="${curPage}" size="3"></form>
<% if (Boolean.TRUE.equals(request.getAttribute("isClientDB"))) { %>
<form method="post" action="IdcClientDirectUpdate.cli"><%@ include file="/jsp/token.jspf" %>
code <input name="code"> name <input name="name"> reseller <input name="reseller" value="0" size="3"> phone <input name="phone1"> <input name="phone2">
mail <input name="email1"> <input name="email2"> received <input type="date" name="date1"> renewed <input type="date" name="date2">
note <input name="note"> <button>update</button></form>
<% } %>
<form method="post" action="IdcClientDBDelete.cli"><%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="isClientDB" value="${isClientDB}"> code <input name="code"> <button>delete</button></form>
