/*
 * Holds the strings for a market invoice screen: two content texts, a phone text box label, and
 * captions for a confirm button and a confirm-order button. Each starts as an empty string, so a
 * getter returns "" until set.
 */
package com.elvalia.cmall.common.model;

public class MarketInvoicePage {
    private String content_txt1 = "";
    private String content_txt2 = "";
    private String confirm_bt = "";
    private String tel_txtbox = "";
    private String confirmorder_bt = "";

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

    public String getConfirm_bt() {
        return confirm_bt;
    }

    public void setConfirm_bt(String confirm_bt) {
        this.confirm_bt = confirm_bt;
    }

    public String getTel_txtbox() {
        return tel_txtbox;
    }

    public void setTel_txtbox(String tel_txtbox) {
        this.tel_txtbox = tel_txtbox;
    }

    public String getConfirmorder_bt() {
        return confirmorder_bt;
    }

    public void setConfirmorder_bt(String confirmorder_bt) {
        this.confirmorder_bt = confirmorder_bt;
    }
}
