/*
 * Wraps an ordered, growable list of GalleryFile entries that callers append one by one and read
 * back by position.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The image and video files of a shop, news item, promotion or campaign, in document order.
 */
public class Gallery implements Serializable {

    /**
     * Keep this value fixed so that previously serialized galleries still read back.
     */
    private static final long serialVersionUID = -2214856720183345812L;

    /**
     * Starts empty, so a gallery without files needs no null check.
     */
    private ArrayList<GalleryFile> files = new ArrayList<>();

    /**
     * Returns the live list.
     */
    public ArrayList<GalleryFile> getFiles() {
        return files;
    }

    public void addFile(GalleryFile file) {
        // Accepts null and repeated entries, and each keeps its place in the order.
        files.add(file);
    }

    /**
     * The url of the file at index, whatever its type.
     */
    public String getImageUrl(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to size-1.
        return files.get(index).getUrl();
    }
}
