/*
 * Inserts one KCS billing row into adddb. It copies the client and payment date from the service
 * row, and IdcKCSWriteHandleCmd calls it.
 */
package idc.service.command;

// 부가서비스 하나의 청구 항목(adddb): 서비스의 결제일에 청구, 아직 받지 않음
class IdcAddItem {
	static void insert(String addCase, String service_code, String code, String ip, String amount) {
		// amount fills both adddb_amount and adddb_nonpayment, with adddb_payment set to '0'. The
		// INSERT ... SELECT reads servicedb, so an unknown service_code inserts no row.
		IdcServiceRows.update("INSERT INTO adddb (adddb_case, service_code, client_code, adddb_request_date, "
				+ "adddb_amount, adddb_nonpayment, adddb_payment, adddb_accountstatus, adddb_united, adddb_payment_date, adddb_original_date, "
				+ "adddb_ip, adddb_code, adddb_handle_date, adddb_onetime, isNext) SELECT ?, service_code, client_code, "
				+ "curdate(), ?, ?, '0', 'incomplete', 'o', service_payment_date, service_payment_date, ?, ?, curdate(), 'x', 'o' "
				+ "FROM servicedb WHERE service_code=?", addCase, amount, amount, ip, code, service_code);
	}
}
