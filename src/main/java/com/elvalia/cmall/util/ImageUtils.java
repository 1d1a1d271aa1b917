/*
 * Starts Glide loads into image views, as plain, center-cropped or circular images. Each load
 * first clears the view's earlier load through placeholder, so the layout's own drawable is reused
 * as the placeholder.
 */
package com.elvalia.cmall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads images from URLs into ImageViews through Glide. The drawable that the layout gives the view
 * stays as the placeholder while the image loads, and when it can't be loaded.
 */
public class ImageUtils {

	public static void loadImage(Context context, String url, ImageView imageView) {
		// placeholder is evaluated as an argument before into sends the request, so the clear
		// always happens ahead of the new load.
		Glide.with(context).load(url).placeholder(placeholder(imageView)).into(imageView);
	}

	public static void loadImageCenterCrop(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).placeholder(placeholder(imageView)).centerCrop().into(imageView);
	}

	/**
	 * Crops the image to a circle, as for a blogger's picture.
	 */
	public static void loadImageCircular(final Context context, String url, final ImageView imageView) {
		// asBitmap makes Glide hand a Bitmap to the target, which setResource needs to build the
		// rounded drawable.
		Glide.with(context).load(url).asBitmap().placeholder(placeholder(imageView)).centerCrop().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				// Overriding setResource replaces the target's default, which would set the square
				// bitmap, with a circular drawable built from the same bitmap.
				RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circular.setCircular(true);
				imageView.setImageDrawable(circular);
			}
		});
	}

	/**
	 * The layout's drawable: clearing an earlier load puts its placeholder back first, so a reused
	 * view gives the same one.
	 */
	private static Drawable placeholder(ImageView imageView) {
		Glide.clear(imageView);
		return imageView.getDrawable();
	}
}
