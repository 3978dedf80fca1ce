<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, idc.model.IdcWorkDTO, idc.model.IdcDeliveryDTO" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }
	static String q(Object o) { return o == null ? "" : java.net.URLEncoder.encode(o.toString(), java.nio.charset.StandardCharsets.UTF_8); }
	static String sel(String name, String cur, String codes) {
		StringBuilder b = new StringBuilder("<select name=\"" + name + "\">");
		for (String c : codes.split(",")) b.append("<option").append(c.equals(cur) ? " selected>" : ">").append(c).append("</option>");
		return b.append("</select>").toString();
	}
	static final String SORTS = "new,test,accounting,request,block,disorder,defence,lineChange,addService,cancel,substitution", STATUS = "ongoing,delay,end"; %>
<p><a href="handoverList.bus">handover</a> | <a href="handoverWrite.bus">consult write</a></p>
<h3>work orders</h3>
<form method="post" action="businessWrite.bus"><%@ include file="/jsp/token.jspf" %><%= sel("work_sort", "", SORTS) %> client <input name="client_name">
content <input name="work_content"> checked <input type="date" name="work_check_date"> ends <input type="date" name="work_end_date">
<%= sel("work_status", "", STATUS) %> manager <input name="work_manager"> <button>write</button></form>
<% for (Object o : (List<?>) request.getAttribute("work_list")) { IdcWorkDTO w = (IdcWorkDTO) o; %>
<form method="post" action="businessGEModify.bus"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="modiNum" value="<%= w.getNum() %>">
<%= w.getNum() %> <%= sel("data", w.getWork_sort(), SORTS) %> <input name="data" value="<%= v(w.getClient_name()) %>"> <input name="data" value="<%= v(w.getWork_content()) %>">
<input type="date" name="data" value="<%= v(w.getWork_check_date()) %>"> <input type="date" name="data" value="<%= v(w.getWork_end_date()) %>">
<%= sel("data", w.getWork_status(), STATUS) %> <input name="data" value="<%= v(w.getWork_manager()) %>"> finished <%= v(w.getWork_finish_date()) %> <button>modify</button>
<a href="worksheetMK.bus?work_sort=<%= q(w.getWork_sort()) %>&amp;client_name=<%= q(w.getClient_name()) %>&amp;work_content=<%= q(w.getWork_content()) %>&amp;work_check_date=<%= q(w.getWork_check_date())
%>&amp;work_end_date=<%= q(w.getWork_end_date()) %>&amp;work_status=<%= q(w.getWork_status()) %>&amp;work_manager=<%= q(w.getWork_manager()) %>">worksheet</a></form>
<% } %>
<h3>deliveries</h3>
<form method="post" action="businessDeliveryWrite.bus"><%@ include file="/jsp/token.jspf" %><%= sel("delivery_sort", "", "all,each,group") %> client <input name="client_name">
content <input name="delivery_content"> checked <input type="date" name="delivery_check_date"> ends <input type="date" name="delivery_end_date">
<%= sel("delivery_status", "", STATUS) %> manager <input name="delivery_manager"> <button>write</button></form>
<% for (Object o : (List<?>) request.getAttribute("delivery_list")) { IdcDeliveryDTO d = (IdcDeliveryDTO) o; %>
<form method="post" action="businessModify.bus"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="modiNum" value="<%= d.getNum() %>">
<% for (Object x : new Object[] { d.getDelivery_sort(), d.getClient_name(), d.getDelivery_content(), d.getDelivery_check_date(), d.getDelivery_end_date() }) { %><input type="hidden" name="data" value="<%= v(x) %>"><% } %>
<%= d.getNum() %> <%= v(d.getClient_name()) %>: <%= sel("data", d.getDelivery_status(), STATUS) %> <button>modify status</button></form>
<% } %>
