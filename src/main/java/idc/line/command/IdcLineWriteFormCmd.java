/*
 * Narrows the IP list held in the session to the entries the user ticked, so IdcLineWriteCmd later
 * writes only those.
 */
package idc.line.command;

import idc.model.IdcCmd;
import idc.model.IdcIPDBDTO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcLineWriteFormCmd implements IdcCmd{

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// Each value is an index into the session list, so "2" picks its third entry. When nothing
		// is selected, s is null and the list is left empty.
		String[] s = request.getParameterValues("IdcIPDBCheckList");
		request.removeAttribute("IdcIPDBCheckList");
		@SuppressWarnings("unchecked")
		ArrayList<IdcIPDBDTO> list = (ArrayList<IdcIPDBDTO>)request.getSession().getAttribute("IdcIPDBList");
		ArrayList<IdcIPDBDTO> dto = new ArrayList<IdcIPDBDTO>();
		for(int i = 0; s != null && i < s.length;i++) {

			dto.add(list.get(Integer.parseInt(s[i])));
		}
		request.getSession().setAttribute("IdcIPDBList", dto);
	}

}
