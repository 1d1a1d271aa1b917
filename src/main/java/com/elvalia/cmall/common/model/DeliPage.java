/*
 * Holds a single header text, replaced only through setHeader_txt.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null, so their getters return a string until a setter is
 * passed null.
 */
public class DeliPage {
    private String header_txt = "";

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }
}
