/*
 * One gear row (process group, order, spec, CPU name, price); the server-list JSON also gives the
 * price as display text (cost).
 */
package idc.model;

public class IdcGearDBDTO {
	private String process;
	private String spec;
	private String cpuname;
	private int firarr;
	private int secarr;
	/**
	 * price is an int, so it holds only whole numbers and reads 0 until setPrice is called;
	 * nothing keeps it non-negative.
	 */
	private int price;
	private String cost;
	
	

	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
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
	public int getFirarr() {
		return firarr;
	}
	public void setFirarr(int firarr) {
		this.firarr = firarr;
	}
	public int getSecarr() {
		return secarr;
	}
	public void setSecarr(int secarr) {
		this.secarr = secarr;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}

}
