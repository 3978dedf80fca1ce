/*
 * Moves an adddb item to a new IP. It checks that the item exists and the address is free,
 * releases the old address, assigns the new one, updates the row and logs the change.
 */
package idc.service.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcSetHistory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utility.IdcSetIP;

import java.util.Map;

// IP 변경: 청구 항목(adddb_num)의 IP를 비어 있는 new_ip로 바꾸고 옛 IP는 풀어준다
public class IdcIPChangeCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		if (dao.checkToken(request)) {
			request.setAttribute("reError", dao.reError);
			return;
		}
		request.getSession().removeAttribute("token");
		String num = request.getParameter("adddb_num"), ip = request.getParameter("new_ip");
		Map<String, Object> add = IdcServiceRows.row("SELECT a.*, c.client_name, s.server_code FROM adddb a LEFT JOIN clientdb c ON a.client_code=c.client_code "
				+ "LEFT JOIN servicedb s ON a.service_code=s.service_code WHERE adddb_num=?", num);
		// An unknown adddb_num, or a new_ip with no ipdb row where ip_able=1, stops here before
		// any change.
		if (add.isEmpty() || IdcServiceRows.row("SELECT ip_address FROM ipdb WHERE ip_address=? AND ip_able=1", ip).isEmpty()) {
			request.setAttribute("reError", "비어_있는_IP를_골라주세요.");
			return;
		}
		String sc = (String) add.get("service_code"), name = (String) add.get("client_name");
		// The old address is released first. The new one is then assigned to the service under the
		// client name.
		IdcSetIP.SetIP("", "", 1, "", "", (String) add.get("adddb_ip"), "x", null, "IP 변경");
		IdcSetIP.SetIP(sc, name, 1, "", "", ip, "o", null, null);
		IdcServiceRows.update("UPDATE adddb SET adddb_ip=? WHERE adddb_num=?", ip, num);
		// History gets the new ip and the old adddb_ip, both read before the UPDATE.
		IdcSetHistory.setHistory(sc, (String) add.get("server_code"), "IP 변경", ip, (String) add.get("adddb_code"), (String) add.get("adddb_ip"), name);
		// service_code is set only on success; the early returns leave it unset.
		request.setAttribute("service_code", sc);
	}
}
