/*
 * Collects warning strings under the numbered names warning1 through warning23 and warning29, plus
 * a list of PopupWarning entries that each carry an id, content text and goto, submit and cancel
 * labels. Every numbered string starts as "", while the list starts null. Nothing links a numbered
 * string to a list entry: callers pick a string by its getter or find an entry by its id field.
 * Fields appear out of numeric order in the source, which has no effect because each is reached
 * only through its own getter and setter.
 */
package com.elvalia.cmall.common.model;

import java.util.ArrayList;

public class SystemWarning {

	/**
	 * Inner class bound to a SystemWarning instance and built as warnings.new PopupWarning(). Its
	 * fields default to "", so an entry with only an id set still returns empty text and labels.
	 */
	public class PopupWarning {
		/**
		 * Free-form key for finding an entry in warningList. Ids are not checked for uniqueness,
		 * so duplicates can occur and a search must decide which one wins.
		 */
		private String id="";
		private String content_txt="";
		private String goto_bt="";
		private String submit_bt="";
		private String cancel_bt="";
		public String getCancel_bt() {
			return cancel_bt;
		}
		public void setCancel_bt(String cancel_bt) {
			this.cancel_bt = cancel_bt;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getContent_txt() {
			return content_txt;
		}
		public void setContent_txt(String content_txt) {
			this.content_txt = content_txt;
		}
		public String getGoto_bt() {
			return goto_bt;
		}
		public void setGoto_bt(String goto_bt) {
			this.goto_bt = goto_bt;
		}
		public String getSubmit_bt() {
			return submit_bt;
		}
		public void setSubmit_bt(String submit_bt) {
			this.submit_bt = submit_bt;
		}
		
	}
	
	/**
	 * Declared apart from the 1-to-23 run; the numbering carries no ordering or lookup logic, and
	 * each name is simply a separate field.
	 */
	private String warning29="";
	public String getWarning29() {
		return warning29;
	}
	public void setWarning29(String warning29) {
		this.warning29 = warning29;
	}
	private String warning19="";
	private String warning20="";
	private String warning21="";
	private String warning22="";
	private String warning23="";
	public String getWarning19() {
		return warning19;
	}
	public void setWarning19(String warning19) {
		this.warning19 = warning19;
	}
	public String getWarning20() {
		return warning20;
	}
	public void setWarning20(String warning20) {
		this.warning20 = warning20;
	}
	public String getWarning21() {
		return warning21;
	}
	public void setWarning21(String warning21) {
		this.warning21 = warning21;
	}
	public String getWarning22() {
		return warning22;
	}
	public void setWarning22(String warning22) {
		this.warning22 = warning22;
	}
	public String getWarning23() {
		return warning23;
	}
	public void setWarning23(String warning23) {
		this.warning23 = warning23;
	}
	private String warning16="";
	private String warning17="";
	private String warning18="";
	public String getWarning16() {
		return warning16;
	}
	public void setWarning16(String warning16) {
		this.warning16 = warning16;
	}
	public String getWarning17() {
		return warning17;
	}
	public void setWarning17(String warning17) {
		this.warning17 = warning17;
	}
	public String getWarning18() {
		return warning18;
	}
	public void setWarning18(String warning18) {
		this.warning18 = warning18;
	}
	private String warning13="";
	private String warning14="";
	private String warning15="";
	public String getWarning13() {
		return warning13;
	}
	public void setWarning13(String warning13) {
		this.warning13 = warning13;
	}
	public String getWarning14() {
		return warning14;
	}
	public void setWarning14(String warning14) {
		this.warning14 = warning14;
	}
	public String getWarning15() {
		return warning15;
	}
	public void setWarning15(String warning15) {
		this.warning15 = warning15;
	}
	private String warning11="";
	private String warning12="";
	public String getWarning11() {
		return warning11;
	}
	public void setWarning11(String warning11) {
		this.warning11 = warning11;
	}
	public String getWarning12() {
		return warning12;
	}
	public void setWarning12(String warning12) {
		this.warning12 = warning12;
	}
	private String warning8="";
	private String warning9="";
	public String getWarning8() {
		return warning8;
	}
	public void setWarning8(String warning8) {
		this.warning8 = warning8;
	}
	public String getWarning9() {
		return warning9;
	}
	public void setWarning9(String warning9) {
		this.warning9 = warning9;
	}
	public String getWarning10() {
		return warning10;
	}
	public void setWarning10(String warning10) {
		this.warning10 = warning10;
	}
	/**
	 * Declared after its accessors, which Java allows. Field initializers run in textual order at
	 * construction, but no other initializer reads warning10, so its placement changes nothing.
	 */
	private String warning10="";
	
	/**
	 * Package-private and without an initializer, so it is null until setWarningList runs. The
	 * getter hands back the same list object the setter stored, so adding or removing through
	 * either reference changes what this object holds.
	 */
	ArrayList<PopupWarning> warningList;
	
	public ArrayList<PopupWarning> getWarningList() {
		return warningList;
	}
	public void setWarningList(ArrayList<PopupWarning> warningList) {
		this.warningList = warningList;
	}
	private String warning1="";
	private String warning2="";
	private String warning3="";
	private String warning4="";
	private String warning5="";
	private String warning6="";
	private String warning7="";
	public String getWarning1() {
		return warning1;
	}
	public void setWarning1(String warning1) {
		this.warning1 = warning1;
	}
	public String getWarning2() {
		return warning2;
	}
	public void setWarning2(String warning2) {
		this.warning2 = warning2;
	}
	public String getWarning3() {
		return warning3;
	}
	public void setWarning3(String warning3) {
		this.warning3 = warning3;
	}
	public String getWarning4() {
		return warning4;
	}
	public void setWarning4(String warning4) {
		this.warning4 = warning4;
	}
	public String getWarning5() {
		return warning5;
	}
	public void setWarning5(String warning5) {
		this.warning5 = warning5;
	}
	public String getWarning6() {
		return warning6;
	}
	public void setWarning6(String warning6) {
		this.warning6 = warning6;
	}
	public String getWarning7() {
		return warning7;
	}
	public void setWarning7(String warning7) {
		this.warning7 = warning7;
	}
	
	
}
