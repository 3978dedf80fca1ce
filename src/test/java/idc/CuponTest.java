/*
 * Drives the coupon controller as the admin: writing coupons for ticked services, listing,
 * searching, using, modifying and deleting them. It checks that coupon numbers stay dense and that
 * page counts include only the rows actually listed. Clients CC1 and CC2 and services S1 to S3 are
 * rebuilt for each test.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

class CuponTest {
	IdcCuponFrontController cup = new IdcCuponFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// S2's server code 9XX starts with a digit, so the write form leaves it out and lists S1
		// and S3.
		sql("DELETE FROM cupondb", "DELETE FROM servicedb", "DELETE FROM clientdb WHERE client_code IN ('CC1','CC2')",
				"INSERT INTO clientdb (client_code, client_name, client_reseller) VALUES ('CC1','Acme',0),('CC2','Beta',0)",
				"INSERT INTO servicedb (client_code, service_code, server_code, service_line, service_ip) VALUES "
						+ "('CC1','S1','A100','kt','10.0.0.5'),('CC2','S2','9XX','kt','10.0.0.6'),('CC2','S3','B200','kt','10.0.0.7')");
		w = admin();
	}

	/** lists the services (not the one whose server code starts with a digit), ticks both and writes a coupon for each */
	private void write() throws Exception {
		w.run(cup, "/IdcCuponWriteForm.cup");
		assertEquals(2, ((List<?>) w.session.get("IdcServiceList")).size());
		// Ticks 1 and 2 select the two listed services, S1 and S3, each with its own end day.
		w.run(cup, "/IdcCuponWriteForm2.cup", "checkNum", "1", "checkNum", "2", "endDay", "2027-06-30", "endDay", "2027-07-31");
		assertEquals("/jsp/cupon/IdcCuponWriteForm2.jsp", w.target());
		// The repeated parameters pair up by position: S1 gets current 1, upgrade ram and note a;
		// S3 gets current 2, no upgrade and note b.
		w.run(cup, "/IdcCuponWrite.cup", "token", w.token(), "cupon_current", "1", "cupon_current", "2",
				"server_upgrade", "ram", "server_upgrade", "", "cupon_note", "a", "cupon_note", "b");
	}

	@Test
	void writeTheTickedServicesThenListAndSearch() throws Exception {
		write();
		// A new coupon starts with nothing used, so its result equals its current count.
		assertEquals("S1 2027-06-30 1 0 1 / S3 2027-07-31 2 0 2", one("SELECT group_concat(concat_ws(' ', service_code, cupon_end_date, "
				+ "cupon_current, cupon_use, cupon_result) ORDER BY cupon_num SEPARATOR ' / ') FROM cupondb"));
		// A stale token writes nothing and sets reError.
		w.run(cup, "/IdcCuponWrite.cup", "token", "old", "cupon_current", "1", "server_upgrade", "", "cupon_note", "");
		assertNotNull(w.attrs.get("reError"));
		// The search matches by client name, so Beta finds only S3's coupon.
		w.run(cup, "/IdcCuponList.cup", "searchContent", "Beta");
		assertEquals(1, ((List<?>) w.attrs.get("IdcCuponList")).size());
		// Opening the second form with nothing ticked goes back to the list page.
		w.run(cup, "/IdcCuponWriteForm2.cup");
		assertEquals("/jsp/cupon/IdcCuponList.jsp", w.target());
	}

	@Test
	void useTakesOneWhileAnyRemainAndOnlyOncePerToken() throws Exception {
		write();
		String t = w.token();
		w.run(cup, "/IdcUseCupon.cup", "token", t, "num", "1");
		// Token t was spent by the first use, so this one is refused.
		w.run(cup, "/IdcUseCupon.cup", "token", t, "num", "1");
		assertNotNull(w.attrs.get("reError"));
		w.run(cup, "/IdcUseCupon.cup", "token", w.token(), "num", "1");
		// Coupon 1 started with 1; one use leaves 0 current and 1 used.
		assertEquals("0 1", one("SELECT concat_ws(' ', cupon_current, cupon_use) FROM cupondb WHERE cupon_num=1"));
		assertEquals("/jsp/cupon/IdcCuponList.jsp", w.target());
	}

	@Test
	void modifyLowersTheCurrentCountToTheResult() throws Exception {
		write();
		// The modify is sent with current 5, use 1 and result 4; the stored current count is 4,
		// the result.
		w.run(cup, "/IdcCuponModify.cup", "num", "2", "cupon_request_date", "2026-12-01", "cupon_current", "5", "cupon_use", "1",
				"cupon_result", "4", "server_upgrade", "disk", "cupon_end_date", "2027-08-01", "cupon_note", "c");
		assertEquals("2026-12-01 4 1 4 disk 2027-08-01 c", one("SELECT concat_ws(' ', cupon_request_date, cupon_current, cupon_use, "
				+ "cupon_result, server_upgrade, cupon_end_date, cupon_note) FROM cupondb WHERE cupon_num=2"));
	}

	@Test
	void deleteNeedsTheToken() throws Exception {
		write();
		// A stale token deletes nothing, so both coupons remain.
		w.run(cup, "/IdcCuponDelete.cup", "token", "old", "num", "1");
		assertEquals("2", one("SELECT COUNT(*) FROM cupondb"));
		w.run(cup, "/IdcCuponDelete.cup", "token", w.token(), "num", "1");
		// After coupon 1 is deleted, S3's coupon is renumbered from 2 to 1.
		assertEquals("1 S3", one("SELECT group_concat(concat_ws(' ', cupon_num, service_code)) FROM cupondb"));	// the next write's number is free
		Web anon = new Web().run(cup, "/IdcCuponDelete.cup", "token", "t", "num", "1");
		assertEquals("jsp/main/IdcLoginForm.jsp", anon.target());	// no member: nothing runs
		assertEquals("1", one("SELECT COUNT(*) FROM cupondb"));
	}

	@Test
	void pageCountsTakeOnlyTheListedRows() throws Exception {
		// Each coupon is paired with a service on line 'test', which the write form does not list.
		for (int i = 0; i < 10; i++) sql("INSERT INTO cupondb (cupon_num, service_code) VALUES (" + (i + 1) + ", 'S1')",
				"INSERT INTO servicedb (client_code, service_code, server_code, service_line) VALUES ('CC1','T" + i + "','A1','test')");
		w.run(cup, "/IdcCuponList.cup");
		assertEquals(1, w.attrs.get("pageCnt"));	// ten coupons fill one page
		// An eleventh coupon, for Beta's S3, is added so that the unfiltered list would need a
		// second page.
		sql("INSERT INTO cupondb (cupon_num, service_code) VALUES (11, 'S3')");
		w.run(cup, "/IdcCuponList.cup", "searchContent", "Beta");
		assertEquals(1, w.attrs.get("pageCnt"));	// one coupon matches
		w.run(cup, "/IdcCuponWriteForm.cup");
		assertEquals(1, w.attrs.get("pageCnt"));	// test services are not listed, so not counted
	}
}
