<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="serverWriteForm.ser">new server</a> | <a href="usableServerList.ser">usable servers</a> | <a href="serverListExcel.ser?search=${param.search}">Excel</a></p>
<form action="serverList.ser">code <input name="search" value="${param.search}"> <button>search</button></form>
<form action="serverRead.ser">number <input name="server_num" size="5"> <button>read</button></form>
