/*
 * Drives the main front controller: login and logout, member join, modify, rights and delete, a
 * share board fed by multipart uploads, gear list ordering, and the total search. `setUp` empties
 * the member, handover, board and gear tables before it logs in, and the tests read results either
 * from request and session attributes or straight from the database. Uploads land in a
 * `FileUpload` directory under the working directory. The board test creates that directory and
 * removes it again in a `finally` block, so a failed assertion does not leave files behind.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.*;

class MainTest {
	IdcMainFrontController main = new IdcMainFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		sql("DELETE FROM memberdb", "DELETE FROM handoverdb", "DELETE FROM shareboarddb", "DELETE FROM gearlist");
		w = admin();
	}

	@Test
	void loginAndLogout() throws Exception {
		// `admin()` leaves the login's forward target and a member in the session, and this test
		// checks both.
		assertEquals("IDC/index.jsp", w.target());
		assertNotNull(w.session.get("member"));
		w.run(main, "/IdcLogout.main");
		// After logout, a members page forwards to the login form and publishes no member list.
		w.run(main, "/IdcMemberListForm.main");
		assertEquals("jsp/main/IdcLoginForm.jsp", w.target());
		assertNull(w.attrs.get("IdcMemberList"));
	}

	@Test
	void wrongPasswordReturnsToLoginWithAlert() throws Exception {
		// A fresh, logged-out `Web` keeps this failed login apart from the admin session in `w`.
		Web other = new Web().run(main, "/loginCheck.main", "member_id", "admin", "password", "bad");
		assertEquals("o", other.attrs.get("alert"));
		assertEquals("jsp/main/IdcLoginForm.jsp", other.target());
		assertNull(other.session.get("member"));
	}

	@Test
	void joinOnceWithItsTokenThenMembersListPowersAndDelete() throws Exception {
		// One token is used for two joins. Only the first is accepted, and the second gets
		// `reError`.
		String t = w.token();
		// The ticked power values 2 and 5 leave `power1` as `x` and `power2` as `o`, as the CONCAT
		// check below shows.
		w.run(main, "/IdcJoin.main", "token", t, "member_id", "bob", "pass", "x", "re_pass", "x", "name", "Bob", "power", "2", "power", "5");
		w.run(main, "/IdcJoin.main", "token", t, "member_id", "bob2", "pass", "x", "re_pass", "x", "name", "Bob2");
		assertNotNull(w.attrs.get("reError"));
		assertEquals("1", one("SELECT COUNT(*) FROM memberdb WHERE id LIKE 'bob%'"));
		assertEquals("xo", one("SELECT CONCAT(power1,power2) FROM memberdb WHERE id='bob'"));
		assertEquals("Bob", one("SELECT name FROM handoverdb"));
		// Joining again with an existing id and a fresh token fails inside `run` as a
		// RuntimeException.
		assertThrows(RuntimeException.class, () -> w.run(main, "/IdcJoin.main", "token", w.token(), "member_id", "bob", "pass", "y", "name", "Bob3"));
		assertEquals("1", one("SELECT COUNT(*) FROM handoverdb"));	// a failed join adds no handover row

		w.run(main, "/IdcMemberListForm.main");
		// Two members are listed: admin and the newly joined bob.
		assertEquals(2, ((List<?>) w.attrs.get("IdcMemberList")).size());
		// The ten `power2` values are read by position, with first `o`, second `x` and tenth `o`,
		// giving `power1`, `power2` and `power10` the values `o`, `x`, `o`.
		w.run(main, "/IdcMemberPowerModify.main", "id", "bob", "power", "0", "curPage", "1", "power2", "o", "power2", "x", "power2", "x",
				"power2", "x", "power2", "x", "power2", "x", "power2", "x", "power2", "x", "power2", "x", "power2", "o");
		assertEquals("oxo", one("SELECT CONCAT(power1,power2,power10) FROM memberdb WHERE id='bob'"));
		w.run(main, "/IdcMemberDelete.main", "token", w.token(), "id", "bob");
		assertEquals("0", one("SELECT COUNT(*) FROM memberdb WHERE id='bob'"));
	}

	@Test
	void modifyMemberKeepsPasswordWhenEmpty() throws Exception {
		// The password is stored as an MD5 hash, the same form in which the admin password is
		// checked below.
		sql("INSERT INTO memberdb (id,pass,name) VALUES ('bob',MD5('bob'),'Bob')");
		w.run(main, "/IdcMemberModify.main", "token", w.token(), "member_id", "bob", "name", "Boss", "pass", "");	// only one's own record
		assertEquals("Boss Bob", one("SELECT GROUP_CONCAT(name ORDER BY id SEPARATOR ' ') FROM memberdb"));
		// The empty `pass` left the admin password hash as it was.
		assertEquals("1", one("SELECT pass=MD5('admin') FROM memberdb WHERE id='admin'"));
		assertEquals("o", ((idc.model.IdcMemberDBDTO) w.session.get("member")).getPower1());	// the session keeps its rights
		// `num` picks the quick slot, so 3 writes `quick3` of the logged-in member.
		w.run(main, "/IdcMemberQuickModify.main", "num", "3", "quick", "IdcClientDBList.cli");
		assertEquals("IdcClientDBList.cli", one("SELECT quick3 FROM memberdb WHERE id='admin'"));
	}

	@Test
	void shareBoardWriteReadDownloadModifyDelete() throws Exception {
		File dir = new File("FileUpload");
		dir.mkdirs();
		try {
			// T1 is posted first and T0 second, so T1 gets the lower `num`.
			for (String t : new String[] { "T1", "T0" }) post(t);
			String num = one("SELECT num FROM shareboarddb WHERE title='T1'");
			w.run(main, "/IdcShareBoardListForm.main");
			assertEquals(2, ((List<?>) w.attrs.get("IdcShareBoardList")).size());
			// The download returns the file body that `post` built: `hello ` followed by the
			// title.
			w.run(main, "/IdcShareBoardDown.main", "num", num);
			assertEquals("hello T1", w.out.toString());
			w.run(main, "/IdcShareBoardModify.main", "num", num, "title", "T2", "content", "C2");
			w.run(main, "/IdcShareBoardReadForm.main", "num", num);
			assertNotNull(w.attrs.get("shareboardDB"));
			assertEquals("T2", one("SELECT title FROM shareboarddb WHERE num=" + num));
			w.run(main, "/IdcShareBoardDelete.main", "num", num);
			post("T3");	// the writer numbers MAX(num)+1: the delete moved later posts down
			assertEquals("T0 T3", one("SELECT GROUP_CONCAT(title ORDER BY num SEPARATOR ' ') FROM shareboarddb"));
			// After the renumbering, T0 sits at `num` 1, and its file still downloads.
			w.run(main, "/IdcShareBoardDown.main", "num", "1");
			assertEquals("hello T0", w.out.toString());
			// A multipart body with only a `title` part and no file part.
			String b = "XyZbound", body = "--" + b + "\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nT4\r\n--" + b + "--\r\n";
			w.run(main, "/IdcShareBoardWrite.main", new HashMap<>(), "multipart/form-data; boundary=" + b, body.getBytes(StandardCharsets.UTF_8));
			assertEquals(false, w.attrs.get("check"));	// a post without a file is refused, not a crash
			w.run(main, "/NoSuchPage.main");
			assertNull(w.forward);	// an unknown address is answered 404, not forwarded to nothing
		} finally {
			for (File f : dir.listFiles()) Files.delete(f.toPath());
			dir.delete();
		}
	}

	/**
	 * Builds a multipart body with `title`, `content` and a text file whose contents are `hello `
	 * followed by the title. Each accepted post forwards to the board list.
	 */
	private void post(String title) throws Exception {
		String b = "XyZbound";
		String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\n" + title + "\r\n--" + b
				+ "\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\nC1\r\n--" + b
				+ "\r\nContent-Disposition: form-data; name=\"fileName\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\nhello " + title + "\r\n--" + b + "--\r\n";
		// This `run` form takes an empty parameter map, the content type with its boundary, and
		// the raw body bytes, so the controller parses the upload itself.
		w.run(main, "/IdcShareBoardWrite.main", new HashMap<>(), "multipart/form-data; boundary=" + b, body.getBytes(StandardCharsets.UTF_8));
		assertEquals("jsp/main/IdcShareBoardListForm.jsp", w.target());
	}

	@Test
	void gearInsertModifyMoveAndDelete() throws Exception {
		// One category, P1, is sent with two items. The item sent with `selValue2` 1 (s2) ends up
		// at `secarr` 0.
		w.run(main, "/IdcNewServerInsert.main", "token", w.token(), "firarr", "1", "selValue", "P1", "selValue2", "2", "spec", "s1",
				"cpuName", "c1", "price", "10", "selValue2", "1", "spec", "s2", "cpuName", "c2", "price", "20");
		assertEquals("s2 20", one("SELECT CONCAT(spec,' ',price) FROM gearlist WHERE secarr=0"));
		w.run(main, "/IdcNewServerInsert.main", "token", w.token(), "firarr", "2", "selValue", "P2", "selValue2", "1", "spec", "t1",
				"cpuName", "d1", "price", "5");
		assertEquals("3", one("SELECT COUNT(*) FROM gearlist"));
		// Moving category 2 to position 1 puts P2 first in `firarr` order.
		w.run(main, "/IdcGearArray.main", "token", w.token(), "old", "2", "num", "1");
		assertEquals("P2", one("SELECT process FROM gearlist ORDER BY firarr, secarr LIMIT 1"));
		// `num` 1 is the first item of P1 by `secarr`, which is s2. Deleting it moves s1 down to
		// `secarr` 0 and leaves two rows.
		w.run(main, "/IdcGearDelete.main", "token", w.token(), "firarr", one("SELECT firarr FROM gearlist WHERE spec='s1'"), "num", "1");
		assertEquals("s1 10", one("SELECT CONCAT(spec,' ',price) FROM gearlist WHERE process='P1' AND secarr=0"));
		assertEquals("2", one("SELECT COUNT(*) FROM gearlist"));
		String p1 = one("SELECT firarr FROM gearlist WHERE spec='s1'");
		w.run(main, "/IdcGearModify.main", "token", w.token(), "old", "1", "num", "1", "spec", "s9", "cpuName", "c9", "price", "30", "firarr", p1);
		assertEquals("s9 30", one("SELECT CONCAT(spec,' ',price) FROM gearlist WHERE firarr=" + p1));
		// A 300-character `spec` is too long for the column, and the failure comes out of `run` as
		// a RuntimeException.
		assertThrows(RuntimeException.class, () -> w.run(main, "/IdcGearModify.main", "token", w.token(), "old", "1", "num", "1",
				"spec", "s".repeat(300), "cpuName", "c", "price", "1", "firarr", p1));	// the database refuses the row
		assertEquals("s9 30", one("SELECT CONCAT(spec,' ',price) FROM gearlist WHERE firarr=" + p1));	// and the category is kept
	}

	@Test
	void totalSearchAndMainPage() throws Exception {
		// This test empties `clientdb` completely, so the search can find only this one client.
		sql("DELETE FROM clientdb", "INSERT INTO clientdb (client_code, client_name) VALUES ('C1', 'Acme')");
		w.run(main, "/IdcTotalSearchForm.main", "totSearchContent", "Acme");
		assertEquals(1, ((List<?>) w.attrs.get("ClientList")).size());
		w.run(main, "/mainPage.main");
		assertNotNull(w.attrs.get("IdcHaveList"));
	}
}
