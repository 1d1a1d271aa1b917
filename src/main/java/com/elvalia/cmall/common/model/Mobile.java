package com.elvalia.cmall.common.model;

import java.io.Serializable;

public class Mobile implements Serializable {

    /**
     * Keep this value fixed. Changing it makes previously serialized Mobile objects fail to read
     * back.
     */
    private static final long serialVersionUID = 561806996359233128L;
    private String ispName;
    private Type ispType;
    private String ispPromotion;
    private String ispCallNumber;
    private String ispCondition;

    public String getIspName() {
        return ispName;
    }

    public void setIspName(String ispName) {
        this.ispName = ispName;
    }

    public Type getIspType() {
        return ispType;
    }

    public void setIspType(Type ispType) {
        this.ispType = ispType;
    }

    /**
     * Parses through stringToType, so unknown text becomes TRUE_YOU and a null argument throws.
     */
    public void setIspType(String type) {
        this.ispType = stringToType(type);
    }

    public String getIspPromotion() {
        return ispPromotion;
    }

    public void setIspPromotion(String ispPromotion) {
        this.ispPromotion = ispPromotion;
    }

    public String getIspCallNumber() {
        return ispCallNumber;
    }

    public void setIspCallNumber(String ispCallNumber) {
        this.ispCallNumber = ispCallNumber;
    }

    public String getIspCondition() {
        return ispCondition;
    }

    public void setIspCondition(String ispCondition) {
        this.ispCondition = ispCondition;
    }

    /**
     * Enum constants are serialized by name, so renaming one breaks stored objects that hold it.
     * stringToType never returns TRUE_RED_CARD.
     */
    public enum Type {
        DTAC_3_MONTHS, DTAC_10_MONTHS, AIS, AIS_SERENADE, TRUE_YOU, TRUE_RED_CARD, TRUE_BLACK_CARD
    }

    /**
     * Input is trimmed first, so a null argument throws. Text that matches no branch falls back to
     * TRUE_YOU.
     */
    public static Type stringToType(String type) {
        Type result;
        type = type.trim();
        // Order matters here. "True Black Card" must be tested before the case-sensitive
        // contains("True") check, or it would map to TRUE_YOU. "10 Year Member" also maps to
        // DTAC_10_MONTHS.
        if (type.equalsIgnoreCase("3 Month Member"))
            result = Type.DTAC_3_MONTHS;
        else if (type.equalsIgnoreCase("10 Month Member") || type.equalsIgnoreCase("10 Year Member"))
            result = Type.DTAC_10_MONTHS;
        else if (type.equalsIgnoreCase("True Black Card"))
            result = Type.TRUE_BLACK_CARD;
        else if (type.equalsIgnoreCase("True You") || type.contains("True"))
            result = Type.TRUE_YOU;
        else if (type.equalsIgnoreCase("AIS Plus"))
            result = Type.AIS;
        else if (type.equalsIgnoreCase("AIS Serenade"))
            result = Type.AIS_SERENADE;
        else
            result = Type.TRUE_YOU;
        return result;
    }

}
