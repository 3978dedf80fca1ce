/*
 * Handles a client edit request. Unless the token check refuses it, the code rewrites the client's
 * clientdb row and recomputes billing for each service the client owns. It also shifts per-line
 * service counts in havelist when the client becomes, or stops being, a reseller. execute drives
 * the order: checkRe compares the submitted reseller value with the stored one before
 * idcClientDBModify overwrites it. idcClientDBModify then calls IdcupdateCmd, which runs setAmount
 * once per service code, and addReseller or divReseller finally moves counts between havelist
 * rows. Each database helper opens and closes its own connection from the shared dao, and prints,
 * rather than rethrows, exceptions raised inside its try block.
 */
package idc.client.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcGetClientNameCode;
import utility.StringToDate;

public class IdcClientDBUpdateCmd implements IdcCmd{
	/**
	 * Shared by every method here for the token check and for obtaining connections; each method
	 * closes the connection it got.
	 */
	IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// When checkToken returns true the request is refused: only the reError attribute is set
		// and no table is touched.
		if(dao.checkToken(request)){
			request.setAttribute("reError","중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
		}else{
			// The session token is removed before any update, so a repeated submit no longer finds
			// it in the session.
			request.getSession().removeAttribute("token");
			String client_code = request.getParameter("code");
			String client_name = request.getParameter("name");
			String client_reseller = request.getParameter("reseller");
			String client_phone1 = request.getParameter("phone1");
			String client_phone2 = request.getParameter("phone2");
			String client_email1 = request.getParameter("email1");
			String client_email2 = request.getParameter("email2");
			String str_date1 = request.getParameter("date1");
			String str_date2 = request.getParameter("date2");
			StringToDate st = new StringToDate();
			Date client_receive_date;
			// When the parameter is present it is converted with StringToDate; otherwise the date
			// stays null.
			if(str_date1 != null && !str_date1.isEmpty()){
				client_receive_date = st.stringToDate(str_date1);
			}else{
				client_receive_date = null;
			}
			
			Date client_renew_date;
			if(str_date2 != null && !str_date2.isEmpty()){
				client_renew_date = st.stringToDate(str_date2);
			}else{
				client_renew_date = null;
			}
			String client_note = request.getParameter("note");
			// checkRe must run before idcClientDBModify, because it reads the reseller value still
			// stored in clientdb and compares it with the submitted one. A non-numeric reseller
			// parameter makes checkRe throw NumberFormatException out of execute before any row is
			// written.
			int set = checkRe(client_reseller, client_code);
			idcClientDBModify(client_code, client_name, client_reseller, client_phone1, client_phone2, client_email1, client_email2, client_note, client_receive_date, client_renew_date);
			// Example: stored reseller 0 and submitted 10 give set 1, so a havelist row is
			// created; stored 10 and submitted 0 give -1, so it is deleted; both positive or both
			// 0 give 0 and nothing moves.
			if(set > 0){
				addReseller(client_name);
			}else if(set < 0){
				divReseller(client_name); 
			}
		}
	}
	
	/**
	 * Recomputes billing for each service of the client by calling setAmount for every
	 * service_code in servicedb, passing the client's reseller value as a discount percentage. The
	 * outer result set stays open while each setAmount call opens its own connection.
	 */
	private void IdcupdateCmd(String client_code, int reseller){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		try{
			conn = dao.getConn();
			sql = "SELECT service_code FROM servicedb WHERE client_code=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, client_code);
			rs = pstmt.executeQuery();
			while(rs.next()){
				String service_code = rs.getString("service_code");
				setAmount(service_code, reseller);
			}
		} catch(Exception e){
			System.out.println("IdcClientDBUpdateCmd 에서의 exception");
			e.printStackTrace();
		} finally{
			try{
				if(conn!=null)	conn.close();
				if(rs!=null)	rs.close();
				if(pstmt!=null)	pstmt.close();
			}catch(SQLException e){
				System.out.println("IdcClientDBUpdateCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	/**
	 * Rebuilds one service's charges from its amountdb row, its adddb payments and its unsettled
	 * onetimedb items. It writes the results to servicedb, to the service row in adddb and back to
	 * amountdb. A missing amountdb row leaves every component 0, and SUM over no rows yields SQL
	 * NULL, which getInt reads as 0.
	 */
	private void setAmount(String service_code, int reseller){
		Connection conn = null;
		PreparedStatement [] pstmt = new PreparedStatement[8];
		ResultSet [] rs = new ResultSet[8];
		String sql="";
		//다른 테이블에서 받아와야 할 amount에 관한 것들
		int rack = 0;
		int line = 0;
		int cpu = 0;
		int ip = 0;
		int cs = 0;
		int defence = 0;
		int ilast_long = 0;
		int ilast_pre = 0;
		int authority = 0;
		int contact = 0;
		int sub_discount = 0;
		int etc = 0;
		int sub_amount = 0;
		int sub_payment = 0;
		try{
			conn = dao.getConn();
			//amountdb에서 값들을 가져오기
			sql = "SELECT * FROM amountdb WHERE service_code=?";
			pstmt[0] = conn.prepareStatement(sql);
			pstmt[0].setString(1, service_code);
			rs[0] = pstmt[0].executeQuery();
			if(rs[0].next()){
				rack = rs[0].getInt("amount_rack");
				line = rs[0].getInt("amount_line");
				cpu = rs[0].getInt("amount_cpu");
				ip = rs[0].getInt("amount_ip");
				cs = rs[0].getInt("amount_cs");
				defence = rs[0].getInt("amount_defence");
				ilast_long = rs[0].getInt("last_long");
				ilast_pre = rs[0].getInt("last_pre");
				sub_discount = rs[0].getInt("amount_sub_discount");
				etc = rs[0].getInt("amount_etc");
				authority = rs[0].getInt("last_authority");
				contact = rs[0].getInt("last_contact");
			}
			//adddb에서 해당 서비스의 결제 합계를 불러온다.
			sql="SELECT sum(adddb_payment) as pay FROM adddb ";
			sql+= "WHERE service_code=? ";
			pstmt[1] = conn.prepareStatement(sql);
			pstmt[1].setString(1, service_code);
			rs[1] = pstmt[1].executeQuery();
			if(rs[1].next()){
				sub_payment = rs[1].getInt("pay");
			}
			//onetime 을 받아오기.
			sql = "SELECT sum(onetime_amount) as amo, sum(onetime_payment) as pay FROM onetimedb WHERE service_code=? AND onetime_accountStatus='incomplete' ";
			pstmt[2] = conn.prepareStatement(sql);
			pstmt[2].setString(1, service_code);
			rs[2] = pstmt[2].executeQuery();
			if(rs[2].next()){
				sub_amount = rs[2].getInt("amo");
				sub_payment += rs[2].getInt("pay");
			}
			//base_price는 rack, line, cpu의 합에서 authority와 contact를 뺀 값이다.
			int base_price = rack + line + cpu - authority - contact;
			//cost_price는 ip,cs,defence,etc값까지 더한 값이다.
			int cost_price = base_price + ip + cs + defence + etc;
			int after_first_dis = 0;
			int first_dis = 0;
			int second_dis = 0;
			int iservice_cost = 0;
			int iamount_total_discount = 0;
			// reseller가 0이면 last_long 할인율로, 아니면 reseller 할인율로 계산한다.
			if(reseller==0){
				// Integer division truncates; base_price 170000 at rate 10 gives 17000.
				first_dis = base_price*ilast_long /100;
			}else{
				first_dis = base_price*reseller/100;
			}
			after_first_dis = base_price - first_dis;
			// The last_pre rate applies to what remains after the first discount, so the two rates
			// compound rather than add.
			second_dis = after_first_dis*ilast_pre/100;
			iamount_total_discount = (int)(Math.ceil((first_dis+second_dis)/1000.0) * 1000);
			//다시 sub_discount 만큼 빼준다.
			iservice_cost = base_price-iamount_total_discount-sub_discount;
			//ip, cs, defence, etc를 더한 값
			int service_calc = iservice_cost + ip + cs + defence+ etc;
			System.out.println("costprice"+cost_price);
			System.out.println("base_price"+base_price);
			System.out.println("iservice_cost"+iservice_cost);
			System.out.println("service_calc"+service_calc);
			System.out.println("iamount_total_discount"+iamount_total_discount);
			System.out.println("service_calc="+service_calc);
			System.out.println("sub_amount="+sub_amount);
			System.out.println("sub_payment"+sub_payment);
			System.out.println("sub_amount"+sub_amount);
			//서비스DB에서 service_amount와 service_nonpayment.를 새로 갱신해주어야 한다.
			sql = "UPDATE servicedb SET service_amount=?, service_nonpayment=?, service_cost=?, service_unitedAmount=? ";
			sql+= "WHERE service_code=?";
			pstmt[3]= conn.prepareStatement(sql);
			// All numeric columns are bound as strings through Integer.toString.
			pstmt[3].setString(1, Integer.toString(service_calc+sub_amount));
			// Continuing the example with sub_discount 0 and ip+cs+defence+etc 20000:
			// iservice_cost is 145000 and service_calc 165000. With 5000 of incomplete one-time
			// amounts and 100000 paid, service_amount is 170000 and nonpayment 70000. Overpayment
			// is clamped, so nonpayment is never stored below 0.
			int nonpayment = service_calc+sub_amount-sub_payment;
			if(nonpayment<0){
				nonpayment=0;
			}
			pstmt[3].setString(2, Integer.toString(nonpayment));
			pstmt[3].setString(3, Integer.toString(iservice_cost));
			pstmt[3].setString(4, Integer.toString(service_calc));
			pstmt[3].setString(5, service_code);
			
			/* adddb_payment에서 Service의 결제금액을 받아와 iservice_cost와 비교한다.
			 * 결제금액이 더 크면 complete로 바꾸고 그렇지 않으면 incomplete로 둔다.
			 */
			pstmt[3].executeUpdate();
			sql = "SELECT adddb_payment FROM adddb WHERE service_code=? AND adddb_case='service' ";
			pstmt[4]=conn.prepareStatement(sql);
			pstmt[4].setString(1, service_code);
			rs[4]=pstmt[4].executeQuery();
			int spayment = 0;
			int ideduc = 0;
			String account= "incomplete";
			// Only the first 'service' row of adddb is read; without one the payment counts as 0.
			if(rs[4].next()){
				spayment = rs[4].getInt("adddb_payment");
			}
			// A payment reaching the recurring cost is capped at the cost and marks the row complete.
			// For example, cost 145000 and payment 150000 store payment 145000, nonpayment 0 and
			// status complete. Otherwise the payment is kept and the status stays incomplete.
			if(iservice_cost<=spayment+ideduc){
				spayment=iservice_cost;
				account="complete";
			}else{
				spayment = spayment+ideduc;
			}
			sql = "UPDATE adddb SET adddb_amount=?, adddb_nonpayment=?, adddb_payment=?, adddb_accountstatus=? ";
			sql+= "WHERE service_code=? AND adddb_case='service' ";
			pstmt[5] = conn.prepareStatement(sql);
			pstmt[5].setString(1, Integer.toString(iservice_cost));
			pstmt[5].setString(2, Integer.toString(iservice_cost-spayment));
			pstmt[5].setString(3, Integer.toString(spayment));
			pstmt[5].setString(4, account);
			pstmt[5].setString(5, service_code);
			pstmt[5].executeUpdate();

			// Writes the components back as read, together with the derived total discount,
			// calculated amount, cost and the reseller rate used; amount_authority receives the
			// value read from last_authority.
			sql = "UPDATE amountDB SET amount_rack=?, amount_line=?, amount_cpu=?, amount_ip=?, amount_cs=?, ";
			sql+= "amount_defence=?, amount_authority=?, amount_contact=?, amount_total_discount=?, ";
			sql+= " service_amount=?, last_long=?, last_pre=?, amount_cost=?, amount_reseller=? ";
			sql+=" WHERE service_code=?";
			pstmt[6] = conn.prepareStatement(sql);
			int index = 1;
			pstmt[6].setString(index++, Integer.toString(rack));
			pstmt[6].setString(index++, Integer.toString(line));
			pstmt[6].setString(index++, Integer.toString(cpu));
			pstmt[6].setString(index++, Integer.toString(ip));
			pstmt[6].setString(index++, Integer.toString(cs));
			pstmt[6].setString(index++, Integer.toString(defence));
			pstmt[6].setString(index++, Integer.toString(authority));
			System.out.println("IdcClientDBUpdateCmd - authority 값:"+authority);
			pstmt[6].setString(index++, Integer.toString(contact));
			pstmt[6].setString(index++, Integer.toString(iamount_total_discount));
			pstmt[6].setString(index++, Integer.toString(service_calc));
			pstmt[6].setString(index++, Integer.toString(ilast_long));
			pstmt[6].setString(index++, Integer.toString(ilast_pre));
			pstmt[6].setString(index++, Integer.toString(iservice_cost));
			// amount_reseller 
			pstmt[6].setString(index++, Integer.toString(reseller));
			pstmt[6].setString(index++, service_code);
			pstmt[6].executeUpdate();
		}catch(Exception e){
			System.out.println("IdcClientDBUpdateCmd - setAmount 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null)	conn.close();
				// The loop covers all eight slots; slots never used stay null and are skipped.
				for(int i=0; i<pstmt.length; i++){
					if(rs[i]!=null)	rs[i].close();
					if(pstmt[i]!=null)	pstmt[i].close();
				}
			}catch(SQLException e){
				System.out.println("IdcClientDBUpdateCmd - setAmount 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Removes a client's reseller status. It gathers the line and location of each of the client's
	 * services, deletes the client's havelist row, and adds one per service back to the counters
	 * of the fixed house row. The client code is resolved from the name through
	 * IdcGetClientNameCode.
	 */
	private void divReseller(String name){
		String code = IdcGetClientNameCode.getClientCode(name);
		ArrayList<String[]> codeList = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement[] updateStmts = null;
	
		ResultSet rs = null;
		
		try{			
			conn = dao.getConn();
			// The join keeps only services whose server_code matches a serverdb row, giving each
			// service's line type and server location.
			String sql = "SELECT service_line, server_location FROM serverdb as s, ";
			sql += "(SELECT * FROM servicedb WHERE client_code=?) as t ";
			sql += "WHERE t.server_code=s.server_code";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, code);
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				String lineLocation[] = new String[2];
				lineLocation[0] = rs.getString("service_line");
				// getLocation turns the location into the column suffix _t or _c.
				lineLocation[1] = getLocation(rs.getString("server_location"));
				
				codeList.add(lineLocation);
			}
			//리셀러를 지우고 (대행사 아이디) 이제 원래 있던 것 +1 -1하기
			sql = "DELETE FROM havelist WHERE client_code=?";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, code);
			pstmt2.executeUpdate();
			
			//대행사가 지워졌으므로 IDCJP 쪽 수를 +1 한다
			updateStmts = new PreparedStatement[codeList.size()];
			for(int i=0; i < codeList.size(); i++){
				String[] t = codeList.get(i);
				String col = t[0].concat(t[1]);
				String total = "";
				// Services whose line is test only touch their own column and test_total, never
				// the per-location or grand totals.
				if(t[0].equalsIgnoreCase("test")){
					total = col + "=" + col + "+1, ";
					total += "test_total=test_total+1";
				}else{
					total = col + "=" + col + "+1, ";
					total += "total" + t[1] + "=total" + t[1] + "+1, ";
					total += "total_total=total_total+1";
				}
				
				sql = "UPDATE havelist SET "+total+" WHERE client_code = 'IDCJP' ";
				updateStmts[i] = conn.prepareStatement(sql);
				updateStmts[i].executeUpdate();
			}
		}catch (Exception e) {
			System.out.println("IdcClientDBModifyCmd 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null)	conn.close();
				if(rs!=null)	rs.close();
				if(pstmt!=null)	pstmt.close();
				if(pstmt2!=null)	pstmt2.close();
				if(updateStmts!=null)
					for(int i=0; i < updateStmts.length; i++)
						if(updateStmts[i]!=null)	updateStmts[i].close();
			}catch(SQLException e){
				System.out.println("IdcClientDBModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Makes a client a reseller. It inserts the client's havelist row with only code and name,
	 * then for each of its services moves one count from the fixed house row to the new row. Every
	 * decrement on the house row is paired with a matching increment on the client's row.
	 */
	private void addReseller(String name){
		String code = IdcGetClientNameCode.getClientCode(name);
		ArrayList<String[]> codeList = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		PreparedStatement[] updateStmts = null;
		PreparedStatement[] addStmts = null;
		ResultSet rs = null;
		
		try{			
			conn = dao.getConn();
			String sql = "SELECT service_line, server_location FROM serverdb as s, ";
			sql += "(SELECT * FROM servicedb WHERE client_code=?) as t ";
			sql += "WHERE t.server_code=s.server_code";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, code);
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				String lineLocation[] = new String[2];
				lineLocation[0] = rs.getString("service_line");
				lineLocation[1] = getLocation(rs.getString("server_location"));
				
				codeList.add(lineLocation);
			}
			//새 대행사의 havelist 행을 만들고 아래에서 수를 갱신함.
			sql = "INSERT INTO havelist (client_code, client_name) values(?,?)";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, code);
			pstmt2.setString(2, name);
			pstmt2.executeUpdate();
			
			//대행사가 생겼으므로 IDCJP 쪽은 -1, 새 대행사 쪽은 +1 한다
			updateStmts = new PreparedStatement[codeList.size()];
			addStmts = new PreparedStatement[codeList.size()];
			
			for(int i=0; i < codeList.size(); i++){
				String[] t = codeList.get(i);
				String col = t[0].concat(t[1]);
				String total = "", add = "";
				// As in divReseller, test lines adjust only their own column and test_total.
				if(t[0].equalsIgnoreCase("test")){
					//IDCJP 쪽에서 1씩 빼기
					total = col + "=" + col + "-1, ";
					total += "test_total=test_total-1";
					//새로생긴 대행사에서 구역에 1씩 더하기
					add = col + "=" + col + "+1, ";
					add += "test_total=test_total+1";
				}else{
					//IDCJP 쪽에서 구역과 합계를 1씩 빼기
					total = col + "=" + col + "-1, ";
					total += "total" + t[1] + "=total" + t[1] + "-1, ";
					total += "total_total=total_total-1";
					//새로생긴 대행사에서 구역과 합계에 1씩 더하기
					add = col + "=" + col + "+1, ";
					add += "total" + t[1] + "=total" + t[1] + "+1, ";					
					add += "total_total=total_total+1";
				}
				
				// The house row is addressed by a fixed literal client_code, while the client's
				// row uses the bound code.
				sql = "UPDATE havelist SET "+total+" WHERE client_code = 'IDCJP' ";
				updateStmts[i] = conn.prepareStatement(sql);
				updateStmts[i].executeUpdate();
				
				sql = "UPDATE havelist SET "+add+" WHERE client_code = ? ";
				addStmts[i] = conn.prepareStatement(sql);
				addStmts[i].setString(1, code);
				addStmts[i].executeUpdate();
			}
		}catch (Exception e) {
			System.out.println("IdcClientDBModifyCmd 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null)	conn.close();
				if(rs!=null)	rs.close();
				if(pstmt!=null)	pstmt.close();
				if(pstmt2!=null)	pstmt2.close();
				// addStmts has the same length as updateStmts, so one loop closes both.
				if(updateStmts!=null){
					for(int i=0; i < updateStmts.length; i++){
						if(updateStmts[i]!=null)	updateStmts[i].close();
						if(addStmts[i]!=null)	addStmts[i].close();
					}
				}
			}catch(SQLException e){
				System.out.println("IdcClientDBModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Matching is case-insensitive: only tokyo yields _t, and every other location, including an
	 * empty one, yields _c. A null location throws NullPointerException, which the caller's catch
	 * handles.
	 */
	private String getLocation(String location){
		String result = "";
		if(location.equalsIgnoreCase("tokyo")){
			result = "_t";
		}else{
			result = "_c";
		}
		return result;
	}
	
	/**
	 * Returns 1 when the submitted reseller value r is positive and the stored one is not, -1 for
	 * the reverse, and 0 otherwise. The stored value comes from the clientdb row matching the
	 * given client code; with no match it counts as 0. Database errors are printed and leave the result
	 * 0, so no havelist change follows.
	 */
	private int checkRe(String r, String code){
		int result = 0;
		int in = Integer.parseInt(r); 
		int out = 0;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			conn = dao.getConn();
			String sql = "SELECT * FROM clientdb WHERE client_code=?";	// 이름이 바뀌어도 코드로 찾는다
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, code);
			rs = pstmt.executeQuery();
			if(rs.next()){
				out = Integer.parseInt(rs.getString("client_reseller"));
			}
			System.out.println(in+" "+out);
			if(in>0){
				if(out>0){
					result = 0;
				}else{
					result = 1;
				}
			}else{
				if(out>0){
					result = -1;
				}else{
					result = 0;
				}
			}
		}catch(Exception e){
			System.out.println("IdcClientDBModifyCmd 에서의 exception");
			e.printStackTrace();
		}finally{
			try{
				if(conn!=null)	conn.close();
				if(rs!=null)	rs.close();
				if(pstmt!=null)	pstmt.close();
			}catch(SQLException e){
				System.out.println("IdcClientDBModifyCmd 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return result;
	}
	



	
	/**
	 * Overwrites every editable field of the clientdb row identified by client_code, then
	 * recomputes that client's service billing with the new reseller value. A reseller string that
	 * is not an integer throws after the row update, so the recomputation is skipped and the
	 * exception is only printed.
	 */
	public void idcClientDBModify(String client_code, String client_name, String client_reseller, String client_phone1, String client_phone2, String client_email1, String client_email2, String client_note, Date client_receive_date, Date client_renew_date){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		System.out.println("idcClientDBModify!!!!!!!!!!");
		try{
			conn = dao.getConn();
			
			String sql = "UPDATE clientdb SET client_name=?,client_reseller=?,client_phone1=?, ";
			sql += "client_phone2=?, client_email1=?, client_email2=?, client_note=?, client_receive_date=?, client_renew_date=? ";
			sql += "WHERE client_code=? ";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, client_name);
			pstmt.setString(2, client_reseller);
			pstmt.setString(3, client_phone1);
			pstmt.setString(4, client_phone2);
			pstmt.setString(5, client_email1);
			pstmt.setString(6, client_email2);
			pstmt.setString(7, client_note);
			pstmt.setDate(8, client_receive_date);
			pstmt.setDate(9, client_renew_date);
			pstmt.setString(10, client_code);
			pstmt.executeUpdate();
			
			IdcupdateCmd(client_code, Integer.parseInt(client_reseller));
		}catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try {
				if(rs!=null)	rs.close();
				if(pstmt!=null)	pstmt.close();
				if(conn!=null)	conn.close();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
	}

}
