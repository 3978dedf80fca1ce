<%@ page contentType="text/html; charset=UTF-8" %>
<form method="post" action="IdcShareBoardWrite.main" enctype="multipart/form-data">
title <input name="title"><br><textarea name="content"></textarea><br>file <input type="file" name="fileName"> <button>write</button>
</form>
