/*
 * Handles a combined search request. The trimmed request parameter is matched as a substring
 * against client names. The matching clients are then expanded into their services, the server
 * each service names and the IP record each service uses. execute collects the four result lists
 * through getList and publishes them as request attributes. getList runs nested queries over one
 * connection, so results come out grouped by client, then by service. The other private helpers
 * each run one standalone substring search on a single table, and each opens and closes its own
 * connection through the shared DAO.
 */
package idc.main.command;

import idc.model.IDCserviceListDTO;
import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcIPDBDTO;
import idc.model.IdcServerDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcTotalSearchFormCmd implements IdcCmd{
	/**
	 * Created once per command instance and used only for getConn, which every query method calls
	 * anew; each method then owns and closes the connection it receives.
	 */
	private IdcDAO dao = null;
	
	
	
	/**
	 * Builds the DAO eagerly so the query methods can rely on dao being non-null.
	 */
	public IdcTotalSearchFormCmd() {
		dao = new IdcDAO();
	}	


	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("totSearchContent");
		
		// A missing parameter ends the request with no attributes set, so a page reading the
		// results must cope with all four lists being absent, not just empty. A blank value still
		// passes this check.
		if (sc == null)
			return;
		// Trimming keeps surrounding spaces out of the LIKE pattern: " kim " is searched as
		// "%kim%".
		sc = sc.trim();
		
		ArrayList<IdcClientDBDTO> clientList = new ArrayList<IdcClientDBDTO>();
		ArrayList<IdcServerDTO> serverList = new ArrayList<IdcServerDTO>();
		ArrayList<IDCserviceListDTO> serviceList = new ArrayList<IDCserviceListDTO>();
		ArrayList<IdcIPDBDTO> ipList = new ArrayList<IdcIPDBDTO>();
		
		// The lists are filled in place. If getList fails, the exception ends the request.
		getList(clientList, serverList, serviceList,ipList, sc);
		
		// These attribute names are the keys a page must use to read the four result lists.
		request.setAttribute("ClientList", clientList);
		request.setAttribute("ServerList", serverList);
		request.setAttribute("ServiceList", serviceList);
		request.setAttribute("IPList", ipList);
		
	}



	/**
	 * Fills the four caller-owned lists by walking clientdb, then servicedb, then serverdb and
	 * ipdb. It takes every client whose name contains sc and each service with that client's code.
	 * For every service it adds at most one server row, matched on server_code, and at most one IP
	 * row, matched on service_ip. A server or IP shared by two services is added once per service,
	 * so those lists can hold repeats.
	 */
	private void getList(ArrayList<IdcClientDBDTO> clientList, ArrayList<IdcServerDTO> serverList,
			ArrayList<IDCserviceListDTO> serviceList,ArrayList<IdcIPDBDTO> ipList, String sc) {
		
		IdcClientDBDTO dto = null;
		IDCserviceListDTO sdto = null;
		IdcServerDTO vdto = null;
		IdcIPDBDTO idto = null;
		
		
		Connection conn = null;
		PreparedStatement pstmt = null, pstmt2 = null, pstmt3 =null, pstmt4 = null;
		ResultSet rs = null, rs2 = null,rs3 =null, rs4 = null;
		
		
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT * FROM clientdb WHERE client_name like ?";
			pstmt = conn.prepareStatement(sql);
			// Wrapping sc in % gives a contains-match, so "kim" becomes "%kim%". Any % or _ in the
			// user's input passes through and acts as a LIKE wildcard.
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				dto = new IdcClientDBDTO();
				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_email2(rs.getString("client_email2"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_note(rs.getString("client_note"));
				dto.setClient_phone1(rs.getString("client_phone1"));
				dto.setClient_phone2(rs.getString("client_phone2"));
				dto.setClient_receive_date(rs.getDate("client_receive_date"));
				dto.setClient_renew_date(rs.getDate("client_renew_date"));
				dto.setClient_reseller(rs.getString("client_reseller"));
				
				// The client is added before its services are queried. clientList therefore
				// follows this query's row order, and serviceList is grouped by client in that
				// same order.
				clientList.add(dto);
				
				sql = "SELECT * FROM servicedb WHERE client_code=?";
				
				if (pstmt2 != null) pstmt2.close();
				pstmt2 = conn.prepareStatement(sql);
				// Services are matched by exact client_code, taken from the client row just read.
				pstmt2.setString(1, dto.getClient_code());
				rs2 = pstmt2.executeQuery();
				while (rs2.next()) {
					
					sdto = new IDCserviceListDTO();
					
					sdto.setService_code(rs2.getString("service_code"));
					sdto.setService_line(rs2.getString("service_line"));
					sdto.setClient_code(rs2.getString("client_code"));
					sdto.setService_status(rs2.getString("service_status"));
					// The name is copied from the enclosing client row, which avoids joining
					// clientdb for each service.
					sdto.setClient_name(dto.getClient_name()); // 클라이언트의 name 추가
					sdto.setService_case(rs2.getString("service_case"));
					sdto.setServer_code(rs2.getString("server_code"));
					sdto.setService_sw(rs2.getString("service_sw"));
					sdto.setService_os(rs2.getString("service_os"));
					sdto.setService_ip(rs2.getString("service_ip"));
					sdto.setService_request_date(rs2.getDate("service_request_date"));
					sdto.setService_payment_date(rs2.getDate("service_payment_date"));
					sdto.setService_amount(rs2.getString("service_amount"));
					sdto.setService_nonpayment(rs2.getString("service_nonpayment"));
					sdto.setService_manager(rs2.getString("service_manager"));
					sdto.setService_note(rs2.getString("service_note"));
					
					serviceList.add(sdto);
					
					sql = "SELECT * FROM serverdb WHERE server_code=?";
					if (pstmt3 != null) pstmt3.close();
					pstmt3 = conn.prepareStatement(sql);
					pstmt3.setString(1, sdto.getServer_code());
					rs3 = pstmt3.executeQuery();
					
					// Only the first matching server row is used. If server_code matches no row,
					// this service adds nothing to serverList.
					if (rs3.next()) {
						vdto = new IdcServerDTO();
						
						// getInt returns 0 for a SQL NULL, so a missing server_num reads the same
						// as a stored 0.
						vdto.setServer_num(rs3.getInt("server_num"));
						vdto.setServer_use_status(rs3.getString("server_use_status"));
						vdto.setServer_code(rs3.getString("server_code"));
						vdto.setServer_process(rs3.getString("server_process"));
						vdto.setServer_spec(rs3.getString("server_spec"));
						vdto.setServer_cpuname(rs3.getString("server_cpuname"));
						vdto.setServer_ram(rs3.getString("server_ram"));
						vdto.setServer_hdd(rs3.getString("server_hdd"));
						vdto.setServer_brand(rs3.getString("server_brand"));
						vdto.setServer_location(rs3.getString("server_location"));
						vdto.setServer_fomat_date(rs3.getDate("server_fomat_date"));
						vdto.setServer_recieve_date(rs3.getDate("server_recieve_date"));
						vdto.setServer_release_date(rs3.getDate("server_release_date"));
						vdto.setServer_note(rs3.getString("server_note"));
						vdto.setServer_disuse_date(rs3.getDate("server_disuse_date"));
						
						serverList.add(vdto);
					}
					
					sql = "SELECT * FROM ipdb WHERE ip_address=?";
					if (pstmt4 != null) pstmt4.close();
					pstmt4 = conn.prepareStatement(sql);
					// Matched by exact equality, so a service whose service_ip has no row in ipdb
					// adds nothing to ipList. A SQL NULL never compares equal, so a null
					// service_ip matches nothing either.
					pstmt4.setString(1, sdto.getService_ip());
					rs4 = pstmt4.executeQuery();
					if (rs4.next()) {
						idto = new IdcIPDBDTO();
						
						// The line_name column is stored through setLine_case, the same mapping
						// getIPList uses.
						idto.setLine_case(rs4.getString("line_name"));
						idto.setLine_code(rs4.getString("line_code"));
						idto.setIp_user(rs4.getString("ip_user"));
						idto.setIp_address(rs4.getString("ip_address"));
						idto.setIp_able(rs4.getInt("ip_able"));
						idto.setCancel_reason(rs4.getString("cancel_reason"));
						idto.setBlock(rs4.getString("block"));
						idto.setBlock_endday(rs4.getDate("block_endday"));
						idto.setIp_note(rs4.getString("ip_note"));
						
						ipList.add(idto);
					}
					
				}
			}
		} catch (Exception e) {
			// Any failure, SQL or otherwise, is logged and ends the request.
			System.out.println("IdcTotalSearchFormCmd - getList 에서의 exception");
			throw new RuntimeException(e);
		} finally {
			try {
				// Each variable holds the statement or result set last assigned at its nesting
				// level; earlier ones were closed before reassignment. If one close throws, the remaining closes in this block are skipped and
				// the exception is only logged.
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
				if (pstmt2 != null) pstmt2.close();
				if (rs2 != null) rs2.close();
				if (pstmt3 != null) pstmt3.close(); 
				if (rs3 != null) rs3.close();
				if (pstmt4 != null) pstmt4.close();
				if (rs4 != null) rs4.close();
			} catch (SQLException e) {
				System.out.println("IdcTotalSearchFormCmd - getList 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}



	/**
	 * Runs the same query as getList's outer loop: clients whose name contains sc, without
	 * expanding services, servers or IPs. On failure it returns the rows read so far, which may be
	 * an empty list.
	 */
	private ArrayList<IdcClientDBDTO> getClientList(String sc) {
		ArrayList<IdcClientDBDTO> list = new ArrayList<IdcClientDBDTO>();
		
		IdcClientDBDTO dto = null;
		
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT * FROM clientdb ";
			
			sql = sql + "WHERE client_name like ? ";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				dto = new IdcClientDBDTO();
				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_email2(rs.getString("client_email2"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_note(rs.getString("client_note"));
				dto.setClient_phone1(rs.getString("client_phone1"));
				dto.setClient_phone2(rs.getString("client_phone2"));
				dto.setClient_receive_date(rs.getDate("client_receive_date"));
				dto.setClient_renew_date(rs.getDate("client_renew_date"));
				dto.setClient_reseller(rs.getString("client_reseller"));
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcTotalSearchFormCmd - getClient 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcTotalSearchFormCmd - getClient 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
		return list;
		
	}



	/**
	 * Returns servers whose server_code contains sc, mapped with the same fields as the server
	 * lookup in getList. Errors are logged, and the rows read before the failure are returned.
	 */
	public ArrayList<IdcServerDTO> getServerList(String sc) {
		ArrayList<IdcServerDTO> list = new ArrayList<IdcServerDTO>();
		
		IdcServerDTO dto = null;
		
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT * FROM serverdb ";
			
			sql = sql + "WHERE server_code like ? ";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				dto = new IdcServerDTO();
				
				dto.setServer_num(rs.getInt("server_num"));
				dto.setServer_use_status(rs.getString("server_use_status"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setServer_process(rs.getString("server_process"));
				dto.setServer_spec(rs.getString("server_spec"));
				dto.setServer_cpuname(rs.getString("server_cpuname"));
				dto.setServer_ram(rs.getString("server_ram"));
				dto.setServer_hdd(rs.getString("server_hdd"));
				dto.setServer_brand(rs.getString("server_brand"));
				dto.setServer_location(rs.getString("server_location"));
				dto.setServer_fomat_date(rs.getDate("server_fomat_date"));
				dto.setServer_recieve_date(rs.getDate("server_recieve_date"));
				dto.setServer_release_date(rs.getDate("server_release_date"));
				dto.setServer_note(rs.getString("server_note"));
				dto.setServer_disuse_date(rs.getDate("server_disuse_date"));
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcTotalSearchFormCmd - getServer 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcTotalSearchFormCmd - getServer 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
		return list;
	}



	/**
	 * Returns services whose service_code contains sc, with the client name taken from clientdb
	 * through an inner join on client_code. A service whose client_code has no clientdb row is
	 * left out.
	 */
	private ArrayList<IDCserviceListDTO> getServiceList(String sc) {
		ArrayList<IDCserviceListDTO> list = new ArrayList<IDCserviceListDTO>();
		
		IDCserviceListDTO dto = null;
		
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			// client_code is qualified with s because both joined tables have that column, and an
			// unqualified name would be ambiguous.
			String sql = "SELECT service_code, s.client_code,service_line, service_status, c.client_name, service_case, server_code, service_sw, ";
			sql = sql + "service_os, service_ip, service_request_date, service_payment_date, service_amount, service_nonpayment, service_manager, service_note ";
			sql = sql + "FROM servicedb as s, clientdb as c ";
			sql = sql + "WHERE c.client_code = s.client_code AND service_code like ? ";
			
			// Prints the SQL text on every call. The search value is bound afterwards, so it does
			// not appear in this output.
			System.out.println(sql);
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				dto = new IDCserviceListDTO();
				
				dto.setService_code(rs.getString("service_code"));
				dto.setService_line(rs.getString("service_line"));
				dto.setClient_code(rs.getString("s.client_code"));
				dto.setService_status(rs.getString("service_status"));
				dto.setClient_name(rs.getString("c.client_name")); // 클라이언트의 name 추가
				dto.setService_case(rs.getString("service_case"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_sw(rs.getString("service_sw"));
				dto.setService_os(rs.getString("service_os"));
				dto.setService_ip(rs.getString("service_ip"));
				dto.setService_request_date(rs.getDate("service_request_date"));
				dto.setService_payment_date(rs.getDate("service_payment_date"));
				dto.setService_amount(rs.getString("service_amount"));
				dto.setService_nonpayment(rs.getString("service_nonpayment"));
				dto.setService_manager(rs.getString("service_manager"));
				dto.setService_note(rs.getString("service_note"));
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcTotalSearchFormCmd - getServiceList 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcTotalSearchFormCmd - getServiceList 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
		return list;
	}
	
	/**
	 * Returns IP records whose ip_address contains sc. Rows are sorted ascending by ip1, then ip2,
	 * ip3 and ip4, with each later column only breaking ties in the earlier ones.
	 */
	private ArrayList<IdcIPDBDTO> getIPList(String sc) {
		ArrayList<IdcIPDBDTO> list = new ArrayList<IdcIPDBDTO>();
		
		IdcIPDBDTO dto = null;
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			
			String sql = "SELECT * FROM ipdb ";
			sql = sql + "WHERE ip_address like ? ";
			sql = sql + "ORDER BY ip1 ASC, ip2 ASC, ip3 ASC, ip4 ASC ";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			rs = pstmt.executeQuery();
			
			while(rs.next()) {
				dto = new IdcIPDBDTO();
				dto.setLine_case(rs.getString("line_name"));
				dto.setLine_code(rs.getString("line_code"));
				dto.setIp_user(rs.getString("ip_user"));
				dto.setIp_address(rs.getString("ip_address"));
				// getInt returns 0 for a SQL NULL, so a missing ip_able reads the same as a stored
				// 0.
				dto.setIp_able(rs.getInt("ip_able"));
				dto.setCancel_reason(rs.getString("cancel_reason"));
				dto.setBlock(rs.getString("block"));
				dto.setBlock_endday(rs.getDate("block_endday"));
				dto.setIp_note(rs.getString("ip_note"));
				
				list.add(dto);
			}
		} catch (Exception e) {
			System.out.println("IdcTotalSearchFormCmd - getServiceList 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcTotalSearchFormCmd - getServiceList 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
		return list;
	}

}
