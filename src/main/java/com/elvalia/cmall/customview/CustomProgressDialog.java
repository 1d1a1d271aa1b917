/*
 * Loading dialog without a title and with a transparent window background; it shows layout_loading
 * and starts its frame animation as soon as it is constructed. It cannot be cancelled by the user,
 * so the code that shows it must dismiss it.
 */
package com.elvalia.cmall.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.elvalia.cmall.R;

public class CustomProgressDialog extends Dialog {

	private Context context;
	
	public CustomProgressDialog(Context context)
	{
		super(context);
	
		this.context = context;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		setContentView(R.layout.layout_loading);
		setCancelable(false);
		
		// The image's background must be an AnimationDrawable for this cast; the animation starts
		// before the dialog is shown.
		ImageView ivLoading = (ImageView)findViewById(R.id.iv_loading);
		((AnimationDrawable)ivLoading.getBackground()).start();
	}
}
