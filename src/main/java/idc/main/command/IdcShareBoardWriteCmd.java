/*
 * Saves an uploaded file with its title and content, then inserts a share board row for the
 * logged-in member. The DTO is made first with a provisional num, then filled from the multipart
 * request, stored under a FileUpload directory. The insert runs only when a file was actually
 * saved. The "check" request attribute reports success. The insert computes its own num and does
 * not bind the DTO's num.
 */
package idc.main.command;

import com.oreilly.servlet.MultipartRequest;
import com.oreilly.servlet.multipart.DefaultFileRenamePolicy;
import com.oreilly.servlet.multipart.FileRenamePolicy;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcMemberDBDTO;
import idc.model.IdcShareBoardDBDTO;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class IdcShareBoardWriteCmd implements IdcCmd
{
	IdcDAO dao=new IdcDAO();
	/**
	 * 10*1024*1024 = 10,485,760 bytes; a larger post makes MultipartRequest throw IOException,
	 * which leaves filename null and check false.
	 */
	private static final int MAX_POST_SIZE=10*1024*1024;

	@Override
	public void execute(HttpServletRequest req, HttpServletResponse resp)
	{

		
		// Must run before the multipart parse; gives num as row count plus one, e.g. 5 rows gives
		// 6, an empty table gives 1.
		IdcShareBoardDBDTO dto=setDTO();
		
		
		//request를 넘겨 파일 및 Dto 설정.
		boolean check=setFile(dto, req);
		
		req.setAttribute("check", check);
	
	}
	private boolean setFile(IdcShareBoardDBDTO dto, HttpServletRequest req)
	{
		boolean check=false;
		//req.getParameter를 사용하려면 multipart를 사용해야함
		
		//파일을 어디에 저장할지 설정
		String SAVEDIRECTORY=this.getClass().getResource("").getPath()+"../../../../../FileUpload";
		String encoding="utf-8";
		// An existing file with the same name makes the policy save under a numbered variant, so
		// the stored name can differ from the client's.
		FileRenamePolicy policy=new DefaultFileRenamePolicy();
		SAVEDIRECTORY=SAVEDIRECTORY.replaceAll("%20", " ");
		
		MultipartRequest multi=null;
		String filename=null;
		try
		{
			multi=new MultipartRequest(req, SAVEDIRECTORY, MAX_POST_SIZE, encoding,  policy);
			
			//getParameter는 client가 보낸 값을 읽기 위해 대게 post방식에서 사용함.
			dto.setContent(multi.getParameter("content"));
			dto.setTitle(multi.getParameter("title"));
			
			Enumeration files=multi.getFileNames();
			// Only the first file input is read; a form with none yields null here.
			String file1=files.hasMoreElements() ? (String)files.nextElement() : null;//클라이언트의 파일 입력란 input의 name을 의미함.
			// The saved name after renaming, or null when the field was left empty.
			filename=file1==null ? null : multi.getFilesystemName(file1);
			dto.setFilename(filename);//이름 저장
			
			
			File file=file1==null ? null : multi.getFile(file1);
			if(file!=null)
			{
				dto.setFilepath(file.getAbsolutePath());//절대경로
				dto.setFilesize(file.length());//용량
			}
			
			
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		// Null covers both a parse failure and a post with no file chosen.
		if(filename==null)
		{
			System.out.println("파일 업로드 실패!");
		}
		else
		{
			check=true;
			HttpSession ses=req.getSession();
			//session객체에서 member를 얻어낸다.
			IdcMemberDBDTO member=(IdcMemberDBDTO) ses.getAttribute("member");
			dto.setId(member.getId());
			dto.setFilename(filename);
			
			idcShareBoardWriteCmd(dto);
		}

		
		return check;
	
	}
	private void idcShareBoardWriteCmd(IdcShareBoardDBDTO dto)
	{
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try
		{
			int index=1;
			conn=dao.getConn();
			String sql="INSERT INTO shareboarddb (num,content,filename,write_date,title,id,filepath,filesize)";
			// INSERT...SELECT fixes the number at save time: an empty table gives IFNULL(NULL,0)+1
			// = 1, a max of 7 gives 8. Placeholders bind in the order set below.
			sql+=" SELECT IFNULL(MAX(num),0)+1,?,?,curdate(),?,?,?,? FROM shareboarddb";//번호는 저장하는 순간에 정한다
			pstmt=conn.prepareStatement(sql);
			pstmt.setString(index ++, dto.getContent());
			pstmt.setString(index ++, dto.getFilename());

			pstmt.setString(index ++, dto.getTitle());
			pstmt.setString(index ++, dto.getId());
			pstmt.setString(index ++, dto.getFilepath());
			pstmt.setLong(index ++, dto.getFilesize());
			pstmt.executeUpdate();//select 아니고 insert니까 executeQuery가 아님
			
		}
		catch(Exception e)
		{
			System.out.println("idcShareBoardWriteCmd 에서의 exception");

			// Rethrown unchecked so a failed insert escapes execute instead of being reported as
			// success.
			throw new RuntimeException(e);
		}
		finally
		{
			try
			{
				if(conn!=null)
				{
					conn.close();
				}
				if(pstmt!=null)
				{
					pstmt.close();
				}
				if(rs!=null)
				{
					rs.close();
				}
				
			}
			catch(SQLException e)
			{
				System.out.println("idcShareBoardWriteCmd 에서의 sqlexception");

				e.printStackTrace();
			}
		}
	}
	private IdcShareBoardDBDTO setDTO()
	{
		IdcShareBoardDBDTO dto=new IdcShareBoardDBDTO();
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try
		{
			conn=dao.getConn();
			String sql="SELECT COUNT(*) as a FROM shareboarddb";
			pstmt=conn.prepareStatement(sql);
			rs=pstmt.executeQuery();
			
			// COUNT(*) always yields exactly one row, so this branch always runs on a successful
			// query.
			if(rs.next())
			{
				dto.setNum(rs.getInt("a")+1);
			}
			
		}
		catch(Exception e)
		{
			System.out.println("idcShareBoardWriteCmd 에서의 exception");

			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(conn!=null)
				{
					conn.close();
				}
				if(pstmt!=null)
				{
					pstmt.close();
				}
				if(rs!=null)
				{
					rs.close();
				}
				
			}
			catch(SQLException e)
			{
				System.out.println("idcShareBoardWriteCmd 에서의 sqlexception");

				e.printStackTrace();
			}
		}
		
		return dto;
	}
}
