/*
 * Cancels one item. After the token check, a billable adddb row is read first, then the item is
 * archived and deleted, then the amounts are reversed and an IP is freed. deleteItem is static and
 * picks a pair of statements per tag, an archive INSERT ... SELECT and a DELETE. It runs them in
 * that order on one connection.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcSetIP;
import utility.IdcUpdateServiceAmount;

/*
 * 부가서비스 하나 해지: 항목(num, tag)을 해지 기록(deletesub)에 옮기고 지운다. IP, CS, VPC, KCS 청구 항목은 요금과 IP도 되돌린다. 화면은 서비스의 해지 목록으로 돌아간다.
 * tag: addDB, adddb_num (adddb 행), kcsDB (kcsdb 행), vpcDB (vpcdb 행).
 */
public class IdcDeleteServiceItemCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String num = request.getParameter("num"), tag = request.getParameter("tag"), reason = request.getParameter("reason");
		// an item that IdcServiceAddHandleCmd, IdcVPCWriteHandleCmd or IdcKCSWriteHandleCmd added through IdcUpdateServiceAmount
		Map<String, Object> add = "addDB".equalsIgnoreCase(tag)
				? IdcServiceRows.row("SELECT * FROM adddb WHERE adddb_num=? AND adddb_case IN ('ip', 'cs', 'vpc', 'kcs')", num) : new HashMap<String, Object>();
		// The adddb row is read before this call because deleteItem removes it. The reversal below
		// works from that saved map.
		deleteItem(num, tag, reason);
		if (!add.isEmpty()) {	// cancelling undoes what adding did: the amounts and the IP
			String sc = (String) add.get("service_code"), amount = (String) add.get("adddb_amount");
			// A '-' is put before the stored amount, so "5000" is passed as "-5000". The case is
			// the same one the add command passed.
			IdcUpdateServiceAmount.amountdbUpdate("-" + amount, sc, (String) add.get("adddb_case"));
			// The add commands pass true here; the reversal passes false and the row's unpaid
			// amount.
			IdcUpdateServiceAmount.UpdateAmount(amount, sc, false, 0, (String) add.get("adddb_nonpayment"));
			// Only an ip item frees its address: SetIP gets "x" and the cancel reason, the same
			// call IdcIPChangeCmd uses to release an old IP.
			if ("ip".equals(add.get("adddb_case"))) IdcSetIP.SetIP("", "", 1, "", "", (String) add.get("adddb_ip"), "x", null, reason);
		}
	}

	/**
	 * Any tag other than kcsDB or vpcDB is treated as an adddb row. A null tag throws
	 * NullPointerException at the first equalsIgnoreCase.
	 */
	public static void deleteItem(String num, String tag, String reason) {
		// A correlated subquery on alias t, the table each archive SELECT reads, so client_name is
		// looked up through the item's service.
		String client = "(SELECT client_name FROM clientdb c, servicedb s WHERE c.client_code=s.client_code AND s.service_code=t.service_code)";
		String insert = "INSERT INTO deletesub (client_name, service_code, server_code, behavior, request_date, cancel_date, payment_status, "
				+ "note, amount, nonpayment, payment, ip, adddb_case, adddb_code) ";
		String[] sql;
		if (tag.equalsIgnoreCase("kcsDB")) {
			// KCS and VPC archives record zero amounts and a null payment status, with adddb_case
			// set to 'kcs-cs' or 'vpc-cs'. Their adddb billing rows are separate items under the
			// addDB tag.
			sql = new String[] { insert + "SELECT " + client + ", service_code, NULL, '해지', kcs_last_date, curdate(), NULL, ?, 0, 0, 0, "
					+ "kcs_ip, 'kcs-cs', kcs_code FROM kcsdb t WHERE kcs_num=?", "DELETE FROM kcsdb WHERE kcs_num=?" };
		} else if (tag.equalsIgnoreCase("vpcDB")) {
			sql = new String[] { insert + "SELECT " + client + ", service_code, NULL, '해지', vpc_last_date, curdate(), NULL, ?, 0, 0, 0, "
					+ "vpc_csip, 'vpc-cs', vpc_code FROM vpcdb t WHERE vpc_num=?", "DELETE FROM vpcdb WHERE vpc_num=?" };
		} else {
			// The adddb archive keeps the money fields and the account status, and takes
			// server_code from the service.
			sql = new String[] { insert + "SELECT " + client + ", service_code, (SELECT server_code FROM servicedb s WHERE s.service_code=t.service_code), '해지', adddb_request_date, curdate(), "
					+ "adddb_accountstatus, ?, adddb_amount, adddb_nonpayment, adddb_payment, adddb_ip, adddb_case, adddb_code "
					+ "FROM adddb t WHERE adddb_num=?", "DELETE FROM adddb WHERE adddb_num=?" };
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		// In the archive statement, the reason binds as parameter 1 (note) and num as 2 (the
		// WHERE). The DELETE binds only num.
		try {
			conn = new IdcDAO().getConn();
			pstmt = conn.prepareStatement(sql[0]);
			pstmt.setString(1, reason);
			pstmt.setString(2, num);
			pstmt.executeUpdate();
			// Closed before pstmt is reused; the finally block closes whichever statement is
			// current.
			pstmt.close();
			pstmt = conn.prepareStatement(sql[1]);
			pstmt.setString(1, num);
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
