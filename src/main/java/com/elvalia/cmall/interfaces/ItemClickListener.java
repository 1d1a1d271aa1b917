package com.elvalia.cmall.interfaces;

/**
 * Reports a click, passing the int named left unchanged.
 */
public interface ItemClickListener {
    void onItemClick(int left);
}
