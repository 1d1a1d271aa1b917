package com.elvalia.cmall.common.model;

/**
 * Labels for one page. Every field defaults to "", so a getter returns null only after a null was
 * set.
 */
public class SettingPage {
	private String header_txt = "",
	content_txt1 = "",
	content_txt2 = "",
	content_txt3 = "",
	selpro_bt = "",
	selall_bt = "",
	faq_bt = "",
	howto_bt = "",
	lang_bt = "",
	country_bt = "";


	public String getCountry_bt() {
		return country_bt;
	}


	/**
	 * Writes country_bt. The parameter name differs from the field.
	 */
	public void setCountry_bt(String cacountry_bt) {
		this.country_bt = cacountry_bt;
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


	public String getSelpro_bt() {
		return selpro_bt;
	}


	public void setSelpro_bt(String selpro_bt) {
		this.selpro_bt = selpro_bt;
	}


	public String getSelall_bt() {
		return selall_bt;
	}


	public void setSelall_bt(String selall_bt) {
		this.selall_bt = selall_bt;
	}


	public String getFaq_bt() {
		return faq_bt;
	}


	public void setFaq_bt(String faq_bt) {
		this.faq_bt = faq_bt;
	}


	public String getHowto_bt() {
		return howto_bt;
	}


	public void setHowto_bt(String howto_bt) {
		this.howto_bt = howto_bt;
	}


	public String getLang_bt() {
		return lang_bt;
	}


	public void setLang_bt(String lang_bt) {
		this.lang_bt = lang_bt;
	}
}
