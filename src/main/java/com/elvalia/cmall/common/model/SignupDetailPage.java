/*
 * Carries three display strings for a signup detail screen: header text and edit and submit
 * labels. Each starts as "", so getters return empty text rather than null unless a setter passes
 * null.
 */
package com.elvalia.cmall.common.model;

public class SignupDetailPage {

	private String header_txt="";
	private String edit_bt="";
	private String submit_bt="";
	public String getHeader_txt() {
		return header_txt;
	}
	public void setHeader_txt(String header_txt) {
		this.header_txt = header_txt;
	}
	public String getEdit_bt() {
		return edit_bt;
	}
	public void setEdit_bt(String edit_bt) {
		this.edit_bt = edit_bt;
	}
	public String getSubmit_bt() {
		return submit_bt;
	}
	public void setSubmit_bt(String submit_bt) {
		this.submit_bt = submit_bt;
	}
	

}
