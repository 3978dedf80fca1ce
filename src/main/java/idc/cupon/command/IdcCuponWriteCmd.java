/*
 * Saves the coupon rows prepared in the session as new cupondb records. execute rejects the
 * request when the DAO token check fails, and removes the session token only after the check
 * passes. It then copies the per-row form arrays cupon_current, server_upgrade and cupon_note into
 * the DTOs of session list "IdcServiceList" by position, and passes that list to idcCuponWriteCmd.
 * That method numbers the new rows from the table's row count and inserts one record per DTO. The
 * session list must already hold the rows chosen in the earlier form steps, in the same order as
 * the submitted arrays.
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

public class IdcCuponWriteCmd implements IdcCmd {

	private IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 세션 토큰 검사로 중복 등록을 막음
		if (dao.checkToken(request)) {
			// The error goes back as a request attribute, and the session list and database are
			// left untouched.
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return ;
		}
		request.getSession().removeAttribute("token");
		
		ArrayList<IdcCuponDBDTO> list = (ArrayList<IdcCuponDBDTO>)request.getSession().getAttribute("IdcServiceList");
		String[] cupon_current  = request.getParameterValues("cupon_current");
		String[] server_upgrade = request.getParameterValues("server_upgrade");
		String[] cupon_note 	= request.getParameterValues("cupon_note");
		IdcCuponDBDTO dto ;
		// The i-th value of each array goes to the i-th DTO. A missing session list, or arrays
		// shorter than the list, throw here before anything is inserted.
		for(int i = 0; i < list.size(); i++){
			dto = list.get(i);
			dto.setCupon_current(Integer.parseInt(cupon_current[i]));
			dto.setServer_upgrade(server_upgrade[i]);
			dto.setCupon_note(cupon_note[i]);
		}
		
		idcCuponWriteCmd(list);

	}
	/**
	 * ArrayList안의 list 정보를 가지고 각 컬럼에 대응하는 데이터를 넣어줌
	 * */
	private void idcCuponWriteCmd(ArrayList<IdcCuponDBDTO> list) {
		Connection conn = null;
		PreparedStatement pstmt = null, pstmt2 = null;
		ResultSet rs = null;
		
		IdcCuponDBDTO dto;
		int num = 0;
		try{	
			conn = dao.getConn();
			conn.setAutoCommit(false);	// 번호 읽기부터 모든 저장까지 한 번에: 커밋 없이 닫히면 취소된다
			
			// New numbers continue from the current row count, e.g. 7 existing rows and 3 DTOs
			// give cupon_num 8, 9 and 10. FOR UPDATE makes a second save wait for this one.
			String sql ="SELECT COUNT(*) AS cupon_num FROM cupondb FOR UPDATE";
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if(rs.next()){
				num=rs.getInt("cupon_num");
			}
			for(int i = 0; i<list.size(); i++){
				dto = list.get(i);
				sql = "INSERT INTO cupondb( cupon_num, service_code, cupon_request_date, cupon_current, cupon_use, cupon_result, server_upgrade, cupon_end_date, cupon_note) ";
				// curdate() lets the database supply the request date, so only eight values are
				// bound.
				sql +="values(?,?,curdate(),?,?,?,?,?,?)";

				pstmt2 = conn.prepareStatement(sql);
				num ++;
				pstmt2.setInt(1, num);
				pstmt2.setString(2, dto.getService_code());
				pstmt2.setInt(3, dto.getCupon_current());
				// A new record starts with zero used, and its result equal to the entered current
				// count.
				pstmt2.setInt(4, 0);
				pstmt2.setInt(5, dto.getCupon_current());
				pstmt2.setString(6, dto.getServer_upgrade());
				pstmt2.setDate(7, dto.getCupon_end_date());
				pstmt2.setString(8, dto.getCupon_note());

				pstmt2.executeUpdate();
			}
			conn.commit();
	
		}catch(Exception e){
			System.out.println("IDCCUPONWRITECMD 에서의 exception");
			throw new RuntimeException(e);
		}finally{
			try{
				if(conn!=null){conn.close();}
				if(pstmt!=null){pstmt.close();}
				if(pstmt2!=null){pstmt2.close();}
				if(rs!=null){rs.close();}
			}catch(SQLException e){
				System.out.println("IDCCUPONWRITECMD 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
}
