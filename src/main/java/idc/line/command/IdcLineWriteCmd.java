/*
 * Saves a new line from the submitted form into linedb, then records the IP addresses chosen for
 * it in IPDB. execute checks a session token through IdcDAO, builds an IdcLineDBDTO from request
 * parameters, and takes the IP list that IdcLineWriteFormCmd left in the session. idcLineWrite
 * inserts the line and reads the highest line_num to link the IP rows. It then inserts each new
 * address or reassigns each existing one.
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

public class IdcLineWriteCmd implements IdcCmd{
	IdcDAO dao = new IdcDAO();
	
	public IdcLineWriteCmd() {
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true, only the error attribute reError is set and nothing is
		// written.
		if(dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
		}else {
			// The token and the IP list are cleared from the session before any write, so a
			// resubmission does not find them again.
			request.getSession().removeAttribute("token");
			IdcLineDBDTO dto = new IdcLineDBDTO();

			@SuppressWarnings("unchecked")
			ArrayList<IdcIPDBDTO> list = (ArrayList<IdcIPDBDTO>)request.getSession().getAttribute("IdcIPDBList");
			request.getSession().removeAttribute("IdcIPDBList");
			request.getParameter("IdcIPDBList");

			dto.setLine_code(request.getParameter("line_code"));
			dto.setLine_case(request.getParameter("line_case"));
			dto.setLine_IP(request.getParameter("line_ip"));
			dto.setLine_able(request.getParameter("line_able"));
			dto.setLine_block(request.getParameter("line_block"));
			dto.setLine_user_allocatingday(request.getParameter("line_user_allocatingday"));
			dto.setLine_client_name(request.getParameter("line_client_name"));
			dto.setLine_mainip(request.getParameter("line_mainip"));
			dto.setLine_subip1(request.getParameter("line_subip1"));
			dto.setLine_subip2(request.getParameter("line_subip2"));
			dto.setLine_subip3(request.getParameter("line_subip3"));
			dto.setLine_id(request.getParameter("line_id"));
			dto.setLine_pass(request.getParameter("line_pass"));
			dto.setLine_phone(request.getParameter("line_phone"));
			dto.setLine_name(request.getParameter("line_name"));
			dto.setLine_gateway(request.getParameter("line_gateway"));
			dto.setLine_subnet(request.getParameter("line_subnet"));
			String [] dae = request.getParameterValues("ip_dae");
			String haveip = dae[0]+"."+dae[1]+"."+dae[2]+"."+dae[3]+" / "+dae[4];
			dto.setLine_haveip(haveip);
			idcLineWrite(dto,list);
		}



	}
	/**
	 * Runs every statement on one connection, in one transaction. Any exception leaves nothing
	 * stored and ends the request.
	 */
	private void idcLineWrite(IdcLineDBDTO dto, ArrayList<IdcIPDBDTO> list) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement pstmt3 = null;
		PreparedStatement pstmt4 = null;
		ResultSet rs = null;
		ResultSet rs4 = null;
		try {
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 회선과 IP를 한 번에: 커밋 없이 닫히면 취소된다
			// The 26 placeholders are bound by position, so adding a column means changing both
			// the column list and every later index.
			String sql = "INSERT INTO lineDB (line_code, line_case, line_ip, line_able, line_block, line_client_name, "; 
			sql += "line_mainip, line_subip1, line_subip2, line_subip3, line_user_allocatingday, line_user_endday, ";
			sql += "line_before_user, line_before_allocatingday, line_before_endday, ";
			sql += "line_before_mainip, line_before_subip1, line_before_subip2, line_before_subip3, ";
			sql += "line_id, line_pass, line_name, line_phone, line_subnet, line_gateway, line_haveip) ";
			sql += "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, dto.getLine_code());
			pstmt.setString(2, dto.getLine_case());
			pstmt.setString(3, dto.getLine_IP());
			pstmt.setString(4, dto.getLine_able());
			pstmt.setString(5, dto.getLine_block());
			pstmt.setString(6, dto.getLine_client_name());
			pstmt.setString(7, dto.getLine_mainip());
			pstmt.setString(8, dto.getLine_subip1());
			pstmt.setString(9, dto.getLine_subip2());
			pstmt.setString(10, dto.getLine_subip3());
			pstmt.setDate(11, dto.getLine_user_allocatingday());
			pstmt.setDate(12, dto.getLine_user_endday());
			pstmt.setString(13, dto.getLine_before_user());
			pstmt.setDate(14, dto.getLine_before_allocatingday());
			pstmt.setDate(15, dto.getLine_before_endday());
			pstmt.setString(16, dto.getLine_before_mainip());
			pstmt.setString(17, dto.getLine_before_subip1());
			pstmt.setString(18, dto.getLine_before_subip2());
			pstmt.setString(19, dto.getLine_before_subip3());
			pstmt.setString(20, dto.getLine_id());
			pstmt.setString(21, dto.getLine_pass());
			pstmt.setString(22, dto.getLine_name());
			pstmt.setString(23, dto.getLine_phone());
			pstmt.setString(24, dto.getLine_subnet());
			pstmt.setString(25, dto.getLine_gateway());
			pstmt.setString(26, dto.getLine_haveip());
			pstmt.executeUpdate();
			
			// The line_num this connection's insert was given is stored on every IP row, so another
			// user's line saved at the same moment is never taken.
			int line_num = 0;
			sql = "SELECT LAST_INSERT_ID() as a";
			pstmt4 = conn.prepareStatement(sql);
			rs4 = pstmt4.executeQuery();
			if(rs4.next()) {
				line_num = rs4.getInt("a");
			}
			
			sql = "INSERT INTO IPDB(line_code, line_name, ip_case, ip_case2, ip_user, ip_before_user, ";
			sql += "ip_able, ip_address, ip1, ip2, ip3, ip4, ip5, ip6, line_num) ";
			sql += "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?)";
			pstmt3 = conn.prepareStatement(sql);
			
			int inex = 0; 
			// IP rows get the client name as their user only when line_case equals "전용". Otherwise
			// the user is the empty string. A null line_case throws here.
			String user = "";
			if(dto.getLine_case().equals("전용")) {
				user = dto.getLine_client_name();
			}
			for(int i = 0; i < list.size();i++) {
				// inex restarts at 1 for every address, so each insert binds its 15 placeholders
				// from the first.
				inex = 1;
				// A null line_code marks an address not yet tied to any line. It is inserted as a
				// new IPDB row with ip_able 1, an empty previous user, and ip_case2 taken from the
				// line's case.
				if(list.get(i).getLine_code() == null) {
					pstmt3.setString(inex++, dto.getLine_code());
					pstmt3.setString(inex++, dto.getLine_name());
					pstmt3.setInt(inex++, list.get(i).getIp_case());
					pstmt3.setString(inex++, dto.getLine_case());
					pstmt3.setString(inex++, user);
					pstmt3.setString(inex++, "");
					pstmt3.setInt(inex++, 1);
					pstmt3.setString(inex++, list.get(i).getIp_address());
					pstmt3.setInt(inex++, list.get(i).getIp1());
					pstmt3.setInt(inex++, list.get(i).getIp2());
					pstmt3.setInt(inex++, list.get(i).getIp3());
					pstmt3.setInt(inex++, list.get(i).getIp4());
					pstmt3.setInt(inex++, list.get(i).getIp5());
					pstmt3.setInt(inex++, list.get(i).getIp6());
					pstmt3.setInt(inex++, line_num);
					pstmt3.executeUpdate();					
				}else {
					// An address that already has a line_code is updated in place, matched by
					// ip_address. Its old ip_user moves to ip_before_user, the new user takes its
					// place, and ip_able becomes 0.
					String sql2 = "UPDATE ipdb SET line_code=?, ip_case=?, ip_case2=? ,ip_user=?, ip_before_user=?, ip_able=?, line_num=?";
					sql2 += "WHERE ip_address=?";
					pstmt2 = conn.prepareStatement(sql2);
					pstmt2.setString(1, dto.getLine_code());
					pstmt2.setInt(2, list.get(i).getIp_case());
					pstmt2.setString(3, list.get(i).getIp_case2());
					pstmt2.setString(4, user);
					pstmt2.setString(5, list.get(i).getIp_user());
					pstmt2.setInt(6, 0);
					pstmt2.setInt(7, line_num);
					pstmt2.setString(8, list.get(i).getIp_address());
					pstmt2.executeUpdate();
				}
			}
			conn.commit();


		}catch(Exception e) {
			System.out.println("IDCLIENWRITECMD 서의 exception");
			throw new RuntimeException(e);
		}finally {
			try {
				// Each close is guarded by a null check, because a failure partway through leaves
				// later statements and result sets unassigned.
				if(conn != null) 
					conn.close();
				if(pstmt != null)
					pstmt.close();
				if(rs != null)
					rs.close();
				if(rs4 != null)
					rs4.close();
				if(pstmt2 != null)
					pstmt2.close();
				if(pstmt3 != null)
					pstmt3.close();
				if(pstmt4 != null)
					pstmt4.close();
			} catch (SQLException e) {
				System.out.println("IDCIPWRITECMD 서의 sqlexception");
				e.printStackTrace();
			}

		}
	}

}
