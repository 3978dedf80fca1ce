/*
 * Drives the JSON front controller through a logged-in `Web` helper and checks the exact JSON text
 * each lookup returns. Before each test, `setUp` clears the tables these lookups read, seeds two
 * clients and two servers, and logs in again, so every test starts from the same rows. `get` turns
 * a request into its body text. Tests compare that text exactly where row order and columns are
 * fixed, and by `contains` or a regex where they are not.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

class JsonTest {
	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so this controller
	 * and `w` are not carried from one test into the next.
	 */
	IdcJsonFrontController jso = new IdcJsonFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// Clients and servers are removed only by the codes seeded here, while the other tables
		// are emptied whole. The server split matters below: J100 has status `y` and J200 has
		// status `n`.
		sql("DELETE FROM clientdb WHERE client_code IN ('JC1','JC2')", "DELETE FROM serverdb WHERE server_code IN ('J100','J200')",
				"DELETE FROM kcsdb", "DELETE FROM csdb", "DELETE FROM historydb", "DELETE FROM paymentlist", "DELETE FROM mailsave",
				"DELETE FROM deleteservicedb", "DELETE FROM deletesub", "DELETE FROM ipdb", "DELETE FROM linedb", "DELETE FROM gearlist",
				"INSERT INTO clientdb (client_code, client_name) VALUES ('JC1','Jacme'),('JC2','Jacme Two')",
				"INSERT INTO serverdb (server_code, server_use_status, server_spec, server_cost) VALUES ('J100','y','i5','9'),('J200','n','i7','8')");
		// `admin()` is called after the seeding, so the session it returns is fresh for every
		// test.
		w = admin();
	}

	/**
	 * The name/value pairs are passed flat as name, value, name, value. The body is read as UTF-8,
	 * so non-ASCII text in the JSON compares as characters rather than bytes.
	 */
	private String get(String uri, String... nameValues) throws Exception {
		return w.run(jso, uri, nameValues).out.toString("UTF-8");
	}

	@Test
	void memberIdAndClientNameLookups() throws Exception {
		// The `ad` fragment is expected to match the admin id alone.
		assertEquals("[{\"id\":\"admin\"}]", get("/IdcJsonID.jso", "selectJson", "1", "data", "ad"));
		// `Jacme` is a prefix of both seeded names, so both clients come back, JC1 before JC2.
		assertEquals("[{\"client_code\":\"JC1\",\"client_name\":\"Jacme\"},{\"client_code\":\"JC2\",\"client_name\":\"Jacme Two\"}]",
				get("/IdcGetClientName.jso", "data", "Jacme"));
		// `Two` sits at the end of a name, so this lookup matches inside names and not only at
		// their start.
		assertEquals("[{\"client_name\":\"Jacme Two\"}]", get("/IdcBusinessGetName.jso", "data", "Two"));
		// This check counts whole names: `Jacme` counts 1 although `Jacme Two` also begins with
		// it, and the shorter `Jacm` on the next line counts 0.
		assertEquals("{\"count\":1}", get("/IdcCheckClientName.jso", "data", "Jacme"));
		assertEquals("{\"count\":0}", get("/IdcCheckClientName.jso", "data", "Jacm"));
	}

	@Test
	void serverLookupsTellFreeFromUsed() throws Exception {
		// The regex requires J100 before J200, and both are present whatever their use status.
		assertTrue(get("/IdcGetServerCodeJSON.jso", "data", "J").matches(".*J100.*J200.*"));
		// J100 is the server seeded with status `y`, and this lookup must leave it out.
		assertFalse(get("/IdcGetUseServerCode.jso", "data", "J").contains("J100"));
		// Only J100 is listed, as a plain array of values. Turning `null` into empty quotes lets
		// the last two columns match whether they come back null or empty.
		assertEquals("[[\"J100\",\"9\",\"i5\",\"\",\"\"]]", get("/IdcGetServerYJSON.jso", "data", "J").replace("null", "\"\""));
		assertEquals("{\"use\":\"n\"}", get("/IdcCheckServerUse.jso", "data", "J200"));
		// An unknown server code answers with an empty `use` value rather than an error or an
		// empty body.
		assertEquals("{\"use\":\"\"}", get("/IdcCheckServerUse.jso", "data", "nope"));
		// The rows go in by position. The regex below checks that they are grouped into one object
		// per process id, P1 first with its items in an `a` array, and P2 after it.
		sql("INSERT INTO gearlist VALUES (1,1,'P1','s1','c1',1),(1,2,'P1','s2','c2',2),(2,1,'P2','s3','c3',3)");
		assertTrue(get("/IdcServerListJSON.jso").matches("\\[\\{\"id\":\"P1\",\"a\":\\[\\{\"cost\":\"20000\".*\"id\":\"P2\".*"));
	}

	@Test
	void lineIpAndLinkLookups() throws Exception {
		// The two addresses are inserted out of order, one with `ip_able` 1 and one with 0.
		sql("INSERT INTO linedb (line_code, line_case) VALUES ('L-01','kt')",
				"INSERT INTO ipdb (ip_address, ip1, ip2, ip3, ip4, line_code, ip_able) VALUES ('10.9.0.2',10,9,0,2,'L-01',1),('10.9.0.1',10,9,0,1,'L-01',0)");
		assertTrue(get("/IdcGetLineCode.jso", "data", "L-").contains("\"line_case\":\"kt\""));
		// The lookup lists both addresses whatever their `ip_able`, with the .1 address before the
		// .2 one.
		assertTrue(get("/IdcGetIPList.jso", "data", "10.9").matches(".*10.9.0.1.*10.9.0.2.*"));
		// The five `Line_ip` values are four octets followed by an end value. Here they span the
		// .3 to .4 range, and the result has to include the .4 address.
		assertTrue(get("/IdcLineIPWrite.jso", "Line_ip", "10", "Line_ip", "9", "Line_ip", "0", "Line_ip", "3", "Line_ip", "4").contains("10.9.0.4"));
		// The stored link is written straight into the member row, so the JSON can only echo what
		// the database holds.
		sql("UPDATE memberdb SET quick2='serverList.ser' WHERE id='admin'");
		assertTrue(get("/IdcGetLinkJSON.jso").contains("\"quick2\":\"serverList.ser\""));
	}

	@Test
	void addCsNeedsATokenFromSetToken() throws Exception {
		// Flat name/value pairs for one CS row. They are reused below with and without a token.
		String[] cs = { "service_code", "JS1", "server_code", "J200", "cs_case", "cs", "cs_name", "a" };
		assertTrue(get("/IdcAddCS.jso", cs).contains("reError"));
		// The regex keeps only the value of the `token` field from the JSON reply.
		String token = get("/IdcSetToken.jso").replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
		// `copyOf` pads the array from 8 to 10 slots, and the token name and value fill slots 8
		// and 9.
		String[] withToken = java.util.Arrays.copyOf(cs, 10);
		withToken[8] = "token";
		withToken[9] = token;
		// The token is good for one write. The identical second call is refused, and the table
		// keeps a single row.
		assertTrue(get("/IdcAddCS.jso", withToken).contains("\"result\":1"));
		assertTrue(get("/IdcAddCS.jso", withToken).contains("reError"));
		assertEquals("1", one("SELECT COUNT(*) FROM csdb"));
		assertTrue(get("/IdcGetCSList.jso", "service_code", "JS1").contains("\"cs_name\":\"a\""));
	}

	@Test
	void serviceRecordLookups() throws Exception {
		// Two services are seeded. JS1 has a full set of dates, while JS2 has no open or payment
		// dates, and each one has a cancelled add-on in `deletesub`.
		sql("INSERT INTO kcsdb (service_code, kcs_code) VALUES ('JS1','K-01')",
				"INSERT INTO historydb (service_code, behavior, behavior_date) VALUES ('JS1','new','2026-01-01'),('JS1','cancel','2026-02-01')",
				"INSERT INTO paymentlist (client_name, service_code, _case, payment_date, payment) VALUES "
						+ "('Acme','JS1','service','2026-03-05','100'),('Acme','JS1','ip','2026-04-05','20')",
				"INSERT INTO deleteservicedb (service_code, service_request_date, service_open_date, service_payment_date, service_cancel_date) "
						+ "VALUES ('JS1','2026-01-01','2026-01-02','2026-01-03','2026-02-01'),('JS2','2026-01-01',NULL,NULL,'2026-02-01')",
				"INSERT INTO deletesub (service_code, cancel_date, adddb_case, adddb_code, ip) VALUES ('JS1','2026-02-01','ip','A1','10.0.0.9'),('JS2','2026-02-01','cs','C1','10.0.0.8')");
		assertTrue(get("/IdcGetKcsCode.jso", "data", "K-").contains("\"service_code\":\"JS1\""));
		assertTrue(get("/IdcGetKCSList.jso", "service_code", "JS1").contains("K-01"));
		// The history lists the newer `cancel` entry before `new`.
		assertTrue(get("/IdcHistoryList.jso", "service_code", "JS1").matches(".*cancel.*new.*"));
		// The `from` value lies between the two payment dates, and only the earlier payment must
		// appear in the output.
		String march = get("/IdcGetPaymentList.jso", "service_code", "JS1", "from", "2026-03-20");
		assertTrue(march.contains("\"day\":\"2026-03-05\"") && !march.contains("2026-04-05"), march);
		assertTrue(get("/IdcDeleteServiceDetail.jso", "serviceCode", "JS1").contains("10.0.0.9"));
		assertTrue(get("/IdcDeleteServiceDetail.jso", "serviceCode", "JS2").contains("10.0.0.8"));	// a service never opened still shows its add-ons
		assertEquals(0, new Web().run(jso, "/IdcDeleteServiceDetail.jso", "serviceCode", "JS1").out.size());	// nothing without a login
		assertEquals("{\"result\":1}", get("/IdcSendMailSaveJSONCmd.jso", "client_name", "Acme", "service_code", "JS1"));
		// `date=curdate()` gives 1 only when the saved row carries today's date, so the controller
		// must stamp the date itself.
		assertEquals("Acme JS1 1", one("SELECT concat_ws(' ', client_name, service_code, date=curdate()) FROM mailsave"));
	}
}
