/*
 * Runs a servlet in-process for tests by building mocked request, response and session objects
 * that read and write this object's fields, calling service, and leaving the outcome in those
 * fields. The session map lives as long as the Web object, so a login made by admin() carries into
 * later runs, while attrs, forward, contentType and out are reset on each run. The static helpers
 * run SQL straight against the test database on a fresh connection per call. A forward whose path
 * ends with the request URI's extension re-enters the servlet, so a chain of controller routes
 * runs within one call.
 */
package idc;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;

import java.io.*;
import java.sql.*;
import java.util.*;

import javax.servlet.*;
import javax.servlet.http.*;

import idc.model.IdcDAO;

/** Test helper: drives a front controller with mocked requests that share one session, against the test database. */
public class Web {
	/**
	 * Kept across runs; the mocked session's get, set, remove and invalidate all work on this map.
	 */
	public final Map<String, Object> session = new HashMap<>();
	public Map<String, Object> attrs;
	public String forward, contentType;
	public ByteArrayOutputStream out;

	/**
	 * Statements run in order on one connection, and the first one that fails throws and skips the
	 * rest.
	 */
	public static void sql(String... statements) throws SQLException {
		try (Connection c = new IdcDAO().getConn(); Statement s = c.createStatement()) {
			for (String q : statements) s.execute(q);
		}
	}

	public static String one(String query) throws SQLException {
		try (Connection c = new IdcDAO().getConn(); ResultSet rs = c.createStatement().executeQuery(query)) {
			// Only the first column of the first row is read; with no rows the result is null.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** a web session logged in as admin, who has every right */
	public static Web admin() throws Exception {
		// Deleting first lets the insert succeed even when an earlier test left an admin row
		// behind.
		sql("DELETE FROM memberdb WHERE id='admin'", "INSERT INTO memberdb (id,pass,name,power,join_date,power1,power2,power3,power4,power5,"
				+ "power6,power7,power8,power9,power10) VALUES ('admin',MD5('admin'),'admin',1,CURDATE(),'o','o','o','o','o','o','o','o','o','o')");
		Web w = new Web();
		// The login stores its result in session, which every later run on w reuses.
		w.run(new IdcMainFrontController(), "/loginCheck.main", "member_id", "admin", "password", "admin");
		return w;
	}

	/** a fresh token in the session, as a form page gives */
	public String token() {
		String t = UUID.randomUUID().toString();
		session.put("token", t);
		return t;
	}

	/** runs the URI with parameters given as name, value pairs (a name may repeat) */
	public Web run(HttpServlet servlet, String uri, String... nameValues) throws Exception {
		Map<String, List<String>> p = new LinkedHashMap<>();
		// Names and values are read two at a time, and a repeated name appends, so
		// ("a","1","a","2") maps a to [1, 2] and getParameter("a") gives "1".
		for (int i = 0; i < nameValues.length; i += 2) p.computeIfAbsent(nameValues[i], k -> new ArrayList<>()).add(nameValues[i + 1]);
		return run(servlet, uri, p, null, null);
	}

	public Web run(HttpServlet servlet, String uri, Map<String, List<String>> p, String bodyType, byte[] body) throws Exception {
		attrs = new HashMap<>();
		forward = null;
		contentType = null;
		out = new ByteArrayOutputStream();
		HttpServletRequest req = mock(HttpServletRequest.class);
		HttpServletResponse resp = mock(HttpServletResponse.class);
		HttpSession s = mock(HttpSession.class);
		when(req.getMethod()).thenReturn("POST");
		String[] u = { uri };	// a forward to another route of the same controller runs it again
		// thenAnswer reads u[0] at each call, so a re-entered service sees the forwarded URI
		// instead of the first one.
		when(req.getRequestURI()).thenAnswer(a -> u[0]);
		when(req.getContextPath()).thenReturn("");
		when(req.getParameter(anyString())).thenAnswer(a -> p.containsKey(a.getArgument(0)) ? p.get(a.getArgument(0)).get(0) : null);
		when(req.getParameterValues(anyString())).thenAnswer(a -> p.containsKey(a.getArgument(0)) ? p.get(a.getArgument(0)).toArray(new String[0]) : null);
		when(req.getParameterNames()).thenAnswer(a -> Collections.enumeration(p.keySet()));
		when(req.getParameterMap()).thenAnswer(a -> { Map<String, String[]> m = new HashMap<>(); p.forEach((k, v) -> m.put(k, v.toArray(new String[0]))); return m; });
		when(req.getAttribute(anyString())).thenAnswer(a -> attrs.get(a.getArgument(0)));
		// doAnswer is used because setAttribute returns void, so it can't be stubbed with when.
		doAnswer(a -> attrs.put(a.getArgument(0), a.getArgument(1))).when(req).setAttribute(anyString(), any());
		doAnswer(a -> attrs.remove(a.getArgument(0))).when(req).removeAttribute(anyString());
		when(req.getSession()).thenReturn(s);
		when(req.getSession(anyBoolean())).thenReturn(s);
		when(s.getAttribute(anyString())).thenAnswer(a -> session.get(a.getArgument(0)));
		doAnswer(a -> session.put(a.getArgument(0), a.getArgument(1))).when(s).setAttribute(anyString(), any());
		doAnswer(a -> session.remove(a.getArgument(0))).when(s).removeAttribute(anyString());
		doAnswer(a -> { session.clear(); return null; }).when(s).invalidate();
		if (body != null) {
			ByteArrayInputStream in = new ByteArrayInputStream(body);
			when(req.getContentType()).thenReturn(bodyType);
			when(req.getContentLength()).thenReturn(body.length);
			when(req.getInputStream()).thenReturn(new ServletInputStream() {
				public int read() { return in.read(); }
				public int read(byte[] b, int o, int l) { return in.read(b, o, l); }
				public boolean isFinished() { return in.available() == 0; }
				public boolean isReady() { return true; }
				public void setReadListener(ReadListener l) { }
			});
		}
		when(req.getRequestDispatcher(anyString())).thenAnswer(a -> {
			forward = a.getArgument(0);
			RequestDispatcher d = mock(RequestDispatcher.class);
			// With uri "/loginCheck.main" the suffix is ".main", so a forward to "list.main"
			// re-runs the servlet as "/list.main", while "member/list.jsp" is only recorded in
			// forward and its dispatcher does nothing.
			if (forward.endsWith(uri.substring(uri.lastIndexOf('.')))) {
				String f = forward.startsWith("/") ? forward : "/" + forward;
				doAnswer(b -> { u[0] = f; servlet.service(req, resp); return null; }).when(d).forward(any(), any());
			}
			return d;
		});
		ServletOutputStream sos = new ServletOutputStream() {
			public void write(int b) { out.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener l) { }
		};
		when(resp.getOutputStream()).thenReturn(sos);
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"), true);
		when(resp.getWriter()).thenReturn(writer);
		doAnswer(a -> contentType = a.getArgument(0)).when(resp).setContentType(anyString());
		// Counts the response as committed once any byte has reached out.
		when(resp.isCommitted()).thenAnswer(a -> out.size() > 0);
		servlet.service(req, resp);
		// The writer auto-flushes only on println, so this pushes any remaining print or write
		// output into out before the test reads it.
		writer.flush();
		return this;
	}

	public String target() {
		// The view name the controller set for this run, or null if it set none.
		return (String) attrs.get("TargetFile");
	}
}
