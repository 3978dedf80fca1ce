<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! static String v(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); } %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<h3>${client.client_name} (${client.client_code})</h3>
<p><a href="serviceWriteForm.sev?client_code=${client_code}">new service</a> | <a href="vpnWriteForm.sev?client_code=${client_code}">new VPN</a> | <a href="serviceAccounting.sev?client_code=${client_code}">accounting</a></p>
<% for (Map<?, ?> s : (List<Map<?, ?>>) request.getAttribute("serviceList")) { String sc = v(s.get("service_code")); boolean vpn = sc.startsWith("VPN-"); %>
<form method="post" action="<%= vpn ? "serviceUpdateVpn.sev" : "serviceUpdate.sev" %>"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="service_code" value="<%= sc %>"><input type="hidden" name="client_code" value="${client_code}">
<a href="serviceDetailSolo.sev?service_code=<%= sc %>"><%= sc %></a> status <input name="service_status" value="<%= v(s.get("service_status")) %>" size="5">
<% if (vpn) { %>IP <input name="service_ip" value="<%= v(s.get("service_ip")) %>"> server <input name="server_code" value="<%= v(s.get("server_code")) %>"> amount <input name="service_amount" value="<%= v(s.get("service_amount")) %>"> pay by <input type="date" name="service_payment_date" value="<%= v(s.get("service_payment_date")) %>">
<% } else { %>service_line <select name="service_line"><% for (String l : "normal,solo,defence,substitution,test,soloLine".split(",")) { %><option<%= l.equals(s.get("service_line")) ? " selected" : "" %>><%= l %></option><% } %></select>
<% for (String f : "service_sw,service_os,service_ip,service_case,service_manager".split(",")) { %><%= f %> <input name="<%= f %>" value="<%= v(s.get(f)) %>" size="8"> <% } } %>
<button>update</button> <button formaction="deleteServiceAll.sev" name="reason" value="cancelled">cancel all</button>
<input type="hidden" name="service_line" value="<%= v(s.get("service_line")) %>"></form>
<form method="post" action="serviceAmountUpdate.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="service_code" value="<%= sc %>"><input type="hidden" name="client_code" value="${client_code}">
monthly <%= v(s.get("service_amount")) %>, base <input name="service_amount" value="<%= v(s.get("amount_cost")) %>" size="6"> <button>base amount</button>
pay by <input type="date" name="service_payment_date" value="<%= v(s.get("service_payment_date")) %>"> <button formaction="IdcServicePaymentUpdate.sev">payment date</button>
note <input name="service_note" value="<%= v(s.get("service_note")) %>"> <button formaction="IdcServiceNoteUpdate.sev">note</button></form>
<% } %>
