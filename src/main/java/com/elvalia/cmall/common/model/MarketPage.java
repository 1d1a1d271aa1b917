/*
 * Holds a single header string, which starts as an empty string.
 */
package com.elvalia.cmall.common.model;

public class MarketPage {
    private String header_txt = "";

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }
}
