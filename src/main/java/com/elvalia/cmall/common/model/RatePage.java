package com.elvalia.cmall.common.model;

/**
 * All five labels default to "". The two submit labels are separate fields, so each must be set on
 * its own.
 */
public class RatePage {
	private String content_txt1 = "",
	content_txt2 = "",
	cancel_bt = "",
	submit_bt_rate_before = "",
	submit_bt_rate_after = "";

	public String getContent_txt1() {
		return content_txt1;
	}


	public void setContent_txt1(String content_txt1) {
		this.content_txt1 = content_txt1;
	}


	public String getContent_txt2() {
		return content_txt2;
	}


	public void setContent_txt2(String content_txt2) {
		this.content_txt2 = content_txt2;
	}


	public String getCancel_bt() {
		return cancel_bt;
	}


	public void setCancel_bt(String cancel_bt) {
		this.cancel_bt = cancel_bt;
	}


	public String getSubmit_bt_rate_before() {
		return submit_bt_rate_before;
	}


	public void setSubmit_bt_rate_before(String submit_bt_rate_before) {
		this.submit_bt_rate_before = submit_bt_rate_before;
	}


	public String getSubmit_bt_rate_after() {
		return submit_bt_rate_after;
	}


	public void setSubmit_bt_rate_after(String submit_bt_rate_after) {
		this.submit_bt_rate_after = submit_bt_rate_after;
	}
}
