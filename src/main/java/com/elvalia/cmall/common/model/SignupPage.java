/*
 * Holds the display strings for the signup form screen: header and numbered content texts, entries
 * named for the email, password, confirm-password, nickname, birthday and gender text boxes,
 * signup and confirm buttons, and a nested Popup with its own text and submit label. Each string
 * field starts as "", so unset entries read as empty; only the popup reference starts null. The
 * fields are independent of one another, so callers may set them in any order.
 */
package com.elvalia.cmall.common.model;

public class SignupPage {

	/**
	 * Inner (non-static) class, so creating one takes an existing SignupPage, as page.new Popup().
	 * Its content_txt3 is separate from the outer page's content_txt fields, and setting one never
	 * changes another.
	 */
	public class Popup {
		private String content_txt3="";
		private String submit_bt="";
		public String getContent_txt3() {
			return content_txt3;
		}
		public void setContent_txt3(String content_txt3) {
			this.content_txt3 = content_txt3;
		}
		public String getSubmit_bt() {
			return submit_bt;
		}
		public void setSubmit_bt(String submit_bt) {
			this.submit_bt = submit_bt;
		}
	}
	/**
	 * Null until setPopup is called, so a chained read such as getPopup().getSubmit_bt() throws
	 * NullPointerException unless the popup was set first.
	 */
	private Popup popup;
	private String header_txt="";
	private String content_txt1="";
	private String content_txt2="";
	private String email_txtbox="";
	private String pass_txtbox="";
	/**
	 * Stored separately from pass_txtbox; nothing in this class compares the two values.
	 */
	private String conpass_txtbox="";
	private String nickname_txtbox="";
	private String birthday_txtbox="";
	private String gender_txtbox="";
	private String signup_bt="";
	private String content_txt4="";
	private String content_txt5="";
	private String confirm_bt="";
	
	
	public String getHeader_txt() {
		return header_txt;
	}
	public void setHeader_txt(String header_txt) {
		this.header_txt = header_txt;
	}
	public String getEmail_txtbox() {
		return email_txtbox;
	}
	public void setEmail_txtbox(String email_txtbox) {
		this.email_txtbox = email_txtbox;
	}
	public String getPass_txtbox() {
		return pass_txtbox;
	}
	public void setPass_txtbox(String pass_txtbox) {
		this.pass_txtbox = pass_txtbox;
	}
	public String getConpass_txtbox() {
		return conpass_txtbox;
	}
	public void setConpass_txtbox(String conpass_txtbox) {
		this.conpass_txtbox = conpass_txtbox;
	}
	public String getNickname_txtbox() {
		return nickname_txtbox;
	}
	public void setNickname_txtbox(String nickname_txtbox) {
		this.nickname_txtbox = nickname_txtbox;
	}
	public String getBirthday_txtbox() {
		return birthday_txtbox;
	}
	public void setBirthday_txtbox(String birthday_txtbox) {
		this.birthday_txtbox = birthday_txtbox;
	}
	public String getGender_txtbox() {
		return gender_txtbox;
	}
	public void setGender_txtbox(String gender_txtbox) {
		this.gender_txtbox = gender_txtbox;
	}
	public String getContent_txt1() {
		return content_txt1;
	}
	public void setContent_txt1(String content_txt1) {
		this.content_txt1 = content_txt1;
	}
	public String getSignup_bt() {
		return signup_bt;
	}
	public void setSignup_bt(String signup_bt) {
		this.signup_bt = signup_bt;
	}
	public Popup getPopup() {
		return popup;
	}
	public void setPopup(Popup popup) {
		this.popup = popup;
	}
	public String getContent_txt2() {
		return content_txt2;
	}
	public void setContent_txt2(String content_txt2) {
		this.content_txt2 = content_txt2;
	}
	public String getContent_txt4() {
		return content_txt4;
	}
	public void setContent_txt4(String content_txt4) {
		this.content_txt4 = content_txt4;
	}
	public String getContent_txt5() {
		return content_txt5;
	}
	public void setContent_txt5(String content_txt5) {
		this.content_txt5 = content_txt5;
	}
	public String getConfirm_bt() {
		return confirm_bt;
	}
	public void setConfirm_bt(String confirm_bt) {
		this.confirm_bt = confirm_bt;
	}
}
