package idc;

import idc.json.command.IdcAddCSJSONCmd;
import idc.json.command.IdcBusinessGetClientNameCmd;
import idc.json.command.IdcCheckServerUseJSONCmd;
import idc.json.command.IdcGetCSListJSONCmd;
import idc.json.command.IdcGetClientNameCheckJSONCmd;
import idc.json.command.IdcGetClientNameJSONCmd;
import idc.json.command.IdcGetDeleteServiceDetailJSONCmd;
import idc.json.command.IdcGetIPListJSONCmd;
import idc.json.command.IdcGetKCSCodeJSONCmd;
import idc.json.command.IdcGetKCSListJSONCmd;
import idc.json.command.IdcGetLineCodeJSONCmd;
import idc.json.command.IdcGetLinkJSONCmd;
import idc.json.command.IdcGetPaymentListJSONCmd;
import idc.json.command.IdcGetServerCodeJSONCmd;
import idc.json.command.IdcGetServerYJSONCmd;
import idc.json.command.IdcGetUseServerCodeJSONCmd;
import idc.json.command.IdcHistoryListJSONCmd;
import idc.json.command.IdcJsonIDCmd;
import idc.json.command.IdcSendMailSaveJSONCmd;
import idc.json.command.IdcServerListJSONCmd;
import idc.json.command.IdcSetTokenJSONCmd;
import idc.line.command.IdcLineIPWriteCmd;
import idc.model.IdcCmd;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class IdcJsonFrontController
 */
@WebServlet("*.jso")
public class IdcJsonFrontController extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
    public IdcJsonFrontController() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		//캐쉬 사용하지 않기
		response.setHeader("Pragma", "No-cache"); // 캐시로 동작 안함
		response.setDateHeader("Expires", 0); // 만료일자를 과거로 설정
		response.setHeader("Cache-Control", "no-Cache"); //캐시 사용 전 서버에 재검증하도록 한다
		//뒤에 오는 걸로 덮어씌어진다.
		response.setHeader("Cache-Control", "no-store"); // 보안을 위해 사용 클라이언트의 임시 저장 금지, 캐쉬 이용하지 않겠다
		
		//변수들을 선언하고
		response.setContentType("charset='utf-8'");
		request.setCharacterEncoding("UTF-8");
		IdcCmd cmd = null;
		
		//요청한 내용이 어떤 내용이지 확인하는 코드
		String requestURI = request.getRequestURI();
		String contextPath = request.getContextPath();
		String cmdURI = requestURI.substring(contextPath.length());
		if(request.getSession().getAttribute("member") == null){	// 로그인하지 않은 요청은 거절
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		
		if(cmdURI.equals("/IdcJsonID.jso")){
			//json 아이디 불러오는 명령
			cmd = new IdcJsonIDCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcServerListJSON.jso")){
			//json 서버목록 불러오기
			cmd = new IdcServerListJSONCmd();
			cmd.execute(request, response);
		}

		if(cmdURI.equals("/IdcGetServerYJSON.jso")){
			//json 사용 서버목록 불러오기
			cmd = new IdcGetServerYJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcLineIPWrite.jso")){
			//json Line Write 명령
			cmd = new IdcLineIPWriteCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetLinkJSON.jso")){
			//json 링크 정보 불러오기
			cmd = new IdcGetLinkJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetServerCodeJSON.jso")){
			//json 서버 코드 가져오기
			cmd = new IdcGetServerCodeJSONCmd();
			cmd.execute(request, response);
		}
		
		if(cmdURI.equals("/IdcGetClientName.jso")){
			//json 고객사명 불러오기
			cmd = new IdcGetClientNameJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcCheckClientName.jso")){
			//json 고객사명 확인
			cmd = new IdcGetClientNameCheckJSONCmd();
			cmd.execute(request, response);
		}
		
		if(cmdURI.equals("/IdcGetIPList.jso")){
			//json IP 목록 불러오기
			cmd = new IdcGetIPListJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcHistoryList.jso")){
			//json 히스토리 목록 불러오기
			cmd = new IdcHistoryListJSONCmd();
			cmd.execute(request, response);
		}
		
		if(cmdURI.equals("/IdcDeleteServiceDetail.jso")){
			//json 삭제 서비스 상세 불러오기
			cmd = new IdcGetDeleteServiceDetailJSONCmd();
			cmd.execute(request, response);
		}
		
		if(cmdURI.equals("/IdcGetPaymentList.jso")){
			//json 납부 목록 불러오기
			cmd = new IdcGetPaymentListJSONCmd();
			cmd.execute(request, response);
		}
		
		if(cmdURI.equals("/IdcBusinessGetName.jso")){
			//json 사업자번호에 대한 고객사명 불러오기
			cmd = new IdcBusinessGetClientNameCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcAddCS.jso")){
			//json CS 추가
			cmd = new IdcAddCSJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetUseServerCode.jso")){
			//json 사용 서버 코드 불러오기
			cmd = new IdcGetUseServerCodeJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetCSList.jso")){
			//json CS 목록 불러오기
			cmd = new IdcGetCSListJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetKCSList.jso")){
			//json KCS 목록 불러오기
			cmd = new IdcGetKCSListJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetLineCode.jso")){
			//json 회선 코드 불러오기
			cmd = new IdcGetLineCodeJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcSetToken.jso")){
			//json 토큰 설정
			cmd = new IdcSetTokenJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcGetKcsCode.jso")){
			//json KCS 코드 불러오기
			cmd = new IdcGetKCSCodeJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcSendMailSaveJSONCmd.jso")){
			//json 발송 메일 저장
			cmd = new IdcSendMailSaveJSONCmd();
			cmd.execute(request, response);
		}
		if(cmdURI.equals("/IdcCheckServerUse.jso")){
			//json 서버 사용 여부 확인
			cmd = new IdcCheckServerUseJSONCmd();
			cmd.execute(request, response);
		}

		System.out.println(cmdURI);
	}



}
