package idc.service.command;

// VPN 서비스의 부가서비스 화면: 일반 서비스와 같은 자료 (VPN에는 서버가 없다)
public class IdcServiceAdditionalVPNCmd extends IdcServiceAdditionalCmd {
}
