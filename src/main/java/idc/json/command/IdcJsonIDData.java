/*
 * One member id of the id look-up's answer.
 */
package idc.json.command;

public class IdcJsonIDData {
	private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
