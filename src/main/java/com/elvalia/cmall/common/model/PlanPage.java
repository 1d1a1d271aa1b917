package com.elvalia.cmall.common.model;

/**
 * Both strings default to "", so getters return null only if a setter stored null.
 */
public class PlanPage {
	private String header_txt = "", content_txt = "";

	public String getHeader_txt() {
		return header_txt;
	}


	public void setHeader_txt(String header_txt) {
		this.header_txt = header_txt;
	}


	public String getContent_txt() {
		return content_txt;
	}


	public void setContent_txt(String content_txt) {
		this.content_txt = content_txt;
	}

}
