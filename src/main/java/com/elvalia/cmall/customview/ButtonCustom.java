/*
 * A Button subclass that adds nothing of its own: each constructor passes its arguments straight
 * to Button, so it behaves like a stock Button wherever a layout names it.
 */
package com.elvalia.cmall.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, used by the layouts.
 */
public class ButtonCustom extends Button {

    public ButtonCustom(Context context) {
        super(context);
    }

    public ButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
