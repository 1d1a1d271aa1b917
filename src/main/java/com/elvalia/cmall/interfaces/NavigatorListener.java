/*
 * Screen callbacks to show or hide loading and advance to the next step.
 */
package com.elvalia.cmall.interfaces;

public interface NavigatorListener {
    void onShownLoading();

    void onHideLoading();

    void onNext();
}
