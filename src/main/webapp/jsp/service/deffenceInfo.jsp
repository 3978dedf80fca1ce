<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, java.net.URLEncoder, idc.model.IdcDeffenceDTO" %>
<%! static String q(IdcDeffenceDTO d) throws Exception {	// the row's values as the parameters its update form starts from
	Object[] kv = { "deffence_num", d.getDeffence_num(), "dadd_num", d.getDadd_num(), "deffence_case", d.getDeffence_case(), "deffence_zone", d.getDeffence_zone(),
		"deffence_acl", d.getDeffence_acl(), "deffence_real", d.getDeffence_real(), "deffence_port", d.getDeffence_port(), "service_code", d.getService_code(),
		"client_name", d.getClient_name(), "vpc_code", d.getVpc_code(), "vpc_csip", d.getVpc_csip(), "service_ip", d.getService_ip(), "server_code", d.getServer_code(),
		"deffence_domain", d.getDeffence_domain(), "deffence_request_date", d.getDeffence_request_date(), "deffence_request_time", d.getDeffence_request_time(),
		"deffence_note", d.getDeffence_note() };
	StringBuilder b = new StringBuilder("?");
	for (int i = 0; i < kv.length; i += 2) b.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1].toString(), "UTF-8")).append('&');
	return b.toString();
} %>
<p><a href="serviceList.sev">services</a> | <a href="vpcInfo.sev">VPC</a> | <a href="vpcInfo.sev?csInfoFlag=false">KT CS</a> | <a href="deffenceInfo.sev">defence</a> | <a href="etcList.sev">etc</a> | <a href="IdcDeleteServiceListForm.sev">cancelled</a> | <a href="IdcCopyDeleteServiceListForm.sev">copies</a> | <a href="IdcDeleteSubListForm.sev">cancelled add-ons</a></p>
<form action="deffenceInfo.sev">case <input name="deffence_case" value="${deffence_case}" size="3"> page <input name="curPage" value="${curPage}" size="3"> of ${pageCnt} <button>show</button>
<button formaction="deffenceInfoExcel.sev">Excel</button></form>
<% for (Object o : (List<?>) request.getAttribute("dlist")) { IdcDeffenceDTO d = (IdcDeffenceDTO) o; %>
<form method="post" action="IdcDeffenceDelete.sev"><%@ include file="/jsp/token.jspf" %><input type="hidden" name="deffence_num" value="<%= d.getDeffence_num() %>"><input type="hidden" name="deffence_case" value="${deffence_case}">
<%= d.getDeffence_num() %> <%= d.getClient_name() %> <%= d.getService_ip() %> <%= d.getDeffence_domain() %> <%= d.getDeffence_port() %>
<a href="deffenceInfoUpdate.sev<%= q(d) %>curPage=${curPage}">modify</a> <a href="addD1add.sev?deffence_num=<%= d.getDeffence_num() %>&deffence_case=${deffence_case}">add</a> <button>delete</button></form>
<% } for (Object o : (List<?>) request.getAttribute("subList")) { IdcDeffenceDTO d = (IdcDeffenceDTO) o; %>
<p>&nbsp;&nbsp;added to <%= d.getDeffence_num() %>: <%= d.getDeffence_domain() %> <%= d.getDeffence_port() %> <a href="addD1InfoUpdate.sev<%= q(d) %>curPage=${curPage}">modify</a></p>
<% } %>
