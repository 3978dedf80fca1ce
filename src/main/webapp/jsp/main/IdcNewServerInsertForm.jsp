<%@ page contentType="text/html; charset=UTF-8" import="java.sql.*" %>
<%-- The gear list is read here, as its route has no command. --%>
<table border="1"><tr><th>firarr</th><th>secarr</th><th>process</th><th>spec</th><th>cpuname</th><th>price</th></tr>
<% try (Connection conn = new idc.model.IdcDAO().getConn();
		ResultSet rs = conn.prepareStatement("SELECT * FROM gearlist ORDER BY firarr, secarr").executeQuery()) {
	while (rs.next()) { %>
<tr><td><%= rs.getInt("firarr") %></td><td><%= rs.getInt("secarr") %></td><td><%= rs.getString("process") %></td>
<td><%= rs.getString("spec") %></td><td><%= rs.getString("cpuname") %></td><td><%= rs.getInt("price") %></td></tr>
<% } } %>
</table>
<form method="post" action="IdcNewServerInsert.main"><%@ include file="/jsp/token.jspf" %>
new group no. <input name="firarr" size="2"> process <input name="selValue"><br>
<% for (int i = 1; i <= 3; i++) { %>order <input name="selValue2" value="<%= i %>" size="2"> spec <input name="spec"> cpu <input name="cpuName"> price <input name="price" value="0"><br><% } %>
<button>insert</button></form>
<form method="post" action="IdcGearModify.main"><%@ include file="/jsp/token.jspf" %>
group <input name="firarr" size="2"> row <input name="old" size="2"> to row <input name="num" size="2"> process <input name="process">
spec <input name="spec"> cpu <input name="cpuName"> price <input name="price" value="0"> <button>modify</button></form>
<form method="post" action="IdcGearDelete.main"><%@ include file="/jsp/token.jspf" %>
group <input name="firarr" size="2"> row <input name="num" size="2"> <button>delete</button></form>
<form method="post" action="IdcGearArray.main"><%@ include file="/jsp/token.jspf" %>
move group <input name="old" size="2"> to <input name="num" size="2"> <button>move</button></form>
