/*
 * Answers a request for one cancelled service's details as JSON. It loads the service row from
 * deleteservicedb into a DTO, then uses that row's cancel date with the request's service code to
 * pull four kinds of add-on rows from deletesub (ip, cs, kcs-cs and vpc-cs). getDetailData must
 * run before the getsub calls, because each getsub takes the cancel date that getDetailData sets
 * on the DTO. Each helper gets its connection from the shared IdcDAO, closes it in its own finally
 * block and rethrows failures, so a failed query ends the request with an error.
 */
package idc.json.command;

import idc.model.IDCserviceListDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeleteSubDBDTO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

public class IdcGetDeleteServiceDetailJSONCmd implements IdcCmd {
	
	/**
	 * Both helpers take their connections from this one DAO instance.
	 */
	private IdcDAO dao = new IdcDAO();

	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		
		
		
		// The same code selects the service row and filters every add-on query.
		String serviceCode = request.getParameter("serviceCode");
		
		
		IDCserviceListDTO dto = new IDCserviceListDTO();
		ArrayList<IdcDeleteSubDBDTO> 
			kcsList = new ArrayList<>(),
			vpcList = new ArrayList<>(),
			ipList = new ArrayList<>(),
			csList = new ArrayList<>();
		
		
		getDetailData(dto,serviceCode);
		
		// The numbers 1 to 4 pick the adddb_case label in getsub (ip, cs, kcs-cs, vpc-cs); each
		// call fills only its own list, so their order among themselves does not matter.
		getsub(ipList, serviceCode, dto.getSservice_cancel_date(), 1);
		getsub(csList, serviceCode, dto.getSservice_cancel_date(), 2);
		getsub(kcsList, serviceCode, dto.getSservice_cancel_date(), 3);
		getsub(vpcList, serviceCode, dto.getSservice_cancel_date(), 4);
		
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/json");
		JSONObject obj = new JSONObject();
		// json-lib turns the DTO and the lists of DTOs into JSON through their getters; "a" holds
		// the service, and the other keys hold the add-on lists the client reads.
		obj.put("a", dto);
		obj.put("ip", ipList);
		obj.put("cs", csList);
		obj.put("kcs", kcsList);
		obj.put("vpc", vpcList);
		try {
			// The full payload is also printed to standard output before it is written.
			System.out.println(obj.toString());
			response.getWriter().write(obj.toString());
		} catch (IOException e) {
			System.out.println("IdcGetDeleteServiceDetailJSONCmd - send오류");
			e.printStackTrace();
		}
	}

	// 부가서비스를 가져온다. ip, cs, kcs, vpc
	private void getsub(ArrayList<IdcDeleteSubDBDTO> list,String service_code, String service_cancel_date, int num) {
		// 어떤 부가서비스인지
		String addCase = "";
		// The label spliced into the SQL comes only from these fixed literals, never from the
		// request.
		switch (num) {
		case 1:
			addCase = "ip";
			break;
		case 2: 
			addCase = "cs";
			break;
		case 3:
			addCase = "kcs-cs";
			break;
		case 4:
			addCase = "vpc-cs";
			break;
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			
			// 서비스 코드에 맞는 데이터를 가져오는 쿼리
			String sql = "SELECT * FROM deletesub WHERE service_code=? AND ";
			sql += "cancel_date=? AND adddb_case='"+addCase+"' ";
			pstmt = conn.prepareStatement(sql);
			// 서비스 코드값, 해지일 설정
			pstmt.setString(1, service_code);
			// The yyyy-mm-dd text read in getDetailData; a null date matches no row.
			pstmt.setString(2,service_cancel_date);
			rs = pstmt.executeQuery();
			
			// Only adddb_code and ip are copied from each row, appended in the order the query
			// returns them.
			while(rs.next()) {
				IdcDeleteSubDBDTO dto = new IdcDeleteSubDBDTO();
				dto.setAdddb_code(rs.getString("adddb_code"));
				dto.setIp(rs.getString("ip"));
				
				list.add(dto);
			}
			
		} catch (Exception e) {
			// This message is shared by all four add-on cases, not only kcs.
			System.out.println("IdcGetDeleteServiceDetailJSONCmd - getkcs 에서의 exception");
			throw new RuntimeException(e);
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close(); 
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcGetDeleteServiceDetailJSONCmd - getkcs 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Copies the first matching deleteservicedb row onto dto field by field; further rows are
	 * ignored, and no match leaves dto as it was.
	 */
	private void getDetailData(IDCserviceListDTO dto,String serviceCode) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM deleteservicedb WHERE service_code=?";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, serviceCode);
			rs = pstmt.executeQuery();
			if(rs.next()) {
				dto.setService_status(rs.getString("service_status"));
				dto.setService_code(rs.getString("service_code"));
				dto.setClient_code(rs.getString("client_code"));
				dto.setService_line(rs.getString("service_line"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_sw(rs.getString("service_sw"));
				dto.setService_os(rs.getString("service_os"));
				dto.setService_ip(rs.getString("service_ip"));
				// Dates are read as yyyy-mm-dd text; a NULL date stays null.
				dto.setSservice_request_date(rs.getString("service_request_date"));
				dto.setSservice_open_date(rs.getString("service_open_date"));
				dto.setSservice_payment_date(rs.getString("service_payment_date"));
				dto.setSservice_cancel_date(rs.getString("service_cancel_date"));
				dto.setService_amount(rs.getString("service_amount"));
				dto.setService_nonpayment(rs.getString("service_nonpayment"));
				dto.setService_note(rs.getString("service_note"));
				dto.setService_manager(rs.getString("service_manager"));
				dto.setService_case(rs.getString("service_case"));
				dto.setService_defence(rs.getString("service_defence"));
				dto.setService_admin(rs.getString("service_admin"));
				dto.setServer_spec(rs.getString("server_spec"));
			}
			
		} catch (Exception e) {
			System.out.println("IdcGetDeleteServiceDetailJSONCmd - getDetailData 에서의 exception");
			throw new RuntimeException(e);
		} finally {
			try {
				if (conn != null) conn.close();
				if (pstmt != null) pstmt.close(); 
				if (rs != null) rs.close();
			} catch (SQLException e) {
				System.out.println("IdcGetDeleteServiceDetailJSONCmd - getDetailData 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
