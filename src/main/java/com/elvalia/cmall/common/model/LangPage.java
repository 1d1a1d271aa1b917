/*
 * Holds the label strings for a language screen: header, footer and one content text, plus
 * captions for the FAQ, tip, how-to, back and submit buttons. Every field starts as an empty
 * string, so a getter returns "" rather than null until its setter has been called. A setter
 * stores whatever it is given, including null.
 */
package com.elvalia.cmall.common.model;

public class LangPage {
    private String header_txt = "";
    private String faq_bt = "";
    private String tip_bt = "";
    private String footer_txt = "";
    private String howto_bt = "";
    private String back_bt = "";
    private String submit_bt = "";
    private String content_txt1 = "";

    public String getContent_txt1() {
        return content_txt1;
    }

    public void setContent_txt1(String content_txt1) {
        this.content_txt1 = content_txt1;
    }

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

    public String getFooter_txt() {
        return footer_txt;
    }

    public void setFooter_txt(String footer_txt) {
        this.footer_txt = footer_txt;
    }

    public String getHowto_bt() {
        return howto_bt;
    }

    public void setHowto_bt(String howto_bt) {
        this.howto_bt = howto_bt;
    }

    public String getBack_bt() {
        return back_bt;
    }

    public void setBack_bt(String back_bt) {
        this.back_bt = back_bt;
    }

    public String getSubmit_bt() {
        return submit_bt;
    }

    public void setSubmit_bt(String submit_bt) {
        this.submit_bt = submit_bt;
    }
}
