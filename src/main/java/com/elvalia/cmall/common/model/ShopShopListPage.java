package com.elvalia.cmall.common.model;

public class ShopShopListPage {
	private String next_bt = "",
	header_txt = "", content_txt1 = "", content_txt2 = "", content_txt3 ="";

	/**
	 * Null until set, unlike the string fields, which default to "".
	 */
	private PopupShopShopListPage popupShopShopListPage;

	public String getContent_txt3() {
		return content_txt3;
	}


	public void setContent_txt3(String content_txt3) {
		this.content_txt3 = content_txt3;
	}


	public String getNext_bt() {
		return next_bt;
	}


	public void setNext_bt(String next_bt) {
		this.next_bt = next_bt;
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

	public PopupShopShopListPage getPopupShopShopListPage() {
		return popupShopShopListPage;
	}

	public void setPopupShopShopListPage(PopupShopShopListPage popupShopShopListPage) {
		this.popupShopShopListPage = popupShopShopListPage;
	}

	/**
	 * This is a non-static inner class, so it needs an enclosing ShopShopListPage and is created
	 * as page.new PopupShopShopListPage(). Both of its strings default to "".
	 */
	public class PopupShopShopListPage{
		private String content_txt = "", submit_bt = "";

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


}
