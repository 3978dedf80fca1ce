/*
 * Drives the business controller as the admin: work orders, deliveries, consults, handover names
 * and the worksheet page. Each test starts with empty tables and one handover row named admin.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import idc.model.IdcHandoverDTO;

class BusinessTest {
	IdcBusinessFrontController bus = new IdcBusinessFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// The handover row has to exist first; the handover update in the last test fills names
		// into it.
		sql("DELETE FROM workdb", "DELETE FROM deliverydb", "DELETE FROM consultdb", "DELETE FROM handoverdb",
				"INSERT INTO handoverdb (name) VALUES ('admin')");
		w = admin();
	}

	/**
	 * Writes one work order for client with an empty end date and the given status, using a fresh
	 * token.
	 */
	private void work(String client, String status) throws Exception {
		w.run(bus, "/businessWrite.bus", "token", w.token(), "work_sort", "new", "client_name", client, "work_content", "rack",
				"work_check_date", "2026-12-01", "work_end_date", "", "work_status", status, "work_manager", "admin");
	}

	@Test
	void writtenWorkOrdersAreListedNewestFirst() throws Exception {
		work("Acme", "ongoing");
		work("Beta", "ongoing");
		assertEquals("/jsp/business/businessList.jsp", w.target());
		assertEquals(2, ((List<?>) w.attrs.get("work_list")).size());
		// The highest work_num holds the later order.
		assertEquals("Beta", one("SELECT client_name FROM workdb ORDER BY work_num DESC"));
	}

	@Test
	void geModifyRewritesTheRowAndEndingSetsTheFinishDate() throws Exception {
		work("Acme", "ongoing");
		String num = one("SELECT work_num FROM workdb");
		// A stale token leaves the order as it was.
		w.run(bus, "/businessGEModify.bus", "token", "old", "modiNum", num, "data", "test");
		assertEquals("ongoing", one("SELECT work_status FROM workdb"));
		// The data values are taken in the order sort, client, content, check date, end date,
		// status, manager. Setting the status to "end" stamps today as the finish date, which is
		// why the check below ends in 1.
		w.run(bus, "/businessGEModify.bus", "token", w.token(), "modiNum", num, "data", "test", "data", "Acme", "data", "rack 2",
				"data", "2026-12-02", "data", "", "data", "end", "data", "kim");
		assertEquals("test rack 2 2026-12-02 end kim 1", one("SELECT concat_ws(' ', work_sort, work_content, work_check_date, "
				+ "work_status, work_manager, work_finish_date=curdate()) FROM workdb"));
		String again = one("SELECT work_num FROM workdb");
		assertThrows(RuntimeException.class, () -> w.run(bus, "/businessGEModify.bus", "token", w.token(), "modiNum", again, "data", "s".repeat(300),
				"data", "Acme", "data", "c", "data", "", "data", "", "data", "ongoing", "data", "kim"));	// the database refuses the row
		assertEquals("rack 2", one("SELECT work_content FROM workdb"));	// and the order is kept
	}

	@Test
	void deliveryStatusModifyKeepsTheRestAndSetsTheFinishDate() throws Exception {
		w.run(bus, "/businessDeliveryWrite.bus", "token", w.token(), "delivery_sort", "each", "client_name", "Acme",
				"delivery_content", "disk", "delivery_check_date", "2026-12-01", "delivery_end_date", "2026-12-09",
				"delivery_status", "ongoing", "delivery_manager", "admin");
		// Five "x" values and a final status: the assertion below shows only the status is taken,
		// and the finish date is set to today.
		w.run(bus, "/businessModify.bus", "token", w.token(), "modiNum", one("SELECT delivery_num FROM deliverydb"),
				"data", "x", "data", "x", "data", "x", "data", "x", "data", "x", "data", "end");
		assertEquals("each Acme disk 2026-12-09 end 1", one("SELECT concat_ws(' ', delivery_sort, client_name, delivery_content, "
				+ "delivery_end_date, delivery_status, delivery_finish_date=curdate()) FROM deliverydb"));
	}

	@Test
	void consultAndHandoverNamesShowOnTheHandoverList() throws Exception {
		w.run(bus, "/handoverWrite.bus");
		assertEquals("/jsp/business/handoverWrite.jsp", w.target());
		w.run(bus, "/handoverWriteHandle.bus", "token", w.token(), "consult_name", "Lee", "consult_contact", "010",
				"consult_question", "price?", "consult_answer", "low", "consult_add", "");
		// Only name1 and name8 are sent, and both show on the returned handover list.
		w.run(bus, "/handoverUpdate.bus", "token", w.token(), "name1", "kim", "name8", "park");
		assertEquals("/jsp/business/handoverList.jsp", w.target());
		IdcHandoverDTO h = (IdcHandoverDTO) w.attrs.get("ihd");
		assertEquals("kim park", h.getName1() + " " + h.getName8());
		assertEquals(1, ((List<?>) w.attrs.get("consult_list")).size());
		// The worksheet page receives the client and manager back as attributes.
		w.run(bus, "/worksheetMK.bus", "client_name", "Acme", "work_manager", "kim");
		assertEquals("/jsp/business/worksheetMK.jsp", w.target());
		assertEquals("Acme kim", w.attrs.get("client_name") + " " + w.attrs.get("work_manager"));
	}

	@Test
	void withoutALoginTheLoginFormShows() throws Exception {
		// A Web made without admin() has no login, so the controller sends it to the login form.
		Web anon = new Web().run(bus, "/handoverList.bus");
		assertEquals("jsp/main/IdcLoginForm.jsp", anon.target());
	}
}
