/*
 * Drives the service front controller through the life of a service. A service is written on a
 * free server, add-ons (IP, VPC, KCS, etc charges, defence) are added and changed, payments are
 * accounted, and items or the whole service are cancelled into the delete lists. `setUp` seeds two
 * clients, two servers with status `y` and three free IPs. `service()` writes one service at 100 a
 * month on SV1 and returns its code. The assertions follow each action into `serverdb`, `ipdb`,
 * `adddb`, `amountdb` and `servicedb`. There the base charge plus every add-on adds up to
 * `service_amount`, and cancelling an add-on takes its share back out.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.*;

class ServiceTest {
	IdcServiceFrontController sev = new IdcServiceFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// Every seeded IP starts with `ip_able` 1, and the 10.0.9 address is the one `service()`
		// takes.
		sql("DELETE FROM servicedb", "DELETE FROM adddb", "DELETE FROM amountdb", "DELETE FROM onetimedb", "DELETE FROM vpcdb",
				"DELETE FROM kcsdb", "DELETE FROM csdb", "DELETE FROM deletesub", "DELETE FROM deleteservicedb", "DELETE FROM copyservice",
				"DELETE FROM deffence1db", "DELETE FROM deffence1add", "DELETE FROM paymentlist", "DELETE FROM ipdb",
				"DELETE FROM clientdb WHERE client_code IN ('SC1','SC2')", "DELETE FROM serverdb",
				"INSERT INTO clientdb (client_code, client_name, client_reseller) VALUES ('SC1','Sacme','0'),('SC2','Sbeta','0')",
				"INSERT INTO serverdb (server_code, server_use_status, server_spec, server_cost, server_location) VALUES "
						+ "('SV1','y','i5','50','tokyo'),('SV2','y','i7','70','chiba')",
				"INSERT INTO ipdb (ip_address, ip1, ip2, ip3, ip4, ip_able) VALUES ('10.7.0.1',10,7,0,1,1),('10.7.0.2',10,7,0,2,1),('10.0.9.1',10,0,9,1,1)");
		w = admin();
	}

	/** writes a service of 100 a month on SV1 for Sacme and gives its code */
	private String service() throws Exception {
		// The request date is sent empty. The payment date is later copied into the service's
		// `adddb` row.
		w.run(sev, "/serviceWrite.sev", "token", w.token(), "client_code", "SC1", "server_code", "SV1", "service_line", "normal",
				"service_ip", "10.0.9.1", "service_amount", "100", "service_request_date", "", "service_payment_date", "2026-12-28");
		// Only one service belongs to SC1, so this single-row query returns its code.
		return one("SELECT service_code FROM servicedb WHERE client_code='SC1'");
	}

	private List<?> list(String attr) {
		return (List<?>) w.attrs.get(attr);
	}

	@Test
	void writeTakesAFreeServerThenListDetailAndUpdates() throws Exception {
		w.run(sev, "/serviceWriteForm.sev", "client_code", "SC1");
		// Both servers are still free, so the form lists both.
		assertEquals(2, list("serverList").size());
		String sc = service();
		assertTrue(sc.startsWith("s-"));
		// Writing the service marks SV1 as used (`n`) and records the client as its current user.
		assertEquals("n Sacme", one("SELECT concat_ws(' ', server_use_status, server_now_user) FROM serverdb WHERE server_code='SV1'"));
		// The service IP is marked taken (`ip_able` 0) and linked to the client and the service
		// code.
		assertEquals("Sacme 0 " + sc, one("SELECT concat_ws(' ', ip_user, ip_able, service_code) FROM ipdb WHERE ip_address='10.0.9.1'"));
		// The base charge goes into `adddb` as a `service` row whose unpaid amount equals the
		// amount written.
		assertEquals("service 100 100 2026-12-28", one("SELECT concat_ws(' ', adddb_case, adddb_amount, adddb_nonpayment, adddb_payment_date) FROM adddb"));
		// SV1 is now in use, so a second service on it is refused, and the count stays at 1.
		w.run(sev, "/serviceWrite.sev", "token", w.token(), "client_code", "SC2", "server_code", "SV1", "service_amount", "100");
		assertNotNull(w.attrs.get("reError"));
		assertEquals("1", one("SELECT COUNT(*) FROM servicedb"));
		// Ten extra rows make eleven services in all.
		for (int i = 0; i < 10; i++) sql("INSERT INTO servicedb (service_code, client_code, service_line) VALUES ('P" + i + "','SC2','normal')");
		// With 11 rows, page 2 holding a single row shows that a page holds 10. That row is
		// service number 1, the oldest, and `pageCnt` is 2.
		w.run(sev, "/serviceList.sev", "s_curPage", "2");
		assertEquals("/jsp/service/serviceList.jsp", w.target());
		assertEquals("1 2", ((idc.model.IDCserviceListDTO) list("all").get(0)).getService_num() + " " + w.attrs.get("pageCnt"));
		assertEquals(1, list("all").size());
		// The extra rows go again, so the detail view sees only the written service.
		sql("DELETE FROM servicedb WHERE service_code LIKE 'P%'");
		w.run(sev, "/serviceDetail.sev", "client_code", "SC1");
		assertEquals(1, list("serviceList").size());
		w.run(sev, "/serviceDetailSolo.sev", "service_code", sc);
		assertEquals("Sacme", ((Map<?, ?>) w.attrs.get("service")).get("client_name"));
		w.run(sev, "/serviceUpdate.sev", "token", w.token(), "client_code", "SC1", "service_code", sc, "service_status", "use",
				"service_line", "normal", "service_sw", "win", "service_os", "linux", "service_ip", "10.0.9.1", "service_case", "normal", "service_manager", "kim");
		w.run(sev, "/IdcServiceNoteUpdate.sev", "token", w.token(), "client_code", "SC1", "service_code", sc, "service_note", "vip");
		// The new payment date is also copied into the service's `adddb` row, as the last
		// assertion shows.
		w.run(sev, "/IdcServicePaymentUpdate.sev", "token", w.token(), "client_code", "SC1", "service_code", sc, "service_payment_date", "2027-01-05");
		assertEquals("win kim vip 2027-01-05", one("SELECT concat_ws(' ', service_sw, service_manager, service_note, service_payment_date) FROM servicedb"));
		assertEquals("2027-01-05", one("SELECT adddb_payment_date FROM adddb"));
	}

	@Test
	void baseAmountChangeKeepsTheAddOns() throws Exception {
		String sc = service();
		// A VPC at 30 makes the service total 130 before the base amount changes.
		w.run(sev, "/addVPCHandle.sev", "token", w.token(), "service_code", sc, "vpc_code", "VPC-001", "vpc_csip", "10.8.0.1", "amount", "30");
		// A non-numeric amount is refused with `reError`.
		w.run(sev, "/serviceAmountUpdate.sev", "token", w.token(), "client_code", "SC1", "service_code", sc, "service_amount", "abc");
		assertNotNull(w.attrs.get("reError"));
		// Worked total: the new base of 80 plus the VPC's 30 gives 110 for both the amount and the
		// unpaid sum.
		w.run(sev, "/serviceAmountUpdate.sev", "token", w.token(), "client_code", "SC1", "service_code", sc, "service_amount", "80");
		assertEquals("110 110", one("SELECT concat_ws(' ', service_amount, service_nonpayment) FROM servicedb"));
		assertEquals("80 30 110", one("SELECT concat_ws(' ', amount_cost, amount_vpc, service_amount) FROM amountdb"));
		// Only the `service` row in `adddb` takes the new base amount.
		assertEquals("80", one("SELECT adddb_amount FROM adddb WHERE adddb_case='service'"));
	}

	@Test
	void ipAddAndChangeMoveTheAddress() throws Exception {
		String sc = service();
		w.run(sev, "/ipAdd.sev", "service_code", sc, "client_name", "Sacme", "addDB_case", "ip");
		assertEquals("/jsp/service/ipAdd.jsp", w.target());
		// The IP add-on at 20 raises the total from 100 to 120 and takes the .1 address for the
		// client.
		w.run(sev, "/ipAddHandle.sev", "token", w.token(), "service_code", sc, "client_name", "Sacme", "server_code", "SV1", "addDB_case", "ip",
				"addDB_code", "IP-001", "addDB_ip", "10.7.0.1", "addDB_amount", "20", "addDB_request_date", "", "addDB_payment_date", "", "addDB_note", "");
		assertEquals("/jsp/service/additionalService.jsp", w.target());
		assertEquals("Sacme 0", one("SELECT concat_ws(' ', ip_user, ip_able) FROM ipdb WHERE ip_address='10.7.0.1'"));
		assertEquals("120 20", one("SELECT concat_ws(' ', v.service_amount, a.amount_ip) FROM servicedb v, amountdb a"));
		String num = one("SELECT adddb_num FROM adddb WHERE adddb_case='ip'");
		w.run(sev, "/IdcIPChangeForm.sev", "adddb_num", num);
		assertEquals(1, list("ipList").size());
		// The current address is not free, so changing to it is refused.
		w.run(sev, "/IdcIPChange.sev", "token", w.token(), "adddb_num", num, "service_code", sc, "new_ip", "10.7.0.1");
		assertNotNull(w.attrs.get("reError"));
		// The change frees the old .1 address and takes .2, which is why the listing ordered by
		// `ip4` reads `1 0`.
		w.run(sev, "/IdcIPChange.sev", "token", w.token(), "adddb_num", num, "service_code", sc, "new_ip", "10.7.0.2");
		assertEquals("10.7.0.2", one("SELECT adddb_ip FROM adddb WHERE adddb_num=" + num));
		assertEquals("1 0", one("SELECT group_concat(ip_able ORDER BY ip4 SEPARATOR ' ') FROM ipdb WHERE ip2=7"));
		// The `tag` names the table of the item being cancelled, and `num` is its row number
		// there.
		w.run(sev, "/deleteServiceItem.sev", "token", w.token(), "service_code", sc, "tag", "addDB", "num", num, "reason", "r");
		assertEquals("100 100 0 1", one("SELECT concat_ws(' ', v.service_amount, a.service_amount, a.amount_ip, "
				+ "(SELECT ip_able FROM ipdb WHERE ip_address='10.7.0.2')) FROM servicedb v, amountdb a"));	// cancelling undoes the add
	}

	@Test
	void vpcAndKcsAreAddedListedAndUpdated() throws Exception {
		String sc = service();
		w.run(sev, "/addVPC.sev", "service_code", sc);
		// With no VPC rows yet, the form proposes VPC-001.
		assertEquals("VPC-001", w.attrs.get("vpc_code"));
		w.run(sev, "/addVPCHandle.sev", "token", w.token(), "service_code", sc, "vpc_code", "VPC-001", "vpc_csip", "10.8.0.1", "amount", "30");
		w.run(sev, "/addKCS.sev", "service_code", sc);
		// The KCS code sent is the one the form just proposed, taken from the attributes.
		w.run(sev, "/addKCSHandle.sev", "token", w.token(), "service_code", sc, "kcs_code", w.attrs.get("kcs_code").toString(),
				"kcs_ip", "10.8.1.1", "amount", "40");
		// With no flag, the info page lists VPC rows. `csInfoFlag` false switches it to KCS rows.
		w.run(sev, "/vpcInfo.sev");
		assertEquals("10.8.0.1", ((Map<?, ?>) list("csList").get(0)).get("vpc_csip"));
		w.run(sev, "/vpcInfo.sev", "csInfoFlag", "false");
		assertEquals("KCS-001", ((Map<?, ?>) list("csList").get(0)).get("kcs_code"));
		w.run(sev, "/vpcInfoExcel.sev");
		assertEquals(1, list("csList").size());
		sql("INSERT INTO vpcdb (service_code, vpc_code, vpc_csip) VALUES ('X', 'VPC-001', '10.8.0.7')");	// another row with the same code
		// The update is keyed on `vpc_num`, so only the row with the lowest number changes
		// although both rows share the code.
		w.run(sev, "/vpcUpdateHandle.sev", "token", w.token(), "vpc_num", one("SELECT MIN(vpc_num) FROM vpcdb"), "vpc_code", "VPC-001", "vpc_csip", "10.8.0.9", "vpc_last_date", "");
		assertEquals("10.8.0.9 10.8.0.7", one("SELECT group_concat(vpc_csip ORDER BY vpc_num SEPARATOR ' ') FROM vpcdb"));
		// Worked total: a base of 100 plus a VPC of 30 plus a KCS of 40 gives 170.
		assertEquals("170 30 40", one("SELECT concat_ws(' ', v.service_amount, a.amount_vpc, a.amount_kcs) FROM servicedb v, amountdb a"));
	}

	@Test
	void accountingSettlesTheTickedChargesAndEtcCharges() throws Exception {
		String sc = service();
		w.run(sev, "/etcManage.sev", "service_code", sc);
		assertEquals("/jsp/service/etcManage.jsp", w.target());
		// A one-time `setup` charge of 50, all unpaid, is written for the service.
		w.run(sev, "/etcHandle.sev", "token", w.token(), "service_code", sc, "client_code", "SC1", "client_name", "Sacme", "server_code", "SV1",
				"onetime_case", "setup", "onetime_amount", "50", "onetime_payment", "0", "onetime_nonpayment", "50",
				"onetime_request_date", "2026-12-25", "onetime_payment_date", "2026-12-31");
		w.run(sev, "/etcList.sev", "searchContent", "Sac");
		assertEquals(1, list("etcList").size());
		// `account1` is the charge and `account2` the part paid, so 25 minus 5 leaves 20 unpaid.
		w.run(sev, "/IdcETCAdd.sev", "token", w.token(), "service_code", sc, "client_name", "Sacme", "server_code", "SV1", "service_ip", "",
				"addDB_code", "ETC-1", "account1", "25", "account2", "5", "service_request_date", "2026-12-25", "service_payment_date", "2026-12-31",
				"service_cancel_date", "", "addDB_note", "");
		assertEquals("20", one("SELECT adddb_nonpayment FROM adddb WHERE adddb_code='ETC-1'"));
		w.run(sev, "/serviceAccounting.sev", "client_code", "SC1");
		// The accounting page lists the two `adddb` rows, the base service and ETC-1.
		assertEquals(2, list("addList").size());
		String num = one("SELECT adddb_num FROM adddb WHERE adddb_case='service'"), onetime = one("SELECT onetime_num FROM onetimedb");
		String etc = one("SELECT adddb_num FROM adddb WHERE adddb_code='ETC-1'");
		// The repeated `num`, `payday` and `payment_amount` values line up by position, the first
		// for the service row and the second for ETC-1. `checkList` and `onetime_check` pick which
		// rows are settled.
		w.run(sev, "/serviceAccountHandle.sev", "token", w.token(), "client_code", "SC1", "checkList", num, "checkList", etc, "num", num, "num", etc,
				"payday", "2026-12-25", "payday", "", "payment_amount", "100", "payment_amount", "20", "onetime_check", onetime, "onetime_num", onetime, "onetime_payment_amount", "50");
		assertEquals("0", one("SELECT adddb_nonpayment FROM adddb WHERE adddb_num=" + etc));	// an empty pay date is no crash
		assertEquals("0 complete", one("SELECT concat_ws(' ', adddb_nonpayment, adddb_accountstatus) FROM adddb WHERE adddb_num=" + num));
		assertEquals("0", one("SELECT onetime_nonpayment FROM onetimedb"));
		// The paid base charge is logged in `paymentlist` under the `service` case.
		assertEquals("100", one("SELECT payment FROM paymentlist WHERE _case='service'"));
		w.run(sev, "/IdcETCAdd.sev", "token", w.token(), "service_code", sc, "client_name", "Sacme", "server_code", "SV1", "service_ip", "",
				"addDB_code", "ETC-2", "account1", "25", "account2", "25", "service_request_date", "", "service_payment_date", "", "service_cancel_date", "", "addDB_note", "");
		// `amount_etc` adds up the `account1` values of both etc charges: 25 plus 25 gives 50.
		assertEquals("50 50", one("SELECT concat_ws(' ', amount_etc, (SELECT adddb_nonpayment FROM adddb WHERE adddb_case='setup')) FROM amountdb"));	// etc charges add up; the one-time charge is in adddb
	}

	@Test
	void itemsAndWholeServicesAreCancelledIntoTheirLists() throws Exception {
		String sc = service();
		w.run(sev, "/addVPCHandle.sev", "token", w.token(), "service_code", sc, "vpc_code", "VPC-001", "vpc_csip", "10.8.0.1", "amount", "30");
		// The cancel form lists two items, the base service and the VPC.
		w.run(sev, "/deleteServiceHandle.sev", "service_code", sc);
		assertEquals(2, list("itemList").size());
		String vpc = one("SELECT vpc_num FROM vpcdb");
		// A stale token cancels nothing, and the VPC row stays.
		w.run(sev, "/deleteServiceItem.sev", "token", "old", "service_code", sc, "tag", "vpcDB", "num", vpc, "reason", "r");
		assertEquals("1", one("SELECT COUNT(*) FROM vpcdb"));
		w.run(sev, "/deleteServiceItem.sev", "token", w.token(), "service_code", sc, "tag", "vpcDB", "num", vpc, "reason", "unused");
		assertEquals("/jsp/service/deleteServiceList.jsp", w.target());
		// The cancelled VPC is logged in `deletesub` as `vpc-cs`, with its code and the reason
		// given as the note.
		assertEquals("Sacme vpc-cs VPC-001 unused", one("SELECT concat_ws(' ', client_name, adddb_case, adddb_code, note) FROM deletesub"));
		w.run(sev, "/IdcDeleteSubListForm.sev", "searchContent", "Sac");
		assertEquals(1, list("DeleteSubList").size());
		// Every service row gets an open date before the whole service is cancelled.
		sql("UPDATE servicedb SET service_open_date=curdate()");
		// Cancelling the whole service removes it from `servicedb`, writes a row to both
		// `deleteservicedb` and `copyservice`, and frees SV1 back to `y`.
		w.run(sev, "/deleteServiceAll.sev", "token", w.token(), "service_code", sc, "client_code", "SC1", "service_line", "normal", "reason", "moving");
		assertEquals("0 1 1 y", one("SELECT concat_ws(' ', (SELECT COUNT(*) FROM servicedb), (SELECT COUNT(*) FROM deleteservicedb), "
				+ "(SELECT COUNT(*) FROM copyservice), (SELECT server_use_status FROM serverdb WHERE server_code='SV1'))"));
		w.run(sev, "/IdcDeleteServiceListForm.sev", "searchContent", "Sacme");
		assertEquals(1, list("DeleteServiceList").size());
		w.run(sev, "/IdcDeleteServiceListForm.sev", "searchContent", "Nobody");	// no such client: none listed
		assertEquals(0, list("DeleteServiceList").size());
		w.run(sev, "/IdcCopyDeleteServiceListForm.sev", "searchContent", "Sacme");
		assertEquals(1, list("CopyDeleteServiceList").size());
	}

	@Test
	void vpnIsWrittenWithItsServerCode() throws Exception {
		// A deleted service already holds the code VPN-0002, and the form has to step past it.
		sql("INSERT INTO deleteservicedb (service_code) VALUES ('VPN-0002')");
		w.run(sev, "/vpnWriteForm.sev", "client_code", "SC2");
		assertEquals("VPN-0003", w.attrs.get("service_code"));	// the next free code, not the count plus one
		// The VPN is written under the code sent, with a server code that is not in `serverdb`.
		w.run(sev, "/vpnWriteHandle.sev", "token", w.token(), "client_code", "SC2", "service_code", "VPN-0001", "service_ip", "10.6.0.1",
				"server_code", "V100", "service_amount", "60", "service_payment_date", "2026-12-31");
		String code = "VPN-0001";
		// Reusing a written VPN code is refused with `reError`, and only the first row remains.
		w.run(sev, "/vpnWriteHandle.sev", "token", w.token(), "client_code", "SC2", "service_code", code, "service_amount", "60");
		assertNotNull(w.attrs.get("reError"));
		// The stored line is `vpn`, and an `adddb` row of case `vpn` carries the 60 charge.
		assertEquals("VPN-0001 vpn V100 60", one("SELECT concat_ws(' ', service_code, service_line, server_code, service_amount) FROM servicedb"));
		assertEquals("vpn 60", one("SELECT concat_ws(' ', adddb_case, adddb_amount) FROM adddb"));
		w.run(sev, "/additionalService_vpn.sev", "service_code", code);
		assertEquals("/jsp/service/additionalService_vpn.jsp", w.target());
	}

	@Test
	void defenceIsWrittenAddedToAndDeleted() throws Exception {
		String sc = service();
		w.run(sev, "/addDeffence1.sev", "service_code", sc);
		assertEquals("/jsp/service/addDeffence1.jsp", w.target());
		// `deffence_case` 1 writes the record into `deffence1db`.
		w.run(sev, "/addDeffenceHandle.sev", "token", w.token(), "service_code", sc, "client_name", "Sacme", "deffence_case", "1",
				"deffence_domain", "a.example", "deffence_port", "80");
		w.run(sev, "/deffenceInfo.sev");
		assertEquals(1, list("dlist").size());
		String num = one("SELECT deffence_num FROM deffence1db");
		// The extra domain and port are stored under the parent's `deffence_num`.
		w.run(sev, "/addD1addHandle.sev", "token", w.token(), "deffence_num", num, "dadd_domain", "b.example", "dadd_port", "443");
		assertEquals("1", one("SELECT COUNT(*) FROM deffence1add"));
		// Deleting the defence record also removes its entries in `deffence1add`.
		w.run(sev, "/IdcDeffenceDelete.sev", "token", w.token(), "deffence_num", num, "deffence_case", "1");
		assertEquals("0 0", one("SELECT concat_ws(' ', (SELECT COUNT(*) FROM deffence1db), (SELECT COUNT(*) FROM deffence1add))"));
		w.run(sev, "/IdcServiceBillPaperForm.sev", "service_code", sc);
		assertEquals("/jsp/service/IdcServiceBillPaperForm.jsp", w.target());
	}
}
