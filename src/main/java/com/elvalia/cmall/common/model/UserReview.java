/*
 * Holds one review as plain strings: an id, a date-time, a customer id, the reviewer's name, a
 * title, the body text and up to three image strings. Every field has a setter, but only the name
 * and the detail can be read back through getters.
 */
package com.elvalia.cmall.common.model;

/**
 * One user review of a shop branch. The fields stay null until set.
 */
public class UserReview {
    private String id;
    private String dateTime;
    private String cusId;
    private String name;
    private String title;
    private String detail;
    /**
     * The three image fields are independent of each other; any of them may stay null while the
     * others are set.
     */
    private String image1;
    private String image2;
    private String image3;

    public void setId(String id) {
        this.id = id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }
}
