<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="mainPage.main">main page</a> | <a href="IdcJoinForm.main">add member</a> | <a href="IdcMemberModifyForm.main">my details</a>
 | <a href="IdcMemberListForm.main">members</a> | <a href="IdcShareBoardListForm.main">share board</a>
 | <a href="IdcNewServerInsertForm.main">gear list</a></p>
<p><a href="IdcClientDBList.cli">clients</a> | <a href="serverList.ser">servers</a> | <a href="serviceList.sev">services</a>
 | <a href="IdcLineListForm.lin">lines</a> | <a href="IdcDepositList.dep">deposits</a> | <a href="IdcCuponList.cup">coupons</a>
 | <a href="businessList.bus">business</a> | <a href="boardList.bor">board</a></p>
<form action="IdcTotalSearchForm.main">search <input name="totSearchContent"> <button>search</button></form>
<form action="IdcMemberQuickModify.main" method="post">quick link no. <input name="num" size="2"> <input name="quick"> <button>save</button></form>
<p>quick links: <% idc.model.IdcMemberDBDTO me = (idc.model.IdcMemberDBDTO) session.getAttribute("member");
String q = "SELECT quick1"; for (int i = 2; i <= 25; i++) q += ", quick" + i;
if (me != null) for (java.util.Map<String, Object> r : new idc.model.IdcDAO().rows(q + " FROM memberdb WHERE id=?", me.getId()))
	for (java.util.Map.Entry<String, Object> e : r.entrySet()) if (e.getValue() != null && !e.getValue().toString().isEmpty()) {
		String v = e.getValue().toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); %>
 <%= e.getKey().substring(5) %>. <a href="<%= v %>"><%= v %></a><% } %></p>
