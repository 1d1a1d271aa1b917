/*
 * Holds a header, two content texts and a submit label for a user review screen. None of them has
 * an initializer, so unlike the other page models every getter returns null until its setter runs.
 */
package com.elvalia.cmall.common.model;

public class UserReviewPage {

	private String header_txt1;
	private String content_txt1;
	private String content_txt2;
	private String submit_bt;
	
	
	public String getHeader_txt1() {
		return header_txt1;
	}
	public void setHeader_txt1(String header_txt1) {
		this.header_txt1 = header_txt1;
	}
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
	public String getSubmit_bt() {
		return submit_bt;
	}
	public void setSubmit_bt(String submit_bt) {
		this.submit_bt = submit_bt;
	}
}
