/*
 * Holds the strings for a market order screen: five content texts, content_txt1 to content_txt5,
 * and an order button caption. Each starts as an empty string, so a getter returns "" rather than
 * null until its setter has been called.
 */
package com.elvalia.cmall.common.model;

public class MarketOrderPage {
    private String content_txt1 = "";
    private String content_txt2 = "";
    private String content_txt3 = "";
    private String content_txt4 = "";
    private String content_txt5 = "";
    private String order_bt = "";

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

    public String getContent_txt4() {
        return content_txt4;
    }

    public void setContent_txt4(String content_txt4) {
        this.content_txt4 = content_txt4;
    }

    public String getContent_txt5() {
        return content_txt5;
    }

    public void setContent_txt5(String content_txt5) {
        this.content_txt5 = content_txt5;
    }

    public String getOrder_bt() {
        return order_bt;
    }

    public void setOrder_bt(String order_bt) {
        this.order_bt = order_bt;
    }
}
