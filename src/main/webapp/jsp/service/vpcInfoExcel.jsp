<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
