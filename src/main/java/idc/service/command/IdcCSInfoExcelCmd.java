package idc.service.command;

// CS 정보 엑셀: 화면과 같은 목록
public class IdcCSInfoExcelCmd extends IdcCSInfoCmd {
}
