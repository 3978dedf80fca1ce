/*
 * execute runs two phases that share client, list, total and service_code. The read phase looks up
 * the mail record and the unpaid charges, and its results are always set as attributes. The send
 * phase runs only when a send is requested and the record was found. It then passes the token
 * check, builds a plain-text body from the same list, sends it over SMTP, and finally inserts a
 * new mailsave row.
 */
package idc.deposit.command;

import idc.model.IdcBillPaperDTO;
import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.SMTPAuthenticator;

/*
 * 계산서 재발송 폼: 메일 발송 기록(mailsave의 num)의 고객사와 그 서비스의 미납 청구(adddb)로 계산서를 다시 만든다.
 * send가 오면(토큰 확인) 고객사의 첫 메일 주소로 보내고 발송 기록을 남긴다. SMTP 서버는 설정 idc.smtp.host,
 * idc.smtp.port (기본 localhost:25).
 */
public class IdcReSendBillPaperFormCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		IdcClientDBDTO client = new IdcClientDBDTO();
		ArrayList<IdcBillPaperDTO> list = new ArrayList<IdcBillPaperDTO>();
		String service_code = null;
		int total = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			// mailsave is joined to clientdb by client name. The client fields come from clientdb,
			// while the service code comes from the mail record under the alias mail_service. An
			// unknown num leaves service_code null and the client DTO empty.
			pstmt = conn.prepareStatement("SELECT c.*, m.service_code AS mail_service FROM mailsave m, clientdb c "
					+ "WHERE m.client_name=c.client_name AND m.num=?");
			pstmt.setString(1, request.getParameter("num"));
			rs = pstmt.executeQuery();
			if (rs.next()) {
				service_code = rs.getString("mail_service");
				client.setClient_code(rs.getString("client_code"));
				client.setClient_name(rs.getString("client_name"));
				client.setClient_email1(rs.getString("client_email1"));
			}
			// These are closed here because rs and pstmt are reused for the second query; the
			// finally block only sees the last ones.
			rs.close();
			pstmt.close();
			// Only rows with adddb_nonpayment above zero are listed, earliest payment date first.
			// A null service_code matches no row.
			pstmt = conn.prepareStatement("SELECT * FROM adddb WHERE service_code=? AND adddb_nonpayment>0 ORDER BY adddb_payment_date");
			pstmt.setString(1, service_code);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				IdcBillPaperDTO dto = new IdcBillPaperDTO();
				dto.setService_code(rs.getString("service_code"));
				dto.setService_case(rs.getString("adddb_case"));
				dto.setService_mainip(rs.getString("adddb_ip"));
				dto.setService_amount(rs.getInt("adddb_amount"));
				dto.setPayment_date(rs.getDate("adddb_payment_date"));
				// total adds adddb_amount, not the outstanding nonpayment; rows of 300 and 200
				// give 500.
				total += dto.getService_amount();
				list.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		request.setAttribute("ClientDto", client);
		request.setAttribute("IdcBillPaperList", list);
		request.setAttribute("TotalAmount", total);
		request.setAttribute("num", request.getParameter("num"));
		// Without send this is just the preview. A null service_code means num matched no record,
		// so nothing is sent.
		if (request.getParameter("send") == null || service_code == null) return;

		// A true result from checkToken stops the send with reError, before any mail goes out.
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		// The body has a title line, then one tab-separated line per row (date, service code,
		// case, IP, amount), then the total.
		StringBuilder text = new StringBuilder(client.getClient_name() + " 계산서\n\n");
		for (IdcBillPaperDTO dto : list)
			text.append(dto.getPayment_date()).append('\t').append(dto.getService_code()).append('\t').append(dto.getService_case())
					.append('\t').append(dto.getService_mainip()).append('\t').append(dto.getService_amount()).append('\n');
		text.append("\n합계\t").append(total).append('\n');
		try {
			Properties p = new Properties();
			// Host and port come from JVM system properties, defaulting to localhost and 25. SMTP
			// auth is always on, and the authenticator's user name doubles as the From address.
			p.put("mail.smtp.host", System.getProperty("idc.smtp.host", "localhost"));
			p.put("mail.smtp.port", System.getProperty("idc.smtp.port", "25"));
			p.put("mail.smtp.auth", "true");
			SMTPAuthenticator auth = new SMTPAuthenticator();
			MimeMessage msg = new MimeMessage(Session.getInstance(p, auth));
			msg.setFrom(new InternetAddress(auth.getPasswordAuthentication().getUserName()));
			// InternetAddress.parse reads a comma-separated list, so client_email1 may hold
			// several addresses. An unparsable value throws and is reported as a send failure.
			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(client.getClient_email1()));
			msg.setSubject(client.getClient_name() + " 계산서", "UTF-8");
			msg.setText(text.toString(), "UTF-8");
			Transport.send(msg);
			// The record is inserted only after Transport.send returns, so a failed send leaves no
			// new mailsave row. conn and pstmt are opened anew here because the read phase closed
			// its own.
			conn = dao.getConn();
			pstmt = conn.prepareStatement("INSERT INTO mailsave (client_name, service_code, date, inTime) VALUES (?, ?, curdate(), now())");
			pstmt.setString(1, client.getClient_name());
			pstmt.setString(2, service_code);
			pstmt.executeUpdate();
			// On success sent holds the recipient text; on any exception reError is set instead.
			request.setAttribute("sent", client.getClient_email1());
		} catch (Exception e) {
			e.printStackTrace();
			request.setAttribute("reError", "메일_발송에_실패했습니다.");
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
