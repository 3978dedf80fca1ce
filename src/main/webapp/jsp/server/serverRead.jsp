<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="serverList.ser">servers</a></p>
<form method="post" action="serverUpdate.ser"><%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="server_num" value="${idcServerRead.server_num}">
use status <select name="server_use_status"><option>${idcServerRead.server_use_status}</option><option>y</option><option>n</option></select> code <input name="server_code" value="${idcServerRead.server_code}" readonly> process <input name="server_process" value="${idcServerRead.server_process}">
spec <input name="server_spec" value="${idcServerRead.server_spec}"> cpu <input name="server_cpuname" value="${idcServerRead.server_cpuname}"> brand <input name="server_brand" value="${idcServerRead.server_brand}"><br>
ram <input name="server_ram1" size="6" value="${idcServerRead.server_rams[0]}"> <input name="server_ram2" size="6" value="${idcServerRead.server_rams[1]}"> <input name="server_ram3" size="6" value="${idcServerRead.server_rams[2]}"> <input name="server_ram4" size="6" value="${idcServerRead.server_rams[3]}"> <input name="server_ram5" size="6" value="${idcServerRead.server_rams[4]}"><br>
hdd <input name="server_hdd1" size="6" value="${idcServerRead.server_hdds[0]}"> <input name="server_hdd2" size="6" value="${idcServerRead.server_hdds[1]}"> <input name="server_hdd3" size="6" value="${idcServerRead.server_hdds[2]}"> <input name="server_hdd4" size="6" value="${idcServerRead.server_hdds[3]}"> <input name="server_hdd5" size="6" value="${idcServerRead.server_hdds[4]}"><br>
location <select name="server_location"><option>${idcServerRead.server_location}</option><option>tokyo</option><option>chiba</option></select> formatted <input type="date" name="server_fomat_date" value="${idcServerRead.server_fomat_date}"> received <input type="date" name="server_recieve_date" value="${idcServerRead.server_recieve_date}"> released <input type="date" name="server_release_date" value="${idcServerRead.server_release_date}"><br>
disused <input type="date" name="server_disuse_date" value="${idcServerRead.server_disuse_date}"> before user <input name="server_before_user" value="${idcServerRead.server_before_user}"> now user <input name="server_now_user" value="${idcServerRead.server_now_user}"><br>
note <textarea name="server_note">${idcServerRead.server_note}</textarea> <button>update</button></form>
<% if ("y".equals(((idc.model.IdcServerDTO) request.getAttribute("idcServerRead")).getServer_check())) { %>
<form method="post" action="serverDelete.ser"><%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="server_num" value="${idcServerRead.server_num}"> <button>delete</button></form>
<% } %>
