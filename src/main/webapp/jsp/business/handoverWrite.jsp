<%@ page contentType="text/html; charset=UTF-8" %>
<h3>consult</h3>
<form method="post" action="handoverWriteHandle.bus"><%@ include file="/jsp/token.jspf" %>
name <input name="consult_name"> contact <input name="consult_contact"><br>
question <textarea name="consult_question"></textarea> answer <textarea name="consult_answer"></textarea><br>
added <input name="consult_add"> <button>write</button></form>
