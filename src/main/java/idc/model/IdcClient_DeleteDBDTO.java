/*
 * Reuses every IdcClientDBDTO field and accessor under a separate type, adding nothing.
 */
package idc.model;

public class IdcClient_DeleteDBDTO extends IdcClientDBDTO {
	
	//삭제예정거래처목록DB의 데이터(입력폼의 입력사항 DB) DTO

}
