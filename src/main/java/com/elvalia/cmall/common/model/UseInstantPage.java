/*
 * Holds display strings for an instant-use screen: content texts, cancel and submit labels,
 * separate submit labels for before and after use, and an inner popup with its own content, cancel
 * and submit texts. The two plain button labels start null, the other strings start as "", and the
 * popup reference is null until set.
 */
package com.elvalia.cmall.common.model;

public class UseInstantPage {

	/**
	 * Non-static inner class, created from an outer instance as page.new PopupUseInstantPage().
	 * Its three strings default to "", unlike the outer cancel and submit labels.
	 */
	public class PopupUseInstantPage {
		private String content_txt="";
		private String cancel_bt="";
		private String submit_bt="";
		public String getContent_txt() {
			return content_txt;
		}
		public void setContent_txt(String content_txt) {
			this.content_txt = content_txt;
		}
		public String getCancel_bt() {
			return cancel_bt;
		}
		public void setCancel_bt(String cancel_bt) {
			this.cancel_bt = cancel_bt;
		}
		public String getSubmit_bt() {
			return submit_bt;
		}
		public void setSubmit_bt(String submit_bt) {
			this.submit_bt = submit_bt;
		}
	}
	/**
	 * Neither this field nor submit_bt has an initializer, so both read null until set; callers
	 * that concatenate or compare them need a null check.
	 */
	private String cancel_bt;
	private String submit_bt;
	private String content_txt="";
	private String content_txt1="";
	private String content_txt2="";
	private String content_txt3="";
	/**
	 * Kept apart from submit_bt; the caller, not this class, decides which of the three labels is
	 * shown.
	 */
	private String submit_bt_use_before="";
	private String submit_bt_use_after="";
	private PopupUseInstantPage popupUseInstantPage;
	
	public String getCancel_bt() {
		return cancel_bt;
	}
	public void setCancel_bt(String cancel_bt) {
		this.cancel_bt = cancel_bt;
	}
	public String getSubmit_bt() {
		return submit_bt;
	}
	public void setSubmit_bt(String submit_bt) {
		this.submit_bt = submit_bt;
	}
	public String getContent_txt() {
		return content_txt;
	}
	public void setContent_txt(String content_txt) {
		this.content_txt = content_txt;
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
	public String getSubmit_bt_use_before() {
		return submit_bt_use_before;
	}
	public void setSubmit_bt_use_before(String submit_bt_use_before) {
		this.submit_bt_use_before = submit_bt_use_before;
	}
	public String getSubmit_bt_use_after() {
		return submit_bt_use_after;
	}
	public void setSubmit_bt_use_after(String submit_bt_use_after) {
		this.submit_bt_use_after = submit_bt_use_after;
	}
	public PopupUseInstantPage getPopupUseInstantPage() {
		return popupUseInstantPage;
	}
	public void setPopupUseInstantPage(PopupUseInstantPage popupUseInstantPage) {
		this.popupUseInstantPage = popupUseInstantPage;
	}

	
}
