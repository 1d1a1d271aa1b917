/*
 * Holds a header string and three content strings, content_txt1 to content_txt3. Every field
 * starts as an empty string, so a getter returns "" rather than null until its setter has been
 * called.
 */
package com.elvalia.cmall.common.model;

public class IntroPlace {
    private String header_txt = "";
    private String content_txt1 = "";
    private String content_txt2 = "";
    private String content_txt3 = "";

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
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
}
