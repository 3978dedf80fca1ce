<%@ page contentType="text/html; charset=UTF-8" %>
<h3>coupon use</h3>
<p><a href="IdcCuponList.cup">coupons</a></p>
