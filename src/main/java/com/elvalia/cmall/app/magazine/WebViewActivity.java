/*
 * Bare BaseActivity subclass that, on creation, only fetches a layout inflater and sets no content
 * view.
 */
package com.elvalia.cmall.app.magazine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvalia.cmall.BaseActivity;

public class WebViewActivity extends BaseActivity {
	private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) this
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
