/*
 * Opens the file in a PdfRenderer held from onCreate to onDestroy and feeds a ListView through
 * PageAdapter, whose row count is the page count. Each time a row is shown its page is drawn again
 * into a new bitmap, and onDestroy closes the renderer.
 */
package com.elvalia.cmall.app.magazine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvalia.cmall.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows the PDF file at the "PDFPath" extra as a scrolling list of its pages, each drawn by
 * PdfRenderer at the screen's width when its row is shown.
 */
public class PDFViewActivity extends BaseActivity {
	/**
	 * Stays null when opening failed, which is why onDestroy checks it; finish() still ends with
	 * onDestroy being called.
	 */
	private PdfRenderer renderer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("PDFPath");
		try {
			// The renderer takes over the file descriptor, and closing the renderer closes it too.
			renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
		} catch (IOException e) {
			// A file that can't be read shows nothing.
			finish();
			return;
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new PageAdapter());
		setContentView(listView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (renderer != null) {
			renderer.close();
		}
	}

	class PageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return renderer.getPageCount();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(PDFViewActivity.this);
				imageView.setAdjustViewBounds(true);
				imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// Only one page may be open at a time, so each is closed right after drawing.
			PdfRenderer.Page page = renderer.openPage(position);
			int width = getResources().getDisplayMetrics().widthPixels;
			// Keeps the page's aspect ratio at screen width, multiplying before dividing so
			// precision isn't lost. For a 612 by 792 page on a 1080-pixel screen, 1080 * 792 / 612
			// gives 1397 after integer division.
			int height = width * page.getHeight() / page.getWidth();
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// PdfRenderer draws only the page's content, so the bitmap is filled white first to
			// give each page a white background.
			bitmap.eraseColor(Color.WHITE);
			page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
			page.close();
			imageView.setImageBitmap(bitmap);
			return imageView;
		}
	}
}
