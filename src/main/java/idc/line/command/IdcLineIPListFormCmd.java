/*
 * Builds the IP list page in one of two modes. With a lineNum parameter, it loads that line's
 * linedb row and all of its ipdb rows. Otherwise it pages through ipdb rows whose user or address
 * contains searchContent, joined with linedb for line_case, and works out the window of page
 * links. The page count and window are always computed first, even in line mode, and IPList is set
 * in both modes.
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

public class IdcLineIPListFormCmd implements IdcCmd {
	private IdcDAO dao;
	/**
	 * Rows per page, used for the page count and for the LIMIT offset and size.
	 */
	private int WRITE_PER_PAGE = 30; // 한 번에 30개


	public IdcLineIPListFormCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// A missing search term becomes empty, so both LIKE patterns become "%%" and match any row
		// whose ip_user or ip_address is non-null.
		String sc = request.getParameter("searchContent");
		if (sc == null)
			sc = "";
		
		int pageCnt = getPageCnt(sc); // 페이지 개수
		
		int curPage = getCurPage(request.getParameter("curPage")); // 현재 페이지

		// 보여지는 처음페이지 계산 바로 아래 메소드
		int firstPage = getFirstPage(pageCnt, curPage); // 보여지는 처음페이지 계산
		
		// 보여지는 마지막페이지 계산 바로 아래 메소드
		int endPage = getEndPage(firstPage, pageCnt); // 보여지는 마지막페이지 계산
		
		String line_num = request.getParameter("lineNum");
		ArrayList<IdcIPDBDTO> list = new ArrayList<IdcIPDBDTO>();
		IdcLineDBDTO dto = null;
		
		// A non-empty lineNum selects line mode, where no paging attributes are set.
		// Integer.parseInt throws NumberFormatException on non-numeric text.
		if(line_num!=null&&!line_num.isEmpty()) {
			dto = idcLineIPListFormCmd(list, Integer.parseInt(line_num));
			request.setAttribute("IdcLineDB", dto);
		}else {
			idcLineIPListFormCmd(list, curPage, sc);
			
			request.setAttribute("pageCnt", pageCnt);
			request.setAttribute("firstPage", firstPage);
			request.setAttribute("curPage", curPage);
			request.setAttribute("endPage", endPage);
			request.setAttribute("sc", sc);
			request.setAttribute("WRITE_PER_PAGE", WRITE_PER_PAGE);
		}
		request.setAttribute("IPList", list);
	}

	private int getCurPage(String strPage) {
		int curPage = 1; // 현재 페이지
		// A missing or empty curPage defaults to 1; the value is not checked against pageCnt.
		if (strPage != null && !strPage.isEmpty()) {
			curPage = Integer.parseInt(strPage);
		}
		return curPage;
	}

	/**
	 * Starts from pageCnt - 10 when that is above 1, then moves the start down to curPage if
	 * curPage comes earlier. Example: pageCnt 25 and curPage 4 give 15, then div 11, so firstPage
	 * is 4; with curPage 20 it stays 15. A pageCnt of 11 or less gives 1.
	 */
	private int getFirstPage(int pageCnt, int curPage) {
		int firstPage = 1; // 보여지는 처음페이지
		if (pageCnt - 10 > 1) {
			firstPage = pageCnt - 10;
		}
		// 한화면에 10개의 페이지만 출력하겠다.
		int div = 0;
		if (firstPage >= curPage) {
			div = firstPage - curPage;
		}
		firstPage -= div;
		return firstPage;
	}

	/**
	 * Limits the window to at most 11 pages from firstPage. Example: firstPage 4 and pageCnt 25
	 * give div 21, so endPage is 25 - 11 = 14; firstPage 15 gives div 10, and endPage stays 25.
	 */
	private int getEndPage(int firstPage, int pageCnt) {
		int endPage = pageCnt; // 보여지는 마지막페이지 초기값은 pageCnt
		int div = pageCnt - firstPage;
		if (div > 10) {
			endPage -= div - 10;
		}
		return endPage;
	}

	private int getPageCnt(String sc) {
		int pageCnt = 1;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = dao.getConn();
			String sql = "SELECT COUNT(*) as a FROM ipdb WHERE ip_user like ? OR ip_address like ?";

			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, "%" + sc + "%");
			pstmt.setString(2, "%" + sc + "%");
			rs = pstmt.executeQuery();

			if (rs.next()) {
				// Pages rounded up: 0 rows gives 1 page, 30 gives 1 and 31
				// gives 2. If the query fails, pageCnt stays 1.
				pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
			}
		} catch (Exception e) {
			System.out.println("IdcLineIPListFormCmd - pageCnt 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				System.out.println("IdcLineIPListFormCmd - pageCnt  에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}

	private void idcLineIPListFormCmd(ArrayList<IdcIPDBDTO> list, int curPage, String sc) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int index = 1;
		
		try {
			conn = dao.getConn();
			String sql = "SELECT i.line_code, i.ip_case, i.ip_case2, i.ip_user, i.ip_before_user, i.ip_able, i.ip_address, ";
			sql += "i.ip1, i.ip2, i.ip3, i.ip4, i.ip5, i.ip6, i.ip_digit, i.ip_note, i.service_code, i.block, i.block_endday, i.cancel_reason, l.line_case";
			sql += " FROM ipdb as i, linedb as l ";
			
			// Only ipdb rows with a matching linedb line_num are returned, while getPageCnt counts
			// ipdb without this join.
			sql += " WHERE i.line_num=l.line_num AND (ip_user like ? OR ip_address like ?)";
			// Sorting on the six integer ip parts gives numeric order, not the string order of
			// ip_address.
			sql += " ORDER BY ip1 ASC, ip2 ASC, ip3 ASC, ip4 ASC, ip5 ASC, ip6 ASC LIMIT ?,?";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(index++, "%" + sc + "%");
			pstmt.setString(index++, "%" + sc + "%");
			// The offset is (curPage - 1) * 30, so page 1 starts at row 0 and page 3 at row 60.
			pstmt.setInt(index++, WRITE_PER_PAGE * (curPage - 1));
			pstmt.setInt(index++, WRITE_PER_PAGE);

			rs = pstmt.executeQuery();

			while (rs.next()) {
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
		} catch (Exception e) {
			System.out.println("IdcLineIPListFormCmd- 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				System.out.println("IdcLineIPListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	/**
	 * Line-mode loader. It fills the returned IdcLineDBDTO from the linedb row and appends that
	 * line's ipdb rows, ordered by ip1 to ip4, to list. Both queries share one connection, and if
	 * no linedb row matches, the new DTO is returned without any fields set.
	 */
	private IdcLineDBDTO idcLineIPListFormCmd(ArrayList<IdcIPDBDTO> list, int line_num) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		IdcLineDBDTO dto = new IdcLineDBDTO();
		try {
			conn = dao.getConn();
			String sql = "SELECT * FROM linedb WHERE line_num = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, line_num);
			
			rs = pstmt.executeQuery();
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
			 
			sql = "SELECT * FROM ipdb WHERE line_num = ? ";
			sql += "ORDER BY ip1 ASC, ip2 ASC, ip3 ASC, ip4 ASC ";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setInt(1, line_num);
			rs2 = pstmt2.executeQuery();
			// Only the fields the line view needs are copied; ip1 to ip6, ip_case and line_case
			// stay unset.
			while (rs2.next()) {
				IdcIPDBDTO ipDto = new IdcIPDBDTO();
				// line_code is read from the linedb result, which is still on its single row, so
				// every IP entry gets its line's code.
				ipDto.setLine_code(rs.getString("line_code"));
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
		} catch (Exception e) {
			System.out.println("IdcLineIPListFormCmd 에서의 exception");
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
				if (pstmt2 != null) {
					pstmt2.close();
				}
				if (rs != null) {
					rs.close();
				}
				if (rs2!= null) {
					rs2.close();
				}
			} catch (SQLException e) {
				System.out.println("IdcLineIPListFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return dto;
	}
}
