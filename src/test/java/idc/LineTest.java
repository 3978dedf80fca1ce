/*
 * Drives the line front controller over the path of writing a line. It lists a range of candidate
 * IPs into the session, ticks some of them, and then writes a line that claims the ticked ones.
 * `IdcLineIPFirstWrite`, `IdcLineWriteForm` and `IdcLineWrite` hand the `IdcIPDBList` session list
 * from one to the next, so they must run in that order. The other tests then modify and delete
 * lines and IPs. Each write carries a token taken from `w.token()`, and a reused or `old` token is
 * refused without touching the tables.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import idc.model.IdcIPDBDTO;

class LineTest {
	IdcLineFrontController lin = new IdcLineFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// Only the line and IP tables are emptied, so each test starts with no lines and no taken
		// addresses.
		sql("DELETE FROM linedb", "DELETE FROM ipdb");
		w = admin();
	}

	/** lists the free addresses of 10.0.0.1-4, keeps the first and third of them, and writes a dedicated line with them */
	private String writeLine(String token) throws Exception {
		// The octets and the end value ask for the .1 to .4 range. Addresses already in `ipdb` are
		// left out of the free list.
		w.run(lin, "/IdcLineIPFirstWrite.lin", "Line_ip", "10", "Line_ip", "0", "Line_ip", "0", "Line_ip", "1", "Line_ip", "4");
		// The ticks are positions in the free list, not host numbers. When .2 is already taken,
		// the free list is .1, .3 and .4, so positions 0 and 2 pick .1 and .4. With nothing taken
		// they pick .1 and .3.
		w.run(lin, "/IdcLineWriteForm.lin", "IdcIPDBCheckList", "0", "IdcIPDBCheckList", "2");
		w.run(lin, "/IdcLineWrite.lin", "token", token, "line_code", "L1", "line_name", "KT", "line_case", "전용", "line_client_name", "Acme",
				"line_user_allocatingday", "2026-12-01", "ip_dae", "10", "ip_dae", "0", "ip_dae", "0", "ip_dae", "0", "ip_dae", "24");
		// `setUp` emptied `linedb`, so this single-row query reads the line just written.
		return one("SELECT line_num FROM linedb");
	}

	@Test
	void writeLineWithTheTickedFreeIPs() throws Exception {
		// Taking .2 beforehand shifts the ticked positions onto .1 and .4, which the next
		// assertion checks.
		sql("INSERT INTO ipdb (ip_address, ip1, ip2, ip3, ip4) VALUES ('10.0.0.2', 10, 0, 0, 2)");
		String t = w.token();
		writeLine(t);
		assertEquals("10.0.0.1 / 10.0.0.4", one("SELECT group_concat(ip_address ORDER BY ip4 SEPARATOR ' / ') FROM ipdb WHERE ip_user='Acme'"));
		assertEquals("10.0.0.0 / 24", one("SELECT line_haveip FROM linedb"));
		// `t` was already used by `writeLine`, so this second write is refused with `reError`.
		w.run(lin, "/IdcLineWrite.lin", "token", t, "line_code", "L2", "line_case", "x", "line_user_allocatingday", "2026-12-01");
		assertNotNull(w.attrs.get("reError"));
		assertEquals("1", one("SELECT COUNT(*) FROM linedb"));
		w.run(lin, "/IdcLineListForm.lin");
		assertEquals(1, ((List<?>) w.attrs.get("IdcLineDB")).size());
		w.run(lin, "/IdcLineListFormExcel.lin");
		assertEquals("/jsp/line/IdcLineListFormExcel.jsp", w.target());
		// The range .0 to .255 lists 256 addresses, because the network address at .0 is counted
		// too.
		assertEquals(1, ((List<?>) w.attrs.get("IdcLineDB")).size());		w.run(lin, "/IdcLineIPFirstWrite.lin", "Line_ip", "10", "Line_ip", "1", "Line_ip", "0", "Line_ip", "0", "Line_ip", "255");
		assertEquals("/jsp/line/IdcIPWriteForm.jsp", w.target());
		assertEquals(0, w.out.size());	// nothing written before the forward, so a full range still shows its page
		assertEquals(256, ((List<?>) w.session.get("IdcIPDBList")).size());
		// The forward with no ticks empties the session list, and the write below then claims no
		// addresses.
		w.run(lin, "/IdcLineWriteForm.lin");	// nothing ticked: a line with no IPs, and no date
		assertEquals(0, ((List<?>) w.session.get("IdcIPDBList")).size());
		w.run(lin, "/IdcLineWrite.lin", "token", w.token(), "line_code", "L3", "line_case", "x", "line_user_allocatingday", "",
				"ip_dae", "10", "ip_dae", "1", "ip_dae", "0", "ip_dae", "0", "ip_dae", "24");
		// An empty allocating day is stored as NULL rather than as empty text.
		assertEquals("1", one("SELECT COUNT(*) FROM linedb WHERE line_code='L3' AND line_user_allocatingday IS NULL"));
	}

	@Test
	void modifyWithEmptyDatesSetsTheIPsAbleThenDeleteTakesThem() throws Exception {
		String num = writeLine(w.token());
		w.run(lin, "/IdcLineModifyForm.lin", "lineNum", num);
		assertEquals("KT", one("SELECT line_name FROM linedb"));
		// The empty date fields are sent on purpose, to check that blanks are accepted on modify.
		w.run(lin, "/IdcLineModify.lin", "token", w.token(), "line_num", num, "line_name", "KT2", "line_able", "0", "line_user_allocatingday", "2026-12-02",
				"line_user_endday", "", "line_before_allocatingday", "", "line_before_endday", "", "line_block_endday", "");
		// `concat_ws` skips NULLs, so the empty end day shows up as nothing at all. The string
		// holds only the name and the allocating day.
		assertEquals("KT2 2026-12-02", one("SELECT concat_ws(' ', line_name, line_user_allocatingday, line_user_endday) FROM linedb"));
		// `line_able` 0 carries over to the line's addresses, so even the highest `ip_able` left
		// in `ipdb` is 0.
		assertEquals("0", one("SELECT MAX(ip_able) FROM ipdb"));
		w.run(lin, "/IdcLineDelete.lin", "token", "old", "lineNum", num);
		assertEquals("1", one("SELECT COUNT(*) FROM linedb"));
		w.run(lin, "/IdcLineDelete.lin", "token", w.token(), "lineNum", num);
		// Deleting the line removes its IP rows as well as the line row itself.
		assertEquals("0 0", one("SELECT concat((SELECT COUNT(*) FROM linedb), ' ', (SELECT COUNT(*) FROM ipdb))"));
	}

	@Test
	void ipListSearchModifyAndDelete() throws Exception {
		String num = writeLine(w.token());
		// The search matches `0.3` inside the address text, and the first hit is the .3 address
		// that `writeLine` claimed.
		w.run(lin, "/IdcIPListForm.lin", "searchContent", "0.3");
		assertEquals("10.0.0.3", ((IdcIPDBDTO) ((List<?>) w.attrs.get("IPList")).get(0)).getIp_address());
		// Filtering by `lineNum` lists the two addresses that `writeLine` attached to the line.
		w.run(lin, "/IdcIPListFormExcel.lin", "lineNum", num);
		assertEquals(2, ((List<?>) w.attrs.get("IPList")).size());
		w.run(lin, "/IdcIPModifyForm.lin", "ip_address", "10.0.0.3");
		assertEquals("Acme", ((IdcIPDBDTO) w.attrs.get("ipdb")).getIp_user());
		w.run(lin, "/IdcIPModify.lin", "token", w.token(), "ip_address", "10.0.0.3", "ip_user", "Beta", "ip_able", "1", "block_endday", "");
		assertEquals("Beta 1", one("SELECT concat_ws(' ', ip_user, ip_able) FROM ipdb WHERE ip_address='10.0.0.3'"));
		// Repeating `ip_address` deletes every address named. These are the only two rows, so none
		// remain.
		w.run(lin, "/IdcIPDeleteHandle.lin", "token", w.token(), "ip_address", "10.0.0.1", "ip_address", "10.0.0.3");
		assertEquals("0", one("SELECT COUNT(*) FROM ipdb"));
		assertEquals("/jsp/line/IdcIPListForm.jsp", w.target());
	}
}
