package com.elvalia.cmall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads images from URLs into ImageViews through Glide.
 */
public class ImageUtils {

	public static void loadImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	public static void loadImageCenterCrop(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).centerCrop().into(imageView);
	}

	/**
	 * Crops the image to a circle, as for a blogger's picture.
	 */
	public static void loadImageCircular(final Context context, String url, final ImageView imageView) {
		Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circular.setCircular(true);
				imageView.setImageDrawable(circular);
			}
		});
	}
}
