/*
 * Holds the strings for a market list screen: a header, two content texts, a next button caption
 * and a nested popup. The strings start as "", while the popup reference starts null until
 * setPopupMarketListPage is called.
 */
package com.elvalia.cmall.common.model;

public class MarketListPage {
    private String next_bt = "";
    private String header_txt = "";
    private String content_txt2 = "";
    private String content_txt3 = "";
    private PopupMarketListPage popupMarketListPage;

    public String getNext_bt() {
        return next_bt;
    }

    public void setNext_bt(String next_bt) {
        this.next_bt = next_bt;
    }

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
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

    public PopupMarketListPage getPopupMarketListPage() {
        return popupMarketListPage;
    }

    public void setPopupMarketListPage(PopupMarketListPage popupMarketListPage) {
        this.popupMarketListPage = popupMarketListPage;
    }

    /**
     * An inner class, not a static one, so it needs an enclosing MarketListPage to be created. It
     * holds the popup body text and submit button label, both starting as "".
     */
    public class PopupMarketListPage {

        private String content_txt = "";
        private String submit_bt = "";

        public String getContent_txt() {
            return content_txt;
        }

        public void setContent_txt(String content_txt) {
            this.content_txt = content_txt;
        }

        public String getSubmit_bt() {
            return submit_bt;
        }

        public void setSubmit_bt(String submit_bt) {
            this.submit_bt = submit_bt;
        }
    }

}
