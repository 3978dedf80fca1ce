/*
 * Turns a deposit form submission into bill-paper rows and client details for the next page. It
 * takes the list of unpaid entries saved in the session and removes it from the session. It then
 * picks main entries by the "Bill" indices and their sub items by the "nuBill" pairs, adding up
 * the amounts of the chosen sub items. setBill flattens the selection into bill rows, and
 * getClient looks up the client named by "searchContent". The rows, client, reseller and total are
 * stored as request attributes.
 */
package idc.deposit.command;

import idc.model.IdcBillPaperDTO;
import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcDepositNonPaymentDTO;
import idc.model.IdcNonpaymentDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcDepositBillPaperCmd implements IdcCmd {

	private IdcDAO dao;
	/**
	 * The path is built from the directory of this class, where a space in the URL-style path
	 * appears as %20.
	 */
	private String path = getClass().getResource("").getPath() + "../../../../../ETCFolder/BillPaper.txt";

	public IdcDepositBillPaperCmd() {
		// Swaps each %20 back to a space so the path names the folder on disk.
		path = path.replaceAll("%20", " ");
		dao = new IdcDAO();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcNonpaymentDTO> nonList = null;
		ArrayList<IdcNonpaymentDTO> nonDto = new ArrayList<IdcNonpaymentDTO>();
		ArrayList<IdcBillPaperDTO> list = new ArrayList<IdcBillPaperDTO>();
		String[] listNum = null;
		String[] listNum2 = null;
		int[][] targetNum2 = null;
		int totalAmount = 0;
		int listnumLen = 0;
		int listnum2Len = 0;

		String strOut = "";

		// The list is read once and then removed, so a later request in the same session no longer
		// finds it.
		nonList = (ArrayList<IdcNonpaymentDTO>) request.getSession().getAttribute("IdcNonPayMentList");
		request.getSession().removeAttribute("IdcNonPayMentList");
		listNum = request.getParameterValues("Bill");
		listNum2 = request.getParameterValues("nuBill");
		if (listNum != null) { listnumLen = listNum.length; }
		if (listNum2 != null) { listnum2Len = listNum2.length; targetNum2 = new int[listnum2Len][2]; }
		// each "nuBill" value is "<bill index>-<sub item index>"
		for(int i=0; i<listnum2Len; i++) {
			// For example "1-0" gives targetNum2[i] = {1, 0}.
			String[] parts = listNum2[i].split("-");
			targetNum2[i][0] = Integer.parseInt(parts[0]);
			targetNum2[i][1] = Integer.parseInt(parts[1]);
		}
		int ind = 0;
		for(int i=0; i<listnumLen; i++) {
			IdcNonpaymentDTO dto = new IdcNonpaymentDTO();
			// listNum[i] is an index into the session list, so the main record comes from that
			// entry.
			if(listNum.length > i) dto.setDto(nonList.get(Integer.parseInt(listNum[i])).getDto());
			ArrayList<IdcDepositNonPaymentDTO> nulist = new ArrayList<IdcDepositNonPaymentDTO>();
			// The first number of a pair is compared with i, the position among the Bill values,
			// not with the session index. Because ind only moves forward, pairs must arrive
			// grouped and ascending by that number. For example, Bill=[4,7] with
			// nuBill=["0-2","1-0"] selects sub item 2 of entry 4 and sub item 0 of entry 7.
			while(ind<listnum2Len && i==targetNum2[ind][0]) {
				IdcDepositNonPaymentDTO nudto = nonList.get(Integer.parseInt(listNum[i])).getNulist().get(targetNum2[ind++][1]);
				nulist.add(nudto);
				// The total adds only the chosen sub items, not the main records.
				totalAmount+=nudto.getService_amount();
			}
			dto.setNulist(nulist);
			nonDto.add(dto);
		}
		
		String sc = request.getParameter("searchContent");
		IdcClientDBDTO clientdto = null;
		list = setBill(nonDto);
		clientdto = getClient(sc);
		request.setAttribute("reseller", clientdto.getClient_reseller());
		request.setAttribute("ClientDto", clientdto);
		request.setAttribute("IdcBillPaperList", list);
		System.out.println("TotalAmount : " + totalAmount);
		request.setAttribute("TotalAmount", totalAmount);
		request.setAttribute("StrOut", strOut);
	}

	
	/**
	 * Emits one row for each entry's main record, followed by one row per sub item, keeping the
	 * selection order. Two entries with 1 and 2 sub items give 5 rows.
	 */
	private ArrayList<IdcBillPaperDTO> setBill(ArrayList<IdcNonpaymentDTO> nonDto) {
		ArrayList<IdcBillPaperDTO> list = new ArrayList<IdcBillPaperDTO>();
		for (int i = 0; i < nonDto.size(); i++) {
			IdcNonpaymentDTO dto = nonDto.get(i);
			if (nonDto.get(i) != null) {
				IdcBillPaperDTO bdto = new IdcBillPaperDTO();
				bdto.setService_code(dto.getDto().getService_code());
				bdto.setService_case(dto.getDto().getService_case());
				bdto.setService_mainip(dto.getDto().getService_ip());
				bdto.setService_amount(dto.getDto().getService_amount());
				bdto.setPayment_date(dto.getDto().getService_payment_date());
				list.add(bdto);
			}
			for (int j = 0; j < dto.getNulist().size(); j++) {
				IdcDepositNonPaymentDTO ndto = dto.getNulist().get(j);
				IdcBillPaperDTO bdto = new IdcBillPaperDTO();
				bdto.setService_code(ndto.getService_code());
				bdto.setService_case(ndto.getService_case());
				bdto.setService_mainip(ndto.getService_ip());
				bdto.setService_amount(ndto.getService_amount());
				bdto.setPayment_date(ndto.getService_payment_date());
				list.add(bdto);
			}
			
		}
		return list;
	}

	/**
	 * If no row matches or the query fails, the returned DTO keeps its unset fields instead of
	 * being null.
	 */
	private IdcClientDBDTO getClient(String client_name) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		IdcClientDBDTO dto = new IdcClientDBDTO();
		try {
			conn = dao.getConn();
			// The receive date comes from the database's curdate(), not from the application
			// server clock.
			String sql = "SELECT client_code, client_reseller, client_name, client_email1, (curdate()) as onday ";
			sql += "FROM clientdb ";
			sql += "WHERE client_name=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, client_name);
			rs = pstmt.executeQuery();
			// When several clients share a name, only the first row returned is used.
			if (rs.next()) {
				dto.setClient_reseller(rs.getString("client_reseller"));
				dto.setClient_code(rs.getString("client_code"));
				dto.setClient_name(rs.getString("client_name"));
				dto.setClient_email1(rs.getString("client_email1"));
				dto.setClient_receive_date(rs.getDate("onday"));
			}
		} catch (Exception e) {
			System.out.println("idcDepositBillPaper 에서의 exception");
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
				System.out.println("idcDepositBillPaper 에서의 sqlexception");
				e.printStackTrace();
			}
		}
		return dto;
	}
	

}
