/*
 * One member's handover sheet: the member's name, the eight names of the sheet (handoverdb name1..name8),
 * the database's current date and the member's part and location.
 */
package idc.model;

import java.sql.Date;

/**
 * A plain holder with no checks: each field is null until its setter runs, and each getter returns
 * the field as stored.
 */
public class IdcHandoverDTO {
	private String name;
	/**
	 * The eight sheet names are separate fields, name1 to name8, each with its own accessor pair,
	 * so code reaches them by name and not by index. name is the member's own name, not one of the
	 * eight.
	 */
	private String name1;
	private String name2;
	private String name3;
	private String name4;
	private String name5;
	private String name6;
	private String name7;
	private String name8;
	/**
	 * This is a java.sql.Date, whose text form is yyyy-mm-dd with no time of day.
	 */
	private Date curdate;
	private String part;
	private String location;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName1() {
		return name1;
	}
	public void setName1(String name1) {
		this.name1 = name1;
	}
	public String getName2() {
		return name2;
	}
	public void setName2(String name2) {
		this.name2 = name2;
	}
	public String getName3() {
		return name3;
	}
	public void setName3(String name3) {
		this.name3 = name3;
	}
	public String getName4() {
		return name4;
	}
	public void setName4(String name4) {
		this.name4 = name4;
	}
	public String getName5() {
		return name5;
	}
	public void setName5(String name5) {
		this.name5 = name5;
	}
	public String getName6() {
		return name6;
	}
	public void setName6(String name6) {
		this.name6 = name6;
	}
	public String getName7() {
		return name7;
	}
	public void setName7(String name7) {
		this.name7 = name7;
	}
	public String getName8() {
		return name8;
	}
	public void setName8(String name8) {
		this.name8 = name8;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so changing it changes this sheet's
	 * curdate.
	 */
	public Date getCurdate() {
		return curdate;
	}
	public void setCurdate(Date curdate) {
		this.curdate = curdate;
	}
	public String getPart() {
		return part;
	}
	public void setPart(String part) {
		this.part = part;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
}
