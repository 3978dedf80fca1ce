/*
 * One process group of the gear list as the server-list JSON gives it: the gear row's fields and
 * its price as display text (cost).
 */
package idc.model;

public class IdcGearDBDTO extends IdcGearDBDTO2 {
	private String cost;

	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
}
