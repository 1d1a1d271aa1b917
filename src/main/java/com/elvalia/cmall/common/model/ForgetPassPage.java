/*
 * Holds the texts of a password reset screen (header, body, email box and send button) plus an
 * optional popup with its own body and submit texts. The popup is created against a page instance
 * and then attached with setPopupForgetPass.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null. The popup has no default and stays null until set.
 */
public class ForgetPassPage {
    private String header_txt = "";
    private String content_txt = "";
    private String email_txtbox = "";
    private String sendpass_bt = "";
    private PopupForgetPass popupForgetPass;

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public void setContent_txt(String content_txt) {
        this.content_txt = content_txt;
    }

    public void setEmail_txtbox(String email_txtbox) {
        this.email_txtbox = email_txtbox;
    }

    public void setSendpass_bt(String sendpass_bt) {
        this.sendpass_bt = sendpass_bt;
    }

    /**
     * Attaching does not rebind the popup: it keeps the enclosing page it was created with, which
     * may be a different ForgetPassPage.
     */
    public void setPopupForgetPass(PopupForgetPass popupForgetPass) {
        this.popupForgetPass = popupForgetPass;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing ForgetPassPage, as in new ForgetPassPage().new
     * PopupForgetPass().
     */
    public class PopupForgetPass {
        /**
         * Separate from the outer content_txt; inside the popup, content_txt and this.content_txt
         * both refer to this field.
         */
        private String content_txt = "";
        private String submit_bt = "";

        public void setContent_txt(String content_txt) {
            this.content_txt = content_txt;
        }

        public void setSubmit_bt(String submit_bt) {
            this.submit_bt = submit_bt;
        }
    }
}
