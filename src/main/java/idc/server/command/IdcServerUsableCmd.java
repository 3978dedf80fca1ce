/*
 * Counts the servers of each process, spec and CPU by site: usable ones (use status "y", free or
 * for sale) and formatted, worn ones (use status "n") in tokyo and in chiba, every server of the
 * kind as the total and the usable ones of both sites as the amount. The rows go to the
 * usableServerList attribute and the per-site sums to usableServerTotal.
 */
package idc.server.command;

import idc.model.IdcCmd;
import idc.model.IdcDAO;
import idc.model.IdcUsableServerDTO;
import idc.model.IdcUsableServerTotalDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IdcServerUsableCmd implements IdcCmd {
	IdcDAO dao = new IdcDAO();

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		ArrayList<IdcUsableServerDTO> list = new ArrayList<>();
		IdcUsableServerTotalDTO total = new IdcUsableServerTotalDTO();
		String sql = "SELECT server_process, server_spec, server_cpuname, "
				+ "SUM(server_location='tokyo' AND server_use_status='y') AS tu, SUM(server_location='tokyo' AND server_use_status='n') AS tf, "
				+ "SUM(server_location='chiba' AND server_use_status='y') AS cu, SUM(server_location='chiba' AND server_use_status='n') AS cf, "
				+ "COUNT(*) AS total FROM serverDB GROUP BY server_process, server_spec, server_cpuname ORDER BY server_process, server_spec";
		try (Connection conn = dao.getConn(); ResultSet rs = conn.prepareStatement(sql).executeQuery()) {
			while (rs.next()) {
				IdcUsableServerDTO dto = new IdcUsableServerDTO();
				dto.setServer_process(rs.getString("server_process"));
				dto.setServer_spec(rs.getString("server_spec"));
				dto.setServer_cpuname(rs.getString("server_cpuname"));
				dto.setServer_tokyo_usable(rs.getInt("tu"));
				dto.setServer_tokyo_fomat(rs.getInt("tf"));
				dto.setServer_chiba_usable(rs.getInt("cu"));
				dto.setServer_chiba_fomat(rs.getInt("cf"));
				dto.setServer_total(rs.getInt("total"));
				dto.setServer_amount(rs.getInt("tu") + rs.getInt("cu"));
				total.setTokyo_able(total.getTokyo_able() + rs.getInt("tu"));
				total.setTokyo_disable(total.getTokyo_disable() + rs.getInt("tf"));
				total.setChiba_able(total.getChiba_able() + rs.getInt("cu"));
				total.setChiba_disable(total.getChiba_disable() + rs.getInt("cf"));
				list.add(dto);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		request.setAttribute("usableServerList", list);
		request.setAttribute("usableServerTotal", total);
	}
}
