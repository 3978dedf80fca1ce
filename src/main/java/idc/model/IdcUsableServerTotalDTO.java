/*
 * Holds four independent int totals, a pair for each of the two sites, each defaulting to 0 until
 * set; every field has one plain getter and setter and the class computes nothing.
 */
package idc.model;

//도쿄/치바 여유/노후 장비 총 합
public class IdcUsableServerTotalDTO {

	private int tokyo_able; // 도쿄 여유 총 개수
	private int tokyo_disable; // 도쿄 노후 총 개수
	private int chiba_able; // 치바 여유 총 개수
	private int chiba_disable; // 치바 노후 총 개수
	
	public int getTokyo_able() {
		return tokyo_able;
	}
	public void setTokyo_able(int tokyo_able) {
		this.tokyo_able = tokyo_able;
	}
	public int getTokyo_disable() {
		return tokyo_disable;
	}
	public void setTokyo_disable(int tokyo_disable) {
		this.tokyo_disable = tokyo_disable;
	}
	public int getChiba_able() {
		return chiba_able;
	}
	public void setChiba_able(int chiba_able) {
		this.chiba_able = chiba_able;
	}
	public int getChiba_disable() {
		return chiba_disable;
	}
	public void setChiba_disable(int chiba_disable) {
		this.chiba_disable = chiba_disable;
	}

	
	
	
}
