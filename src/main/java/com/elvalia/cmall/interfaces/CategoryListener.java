/*
 * Reports clicked categories with a viewAll value, and when picking is done.
 */
package com.elvalia.cmall.interfaces;

import com.elvalia.cmall.common.model.Category;

import java.util.ArrayList;

public interface CategoryListener {
    void onClicked(ArrayList<Category> categories, int viewAll);

    void onDone();
}
