/*
 * Callbacks for place-list loading state and for success or failure.
 */
package com.elvalia.cmall.interfaces;

public interface PlaceListListener {
    void onShownLoading();

    void onHideLoading();

    void onSuccess();

    void onFailure();
}
