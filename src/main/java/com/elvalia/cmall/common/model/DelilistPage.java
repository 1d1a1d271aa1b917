/*
 * Holds a header and a content text, plus a PopupDelilistPage with its own content text and submit
 * label.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null. The popup has no default and stays null until set.
 */
public class DelilistPage {
    private String header_txt = "";
    private String content_txt = "";
    private PopupDelilistPage popupDelilistPage;

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    public void setContent_txt(String content_txt) {
        this.content_txt = content_txt;
    }

    /**
     * Stores the popup as given; the inner instance keeps the DelilistPage it was created with,
     * which need not be this one.
     */
    public void setPopupDelilistPage(PopupDelilistPage popupDelilistPage) {
        this.popupDelilistPage = popupDelilistPage;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing DelilistPage, as in new DelilistPage().new
     * PopupDelilistPage().
     */
    public class PopupDelilistPage {
        /**
         * Same name as the outer content_txt, but a separate string; setting one leaves the other
         * as it was.
         */
        private String content_txt = "";
        private String submit_bt = "";

        public void setContent_txt(String content_txt) {
            this.content_txt = content_txt;
        }

        public void setSubmit_bt(String submit_bt) {
            this.submit_bt = submit_bt;
        }
    }
}
