/*
 * Drives the deposit controller as the admin: writing, listing, searching and modifying deposits,
 * unpaid lists and bills, payment and detail lists, weekly unpaid notes, and mailing a bill again.
 * Each test starts from two clients: Dacme owes 100 for its service and 20 for an ip item on DS1,
 * and Dbeta owes 200 on DS2.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import idc.model.IdcDepositNonPaymentDTO;
import idc.model.IdcServiceDepositDTO;

class DepositTest {
	IdcDepositFrontController dep = new IdcDepositFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// All three adddb items start fully unpaid, which the bill totals below are built from.
		sql("DELETE FROM depositdb", "DELETE FROM mailsave", "DELETE FROM paymentlist",
				"DELETE FROM clientdb WHERE client_code IN ('DC1','DC2')", "DELETE FROM servicedb WHERE service_code IN ('DS1','DS2')",
				"DELETE FROM adddb WHERE service_code IN ('DS1','DS2')",
				"INSERT INTO clientdb (client_code, client_name, client_email1) VALUES ('DC1','Dacme','bill@dacme.example'),('DC2','Dbeta','b@dbeta.example')",
				"INSERT INTO servicedb (service_code, client_code, service_line, service_ip, service_payment_date, service_amount, service_nonpayment) "
						+ "VALUES ('DS1','DC1','normal','10.0.0.1',curdate(),'100','100'),('DS2','DC2','normal','10.0.0.2',curdate(),'200','200')",
				"INSERT INTO adddb (adddb_case, service_code, client_code, adddb_request_date, adddb_amount, adddb_nonpayment, adddb_payment, "
						+ "adddb_payment_date, adddb_ip) VALUES ('service','DS1','DC1',curdate(),'100','100','0',curdate(),'10.0.0.1'),"
						+ "('ip','DS1','DC1',curdate(),'20','20','0',curdate(),'10.0.0.9'),('service','DS2','DC2',curdate(),'200','200','0',curdate(),'10.0.0.2')");
		w = admin();
	}

	/**
	 * Writes a 100 deposit from bank KB with a fresh token; an empty date is stored as today, as
	 * the count below shows.
	 */
	private void deposit(String name, String date) throws Exception {
		w.run(dep, "/IdcDepositWrite.dep", "token", w.token(), "deposit_bank", "KB", "deposit_name", name, "deposit_amount", "100",
				"deposit_date", date, "deposit_note", "");
	}

	@SuppressWarnings("unchecked")
	private List<IdcServiceDepositDTO> deposits() {
		return (List<IdcServiceDepositDTO>) w.attrs.get("IdcDepositList");
	}

	@Test
	void depositsAreWrittenListedSearchedAndModified() throws Exception {
		w.run(dep, "/IdcDepositForm.dep");
		assertEquals("/jsp/deposit/IdcDepositForm.jsp", w.target());
		deposit("Dacme", "2026-12-01");
		// An empty deposit date is stored as today.
		deposit("Dbeta", "");
		assertEquals("/jsp/deposit/IdcDepositList.jsp", w.target());
		// The list shows the newest deposit first.
		assertEquals("Dbeta", deposits().get(0).getDeposit_name());
		assertEquals("1", one("SELECT COUNT(*) FROM depositdb WHERE deposit_date=curdate()"));
		// Month 13, day 40 is refused, so the later Excel list still has only two deposits.
		deposit("Bad", "2026-13-40");
		assertNotNull(w.attrs.get("reError"));
		w.run(dep, "/IdcDepositList.dep", "searchContent", "Dac");
		int num = deposits().get(0).getDeposit_num();
		// A stale token with half the fields changes nothing.
		w.run(dep, "/IdcDepositModify.dep", "token", "old", "deposit_num", "" + num, "deposit_bank", "NH");
		// An empty date on modify keeps the stored 2026-12-01, as the assertion shows.
		w.run(dep, "/IdcDepositModify.dep", "token", w.token(), "deposit_num", "" + num, "deposit_bank", "NH", "deposit_name", "Dacme",
				"deposit_amount", "90", "deposit_date", "", "deposit_note", "fixed");
		assertEquals("NH Dacme 90 2026-12-01 fixed", one("SELECT concat_ws(' ', deposit_bank, deposit_name, deposit_amount, deposit_date, "
				+ "deposit_note) FROM depositdb WHERE deposit_num=" + num));
		w.run(dep, "/IdcDepositListExcel.dep");
		assertEquals(2, deposits().size());
		w.run(dep, "/IdcDepositListMK.dep");
		assertEquals("/jsp/deposit/IdcDepositListMK.jsp", w.target());
	}

	@Test
	void unpaidListGivesABillOfTheTickedItems() throws Exception {
		w.run(dep, "/IdcDepositNonPaymentList.dep", "searchContent", "Dacme");
		// Dacme's two unpaid items appear as one entry.
		assertEquals(1, ((List<?>) w.session.get("IdcNonPayMentList")).size());
		w.run(dep, "/IdcDepositBillPaper.dep", "Bill", "0", "nuBill", "0-1", "searchContent", "Dacme");
		// With these ticks the bill total is 20, the amount of DS1's ip item alone.
		assertEquals(20, w.attrs.get("TotalAmount"));
		w.run(dep, "/IdcDepositNonPaymentListExcel.dep");
		// Without a search, both clients are listed.
		assertEquals(2, ((List<?>) w.session.get("IdcNonPayMentList")).size());
		w.run(dep, "/IdcDepositNonPaymentListExcel.dep", "searchContent", "Dacme", "curPage", "2");
		assertEquals(1, ((idc.model.IdcNonpaymentDTO) ((List<?>) w.session.get("IdcNonPayMentList")).get(0)).getDto().getService_num());	// all rows, numbered from the listed count
		assertEquals(1, w.attrs.get("pageCnt"));
	}

	@Test
	void sentMailListNumbersRowsAcrossPages() throws Exception {
		// Sixteen mails need two pages.
		for (int i = 0; i < 16; i++) sql("INSERT INTO mailsave (client_name, service_code, date, inTime) VALUES ('Dacme','DS1',curdate(),now())");
		w.run(dep, "/IdcReSendMailList.dep", "curPage", "2");
		assertEquals(2, w.attrs.get("pageCnt"));
		assertEquals(1, ((idc.model.ReSendMailDBDTO) ((List<?>) w.attrs.get("list")).get(0)).getWebNum());	// the 16th of 16
	}

	@Test
	void weeklyUnpaidNoteIsSaved() throws Exception {
		w.run(dep, "/IdcWeeklyNonpayment.dep");
		assertEquals(2, ((List<?>) w.session.get("IdcNonPayMentList")).size());
		// Filtering by client name leaves Dacme's DS1 first.
		w.run(dep, "/IdcWeeklyNonpayment.dep", "filter", "client_name", "searchContent", "Dacme");
		IdcDepositNonPaymentDTO row = (IdcDepositNonPaymentDTO) ((List<?>) w.session.get("IdcNonPayMentList")).get(0);
		// The note is saved on the service row and the weekly page shown again.
		w.run(dep, "/IdcWeeklyNonpaymentModify.dep", "token", w.token(), "service_code", row.getService_code(), "service_note", "called");
		assertEquals("/jsp/deposit/IdcWeeklyNonpayment.jsp", w.target());
		assertEquals("called", one("SELECT service_note FROM servicedb WHERE service_code='DS1'"));
	}

	@Test
	void paymentAndDetailLists() throws Exception {
		sql("INSERT INTO paymentlist (client_name, service_code, _case, payment_date, payment) VALUES "
				+ "('Dacme','DS1','service',curdate(),'50'),('Dacme','DS1','ip','2020-01-05','7'),('Dbeta','DS2','service',curdate(),'9')");
		w.run(dep, "/IdcPaymentList.dep", "searchContent", "Dacme");
		// Without a date range, only Dacme's payment of 50 counts; its 2020 payment of 7 is left
		// out.
		assertEquals(50, w.attrs.get("TotalPayment"));
		w.run(dep, "/IdcPaymentList.dep", "searchContent", "DS1", "first_date", "2020-01-01", "last_date", "2020-01-31");
		// With January 2020 as the range and DS1 as the search, only the payment of 7 counts.
		assertEquals(7, w.attrs.get("TotalPayment"));
		w.run(dep, "/IdcDetailList.dep", "searchContent", "Dacme");
		// Dacme's detail list holds its two adddb items, and its payment list its two payments.
		assertEquals(2, ((List<?>) w.attrs.get("IdcDetailList")).size());
		assertEquals(2, ((List<?>) w.attrs.get("IdcPaymentList")).size());
	}

	@Test
	void billIsMailedAgainFromTheSentList() throws Exception {
		// A local SMTP server on port 3925, with authentication off, receives the mail; the
		// idc.smtp.port property is set to the same port.
		GreenMail mail = new GreenMail(new ServerSetup(3925, "localhost", ServerSetup.PROTOCOL_SMTP));
		mail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication()).start();
		System.setProperty("idc.smtp.port", "3925");
		try {
			sql("INSERT INTO mailsave (client_name, service_code, date, inTime) VALUES ('Dacme','DS1',curdate(),now()),('Dbeta','DS2',curdate(),now())");
			w.run(dep, "/IdcReSendMailList.dep", "searchContent", "Dacme");
			assertEquals(1, ((List<?>) w.attrs.get("list")).size());
			String num = one("SELECT num FROM mailsave WHERE client_name='Dacme'");
			w.run(dep, "/IdcReSendBillPaperForm.dep", "num", num);
			// Resending DS1's bill totals its 100 service item and its 20 ip item.
			assertEquals(120, w.attrs.get("TotalAmount"));
			String token = w.token();
			w.run(dep, "/IdcReSendBillPaperForm.dep", "num", num, "send", "1", "token", token);
			// Token reused from the send above, so it is refused and no second mail goes out.
			w.run(dep, "/IdcReSendBillPaperForm.dep", "num", num, "send", "1", "token", token);
			assertNotNull(w.attrs.get("reError"));
			assertEquals(1, mail.getReceivedMessages().length);
			// The bill goes to Dacme's client_email1.
			assertEquals("bill@dacme.example", mail.getReceivedMessages()[0].getAllRecipients()[0].toString());
			assertTrue(GreenMailUtil.getBody(mail.getReceivedMessages()[0]).length() > 0);
			// The resend adds a second mailsave row for Dacme.
			assertEquals("2", one("SELECT COUNT(*) FROM mailsave WHERE client_name='Dacme'"));
		} finally {
			// Stopped and cleared in finally, so a failed assertion does not leave the port or the
			// property set for other tests.
			mail.stop();
			System.clearProperty("idc.smtp.port");
		}
	}
}
