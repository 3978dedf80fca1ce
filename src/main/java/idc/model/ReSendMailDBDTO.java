/*
 * Holds one record with two int ids, a client name, a service code and a java.sql.Date, exposed
 * through plain getters and setters that perform no checks.
 */
package idc.model;

import java.sql.Date;

public class ReSendMailDBDTO {
	
	private int num;
	private int webNum;
	private String client_name;
	private String service_code;
	/**
	 * The getter returns the stored Date instance itself, not a copy.
	 */
	private Date date;
	
	
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getWebNum() {
		return webNum;
	}
	public void setWebNum(int webNum) {
		this.webNum = webNum;
	}
	public String getClient_name() {
		return client_name;
	}
	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}
	public String getService_code() {
		return service_code;
	}
	public void setService_code(String service_code) {
		this.service_code = service_code;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	
}
