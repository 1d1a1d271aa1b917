package com.elvalia.cmall.common.model;

public class ReviewPage {
	private String content_txt1 = "",
			content_txt2 = "",
			like_bt = "",
			dislike_bt = "";
	/**
	 * Null until set, unlike the string fields, which default to "".
	 */
	private Popup popup;

	public Popup getPopup() {
		return popup;
	}

	public void setPopup(Popup popup) {
		this.popup = popup;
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


	public String getLike_bt() {
		return like_bt;
	}


	public void setLike_bt(String like_bt) {
		this.like_bt = like_bt;
	}


	public String getDislike_bt() {
		return dislike_bt;
	}


	public void setDislike_bt(String dislike_bt) {
		this.dislike_bt = dislike_bt;
	}

	/**
	 * This is a non-static inner class, so an instance needs an enclosing ReviewPage and is
	 * created as review.new Popup().
	 */
	public class Popup{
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
