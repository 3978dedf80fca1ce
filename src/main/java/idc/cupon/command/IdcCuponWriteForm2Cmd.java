/*
 * Narrows session list "IdcServiceList" to the rows the user ticked, and sets each ticked row's
 * end date from the endDay parameter for that row. The old list is removed and replaced by the
 * filtered one. When no checkNum values arrive, an empty list is stored.
 */
package idc.cupon.command;

import idc.model.IdcCmd;
import idc.model.IdcCuponDBDTO;
import idc.model.IdcDAO;

import java.sql.Date;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcCuponWriteForm2Cmd implements IdcCmd {
	
	IdcDAO dao = new IdcDAO();
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String[] getNum = request.getParameterValues("checkNum");
		String[] getDate = request.getParameterValues("endDay");
		
		ArrayList<IdcCuponDBDTO> list = (ArrayList<IdcCuponDBDTO>)request.getSession().getAttribute("IdcServiceList");
		ArrayList<IdcCuponDBDTO> dtoList = new ArrayList<IdcCuponDBDTO>();
		request.getSession().removeAttribute("IdcServiceList");
		int row = 0;
		if(getNum != null){
			for(int i = 0; i < getNum.length; i++){
				// checkNum 은 1부터 시작하는 행 번호
				row = Integer.parseInt(getNum[i]) - 1;

				// checkNum "3" gives index 2, so the third list row takes endDay[2]. endDay must
				// therefore carry one value for every listed row, not only for the ticked ones.
				list.get(row).setCupon_end_date(Date.valueOf(getDate[row]));
				dtoList.add(list.get(row));
			}
		}
		request.getSession().setAttribute("IdcServiceList", dtoList);	
	}
}
