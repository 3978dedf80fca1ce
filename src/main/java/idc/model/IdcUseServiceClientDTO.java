/*
 * Collects per-client service figures: a name, site sums, sums by service type, substitution and
 * money amounts, and two count fields. Apart from the accessors it offers clearDTO, which resets
 * most fields so one instance can be reused for the next client instead of creating a new one.
 */
package idc.model;

public class IdcUseServiceClientDTO {

	private String client_name;
	private int client_tokyo_sum;
	private int client_chiba_sum;
	private int client_normal_sum;
	private int client_defence_sum;
	private int client_solo_sum;
	private int client_soloLine_sum;
	private int client_test_sum;
	private int client_substitution;
	/**
	 * The amount fields are plain int, so a value above Integer.MAX_VALUE (2,147,483,647) wraps to
	 * a negative number if a caller sums into it.
	 */
	private int client_money;
	private int client_total_amount;
	private int client_unpaid_amount;
	/**
	 * cs_count and kcs_count start at 0 on a new object, but clearDTO leaves them alone, so after
	 * a reset they still hold the previous client's values.
	 */
	private int cs_count;
	private int kcs_count;

	/**
	 * Sets client_name to an empty string and every int field to 0: tokyo, chiba, normal, defence,
	 * solo, soloLine and test sums, substitution, money, total, unpaid, and the cs and kcs counts.
	 */
	public void clearDTO() {
		this.client_name = "";
		this.client_tokyo_sum = 0;
		this.client_chiba_sum = 0;
		this.client_normal_sum = 0;
		this.client_defence_sum = 0;
		this.client_solo_sum = 0;
		this.client_test_sum = 0;
		this.client_substitution = 0;
		this.client_money = 0;
		this.client_total_amount = 0;
		this.client_unpaid_amount = 0;
		this.client_soloLine_sum = 0;
		this.cs_count = 0;
		this.kcs_count = 0;
	}

	public String getClient_name() {
		return client_name;
	}

	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}

	public int getClient_tokyo_sum() {
		return client_tokyo_sum;
	}

	public void setClient_tokyo_sum(int client_tokyo_sum) {
		this.client_tokyo_sum = client_tokyo_sum;
	}

	public int getClient_chiba_sum() {
		return client_chiba_sum;
	}

	public void setClient_chiba_sum(int client_chiba_sum) {
		this.client_chiba_sum = client_chiba_sum;
	}

	public int getClient_normal_sum() {
		return client_normal_sum;
	}

	public void setClient_normal_sum(int client_normal_sum) {
		this.client_normal_sum = client_normal_sum;
	}

	public int getClient_defence_sum() {
		return client_defence_sum;
	}

	public void setClient_defence_sum(int client_defence_sum) {
		this.client_defence_sum = client_defence_sum;
	}

	public int getClient_solo_sum() {
		return client_solo_sum;
	}

	public void setClient_solo_sum(int client_solo_sum) {
		this.client_solo_sum = client_solo_sum;
	}

	public int getClient_test_sum() {
		return client_test_sum;
	}

	public void setClient_test_sum(int client_test_sum) {
		this.client_test_sum = client_test_sum;
	}

	public int getClient_substitution() {
		return client_substitution;
	}

	public void setClient_substitution(int client_substitution) {
		this.client_substitution = client_substitution;
	}

	public int getClient_money() {
		return client_money;
	}

	public void setClient_money(int client_money) {
		this.client_money = client_money;
	}

	public int getClient_total_amount() {
		return client_total_amount;
	}

	public void setClient_total_amount(int client_total_amount) {
		this.client_total_amount = client_total_amount;
	}

	public int getClient_unpaid_amount() {
		return client_unpaid_amount;
	}

	public void setClient_unpaid_amount(int client_unpaid_amount) {
		this.client_unpaid_amount = client_unpaid_amount;
	}

	public int getCs_count() {
		return cs_count;
	}

	public void setCs_count(int cs_count) {
		this.cs_count = cs_count;
	}

	public int getKcs_count() {
		return kcs_count;
	}

	public void setKcs_count(int kcs_count) {
		this.kcs_count = kcs_count;
	}

	public int getClient_soloLine_sum() {
		return client_soloLine_sum;
	}

	public void setClient_soloLine_sum(int client_soloLine_sum) {
		this.client_soloLine_sum = client_soloLine_sum;
	}

	
}
