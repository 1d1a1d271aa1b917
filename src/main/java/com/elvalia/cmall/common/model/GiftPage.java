/*
 * Holds the text strings for a gift screen: a header, a body and a nested popup that has its own
 * body text and submit button label. Every string field starts as an empty string, so its getter
 * returns "" until set, while the popup reference starts null.
 */
package com.elvalia.cmall.common.model;

public class GiftPage {
    private String header_txt = "";
    private String content_txt = "";
    private PopupGiftPage popupGiftPage;

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public String getContent_txt() {
        return content_txt;
    }

    public void setContent_txt(String content_txt) {
        this.content_txt = content_txt;
    }

    public PopupGiftPage getPopupGiftPage() {
        return popupGiftPage;
    }

    public void setPopupGiftPage(PopupGiftPage popupGiftPage) {
        this.popupGiftPage = popupGiftPage;
    }

    /**
     * An inner class, not a static one, so every PopupGiftPage instance belongs to an enclosing
     * GiftPage and can only be created through one.
     */
    public class PopupGiftPage {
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
