/*
 * An observable data-binding model with no fields and an empty constructor.
 */
package com.elvalia.cmall.app.news;

import android.databinding.BaseObservable;

public class NewsItemView extends BaseObservable {

    public NewsItemView() {

    }
}
