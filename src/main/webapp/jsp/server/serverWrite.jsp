<%@ page contentType="text/html; charset=UTF-8" %>
<p>server number ${server_num}</p>
<form method="post" action="serverWrite.ser"><%@ include file="/jsp/token.jspf" %>
use status <select name="server_use_status"><option>y</option><option>n</option></select> code <input name="server_code" value=""> process <input name="server_process" value="">
spec <input name="server_spec" value=""> cpu <input name="server_cpuname" value=""> brand <input name="server_brand" value=""><br>
ram <input name="server_ram1" size="6" value=""> <input name="server_ram2" size="6" value=""> <input name="server_ram3" size="6" value=""> <input name="server_ram4" size="6" value=""> <input name="server_ram5" size="6" value=""><br>
hdd <input name="server_hdd1" size="6" value=""> <input name="server_hdd2" size="6" value=""> <input name="server_hdd3" size="6" value=""> <input name="server_hdd4" size="6" value=""> <input name="server_hdd5" size="6" value=""><br>
location <select name="server_location"><option>tokyo</option><option>chiba</option></select> formatted <input type="date" name="server_fomat_date" value=""> received <input type="date" name="server_recieve_date" value=""> released <input type="date" name="server_release_date" value=""><br>
cost <input name="server_cost"> note <textarea name="server_note"></textarea> <button>write</button></form>
