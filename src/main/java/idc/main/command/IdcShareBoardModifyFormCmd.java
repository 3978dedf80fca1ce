/*
 * Copies the posted content, filename, id, num and title into a share board DTO and stores it as
 * the "shareboardDB" request attribute for the edit form to read. A missing or non-numeric "num"
 * makes parseInt throw NumberFormatException.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcShareBoardDBDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcShareBoardModifyFormCmd implements IdcCmd
{
IdcDAO dao=new IdcDAO();
	@Override
	public void execute(HttpServletRequest req, HttpServletResponse resp)
	{
		IdcShareBoardDBDTO dto=new IdcShareBoardDBDTO();
		setDTO(dto, req);
		req.setAttribute("shareboardDB", dto);
	}
	private void setDTO(IdcShareBoardDBDTO dto, HttpServletRequest req)
	{
		dto.setContent(req.getParameter("content"));
		dto.setFilename(req.getParameter("filename"));
		dto.setId(req.getParameter("id"));
		dto.setNum(Integer.parseInt(req.getParameter("num")));
		dto.setTitle(req.getParameter("title"));
	}
}
