/*
 * Sets the state of one ipdb row. The flag "x" releases the address: its user moves to
 * ip_before_user, it becomes usable (ip_able 1), loses its service and keeps the reason.
 * Any other flag hands it to user for service_code (ip_able 0).
 */
package utility;

import java.sql.Connection;
import java.sql.PreparedStatement;

import idc.model.IdcDAO;

public class IdcSetIP {

	public static void SetIP(String service_code, String user, int count, String line_code, String ip_case, String ip_address, String flag, String block_endday, String reason) {
		boolean release = "x".equals(flag);
		String sql = "UPDATE ipdb SET ip_before_user=ip_user, ip_user=?, ip_able=?, service_code=?, cancel_reason=? WHERE ip_address=?";
		try (Connection conn = new IdcDAO().getConn(); PreparedStatement pstmt = conn.prepareStatement(sql)) {
			pstmt.setString(1, release ? "" : user);
			pstmt.setInt(2, release ? 1 : 0);
			pstmt.setString(3, release ? null : service_code);
			pstmt.setString(4, reason);
			pstmt.setString(5, ip_address);
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
