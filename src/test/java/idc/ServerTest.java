/*
 * Drives the server front controller. `write` posts a full server form with a fresh token, and the
 * tests check numbering, list search and Excel export, reading, updating, deleting only while the
 * server is unused, and usable counts per site. Each test starts from empty `serverdb` and
 * `servicedb` tables, so server numbers begin at 1.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import idc.model.IdcServerDTO;
import idc.model.IdcUsableServerDTO;
import idc.model.IdcUsableServerTotalDTO;

class ServerTest {
	IdcServerFrontController ser = new IdcServerFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		sql("DELETE FROM serverdb", "DELETE FROM servicedb");
		w = admin();
	}

	/**
	 * Only `server_ram1` is filled in. A non-empty `formatDate` makes the stored status `n` even
	 * though `y` is posted.
	 */
	private void write(String code, String location, String formatDate) throws Exception {
		w.run(ser, "/serverWrite.ser", "token", w.token(), "server_use_status", "y", "server_code", code, "server_process", "E3", "server_spec", "X",
				"server_cpuname", "c", "server_ram1", "8GB", "server_location", location, "server_fomat_date", formatDate, "server_cost", "100");
	}

	@Test
	void writeNumbersListsAndRefusesRepeat() throws Exception {
		w.run(ser, "/serverWriteForm.ser");
		// With an empty table, the form offers 1 as the next server number.
		assertEquals(1, w.attrs.get("server_num"));
		write("S1", "tokyo", "");
		write("S2", "tokyo", "2026-01-01");
		// The RAM is stored as five space-separated slots, and the unsent slots appear as `null`.
		assertEquals("8GB null null null null", one("SELECT server_ram FROM serverdb WHERE server_num=1"));
		assertEquals("n", one("SELECT server_use_status FROM serverdb WHERE server_code='S2'"));
		// A stale token writes nothing and returns to the list with `reError`.
		w.run(ser, "/serverWrite.ser", "token", "old", "server_code", "S3");
		assertNotNull(w.attrs.get("reError"));
		// `substring(1)` drops the leading slash of the target before comparing.
		assertEquals("jsp/server/serverList.jsp", w.target().substring(1));
		assertEquals(2, ((List<?>) w.attrs.get("serverList")).size());
		w.run(ser, "/serverList.ser", "search", "2");
		assertEquals("S2", ((IdcServerDTO) ((List<?>) w.attrs.get("serverList")).get(0)).getServer_code());
		w.run(ser, "/serverListExcel.ser");
		assertEquals(2, ((List<?>) w.attrs.get("serverList")).size());
		w.run(ser, "/serverWriteForm.ser");
		// After two writes the next number offered is 3.
		assertEquals(3, w.attrs.get("server_num"));
	}

	@Test
	void readUpdateAndDeleteOnlyWhileUnused() throws Exception {
		write("S1", "tokyo", "");
		w.run(ser, "/serverRead.ser", "server_num", "1");
		// `server_check` is `y` while no service uses the server, and it turns `n` once a
		// `servicedb` row names it.
		assertEquals("y", ((IdcServerDTO) w.attrs.get("idcServerRead")).getServer_check());
		sql("INSERT INTO servicedb (service_code, server_code) VALUES ('V1', 'S1')");
		w.run(ser, "/serverRead.ser", "server_num", "1");
		IdcServerDTO s = (IdcServerDTO) w.attrs.get("idcServerRead");
		assertEquals("n", s.getServer_check());
		// The stored RAM text is split back into an array, with the first slot first.
		assertEquals("8GB", s.getServer_rams()[0]);
		w.run(ser, "/serverUpdate.ser", "token", w.token(), "server_code", "S1", "server_location", "chiba", "server_ram1", "16GB", "server_disuse_date", "2026-02-03");
		assertEquals("16GB null null null null chiba 2026-02-03", one("SELECT concat_ws(' ', server_ram, server_location, server_disuse_date) FROM serverdb"));
		// A stale token deletes nothing, and the row count stays at 1.
		w.run(ser, "/serverDelete.ser", "token", "old", "server_num", "1");
		assertEquals("1", one("SELECT COUNT(*) FROM serverdb"));
		w.run(ser, "/serverDelete.ser", "token", w.token(), "server_num", "1");
		assertEquals("0", one("SELECT COUNT(*) FROM serverdb"));
	}

	@Test
	void usableServersCountedBySiteAndState() throws Exception {
		write("S1", "tokyo", "");
		write("S2", "tokyo", "2026-01-01");
		write("S3", "chiba", "");
		// Worked count: S1 is unformatted in tokyo, S2 is formatted in tokyo and S3 is unformatted
		// in chiba. That gives tokyo 1 usable and 1 formatted, chiba 1 usable and 0 formatted, a
		// total of 3, and 2 for the amount.
		w.run(ser, "/usableServerList.ser");
		IdcUsableServerDTO row = (IdcUsableServerDTO) ((List<?>) w.attrs.get("usableServerList")).get(0);
		assertEquals("1 1 1 0 3 2", row.getServer_tokyo_usable() + " " + row.getServer_tokyo_fomat() + " " + row.getServer_chiba_usable() + " "
				+ row.getServer_chiba_fomat() + " " + row.getServer_total() + " " + row.getServer_amount());
		IdcUsableServerTotalDTO t = (IdcUsableServerTotalDTO) w.attrs.get("usableServerTotal");
		// The formatted tokyo server counts as disabled, and the one chiba server as able.
		assertEquals(1, t.getTokyo_disable());
		assertEquals(1, t.getChiba_able());
	}
}
