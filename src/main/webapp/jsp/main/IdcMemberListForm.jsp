<%@ page contentType="text/html; charset=UTF-8" %>
<p>page ${curPage} of ${pageCnt} <a href="IdcMemberListForm.main?curPage=${curPage - 1}">prev</a> <a href="IdcMemberListForm.main?curPage=${curPage + 1}">next</a></p>
<form method="post" action="IdcMemberPowerModify.main">
<input type="hidden" name="curPage" value="${curPage}">
id <input name="id"> level <input name="power" value="0" size="2">
powers 1-10 <% for (int i = 1; i <= 10; i++) { %><select name="power2"><option>x</option><option>o</option></select> <% } %>
<button>set powers</button>
</form>
<form method="post" action="IdcMemberDelete.main">
<%@ include file="/jsp/token.jspf" %>
id <input name="id"> <button>delete member</button>
</form>
