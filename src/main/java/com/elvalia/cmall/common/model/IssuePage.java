/*
 * Holds a header, a submit button label and one content string. Each starts as an empty string, so
 * a getter returns "" until set.
 */
package com.elvalia.cmall.common.model;

public class IssuePage {
    private String header_txt = "";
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

    public String getSubmit_bt() {
        return submit_bt;
    }

    public void setSubmit_bt(String submit_bt) {
        this.submit_bt = submit_bt;
    }
}
