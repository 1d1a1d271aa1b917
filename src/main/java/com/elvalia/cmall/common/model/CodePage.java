/*
 * Holds a cancel label and one content text for the screen, plus a PopupCodePage with the popup's
 * text and two button labels.
 */
package com.elvalia.cmall.common.model;

/**
 * Text fields start as "" rather than null. The popup has no default and stays null until set.
 */
public class CodePage {
    private String cancel_bt = "";
    private String content_txt1 = "";
    private PopupCodePage popupCodePage;

    public void setCancel_bt(String cancel_bt) {
        this.cancel_bt = cancel_bt;
    }

    public String getContent_txt1() {
        return content_txt1;
    }

    public void setContent_txt1(String content_txt1) {
        this.content_txt1 = content_txt1;
    }

    /**
     * Stores the popup as given; an inner instance keeps the CodePage it was created with, which
     * need not be this one.
     */
    public void setPopupCodePage(PopupCodePage popupCodePage) {
        this.popupCodePage = popupCodePage;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing CodePage, as in new CodePage().new
     * PopupCodePage().
     */
    public class PopupCodePage {
        /**
         * Each popup string starts as "", independent of the outer cancel_bt that has the same
         * name.
         */
        private String content_txt2 = "";
        private String submit_bt = "";
        private String cancel_bt = "";

        public void setContent_txt2(String content_txt2) {
            this.content_txt2 = content_txt2;
        }

        public void setSubmit_bt(String submit_bt) {
            this.submit_bt = submit_bt;
        }

        public void setCancel_bt(String cancel_bt) {
            this.cancel_bt = cancel_bt;
        }
    }
}
