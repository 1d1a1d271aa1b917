/*
 * Carries the url and type text of one gallery entry; both stay null until set, and neither setter
 * checks its value, so any text passes through unchanged.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;

/**
 * One gallery entry. type is "image", "video" or "youtube"; url is relative to the host the
 * screen adds.
 */
public class GalleryFile implements Serializable {

    /**
     * Keep this value fixed so that previously serialized files still read back.
     */
    private static final long serialVersionUID = 7349201586613027395L;
    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
