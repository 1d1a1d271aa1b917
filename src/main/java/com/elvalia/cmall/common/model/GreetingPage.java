/*
 * Holds the label strings for a greeting screen: header and footer text plus captions for the FAQ,
 * tip, signup and back buttons and three more buttons named fb_bt, gg_bt and in9_bt. Each field
 * starts as an empty string, so a getter returns "" rather than null until its setter runs. A
 * setter stores whatever it is given, including null.
 */
package com.elvalia.cmall.common.model;

public class GreetingPage {
    private String header_txt = "";
    private String faq_bt = "";
    private String tip_bt = "";
    private String fb_bt = "";
    private String gg_bt = "";
    /**
     * Field, getter and setter names match one to one, so renaming a field here also means
     * renaming the getter and setter that go with it.
     */
    private String in9_bt = "";
    private String signup_bt = "";
    private String footer_txt = "";
    private String back_bt = "";

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public String getFaq_bt() {
        return faq_bt;
    }

    public void setFaq_bt(String faq_bt) {
        this.faq_bt = faq_bt;
    }

    public String getTip_bt() {
        return tip_bt;
    }

    public void setTip_bt(String tip_bt) {
        this.tip_bt = tip_bt;
    }

    public String getFb_bt() {
        return fb_bt;
    }

    public void setFb_bt(String fb_bt) {
        this.fb_bt = fb_bt;
    }

    public String getGg_bt() {
        return gg_bt;
    }

    public void setGg_bt(String gg_bt) {
        this.gg_bt = gg_bt;
    }

    public String getIn9_bt() {
        return in9_bt;
    }

    public void setIn9_bt(String in9_bt) {
        this.in9_bt = in9_bt;
    }

    public String getSignup_bt() {
        return signup_bt;
    }

    public void setSignup_bt(String signup_bt) {
        this.signup_bt = signup_bt;
    }

    public String getFooter_txt() {
        return footer_txt;
    }

    public void setFooter_txt(String footer_txt) {
        this.footer_txt = footer_txt;
    }

    public String getBack_bt() {
        return back_bt;
    }

    public void setBack_bt(String back_bt) {
        this.back_bt = back_bt;
    }
}
