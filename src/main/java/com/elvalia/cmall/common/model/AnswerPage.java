/*
 * Holds six display strings: two headers, three content texts and a submit label, each with a
 * getter and a setter that store and return the value unchanged, with no check.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null, so their getters return a string until a setter is
 * passed null.
 */
public class AnswerPage {
    private String header_txt1 = "";
    private String header_txt2 = "";
    private String content_txt1 = "";
    private String content_txt2 = "";
    private String content_txt3 = "";
    /**
     * Only the label text lives here; the class carries no action or state for the button itself.
     */
    private String submit_bt = "";

    /**
     * Getters return the stored String itself; Strings are immutable, so a caller can't alter the
     * page through it.
     */
    public String getHeader_txt1() {
        return header_txt1;
    }

    public void setHeader_txt1(String header_txt1) {
        this.header_txt1 = header_txt1;
    }

    public String getHeader_txt2() {
        return header_txt2;
    }

    public void setHeader_txt2(String header_txt2) {
        this.header_txt2 = header_txt2;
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

    public String getSubmit_bt() {
        return submit_bt;
    }

    public void setSubmit_bt(String submit_bt) {
        this.submit_bt = submit_bt;
    }
}
