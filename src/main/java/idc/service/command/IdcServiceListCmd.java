package idc.service.command;

// 서비스 목록: 엑셀 목록과 같은 검색(searchContextService, filter)으로 s_curPage 쪽의 행만 화면에 보여준다
public class IdcServiceListCmd extends IdcServiceListExcelCmd {
	public IdcServiceListCmd() {
		paged = true;
	}
}
