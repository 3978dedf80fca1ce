/*
 * Puts every deposit matching searchContent on the request as IdcDepositList, without paging, by
 * calling getList with page 0. No page count or search text is set.
 */
package idc.deposit.command;

import idc.model.IdcServiceDepositDTO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 목록 엑셀: 검색된 입금 전체
public class IdcDepositListExcelCmd extends IdcDepositListCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String sc = request.getParameter("searchContent");
		ArrayList<IdcServiceDepositDTO> list = new ArrayList<IdcServiceDepositDTO>();
		getList(list, sc == null ? "" : sc, 0);
		request.setAttribute("IdcDepositList", list);
	}
}
