/*
 * Builds one page of the service list shown before deletion, filtered by a client search text.
 * execute normalises the search text, counts matching records in deleteservicedb to get the page
 * count, parses the requested page and works out the first page number of the pager. It then fills
 * a list of DTOs from copyservice and puts everything into request attributes. The list query
 * first converts the search text to a client code, while the count matches the raw text against
 * client_code.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDeleteServiceFormDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;

public class IdcCopyDeleteServiceListFormCmd implements IdcCmd {
	private IdcDAO dao;
	public IdcCopyDeleteServiceListFormCmd() {
		dao = new IdcDAO();
	}
	/**
	 * Rows per page; the LIMIT offset multiplies by it and the page count divides by it.
	 */
	private int WRITE_PER_PAGE = 20;
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = getSC(request.getParameter("searchContent"));
		int pageCnt = getPageCnt(sc);
		int curPage = getCurPage(request.getParameter("curPage"));
		int firstPage = getFirstPage(pageCnt);
		ArrayList<IdcDeleteServiceFormDTO> list = new ArrayList<IdcDeleteServiceFormDTO>();
		getDeleteServiceList(list, sc, curPage);

		request.setAttribute("CopyDeleteServiceList", list);
		request.setAttribute("searchContent", sc);
		request.setAttribute("pageCnt", pageCnt);
		request.setAttribute("curPage", curPage);
		request.setAttribute("firstPage", firstPage);
	}
	
	
	private void getDeleteServiceList(ArrayList<IdcDeleteServiceFormDTO> list, String sc, int curPage) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// No search text gives the pattern %%, so every row with a non-null client_code is listed;
		// a name that matches no client lists nothing.
		String code = IdcGetClientNameCode.getClientCode(sc);
		if(code==null){ if(!sc.equals("")) return; code=""; }
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM copyservice"+" WHERE client_code like ? " ;
			sql+= "ORDER BY service_num DESC LIMIT ?,?" ;
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + code + "%");
			// The offset skips the earlier pages; for example, curPage 3 starts at row 20 * 2 =
			// 40.
			pstmt.setInt(2, WRITE_PER_PAGE * (curPage -1));
			pstmt.setInt(3, WRITE_PER_PAGE);
			rs = pstmt.executeQuery();
			while(rs.next()) {
				IdcDeleteServiceFormDTO dto = new IdcDeleteServiceFormDTO();
				dto.setClient_name(IdcGetClientNameCode.getClientName(rs.getString("client_code")));
				dto.setService_line(rs.getString("service_line"));
				dto.setServer_code(rs.getString("server_code"));
				dto.setService_sw(rs.getString("service_sw"));
				dto.setService_os(rs.getString("service_os"));
				dto.setService_ip(rs.getString("service_ip"));
				dto.setService_defence(rs.getString("service_defence"));
				dto.setRequest_date(rs.getDate("service_request_date"));
				dto.setOpen_date(rs.getDate("service_open_date"));
				dto.setPayment_date(rs.getDate("service_payment_date"));
				dto.setAmount_rack(rs.getString("amount_rack"));
				dto.setAmount_line(rs.getString("amount_line"));
				dto.setAmount_cpu(rs.getString("amount_cpu"));
				dto.setAmount_long(rs.getString("amount_long"));
				dto.setAmount_pre(rs.getString("amount_pre"));
				dto.setAmount_authority(rs.getString("amount_authority"));
				dto.setAmount_contact(rs.getString("amount_contact"));
				dto.setService_deduction(rs.getString("service_deduction"));
				dto.setSub_discount(rs.getString("amount_sub_discount"));
				String lineName="";
				// Turns the stored service_line code into a Korean display label kept in lineName; a
				// value outside these seven cases leaves lineName empty.
				switch(rs.getString("service_line")) {
				case "test" : lineName="테스트"; break;
				case "vpn" : lineName="VPN"; break;
				case "defence" : lineName="방어"; break;
				case "normal" : lineName="일반"; break;
				case "solo" : lineName="전용"; break;
				case "substitution": lineName="대체서버"; break;
				case "soloLine" : lineName="전용라인"; break;
				}
				dto.setTemp(lineName);
				list.add(dto);
				}
		}catch(Exception e) {
			System.out.println("IdcDeleteServiceListForm - getDeleteServiceList 에서의 exception");
			e.printStackTrace();
		}finally {
			try {
			if (conn != null) conn.close();
			if (pstmt != null) pstmt.close();
			if (rs != null) rs.close();	
		}catch(SQLException e) {System.out.println("IdcDeleteServiceListForm - getDeleteServiceList 에서의 sqlexception");e.printStackTrace();}
		}
	}
	
	private String getSC(String sc) {
		// The literal text "null" is treated like a missing parameter, so both give an empty
		// search.
		if(sc==null || "null".equals(sc))sc="";
		return sc;
	}
	private int getCurPage(String strPage) {
		int curPage;
		// curPage값 가져오기
		if (strPage == null || strPage.isEmpty()) {
			curPage = 1;
		} else {
			// Non-numeric text throws NumberFormatException here, and no catch in execute handles
			// it.
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}
	private int getPageCnt(String sc) {
		int pageCnt;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays 1 when the count query fails or returns no row.
		pageCnt = 1;
		try {
			conn = dao.getConn();
			String sql = "SELECT COUNT(*) as a FROM copyservice WHERE client_code like ?";// 목록과 같은 표와 코드로 센다
			String code = IdcGetClientNameCode.getClientCode(sc);
			if(code==null){ if(!sc.equals("")) return pageCnt; code=""; }
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + code + "%");
			// Pages rounded up: 45 rows give 3, 40 rows give 2, and 0 rows give 1.
			rs = pstmt.executeQuery();
			// 조회해서 가져온 데이터를 Table(ResultSet)->Web Page
			if (rs.next())// Table(ResultSet)의 다음 줄이 있는지 여부
				pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
		} catch (Exception e) {
			System.out.println("IdcDeleteServiceListForm - pageCnt 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (pstmt != null)
					pstmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				System.out.println("IdcDeleteServiceListForm - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}
	private int getFirstPage(int pageCnt) {
		int firstPage = 1;
		// The pager starts ten pages before the last page when that is past page 1: 15 pages give
		// 5, while 11 pages give 1 because 11 - 10 is not greater than 1.
		if(pageCnt-10>1) firstPage = pageCnt-10;
		return firstPage;
	}
}
