package idc.deposit.command;

import idc.model.IdcCmd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 입금 등록 폼: 폼에 채울 값은 없다
public class IdcDepositFormCmd implements IdcCmd {
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
	}
}
