/*
 * Maps each payment type to the text code a request sends for it.
 */
package com.elvalia.cmall.common.model;

/**
 * Payment types of a used instant.
 */
public class Payment {

    /**
     * The value of each constant is what useInstant.php receives as payby.
     */
    public enum Type {
        /**
         * Only cash exists; its code is held as the text "1", not as a number.
         */
        CASH("1");

        private String val;

        Type(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }
}
