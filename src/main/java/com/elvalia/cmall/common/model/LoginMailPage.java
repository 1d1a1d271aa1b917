/*
 * Holds the text for an email login screen: a header, placeholder or label strings for the email
 * and password boxes, captions for the signup, login and forgot-password buttons, two extra
 * context strings, and a nested popup. Each string field starts as "", but popupLoginMail starts
 * null, so callers must check it or set it before use. The popup holds a submit button label and a
 * list of ContentTxt entries, each an id paired with a name.
 */
package com.elvalia.cmall.common.model;

import java.util.ArrayList;

public class LoginMailPage {
    private String header_txt = "";
    private String email_txtbox = "";
    private String pass_txtbox = "";
    private String signup_bt = "";
    private String login_bt = "";
    private String forgetpass_bt = "";
    /**
     * Starts null, unlike the string fields; a PopupLoginMail can only be built through an
     * existing LoginMailPage because it is an inner class.
     */
    private PopupLoginMail popupLoginMail;
    private String context_4 = "";
    private String context_3 = "";


    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public String getEmail_txtbox() {
        return email_txtbox;
    }

    public void setEmail_txtbox(String email_txtbox) {
        this.email_txtbox = email_txtbox;
    }

    public String getPass_txtbox() {
        return pass_txtbox;
    }

    public void setPass_txtbox(String pass_txtbox) {
        this.pass_txtbox = pass_txtbox;
    }

    public String getSignup_bt() {
        return signup_bt;
    }

    public void setSignup_bt(String signup_bt) {
        this.signup_bt = signup_bt;
    }

    public String getLogin_bt() {
        return login_bt;
    }

    public void setLogin_bt(String login_bt) {
        this.login_bt = login_bt;
    }

    public String getForgetpass_bt() {
        return forgetpass_bt;
    }

    public void setForgetpass_bt(String forgetpass_bt) {
        this.forgetpass_bt = forgetpass_bt;
    }

    public PopupLoginMail getPopupLoginMail() {
        return popupLoginMail;
    }

    public void setPopupLoginMail(PopupLoginMail popupLoginMail) {
        this.popupLoginMail = popupLoginMail;
    }

    public String getContext_4() {
        return context_4;
    }

    public void setContext_4(String context_4) {
        this.context_4 = context_4;
    }

    public String getContext_3() {
        return context_3;
    }

    public void setContext_3(String context_3) {
        this.context_3 = context_3;
    }

    /**
     * An inner class, not a static one, so every instance is tied to an enclosing LoginMailPage.
     */
    public class PopupLoginMail {
        /**
         * Starts as an empty list, never null, so callers can add to it or loop over it straight
         * away; the setter replaces the whole list object.
         */
        ArrayList<ContentTxt> contextTextList = new ArrayList<>();
        private String submit_bt = "";

        public ArrayList<ContentTxt> getContextTextList() {
            return contextTextList;
        }

        public void setContextTextList(ArrayList<ContentTxt> contextTextList) {
            this.contextTextList = contextTextList;
        }

        public String getSubmit_bt() {
            return submit_bt;
        }

        public void setSubmit_bt(String submit_bt) {
            this.submit_bt = submit_bt;
        }
    }

    /**
     * An inner class that pairs a content id with a display name. Both start as empty strings, and
     * instances need an enclosing LoginMailPage.
     */
    public class ContentTxt {
        private String content_id = "";
        private String content_name = "";

        public String getContent_name() {
            return content_name;
        }

        public void setContent_name(String content_name) {
            this.content_name = content_name;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }
    }
}
