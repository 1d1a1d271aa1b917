/*
 * Plain holder of one consumer's ids, credit and profile strings. Each setter stores its value as
 * given, with no check, trim or copy, and each getter returns it unchanged, so null can be stored
 * in any string field, name included.
 */
package com.elvalia.cmall.common.model;

/**
 * The consumer's account as the sign-up reply fills it. The other strings stay null until set and credit
 * starts at 0.
 */
public class Account {
    /**
     * in9Id and fbId are kept apart, so an account may carry either id, both, or neither.
     */
    private String in9Id;
    private String fbId;
    /**
     * setCredit stores any int as given, negative values included; nothing in this class adds to
     * or checks the credit.
     */
    private int credit;
    private String username;
    private String password;
    /** Empty, not null, for an email sign-up: the profile and report requests send it. */
    private String name = "";
    private String email;
    private String phone;
    private String birthday;
    private String gender;
    private String nation;
    private String imageUrl;
    private String tokenId;

    public String getIn9Id() {
        return in9Id;
    }

    public void setIn9Id(String in9Id) {
        this.in9Id = in9Id;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
