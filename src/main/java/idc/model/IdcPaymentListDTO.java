/*
 * One paymentlist row: client name, service code, case, payment date, payment and add-on code.
 */
package idc.model;

import java.sql.Date;

public class IdcPaymentListDTO {
	private String name;
	private String code;
	private String _case;
	private Date date;
	private String day;
	private String payment;
	private String adddb_code;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String get_case() {
		return _case;
	}
	public void set_case(String _case) {
		this._case = _case;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getPayment() {
		return payment;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public String getAdddb_code() {
		return adddb_code;
	}
	public void setAdddb_code(String adddb_code) {
		this.adddb_code = adddb_code;
	}
	// the date goes out as its yyyy-mm-dd text in day, and date is cleared for the JSON answer
	public void nullDate() {
		if (date != null) day = date.toString();
		date = null;
	}
}
