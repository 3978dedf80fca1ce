/*
 * Holds one onetime record as fields, each with a plain getter and setter: the service and server
 * it concerns, its amounts, payment state, dates and manager. Amounts, totals and counts are
 * Strings, so this class does no arithmetic, and a caller must parse them before summing or
 * comparing. No method keeps the paid, unpaid and total figures consistent with one another or
 * with the status fields. Each field holds whatever was last set.
 */
package idc.model;

import java.sql.Date;

public class IdcOnetimeDTO {
	private String onetime_num; //코드
	private String service_code;//서비스코드
	private String server_code; //장비코드
	/**
	 * Kept as a String, so "1,000" and "1000" are both stored as given and compare unequal as
	 * text.
	 */
	private String onetime_amount; //금액 
	private String onetime_case; //종류 
	private String onetime_sub;//사유
	/**
	 * onetime_payment and onetime_nonpayment are set separately; setting one never recomputes the
	 * other or onetime_total.
	 */
	private String onetime_payment; //지불
	private String onetime_nonpayment; //미지불
	private Date onetime_payment_date; //결제일
	private Date onetime_insert_date; //요청일
	/**
	 * onetime_request_date is separate from onetime_insert_date and onetime_handle_date. Each of
	 * the four Date fields holds a java.sql.Date, or null until set, and changes only through its
	 * own setter.
	 */
	private Date onetime_request_date;
	private Date onetime_handle_date; // 처리일
	private String onetime_note; //메모
	private String client_name; //고객명
	/**
	 * status and onetime_accountStatus are independent Strings with no check on allowed values.
	 */
	private String status;//상태
	private String onetime_accountStatus;//지불상태
	private String onetime_total; //총금액
	/**
	 * Because the count is a String, a value read back must be parsed, for example with
	 * Integer.parseInt, before it can be added to.
	 */
	private String onetime_count;// 건수
	private String onetime_manager;//관리자
	private String temp; //더미

	

	public String getService_code() {
		return service_code;
	}
	public void setService_code(String service_code) {
		this.service_code = service_code;
	}
	public String getServer_code() {
		return server_code;
	}
	public void setServer_code(String server_code) {
		this.server_code = server_code;
	}
	public String getOnetime_amount() {
		return onetime_amount;
	}
	public void setOnetime_amount(String onetime_amount) {
		this.onetime_amount = onetime_amount;
	}
	public String getOnetime_case() {
		return onetime_case;
	}
	public void setOnetime_case(String onetime_case) {
		this.onetime_case = onetime_case;
	}
	public String getOnetime_sub() {
		return onetime_sub;
	}
	public void setOnetime_sub(String onetime_sub) {
		this.onetime_sub = onetime_sub;
	}
	public Date getOnetime_payment_date() {
		return onetime_payment_date;
	}
	public void setOnetime_payment_date(Date onetime_payment_date) {
		this.onetime_payment_date = onetime_payment_date;
	}
	public Date getOnetime_insert_date() {
		return onetime_insert_date;
	}
	public void setOnetime_insert_date(Date onetime_insert_date) {
		this.onetime_insert_date = onetime_insert_date;
	}
	
	public String getOnetime_note() {
		return onetime_note;
	}
	public void setOnetime_note(String onetime_note) {
		this.onetime_note = onetime_note;
	}
	
	public String getOnetime_manager() {
		return onetime_manager;
	}
	public void setOnetime_manager(String onetime_manager) {
		this.onetime_manager = onetime_manager;
	}
	public String getOnetime_payment() {
		return onetime_payment;
	}
	public void setOnetime_payment(String onetime_payment) {
		this.onetime_payment = onetime_payment;
	}
	public String getOnetime_nonpayment() {
		return onetime_nonpayment;
	}
	public void setOnetime_nonpayment(String onetime_nonpayment) {
		this.onetime_nonpayment = onetime_nonpayment;
	}
	public String getOnetime_num() {
		return onetime_num;
	}
	public void setOnetime_num(String onetime_num) {
		this.onetime_num = onetime_num;
	}
	public String getClient_name() {
		return client_name;
	}
	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getOnetime_accountStatus() {
		return onetime_accountStatus;
	}
	public void setOnetime_accountStatus(String onetime_accountStatus) {
		this.onetime_accountStatus = onetime_accountStatus;
	}
	public Date getOnetime_request_date() {
		return onetime_request_date;
	}
	public void setOnetime_request_date(Date onetime_request_date) {
		this.onetime_request_date = onetime_request_date;
	}
	public String getOnetime_total() {
		return onetime_total;
	}
	public void setOnetime_total(String onetime_total) {
		this.onetime_total = onetime_total;
	}
	public String getOnetime_count() {
		return onetime_count;
	}
	public void setOnetime_count(String onetime_count) {
		this.onetime_count = onetime_count;
	}
	public String getTemp() {
		return temp;
	}
	public void setTemp(String temp) {
		this.temp = temp;
	}
	public Date getOnetime_handle_date() {
		return onetime_handle_date;
	}
	public void setOnetime_handle_date(Date onetime_handle_date) {
		this.onetime_handle_date = onetime_handle_date;
	}


	
}
