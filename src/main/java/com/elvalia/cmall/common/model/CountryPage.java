/*
 * Holds a header text and the back and submit button labels, each written through its own setter
 * and stored as given.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null, so their getters return a string until a setter is
 * passed null.
 */
public class CountryPage {
    private String header_txt = "";
    private String back_bt = "";
    private String submit_bt = "";

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public void setBack_bt(String back_bt) {
        this.back_bt = back_bt;
    }

    public void setSubmit_bt(String submit_bt) {
        this.submit_bt = submit_bt;
    }
}
