<%@ page contentType="text/html; charset=UTF-8" %>
<p><a href="serverList.ser">servers</a></p>
<p>tokyo usable ${usableServerTotal.tokyo_able}, worn ${usableServerTotal.tokyo_disable}; chiba usable ${usableServerTotal.chiba_able}, worn ${usableServerTotal.chiba_disable}</p>
