/*
 * Gathers client contact fields, the service's case, line, OS, admin, password and note, a main IP
 * with three sub IPs, two java.sql.Date values and an amount into one bean. Unlike the
 * service_amount Strings in IDCserviceListDTO and IdcAmountDTO, service_amount here is an int, so
 * it defaults to 0 and needs no parsing. request_date can be set either from a Date or from text,
 * which is converted when stored.
 */
package idc.model;

import java.sql.Date;

public class IdcBillPaperDTO {
	private String client_code;
	private String client_name;
	private String client_phone1;
	private String client_email1;
	private String service_code;
	private String service_case;
	private String service_line;
	private Date payment_date;
	private Date request_date;
	/**
	 * This int defaults to 0. Java int arithmetic does not check overflow, so a caller that adds
	 * to it past Integer.MAX_VALUE gets a wrapped negative value.
	 */
	private int service_amount;
	private String service_mainip;
	/**
	 * The sub IPs use three fixed slots; there is no field for a fourth address, and unused slots
	 * stay null.
	 */
	private String service_subip1;
	private String service_subip2;
	private String service_subip3;
	private String service_os;
	private String service_admin;
	private String service_pass;
	private String service_note;
	private String payment_day;
	
	public String getPayment_day() {
		return payment_day;
	}
	public void setPayment_day(String payment_day) {
		this.payment_day = payment_day;
	}
	public String getClient_code() {
		return client_code;
	}
	public void setClient_code(String client_code) {
		this.client_code = client_code;
	}
	public String getClient_name() {
		return client_name;
	}
	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}
	public String getClient_phone1() {
		return client_phone1;
	}
	public void setClient_phone1(String client_phone1) {
		this.client_phone1 = client_phone1;
	}
	public String getClient_email1() {
		return client_email1;
	}
	public void setClient_email1(String client_email1) {
		this.client_email1 = client_email1;
	}
	public String getService_code() {
		return service_code;
	}
	public void setService_code(String service_code) {
		this.service_code = service_code;
	}	public String getService_case() {
		return service_case;
	}
	public void setService_case(String service_case) {
		this.service_case = service_case;
	}
	public String getService_line() {
		return service_line;
	}
	public void setService_line(String service_line) {
		this.service_line = service_line;
	}
	/**
	 * Returns whichever value was stored last, whether it came from the Date setter or the String
	 * setter.
	 */
	public Date getRequest_date() {
		return request_date;
	}
	public void setRequest_date(Date request_date) {
		this.request_date = request_date;
	}
	/**
	 * This overload parses text with Date.valueOf, which accepts only the yyyy-[m]m-[d]d form. Any
	 * other form, such as a slash-separated date, throws IllegalArgumentException. The parsed
	 * result replaces any Date set earlier.
	 */
	public void setRequest_date(String request_date) {
		this.request_date = Date.valueOf(request_date);
	}
	public int getService_amount() {
		return service_amount;
	}
	public void setService_amount(int service_amount) {
		this.service_amount = service_amount;
	}
	public String getService_mainip() {
		return service_mainip;
	}
	public void setService_mainip(String service_mainip) {
		this.service_mainip = service_mainip;
	}
	public String getService_subip1() {
		return service_subip1;
	}
	public void setService_subip1(String service_subip1) {
		this.service_subip1 = service_subip1;
	}
	public String getService_subip2() {
		return service_subip2;
	}
	public void setService_subip2(String service_subip2) {
		this.service_subip2 = service_subip2;
	}
	public String getService_subip3() {
		return service_subip3;
	}
	public void setService_subip3(String service_subip3) {
		this.service_subip3 = service_subip3;
	}
	public String getService_os() {
		return service_os;
	}
	public void setService_os(String service_os) {
		this.service_os = service_os;
	}
	public String getService_admin() {
		return service_admin;
	}
	public void setService_admin(String service_admin) {
		this.service_admin = service_admin;
	}
	public String getService_pass() {
		return service_pass;
	}
	public void setService_pass(String service_pass) {
		this.service_pass = service_pass;
	}
	public String getService_note() {
		return service_note;
	}
	public void setService_note(String service_note) {
		this.service_note = service_note;
	}
	/**
	 * payment_date has only a Date setter, so unlike request_date it cannot be set from text.
	 */
	public Date getPayment_date() {
		return payment_date;
	}
	public void setPayment_date(Date payment_date) {
		this.payment_date = payment_date;
	}
	
	
}
