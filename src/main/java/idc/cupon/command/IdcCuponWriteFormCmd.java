/*
 * Loads one page of service rows as candidates for new coupons and keeps them in the session for
 * the following form steps. execute reads CurPage, defaulting to 1, and computes the page count
 * from the total row count of serviceDB. It fills a list with the page's joined service and client
 * rows, then stores the list as session attribute "IdcServiceList" and the page count as request
 * attribute "pageCnt". Reseller clients, test or substitution lines, and server codes that begin
 * with a digit are filtered out, so a page can hold fewer than ten rows.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcCuponDBDTO;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCuponWriteFormCmd implements IdcCmd {
	IdcDAO dao;
	/**
	 * The same size sets the LIMIT offset and the divisor for the page count.
	 */
	private final int WRITE_PER_PAGE = 10;
	
	public IdcCuponWriteFormCmd(){
		dao = new IdcDAO();
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcCuponDBDTO> list = new ArrayList<IdcCuponDBDTO>();
		String strPage = request.getParameter("CurPage");
		int curPage;
		if (strPage == null || strPage.equals("")){
			//초기 화면인 경우 
			curPage = 1;
		} else {
			//페이징
			curPage = Integer.parseInt(strPage);
		}
		// If the count query fails, pageCnt stays 0.
		int pageCnt = idcServiceListPageCnt();
		idcCuponWriteFormCmd(list, curPage);
		request.getSession().setAttribute("IdcServiceList", list);
		request.setAttribute("pageCnt", pageCnt);
	}
	/**
	 * 리스트의 페이지 수 계산
	 * 한 페이지당 service list 10개
	 * */
	private int idcServiceListPageCnt() {
		int pageCnt = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try{
			conn = dao.getConn();
			
			String sql = "SELECT COUNT(*) AS service_num FROM servicedb as s INNER JOIN clientdb as c ";	// 목록과 같은 조건
			sql+= "WHERE s.client_code = c.client_code AND client_reseller=0 AND service_line!='test' AND service_line!='substitution' ";
				
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs.next()){
				// Pages rounded up, e.g. 25 rows give 3 pages, 20 rows give 2, and 0 rows give 1.
				// The count takes the join and filters used for the list.
				pageCnt = (rs.getInt("service_num") - 1) / WRITE_PER_PAGE + 1;
			}

		}catch(Exception e){
			System.out.println("IdcCuponWriteFormCmd idcServiceListPageCnt 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){conn.close();}
				if(pstmt!=null){pstmt.close();}
				if(rs!=null){rs.close();}
			}catch(SQLException e){
				System.out.println("IdcCuponWriteFormCmd idcServiceListPageCnt 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return pageCnt;
	}
	/**
	 * while 문을 이용하여 쿠폰의 새로운 등록 리스트라 할 수 있는 서비스 리스트를 조회
	 * */
	private void idcCuponWriteFormCmd(ArrayList<IdcCuponDBDTO> list, int curPage){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			conn = dao.getConn();
			String sql = "SELECT  s.service_status, s.client_code, s.service_code, s.server_code, c.client_name, s.service_num  ";
			sql+= "FROM servicedb as s INNER JOIN clientdb as c ";
			sql+= "WHERE s.client_code = c.client_code AND client_reseller=0 AND service_line!='test' AND service_line!='substitution' ";  
			sql+= "Limit ?,?";

			pstmt = conn.prepareStatement(sql);
			// Page 3 gives offset 20, so rows 21 to 30 of the filtered join are returned.
			pstmt.setInt(1, WRITE_PER_PAGE*(curPage-1));
			pstmt.setInt(2, WRITE_PER_PAGE);
			rs = pstmt.executeQuery();
			IdcCuponDBDTO dto ;
			while(rs.next()){

				dto = new IdcCuponDBDTO();
				// cupon_num carries service_num here. IdcCuponWriteCmd later assigns its own
				// numbers on insert.
				dto.setCupon_num(rs.getInt("service_num"));
				dto.setService_code(rs.getString("service_code"));
				dto.setService_status(rs.getString("service_status"));
				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setServer_code(rs.getString("server_code"));
				
				//서버 코드의 첫 글자가 숫자인 것들은 받지 않음
				String firstChar = dto.getServer_code().substring(0, 1);
				// The digit test runs after LIMIT, so skipped rows shrink the page instead of
				// being replaced. A null or empty server code throws, which ends the loop and
				// keeps only the rows added before it.
				if(!isDigit(firstChar))
				list.add(dto);
				

			}
		}catch(Exception e){
			System.out.println("IdcCuponWriteFormCmd 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null){conn.close();}
				if(pstmt!=null){pstmt.close();}
				if(rs!=null){rs.close();}
			}catch(SQLException e){
				System.out.println("IdcCuponWriteFormCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	private boolean isDigit(String firstChar) {
		// Uses the platform default charset. A code starting with an ASCII digit '0' to '9'
		// returns true and its row is excluded.
		byte[] bytes = firstChar.getBytes();
		
		// Prints the byte to standard output on every call.
		System.out.println(bytes[0]);	
		if(bytes[0] >= '0' && bytes[0] <= '9') return true;
		return false;
		
	}
}
