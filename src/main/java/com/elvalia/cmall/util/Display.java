/*
 * Reads screen metrics so that layouts can be sized in pixels from code.
 */
package com.elvalia.cmall.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for layouts that are sized in code.
 */
public class Display {

	/**
	 * Width of the activity's display in pixels.
	 */
	public static int getDisplayWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Unrounded: 20 dp at density 1.5 gives 30 px; callers cast to int.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The float cast keeps the ratio fractional: at 240 dpi, integer division by the default
		// 160 would give 1 instead of 1.5.
		return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}
}
