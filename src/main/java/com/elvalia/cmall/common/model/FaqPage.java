/*
 * Holds three text labels, a cancel button, a header and a body text; each starts empty and its
 * setter replaces it whole, with no check on the value passed.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null, so their getters return a string until a setter is
 * passed null.
 */
public class FaqPage {
    private String cancel_bt = "";
    private String header_txt = "";
    private String content_txt = "";

    public void setCancel_bt(String cancel_bt) {
        this.cancel_bt = cancel_bt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public void setContent_txt(String content_txt) {
        this.content_txt = content_txt;
    }
}
