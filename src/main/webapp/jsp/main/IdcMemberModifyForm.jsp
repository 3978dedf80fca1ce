<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcMemberModify.main">
<%@ include file="/jsp/token.jspf" %>
<input type="hidden" name="member_id" value="${member.id}">
name <input name="name" value="${member.name}"> no. <input name="num" value="${member.num}"> rank <input name="rank" value="${member.rank}">
phone <input name="phone" value="${member.phone}"> location <input name="location" value="${member.location}">
part <input name="part" value="${member.part}"><br>note <textarea name="note">${member.note}</textarea><br>
new password (empty keeps it) <input type="password" name="pass"> <button>save</button>
</form>
