/*
 * Plain holder of one review: the blogger's id and name, an image path, a highlight text, a link
 * and two vote counts, each stored and returned as given.
 */
package com.elvalia.cmall.common.model;

/**
 * A blogger's review of a shop, with its like and dislike counts (0 until set).
 */
public class Blogger {
    /**
     * Strings stay null until their setters run, so a screen reading name, highlight or link must
     * handle null.
     */
    private String id;
    private String name;
    /**
     * A path relative to the host the screen adds.
     */
    private String imageUrl;
    private String highlight;
    private String link;
    /**
     * Plain ints set from outside; nothing here counts votes, so they change only through the
     * setters.
     */
    private int likeNumber;
    private int dislikeNumber;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getDislikeNumber() {
        return dislikeNumber;
    }

    public void setDislikeNumber(int dislikeNumber) {
        this.dislikeNumber = dislikeNumber;
    }
}
