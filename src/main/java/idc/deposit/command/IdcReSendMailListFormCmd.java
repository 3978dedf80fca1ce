/*
 * Builds one page of saved mail records for a list screen, filtered by a search term matched
 * against the client name or the date. execute normalises the search term, counts the matching
 * rows to get a page total, turns the requested page into a window of page links, then loads that
 * page's rows into DTOs. Every figure and the row list are handed on as request attributes. Each
 * helper opens and closes its own connection from the shared DAO, so the count and the row load
 * run as separate queries.
 */
package idc.deposit.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.ReSendMailDBDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcReSendMailListFormCmd implements IdcCmd{
    IdcDAO dao = new IdcDAO();
    /**
     * Page size, used both for the LIMIT offset and for the page-count division.
     */
    int WRITE_PER_PAGE = 15;
    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) {
        String	searchContent = null;
        // A missing term becomes empty, so each LIKE pattern is "%%", which matches any non-null
        // client_name or date.
        if(request.getParameter("searchContent") == null) {
            searchContent = "";
        }else {
            searchContent = request.getParameter("searchContent");   
        } 
        
        int pageCnt = getPageCnt(searchContent);
        int curPage = getCurPage(request.getParameter("curPage"));
        int firstPage = getFirstPage(pageCnt, curPage); 
        int endPage =  getEndPage(firstPage, pageCnt);
        
        ArrayList<ReSendMailDBDTO> list = new ArrayList<ReSendMailDBDTO>();
        getList(list, searchContent, curPage);
 
         request.setAttribute("pageCnt", pageCnt);
         request.setAttribute("curPage", curPage);
         request.setAttribute("firstPage", firstPage);
         request.setAttribute("endPage", endPage);
         request.setAttribute("searchContent", searchContent);
         request.setAttribute("list", list);
    }
    
    /**
     * Fills the caller's list in place and leaves it empty or partly filled if a query fails,
     * because exceptions are only printed.
     */
    private void getList(ArrayList<ReSendMailDBDTO> list, String sc, int curPage) {
        Connection    conn   = null;
        PreparedStatement pstmt[] = new PreparedStatement[2];
        ResultSet rs[] = new ResultSet[2];

        // Row offset of the requested page, e.g. curPage 3 gives 15 * 2 = 30.
        int numbering_end =WRITE_PER_PAGE * (curPage - 1);
        int numbering=0;
        try{
            conn = dao.getConn();      
            String countsql = "SELECT COUNT(*) as a FROM mailsave WHERE " +
                    "client_name like ? OR date like ?";
            String sql = "SELECT * FROM mailsave WHERE " +
                    "client_name like ? OR date like ? ";
            sql+="ORDER BY inTime DESC LIMIT "+
            numbering_end + "," + WRITE_PER_PAGE;

            pstmt[1] = conn.prepareStatement(countsql);
            pstmt[1].setString(1, "%" + sc + "%");
            pstmt[1].setString(2, "%" + sc + "%");
            
            rs[1] = pstmt[1].executeQuery(); 
            if(rs[1].next()) {
                numbering = rs[1].getInt("a");
            }
            
            pstmt[0] = conn.prepareStatement(sql);
            pstmt[0].setString(1, "%" + sc + "%");
            pstmt[0].setString(2, "%" + sc + "%");
            rs[0] = pstmt[0].executeQuery();
            while(rs[0].next()) {
                ReSendMailDBDTO dto = new ReSendMailDBDTO();
                dto.setNum(rs[0].getInt("num"));
                dto.setClient_name(rs[0].getString("client_name"));
                dto.setService_code(rs[0].getString("service_code"));    
                dto.setDate(rs[0].getDate("date"));
                // The display number counts down from the count result less the offset; with a
                // count of 40, page 1 is numbered 40, 39, ... and page 2 (offset 15) 25, 24, ...
                dto.setWebNum((numbering--)-numbering_end);
                list.add(dto);
            } 
        } catch(Exception e) {
            System.out.println("IdcReSendMailListFormCmd 에서의 exception");
            e.printStackTrace();
        } finally {
            try {
                if(conn != null) conn.close();
                for(int i=0; i<rs.length; i++){
                    if(rs[i] != null) rs[i].close();
                    if(pstmt[i] != null) pstmt[i].close();
                }
            } catch(SQLException e) {
                System.out.println("IdcReSendMailListFormCmd 에서의 sqlexception");
                e.printStackTrace();
            }
        }                        
    }
    /**
     * A missing or empty value means page 1; a non-numeric value makes parseInt throw
     * NumberFormatException, which is not caught here.
     */
    private int getCurPage(String strPage) {//String-->int
         int curPage = 1;
         if(strPage != null && !strPage.isEmpty())
             curPage = Integer.parseInt(strPage);
         return curPage;
    }

    private int getPageCnt(String sc) {
        int pageCnt = 1;   
        Connection    conn   = null;
        PreparedStatement    pstmt   = null;
        ResultSet    rs      = null;
        
        try{
            conn = dao.getConn();      
            String sql = "SELECT COUNT(*) as a FROM mailsave WHERE " +
                    "client_name like ? OR date like ?";
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, "%" + sc + "%");
            pstmt.setString(2, "%" + sc + "%");
            rs = pstmt.executeQuery(); 
            if(rs.next()) {
                // Pages rounded up, e.g. 20 matching rows give 2 pages, 15 give 1, and
                // 0 rows still give 1.
                pageCnt = (rs.getInt("a") - 1) / WRITE_PER_PAGE + 1;
            }
        } catch(Exception e) {
            System.out.println("IdcMemberListFormCmd - pageCnt 에서의 exception");
            e.printStackTrace();
        } finally {
            try {
                if(conn != null) conn.close();
                if(pstmt != null) pstmt.close();
                if(rs != null) rs.close();
            } catch(SQLException e) {
                System.out.println("IdcMemberListFormCmd - pageCnt  에서의 sqlexception");
                e.printStackTrace();
            }
        }            
    return pageCnt;
    }
    
    /**
     * Starts from pageCnt - 10 when that exceeds 1, then pulls back to curPage if the current page
     * lies at or before that start. With pageCnt 25 and curPage 3, the start 15 drops to 3; with
     * curPage 20 it stays 15.
     */
    private int getFirstPage(int pageCnt, int curPage) { //첫 번째 페이지 번호
          int firstPage = 1;
          if(pageCnt-10 > 1)
              firstPage = pageCnt - 10;
          int div = 0;
          if(firstPage >= curPage)
             div = firstPage - curPage;
          firstPage = firstPage - div;
          return firstPage;
    }

    /**
     * Caps the window at firstPage + 10, so at most 11 links show; with firstPage 3 and pageCnt
     * 25, div is 22 and endPage becomes 25 - 12 = 13.
     */
    private int getEndPage(int firstPage, int pageCnt) { //마지막 페이지 번호
          int endPage = pageCnt;
          int div = pageCnt - firstPage;
          if(div > 10)
              endPage = endPage - (div - 10);
          return endPage;
    }
}
