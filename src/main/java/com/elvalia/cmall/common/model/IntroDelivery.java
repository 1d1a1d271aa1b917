/*
 * Holds a single text string, content_txt1, which starts as an empty string.
 */
package com.elvalia.cmall.common.model;

public class IntroDelivery {
    private String content_txt1 = "";

    public String getContent_txt1() {
        return content_txt1;
    }

    public void setContent_txt1(String content_txt1) {
        this.content_txt1 = content_txt1;
    }
}
