/*
 * Holds display strings for a signup confirmation screen: header text, edit and submit button
 * labels, and a nested popup with its own content text and submit label. Every string starts as
 * "", so getters return empty text until a setter runs, while the popup reference stays null until
 * setPopup is called.
 */
package com.elvalia.cmall.common.model;

public class SignupConfirmPage {

	/**
	 * Non-static inner class, so each instance needs an enclosing page and is created as page.new
	 * PopupConfirm().
	 */
	public class PopupConfirm {
		private String content_txt="";
		private String submit_bt="";
		public String getContent_txt() {
			return content_txt;
		}
		public void setContent_txt(String content_txt) {
			this.content_txt = content_txt;
		}
		public String getSubmit_bt() {
			return submit_bt;
		}
		public void setSubmit_bt(String submit_bt) {
			this.submit_bt = submit_bt;
		}
	}
	private PopupConfirm popup;
	private String header_txt="";
	private String edit_bt="";
	private String submit_bt="";
	public PopupConfirm getPopup() {
		return popup;
	}
	public void setPopup(PopupConfirm popup) {
		this.popup = popup;
	}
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
