/*
 * Streams the file of the share board row named by num as a download, and sets the request
 * attribute num for the page the controller shows next. Nothing is written when the row is
 * missing, when it has no path, or when no regular file exists at that path.
 */
package idc.main.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcShareBoardDBDTO;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** sends the stored file of a share board row; when it can't, the controller returns to the read form */
public class IdcShareBoardDownCmd implements IdcCmd {

	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		String num = request.getParameter("num");
		request.setAttribute("num", num);
		IdcShareBoardDBDTO dto = IdcShareBoardReadFormCmd.idcShareBoardRead(dao, num);
		if (dto == null || dto.getFilepath() == null || !new File(dto.getFilepath()).isFile()) return;
		try {
			response.setContentType("application/octet-stream");
			// URLEncoder encodes a space as + and a literal + as %2B, so each remaining + is a
			// space and becomes %20: the filename my file.txt is sent as my%20file.txt.
			response.setHeader("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(dto.getFilename(), "UTF-8").replace("+", "%20") + "\"");
			response.setContentLengthLong(new File(dto.getFilepath()).length());
			Files.copy(new File(dto.getFilepath()).toPath(), response.getOutputStream());
			response.flushBuffer();
		} catch (IOException e) {
			System.out.println("IdcShareBoardDownCmd 에서의 exception");
			e.printStackTrace();
		}
	}
}
