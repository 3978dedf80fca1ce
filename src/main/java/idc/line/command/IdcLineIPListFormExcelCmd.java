/*
 * Builds the data for an IP list page and hands it to the view as request attributes. When a
 * lineNum parameter is present, it loads that one linedb row plus the ipdb rows tied to it.
 * Otherwise it searches ipdb by user or address text and works out a window of page links from a
 * row count. Each query opens its own connection from IdcDAO, catches and prints any exception,
 * and closes its resources, so a failed query leaves default values or an empty list behind.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcIPDBDTO;
import idc.model.IdcLineDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLineIPListFormExcelCmd implements IdcCmd{
	private IdcDAO dao;
	/**
	 * Rows per page: the divisor in getPageCnt, and also passed to the view in search mode.
	 */
	private int WRITE_PER_PAGE = 10;
	
	public IdcLineIPListFormExcelCmd() {
		dao = new IdcDAO();
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// A missing search term becomes the empty string, which turns the LIKE patterns into '%%'
		// and matches every row whose ip_user or ip_address is non-null.
		String sc = request.getParameter("searchContent");
		if(sc==null)
			sc = "";

		// The paging values are computed on every request, but they are only published to the view
		// in the search branch below.
		int pageCnt = getPageCnt(sc);
		int curPage = getCurPage(request.getParameter("curPage"));
		int firstPage = getFirstPage(pageCnt, curPage);
		int endPage = getEndPage(firstPage, pageCnt);
		
		String line_num =  request.getParameter("lineNum");
		ArrayList<IdcIPDBDTO> list = new ArrayList<IdcIPDBDTO>();
		IdcLineDBDTO dto = null;
		// A present lineNum selects single-line mode; a non-numeric value makes Integer.parseInt
		// throw NumberFormatException out of execute.
		if(line_num!=null && !line_num.isEmpty()){
			dto = idcLineIPListFormCmd(list, Integer.parseInt(line_num));
			request.setAttribute("IdcLineDB", dto);
		}
		else{
			// In search mode the query fills the list with every matching row, sorted by ip1
			// through ip6.
			idcLineIPListFormCmd(list, curPage, sc);
			//pageCnt, firstPage, curPage, endPage, sc	 넘김
			request.setAttribute("pageCnt", pageCnt);
			request.setAttribute("firstPage", firstPage);
			request.setAttribute("curPage", curPage);
			request.setAttribute("endPage", endPage);
			request.setAttribute("sc", sc);
			request.setAttribute("WRITE_PER_PAGE", WRITE_PER_PAGE);
		}
		
		// Set in both modes; the list is empty when no row matched or the query threw.
		request.setAttribute("IPList", list);
	}
	
	/**
	 * Defaults to page 1 when the parameter is absent; non-numeric text throws
	 * NumberFormatException.
	 */
	private int getCurPage(String strPage) {
		int curPage = 1;
		if(strPage != null && !strPage.isEmpty())
			curPage = Integer.parseInt(strPage);
	
		return curPage;
	}
	
	/**
	 * Starts ten pages before the last page, then pulls back to the current page if that is
	 * earlier. Example: pageCnt 25 and curPage 3 gives 15, then 15 - 12 = 3; with curPage 20 it
	 * stays 15.
	 */
	private int getFirstPage(int pageCnt, int curPage) {
		int firstPage = 1;
		if(pageCnt - 10 > 1)
			firstPage = pageCnt - 10;
		
		
		int div = 0;
		if(firstPage >= curPage) {
			div = firstPage - curPage;
		}
		firstPage -= div;
		
		return firstPage;
	}
	
	
	/**
	 * Caps the window at ten pages past firstPage. Example: firstPage 3 and pageCnt 25 gives div
	 * 22, trimmed by 12 to endPage 13; with firstPage 15, div is 10 and endPage stays 25.
	 */
	private int getEndPage(int firstPage, int pageCnt) {
		int endPage = pageCnt;
		int div = pageCnt - firstPage;
		if(div > 10) {
			div = div - 10;
			endPage -= div;
		}
		
		return endPage;
	}
	
	// total page count
		private int getPageCnt(String sc) {
			// Stays 1 if the count query fails or returns no row.
			int pageCnt = 1;
			Connection conn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			
			try {
				conn = dao.getConn();
				String sql = "SELECT COUNT(*) as a FROM ipdb WHERE "+
						"ip_user like ? OR ip_address like ?"; 
				pstmt = conn.prepareStatement(sql);
				pstmt.setString(1, "%"+sc+"%");
				pstmt.setString(2, "%"+sc+"%");
				rs = pstmt.executeQuery();
				
				if(rs.next()){
					// Pages rounded up. Example: 25 matches give 3, 20 give 2, and 0
					// matches give 1.
					pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
				}
			
			}catch(Exception e) {
				System.out.println("IdcLineIPListFormCmd - pageCnt 에서의 exception");
				e.printStackTrace();
			}finally {
				try {
					if(conn != null)
						conn.close();
					if(pstmt != null)
						pstmt.close();
					if(rs != null)
						rs.close();
				}catch(SQLException e) {
					System.out.println("IdcLineIPListFormCmd - pageCnt  에서의 sqlexception");
					e.printStackTrace();
				}
			}
			
			return pageCnt;
		}
	
		/**
		 * Fills the caller's list in place rather than returning one.
		 */
		private void idcLineIPListFormCmd(ArrayList<IdcIPDBDTO> list, int curPage, String sc) {
			
			Connection conn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			int index = 1;
			try {
				conn = dao.getConn();
				// ip db에서 내용 긁어오기(ip목록)
				String sql = "SELECT i.line_code, i.ip_case, i.ip_case2, i.ip_user, i.ip_before_user, i.ip_able, i.ip_address, ";
				sql += "i.ip1, i.ip2, i.ip3, i.ip4, i.ip5, i.ip6, i.ip_digit, i.ip_note, i.service_code, i.block, i.block_endday, i.cancel_reason, l.line_case";
				sql += " FROM ipdb as i, linedb as l ";
				// The join keeps only IP rows whose line_num has a linedb row, and it supplies
				// line_case from that row.
				sql += " WHERE i.line_num=l.line_num AND (ip_user like ? OR ip_address like ?)";
				// Sorting by all six ip parts orders entries numerically by address, not by the
				// text of ip_address.
				sql += " ORDER BY ip1 ASC, ip2 ASC, ip3 ASC, ip4 ASC, ip5 ASC, ip6 ASC ";
				pstmt = conn.prepareStatement(sql);
				pstmt.setString(1, "%"+sc+"%");
				pstmt.setString(2, "%"+sc+"%");
				rs = pstmt.executeQuery();
				
				while(rs.next()) {
					IdcIPDBDTO dto = new IdcIPDBDTO();
					dto.setBlock(rs.getString("i.block"));
					dto.setBlock_endday(rs.getDate("i.block_endday"));
					dto.setCancel_reason(rs.getString("i.cancel_reason"));
					dto.setIp1(rs.getInt("i.ip1"));
					dto.setIp2(rs.getInt("i.ip2"));
					dto.setIp3(rs.getInt("i.ip3"));
					dto.setIp4(rs.getInt("i.ip4"));
					dto.setIp5(rs.getInt("i.ip5"));
					dto.setIp6(rs.getInt("i.ip6"));
					dto.setIp_able(rs.getInt("i.ip_able"));
					dto.setIp_address(rs.getString("i.ip_address"));
					dto.setIp_before_user(rs.getString("i.ip_before_user"));
					dto.setIp_case(rs.getInt("i.ip_case"));
					dto.setIp_case2(rs.getString("i.ip_case2"));
					dto.setIp_digit(rs.getInt("i.ip_digit"));
					dto.setIp_note(rs.getString("i.ip_note"));
					dto.setIp_user(rs.getString("i.ip_user"));
					dto.setLine_code(rs.getString("i.line_code"));
					dto.setLine_case(rs.getString("l.line_case"));
					
					list.add(dto);
				}
				
			}catch(Exception e) {
				System.out.println("IdcLineIPListFormCmd- 에서의 exception");
				e.printStackTrace();
			}finally {
				try {
					if(conn != null)
						conn.close();
					if(pstmt != null)
						pstmt.close();
					if(rs != null)
						rs.close();
				}catch(SQLException e) {
					System.out.println("IdcLineIPListFormCmd 에서의 sqlexception");
					e.printStackTrace();
				}
			}
			
		}
		/**
		 * Returns the line record and fills the caller's list with that line's IP rows, using one
		 * connection for both queries.
		 */
		private IdcLineDBDTO idcLineIPListFormCmd(ArrayList<IdcIPDBDTO> list, int  line_num) {
			
			Connection conn = null;
			PreparedStatement pstmt = null, pstmt2 = null;
			ResultSet rs = null, rs2 = null;
			IdcLineDBDTO dto = new IdcLineDBDTO();
			try {
				conn = dao.getConn();
				String sql = "SELECT * FROM linedb WHERE line_num = ?";
				pstmt = conn.prepareStatement(sql);
				pstmt.setInt(1, line_num);
				rs = pstmt.executeQuery();
				// If no linedb row has this number, dto keeps its default field values and
				// line_num is not set.
				if(rs.next()){
					dto.setLine_num(line_num);
					dto.setLine_able(rs.getString("line_able"));
					dto.setLine_before_allocatingday(rs.getDate("line_before_allocatingday"));
					dto.setLine_before_endday(rs.getDate("line_before_endday"));
					dto.setLine_before_mainip(rs.getString("line_before_mainip"));
					dto.setLine_before_subip1(rs.getString("line_before_subip1"));
					dto.setLine_before_subip2(rs.getString("line_before_subip2"));
					dto.setLine_before_subip3(rs.getString("line_before_subip3"));
					dto.setLine_before_user(rs.getString("line_before_user"));
					dto.setLine_block(rs.getString("line_block"));
					dto.setLine_block_endday(rs.getDate("line_block_endday"));
					dto.setLine_block_note(rs.getString("line_block_note"));
					dto.setLine_case(rs.getString("line_case"));
					dto.setLine_client_name(rs.getString("line_client_name"));
					dto.setLine_code(rs.getString("line_code"));
					dto.setLine_gateway(rs.getString("line_gateway"));
					dto.setLine_haveip(rs.getString("line_haveip"));
					dto.setLine_mainip(rs.getString("line_mainip"));
					dto.setLine_subip1(rs.getString("line_subip1"));
					dto.setLine_subip2(rs.getString("line_subip2"));
					dto.setLine_subip3(rs.getString("line_subip3"));
					dto.setLine_user_allocatingday(rs.getDate("line_user_allocatingday"));
					dto.setLine_user_endday(rs.getDate("line_user_endday"));
				}
				
			
			
				// ip db에서 내용 긁어오기(ip목록)
				sql = "SELECT * FROM ipdb WHERE line_num = ? ";
				// Only the first four address parts set the order here, unlike the search query.
				sql += "ORDER BY ip1 ASC, ip2 ASC, ip3 ASC, ip4 ASC ";
				pstmt2 = conn.prepareStatement(sql);
				pstmt2.setInt(1, line_num);
				rs2 = pstmt2.executeQuery();

				while(rs2.next()) {
					IdcIPDBDTO ipDto = new IdcIPDBDTO();
					// ip db에서 status 가져오기
					// 업체명, 가입번호, 사용자, 주소, 사용, block, 만료기간, 해지사유, 비고
					ipDto.setLine_code(rs.getString("line_code"));
					// Only the fields the table view shows are copied; the ip parts, ip_case and
					// ip_digit are left at their defaults.
					ipDto.setIp_case2(rs2.getString("ip_case2"));
					ipDto.setIp_address(rs2.getString("ip_address"));
					ipDto.setIp_user(rs2.getString("ip_user"));
					
					ipDto.setIp_able(rs2.getInt("ip_able"));
					ipDto.setBlock(rs2.getString("block"));
					ipDto.setBlock_endday(rs2.getDate("block_endday"));
					ipDto.setCancel_reason(rs2.getString("cancel_reason"));
					ipDto.setIp_note(rs2.getString("ip_note"));
					
					list.add(ipDto);
				}
				
			}catch(Exception e) {
				System.out.println("IdcLineIPListFormCmd 에서의 exception");
				e.printStackTrace();
			}finally {
				try {
					if(conn != null)
						conn.close();
					if(pstmt != null)
						pstmt.close();
					if(pstmt2 != null)
						pstmt2.close();
					if(rs != null)
						rs.close();
					if(rs2 != null)
						rs2.close();
				}catch(SQLException e) {
					System.out.println("IdcLineIPListFormCmd 에서의 sqlexception");
					e.printStackTrace();
				}
			}
			
			// Never null; the caller stores it as IdcLineDB even when the lookup found nothing.
			return dto;
		}

}
