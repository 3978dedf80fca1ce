/*
 * After the same token check as the write command, reads isClientDB from the request parameters
 * and the IdcClientTarget attribute. Both go to dao.idcClientDeleteDB.
 */
package idc.client.command;

import idc.model.IdcClientDBDTO;
import idc.model.IdcCmd;
import idc.model.IdcDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcClientDeleteDBCmd implements IdcCmd{
	private IdcDAO dao = new IdcDAO();
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if(this.dao.checkToken(request)){
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");
		
		// parseBoolean returns false for a missing parameter or any value other than "true",
		// ignoring case.
		boolean isClientDB = Boolean.parseBoolean(request.getParameter("isClientDB"));
		// Null if nothing set IdcClientTarget on this request, and that null is passed to the DAO.
		IdcClientDBDTO dto = (IdcClientDBDTO) request.getAttribute("IdcClientTarget");
		this.dao.idcClientDeleteDB(dto, isClientDB);
	}
}
