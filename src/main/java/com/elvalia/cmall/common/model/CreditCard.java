/*
 * Pairs a bank's name with that bank's promotion text, both null until set.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;

/**
 * One bank promotion of a shop. Serializable like Mobile, the other entry type a Shop holds.
 */
public class CreditCard implements Serializable {

    /**
     * Keep this value fixed so that previously serialized CreditCard objects still read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Default serialization matches fields by name, so renaming one makes older streams read back
     * with that field null.
     */
    private String bankName;
    private String bankPromotion;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPromotion(String bankPromotion) {
        this.bankPromotion = bankPromotion;
    }
}
