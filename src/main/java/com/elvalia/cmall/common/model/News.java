/*
 * Collects one news item: text fields, a start and end date, an optional location and a gallery,
 * all filled by setters after construction.
 */
package com.elvalia.cmall.common.model;

import java.util.Date;

/**
 * One news item with its event dates, optional event location and gallery. The fields stay null
 * until set.
 */
public class News {
    private String id;
    private String topic;
    private String body;
    private String description;
    /**
     * Both dates are kept as the references passed in, so changing a Date after setting it also
     * changes this item.
     */
    private Date eventStart;
    private Date eventEnd;
    /**
     * Null when the event has no usable coordinates.
     */
    private LocationPoint eventLocation;
    /**
     * Unlike Gallery's own file list, this field starts null, so getGallery returns null until
     * setGallery runs.
     */
    private Gallery gallery;

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEventStart() {
        return eventStart;
    }

    public void setEventStart(Date eventStart) {
        this.eventStart = eventStart;
    }

    public void setEventEnd(Date eventEnd) {
        this.eventEnd = eventEnd;
    }

    public LocationPoint getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(LocationPoint eventLocation) {
        this.eventLocation = eventLocation;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }
}
