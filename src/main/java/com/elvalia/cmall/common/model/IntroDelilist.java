/*
 * Holds three text strings, content_txt1 to content_txt3. Each starts as an empty string, so a
 * getter returns "" until its setter has been called.
 */
package com.elvalia.cmall.common.model;

public class IntroDelilist {
    private String content_txt1 = "";
    private String content_txt2 = "";
    private String content_txt3 = "";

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
}
