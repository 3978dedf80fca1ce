package idc.deposit.command;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 수정 (deposit_num의 다섯 값). 입금일이 비면 그대로 둔다
public class IdcDepositModifyCmd extends IdcDepositWriteCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		// 중복새로고침 방지 토큰 체크 
		if (dao.checkToken(request)) {
			request.setAttribute("reError", "중복등록_및_삭제의_우려가_있어_해당_행위는_중지되었습니다.");
			return;
		}
		request.getSession().removeAttribute("token");

		save(request, "UPDATE depositdb SET deposit_bank=?, deposit_name=?, deposit_amount=?, deposit_note=?, "
				+ "deposit_date=IFNULL(?, deposit_date) WHERE deposit_num=?");
	}
}
