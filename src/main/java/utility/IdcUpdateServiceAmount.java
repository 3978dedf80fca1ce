/*
 * Adds or subtracts an amount in billing totals keyed by service_code, in amountdb and servicedb.
 * Each method opens its own IdcDAO connection, builds the SET clause from its arguments, binds
 * every value as a string in placeholder order, and closes resources in finally. Failures are
 * printed, never thrown.
 */
package utility;

import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class IdcUpdateServiceAmount {

	/**
	 * item selects an extra amount_* column raised by the same amount. Any other name updates only
	 * service_amount. A null item throws from the switch before any connection opens.
	 */
	public static void amountdbUpdate(String amount, String service_code, String item){

		boolean hasItem = true;	// 항목별 amount 컬럼도 갱신하는지 여부
		switch(item){
			case "ip" :
				item = "amount_ip = amount_ip+?, ";
				break;
			case "kcs" :
				item = "amount_kcs = amount_kcs+?, ";
				break;
			case "cs" :
				item = "amount_cs = amount_cs+?, ";
				break;
			case "vpc" :
				item = "amount_vpc = amount_vpc+?, ";
				break;
			case "defence" :
				item = "amount_defence = amount_defence+?, ";
				break;
			default :
				item = "";
				hasItem = false;
				break;
		}
				
		//필요한 변수들
		IdcDAO dao = new IdcDAO();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String sql = null;
		
		try {
			conn = dao.getConn();
			
			//우선 amountdb's amount plus
			sql = "UPDATE amountdb "
					+ "SET " + item+"service_amount=service_amount+? ";	
			sql += "WHERE service_code=?";
			pstmt = conn.prepareStatement(sql);
			// The placeholder positions shift when an item column is present. With "ip", amount
			// binds 1 and 2 and service_code binds 3. Otherwise, amount binds 1 and service_code
			// binds 2.
			int i = 1;
			if(hasItem)	pstmt.setString(i++, amount);
			pstmt.setString(i++, amount);
			pstmt.setString(i, service_code);
			pstmt.executeUpdate();
			
		} catch (Exception e) {
			System.out.println("IdcUpdateServiceAmount - amountdbUpdate 에서의 exception");
			e.printStackTrace();
		} finally{
			try {
				if(conn != null)	conn.close();
				if(pstmt != null)	pstmt.close();
				if(rs != null)	rs.close();
			} catch (SQLException e) {
				System.out.println("IdcUpdateServiceAmount - amountdbUpdate 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	
	}
	
	/**
	 * isAdd decides whether all three servicedb columns are incremented or decremented. The
	 * nonpayment argument is bound only on removal.
	 */
	public static void UpdateAmount(String amount, String service_code, boolean isAdd, int adddb_num, String nonpayment){
		
		
		//필요한 변수들
		IdcDAO dao = new IdcDAO();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String sql = null;
		
		try {
			conn = dao.getConn();

			
			if(isAdd){
				//추가작업
				
				//우선 servicedb's amount plus
				sql = "UPDATE servicedb "
						+ "SET service_amount=service_amount+?, service_nonpayment=service_nonpayment+? ";
				sql += ", service_unitedAmount=service_unitedAmount+? ";
			}else{
				//삭제작업
				
				//우선 servicedb's amount minus
				sql = "UPDATE servicedb "
						+ "SET service_amount=service_amount-?, service_nonpayment=service_nonpayment-? ";
				sql += ", service_unitedAmount=service_unitedAmount-? ";
			}
				
			// In both branches, placeholder 3 is the united amount and 4 is service_code, so these
			// bindings depend on the SET column order above.
			int i = 3;	// set statement number for sql
			sql += "WHERE service_code=?";
			
			pstmt = conn.prepareStatement(sql);
			
			pstmt.setString(1, amount);
			if(isAdd)	pstmt.setString(2, amount);	// 추가일때는 nonpayment에도 amount 세팅
			else pstmt.setString(2, nonpayment);	// 삭제일땐 원래 설정되있던 nonpayment 세팅
			pstmt.setString(i++, amount);
			pstmt.setString(i, service_code);
			pstmt.executeUpdate();

		} catch (Exception e) {
			System.out.println(isAdd+" IdcUpdateServiceAmount - UpdateAmount 에서의 exception");
			e.printStackTrace();
		} finally{
			try {
				if(conn != null)	conn.close();
				if(pstmt != null)	pstmt.close();
				if(rs != null)	rs.close();
			} catch (SQLException e) {
				System.out.println(isAdd+"IdcUpdateServiceAmount - UpdateAmount 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		
	}
	

	
}
