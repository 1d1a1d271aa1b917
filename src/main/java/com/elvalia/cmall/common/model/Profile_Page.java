package com.elvalia.cmall.common.model;

/**
 * Display strings for one page, all defaulting to "" rather than null.
 */
public class Profile_Page {
	private String header_txt = "",
	content_txt1 = "", content_txt2 = "", content_txt3 = "", content_txt4 = "",
	content_txt5 = "", content_txt6 = "", content_txt7 = "",
	submit_bt = "";

	public String getContent_txt6() {
		return content_txt6;
	}


	public void setContent_txt6(String content_txt6) {
		this.content_txt6 = content_txt6;
	}


	public String getContent_txt7() {
		return content_txt7;
	}


	public void setContent_txt7(String content_txt7) {
		this.content_txt7 = content_txt7;
	}


	public String getHeader_txt() {
		return header_txt;
	}


	public void setHeader_txt(String header_txt) {
		this.header_txt = header_txt;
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


	public String getContent_txt3() {
		return content_txt3;
	}


	public void setContent_txt3(String content_txt3) {
		this.content_txt3 = content_txt3;
	}


	public String getContent_txt4() {
		return content_txt4;
	}


	public void setContent_txt4(String content_txt4) {
		this.content_txt4 = content_txt4;
	}


	public String getSubmit_bt() {
		return submit_bt;
	}


	public void setSubmit_bt(String submit_bt) {
		this.submit_bt = submit_bt;
	}



	public String getContent_txt5() {
		return content_txt5;
	}


	public void setContent_txt5(String content_txt5) {
		this.content_txt5 = content_txt5;
	}
}
