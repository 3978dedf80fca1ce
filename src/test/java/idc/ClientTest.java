/*
 * Drives the client controller as the admin through writing, listing, searching, paging, updating
 * and deleting clients. It checks how the reseller field moves a client into and out of havelist,
 * and how a delete first moves a client to client_deletedb.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import idc.model.IdcClientDBDTO;

class ClientTest {
	IdcClientFrontController cli = new IdcClientFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// servicedb is cleared too, so the update test's service is the only one.
		sql("DELETE FROM clientdb", "DELETE FROM client_deletedb", "DELETE FROM havelist", "DELETE FROM servicedb");
		w = admin();
	}

	/**
	 * Writes a client with an empty receive date and returns its new code. The name goes straight
	 * into the SQL text, so test names must not contain quotes.
	 */
	private String write(String name, String reseller) throws Exception {
		w.run(cli, "/IdcClientDBWrite.cli", "token", w.token(), "client_name", name, "client_reseller", reseller, "client_receive_date", "");
		return one("SELECT client_code FROM clientdb WHERE client_name='" + name + "'");
	}

	@Test
	void writeListSearchAndRefuseRepeat() throws Exception {
		String t = w.token();
		w.run(cli, "/IdcClientDBWrite.cli", "token", t, "client_name", "Acme", "client_reseller", "0", "client_receive_date", "2026-12-01");
		// The same token again is refused, leaving one Acme row.
		w.run(cli, "/IdcClientDBWrite.cli", "token", t, "client_name", "Acme", "client_reseller", "0", "client_receive_date", "2026-12-01");
		assertNotNull(w.attrs.get("reError"));
		// The receive date given on writing is stored as client_renew_date.
		assertEquals("2026-12-01", one("SELECT client_renew_date FROM clientdb"));
		write("Beta", "7");
		// Beta's reseller value 7 gives it a havelist row; Acme with 0 has none.
		assertEquals("Beta", one("SELECT client_name FROM havelist"));
		w.run(cli, "/IdcClientDBList.cli");
		assertEquals(2, ((List<?>) w.attrs.get("IdcClientDBList")).size());
		// "cm" matches by part of the name, finding Acme but not Beta.
		w.run(cli, "/IdcClientDBList.cli", "searchOption", "client_name", "searchContent", "cm");
		List<?> found = (List<?>) w.attrs.get("IdcClientDBList");
		assertEquals("Acme", ((IdcClientDBDTO) found.get(0)).getClient_name());
		assertEquals(1, found.size());
		w.run(cli, "/IdcClientDBWriteForm.cli");
		assertEquals(2, ((List<?>) w.attrs.get("IdcClientDBList")).size());
	}

	@Test
	void updateMovesResellerInAndOutOfHaveList() throws Exception {
		String code = write("Acme", "0");
		// CS1 is set up with a rack amount of 20000 and a service item already paid 19000; earlier
		// rows for CS1 are removed first.
		sql("DELETE FROM amountdb WHERE service_code='CS1'", "DELETE FROM adddb WHERE service_code='CS1'",
				"INSERT INTO servicedb (service_code, client_code) VALUES ('CS1','" + code + "')", "INSERT INTO amountdb (service_code, amount_rack) VALUES ('CS1','20000')",
				"INSERT INTO adddb (adddb_case, service_code, adddb_payment) VALUES ('service','CS1','19000')");
		w.run(cli, "/IdcClientDirectUpdate.cli", "token", w.token(), "code", code, "name", "Acme2", "reseller", "5", "date1", "2026-01-02",
				"date2", "", "note", "n");
		// With reseller 5 the item's amount comes out at 19000 against the rack amount of 20000,
		// so the existing payment clears it.
		assertEquals("19000 0 complete", one("SELECT concat_ws(' ', adddb_amount, adddb_nonpayment, adddb_accountstatus) FROM adddb WHERE service_code='CS1'"));	// paid exactly
		assertEquals("Acme2", one("SELECT client_name FROM clientdb"));
		// The rename reaches havelist as well.
		assertEquals("Acme2", one("SELECT client_name FROM havelist"));
		w.run(cli, "/IdcClientDirectUpdate.cli", "token", w.token(), "code", code, "name", "Acme3", "reseller", "5", "date1", "", "date2", "", "note", "");
		assertEquals("1", one("SELECT COUNT(*) FROM havelist"));	// renamed, still a reseller: no second row
		w.run(cli, "/IdcClientDirectUpdate.cli", "token", w.token(), "code", code, "name", "Acme2", "reseller", "0", "date1", "", "date2", "", "note", "");
		// Reseller 0 removes the client from havelist.
		assertNull(one("SELECT client_name FROM havelist"));
	}

	@Test
	void pagesOfTenForTheStartPage() throws Exception {
		// Eleven clients K0 to K10 need two pages of ten.
		for (int i = 0; i < 11; i++) sql("INSERT INTO clientdb (client_code, client_name) VALUES ('K" + i + "', 'n" + i + "')");
		w.run(cli, "/DefaultPage.cli", "curPage", "2");
		assertEquals(2, w.attrs.get("pageCnt"));
		// The single row on page 2 is K0.
		assertEquals("K0", ((IdcClientDBDTO) ((List<?>) w.attrs.get("IdcClientDBList")).get(0)).getClient_code());
		sql("DELETE FROM clientdb WHERE client_code='K10'");
		w.run(cli, "/DefaultPage.cli");
		assertEquals(1, w.attrs.get("pageCnt"));	// ten fill one page
	}

	@Test
	void excelAndAllServersOfClients() throws Exception {
		write("Beta", "7");
		w.run(cli, "/IdcClientDBListExcel.cli");
		assertEquals("jsp/client/IdcClientDBListExcel.jsp", w.target());
		assertEquals(1, ((List<?>) w.attrs.get("IdcClientDBList")).size());
		w.run(cli, "/IdcClientAllServerList.cli");
		assertEquals(2, w.attrs.get("IdcHaveListSize"));
	}

	@Test
	void deleteMovesToDeletedListThenRemoves() throws Exception {
		String code = write("Acme", "0");
		write("Beta", "0");
		String t = w.token();
		// A client delete moves the client out of clientdb and into client_deletedb, dated today.
		w.run(cli, "/IdcClientDBDelete.cli", "token", t, "code", code, "isClientDB", "true");
		assertEquals("jsp/client/IdcClientDBList.jsp", w.target());
		assertEquals("Beta", one("SELECT group_concat(client_name) FROM clientdb"));
		assertEquals("Acme", one("SELECT client_name FROM client_deletedb WHERE client_delete_date=CURDATE()"));
		// Token t was spent by the delete above, so this is refused.
		w.run(cli, "/IdcClientDBDelete.cli", "token", t, "code", code, "isClientDB", "false");
		assertNotNull(w.attrs.get("reError"));
		w.run(cli, "/IdcClient_DeleteDBList.cli", "curPage", new String(""));	// an empty page field (a request's own string) means page 1
		assertEquals(1, ((List<?>) w.attrs.get("IdcClientDBList")).size());
		// With a fresh token and isClientDB false, the row is removed from client_deletedb itself.
		w.run(cli, "/IdcClientDBDelete.cli", "token", w.token(), "code", code, "isClientDB", "false");
		assertNull(one("SELECT client_name FROM client_deletedb"));
	}
}
