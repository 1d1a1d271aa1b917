package com.elvalia.cmall.common.model;

/**
 * The only field defaults to "", not null.
 */
public class ShopShopPage {
	private String header_txt = "";

	public String getHeader_txt() {
		return header_txt;
	}


	public void setHeader_txt(String header_txt) {
		this.header_txt = header_txt;
	}

}
