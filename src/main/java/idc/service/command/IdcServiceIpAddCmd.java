/*
 * Prepares the add-IP form for one service. execute builds an IpAddDTO with getIpAddDTO, which
 * holds the next IP/CS code, the next KCS code and the service's current details. It then uses
 * getCsList to list the existing cs and kcs codes from addDB. All three go into the request
 * attributes ipAdd, csList and kcsList.
 */
package idc.service.command;

import idc.model.IdcAddServiceCSDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IpAddDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServiceIpAddCmd implements IdcCmd {

	IdcDAO dao;

	public IdcServiceIpAddCmd() {
		dao = new IdcDAO();
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {

		String client_name = request.getParameter("client_name");
		String service_code = request.getParameter("service_code");
		String addDB_case = request.getParameter("addDB_case");	
		
		// insert를 해 줄 수 있는 객체의 만듬 -------------- 관련 테이블 : servicedb, addDB
		IpAddDTO ipAdd = getIpAddDTO(service_code, client_name, addDB_case);
		
		// 넣어주고
		request.setAttribute("ipAdd", ipAdd);
		
		// CS 리스틀 읽어오고 --------------- 관련 테이블 : addDB
		ArrayList<IdcAddServiceCSDTO> csList = getCsList(service_code, "cs");
		request.setAttribute("csList", csList);
		// KCS 리스틀 읽어오고 -------------- 관련 테이블 : addDB
		ArrayList<IdcAddServiceCSDTO> kcsList = getCsList(service_code, "kcs");
		request.setAttribute("kcsList", kcsList);

	}
	
	/**
	 * Runs three queries on one connection; if any of them fails, the error is printed and the
	 * partly filled DTO is returned instead of null.
	 */
	public IpAddDTO getIpAddDTO( String service_code, String client_name, String addDB_case ){
		IpAddDTO ipAdd = new IpAddDTO();

		Connection conn=null;
		PreparedStatement pstmt=null;
		PreparedStatement pstmt1=null;
		PreparedStatement pstmt2=null;
		ResultSet rs=null;
		ResultSet rs1=null;
		ResultSet rs2=null;
		
		String addDB_code="";
		String kcs_code="";
		
		// The next code is the count of existing rows of this case plus one, zero-padded to three
		// digits: four "ip" rows give "IP-005". Any case other than "ip" or "cs" gets no prefix,
		// so the result would be just "005".
		int num = 0;
		try{
			conn = dao.getConn();
			
			// 1. addDB 테이블에서 같은 종류의 개수를 세어 다음 코드 만들기
			String sql = "SELECT count(addDB_case) as num FROM addDB WHERE service_code=? and addDB_case=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			pstmt.setString(2, addDB_case);
			
			rs = pstmt.executeQuery();
			String prefix = "";
			
			if(rs.next()){
				num = rs.getInt("num");
				
				num++;
				
				switch(addDB_case){
				case "ip" :
					prefix = "IP-";
					break;
				case "cs" : 
					prefix = "CS-";
					break;
				
				}
				addDB_code = prefix + String.format("%03d",num);
			}
			
			// 2. KCS 정보 구해주기	
			
			sql = "SELECT count(addDB_case) as num FROM addDB WHERE service_code=? and addDB_case='kcs'";
			pstmt1 = conn.prepareStatement(sql);
			pstmt1.setString(1, service_code);
					
			rs1 = pstmt1.executeQuery();		
			if(rs1.next()){
				int knum = rs1.getInt("num");
				knum++;
				kcs_code ="KCS-"+String.format("%03d",knum);
				ipAdd.setKcs_code(kcs_code);
			}		
			// --------------------------------------------------------			
			
			sql = "SELECT server_code, service_ip, service_line, client_code, service_payment_date, service_defence, curdate() AS curdate ";	// 3. ip 정보구할때 사용할 것
			sql += " From serviceDB WHERE service_code=? ";
			pstmt2 = conn.prepareStatement(sql);
			pstmt2.setString(1, service_code);
						
			rs2 = pstmt2.executeQuery();
			
			// Every field is set again on each row, so if several rows share the service_code, the
			// last row's values remain.
			while(rs2.next()){
				ipAdd.setService_code(service_code);
				ipAdd.setServer_code(rs2.getString("server_code"));
				ipAdd.setIp_address(rs2.getString("service_ip"));
				
				String service_line = rs2.getString("service_line");
				String line = "";
				
				// Maps the stored line type to its Korean display label; any unlisted value leaves
				// the label empty.
				switch(service_line){
				case "normal" :
					line = "일반";
					break;
				case "defence" :
					line = "방어";
					break;
				case "substitution" :
					line = "대체";
					break;
				case "soloLine" :
					line = "전용 라인";
					break;
				case "solo" :
					line = "전용";
					break;	
				case "test" :
					line = "테스트";
					break;		
				}
				
				ipAdd.setService_line(line);
				
				ipAdd.setClient_name(client_name);
				ipAdd.setAddDB_case(addDB_case);
				ipAdd.setClient_code(rs2.getString("client_code"));
				ipAdd.setAddDB_code(addDB_code);
				
				ipAdd.setService_payment_date(rs2.getDate("service_payment_date"));
				ipAdd.setService_defence(rs2.getString("service_defence"));
				// curdate comes from the database server's clock, so the form's current date
				// follows the database, not the JVM.
				ipAdd.setCurdate(rs2.getDate("curdate"));				
			}
		}catch(Exception e){			
			e.printStackTrace();
		}finally{
			try{
				if(rs!=null)rs.close();
				if(pstmt!=null)pstmt.close();
				
				if(conn!=null)conn.close();
			}catch(SQLException e){			
				e.printStackTrace();
			}		
		}
		return ipAdd;
	}
	
	
	/**
	 * Returns each addDB_code of the given case for the service in ascending text order. That
	 * matches numeric order while the three-digit padding holds, so KCS-002 comes before KCS-010.
	 * On error, the rows read so far are returned.
	 */
	public ArrayList<IdcAddServiceCSDTO> getCsList(String service_code, String addDB_case){
		ArrayList<IdcAddServiceCSDTO> list = new ArrayList<>();
		
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		try{
			conn = dao.getConn();
			String sql = "SELECT addDB_code";
 			sql += " FROM addDB ";
			sql += " WHERE service_code=? and addDB_case=?";
			sql += " ORDER BY addDB_code asc";
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, service_code);
			pstmt.setString(2, addDB_case);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				String addDB_code = rs.getString("addDB_code");						
				IdcAddServiceCSDTO writing = new IdcAddServiceCSDTO();
				
				writing.setAddDB_code(addDB_code);
				writing.setAddDB_case(addDB_case);
				
				list.add(writing);				
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(rs!=null)rs.close();
				if(pstmt!=null)pstmt.close();
				if(conn!=null)conn.close();
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return list;		
	}	

}
