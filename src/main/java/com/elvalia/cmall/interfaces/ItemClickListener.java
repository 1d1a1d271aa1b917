package com.elvalia.cmall.interfaces;

/**
 * Reports a click on the item at an adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
