/*
 * One process group of the gear list: process, spec, CPU name and cost.
 */
package idc.model;

public class IdcGearDBDTO {
	private String process;
	private String spec;
	private String cpuname;
	private String cost;

	public String getProcess() {
		return process;
	}
	public void setProcess(String process) {
		this.process = process;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public String getCpuname() {
		return cpuname;
	}
	public void setCpuname(String cpuname) {
		this.cpuname = cpuname;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
}
