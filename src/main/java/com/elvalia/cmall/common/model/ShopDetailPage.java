package com.elvalia.cmall.common.model;

/**
 * Nine numbered content labels plus one button label, all defaulting to "". Accessors are not in
 * field order, so find them by name.
 */
public class ShopDetailPage {
	private String content_txt1 = "",
	content_txt2 = "",
	content_txt3 = "",
	content_txt4 = "",
	content_txt5 = "",
			content_txt6 = "",
			content_txt7 = "",
			content_txt8 = "",
			content_txt9 = "";
	private String usein9_bt ="";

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


	public String getContent_txt5() {
		return content_txt5;
	}


	public void setContent_txt5(String content_txt5) {
		this.content_txt5 = content_txt5;
	}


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


	public String getContent_txt8() {
		return content_txt8;
	}


	public String getContent_txt9() {
		return content_txt9;
	}


	public void setContent_txt9(String content_txt9) {
		this.content_txt9 = content_txt9;
	}


	/**
	 * The setter for content_txt8 sits after the content_txt9 accessors.
	 */
	public void setContent_txt8(String content_txt8) {
		this.content_txt8 = content_txt8;
	}


	public String getUsein9_bt() {
		return usein9_bt;
	}


	public void setUsein9_bt(String usein9_bt) {
		this.usein9_bt = usein9_bt;
	}

}
