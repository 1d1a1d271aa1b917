/*
 * Shows the locally saved magazine history as a grid of covers, and lets the user open or delete
 * entries. The history is a JSON string held by GlobalVar. refresh parses it once into a Magazine,
 * copies its list into magazineList and binds the grid adapter to that copy. A tap logs the view
 * and hands the entry to Tools.downloadAndOpenPDF. A long press asks for confirmation, deletes the
 * cached PDF, removes the entry from both the copy and the parsed Magazine, and writes the
 * Magazine back as JSON.
 */
package com.elvalia.cmall.app.magazine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.service.web.UpdateLogMagazine;
import com.elvalia.cmall.customview.CreateDialog;
import com.elvalia.cmall.util.Display;
import com.elvalia.cmall.util.ImageUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public class MagazineHistoryActivity extends BaseActivity {

	/**
	 * Kept from onCreate so that the adapter's getView can inflate grid cells.
	 */
	private LayoutInflater inflater;
	GridView gridMagazine;
	/**
	 * MagazineAdapter shares this list by reference, so removing an item here and calling
	 * notifyDataSetChanged updates the grid. Each call of refresh appends the saved entries to it
	 * again.
	 */
	private ArrayList<Magazine.MagazineList> magazineList = new ArrayList<Magazine.MagazineList>();
	private int position_select = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magazine_history_activity);
		inflater = (LayoutInflater) this
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// refresh looks up the grid view, so it has to run after setContentView.
		refresh();
	}

	@SuppressLint("NewApi")
	public void refresh() {
		gridMagazine = (GridView) findViewById(R.id.gridMagazine);
		// An empty history string means nothing has been saved yet. In that case the grid gets no
		// adapter and no listeners.
		if (!GlobalVar.getPDFHistory().equals("")) {
			Log.d("image", GlobalVar.getPDFHistory());
			final Magazine magazine = new Gson().fromJson(GlobalVar.getPDFHistory().toString(), Magazine.class);
			magazineList.addAll(magazine.getMagaList());
			final MagazineAdapter magazineAdapter = new MagazineAdapter(this, magazineList);
			gridMagazine.setAdapter(magazineAdapter);
			gridMagazine.setVisibility(View.VISIBLE);
			gridMagazine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
					// The view log is sent before opening. Tools.downloadAndOpenPDF opens the
					// cached file if it exists, and downloads it first if not.
					updateLog(magazineList.get(position).getId());
				    Tools.downloadAndOpenPDF(MagazineHistoryActivity.this, magazineList.get(position));
				}
			});
			gridMagazine.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
		            final CreateDialog createDialog = new CreateDialog(MagazineHistoryActivity.this);
					createDialog.alert2Button("Do you want delete magazine?","Yes", "No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Rebuilds the file name that Tools uses when downloading, which is
							// the text after the last '/' of the URL. For example, a link of
							// issues/may.pdf maps to may.pdf in the app's external Downloads
							// directory.
							String pdfUrl = "https://www.magazine-host.example/" + magazineList.get(position).getMaglink1();
							String filename = pdfUrl.substring( pdfUrl.lastIndexOf('/')+1, pdfUrl.length() );
							File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
							if(tempFile.exists()) {
								tempFile.delete();
							}
							// Both lists are removed at the same index because they hold the same
							// entries in the same order. The saved JSON is then rewritten from
							// magazine, not from magazineList.
							magazineList.remove(position);
							magazine.getMagaList().remove(position);
							magazineAdapter.notifyDataSetChanged();
							GlobalVar.savePDFHistory(new Gson().toJson(magazine));
						}}, new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				            	createDialog.dismiss();
				            }
				        });
					// Returning true consumes the long press, so no ordinary click follows it.
					return true;
				}
			});
		}
	}

	/**
	 * Reports a view of magid under the current account's id. The response is ignored.
	 */
	private void updateLog(String magid) {
		UpdateLogMagazine service = new UpdateLogMagazine();
		service.start(Instant9Account.getAccount().getFbId(), magid, new UpdateLogMagazine.UpdateProfileServiceListner() {

			@Override
			public void onResponse(boolean isAll, String result) {

			}
		});
	}

	/**
	 * Grid adapter over the activity's magazineList. getItem returns null and getItemId returns 0,
	 * so the click handlers read entries straight from magazineList by position.
	 */
	class MagazineAdapter extends BaseAdapter {
		ArrayList<Magazine.MagazineList> data;

		public MagazineAdapter(Context ctx, ArrayList<Magazine.MagazineList> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycled cells carry their ViewHolder in the tag, so findViewById runs only when a
			// cell is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_magazine, parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.image);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each cell is half the screen width and a third taller than it is wide. On a
			// 1080-pixel-wide display that gives a width of 540 and a height of 540 + 180 = 720.
			int new_width = Display.getDisplayWidth(MagazineHistoryActivity.this) / 2;
			holder.root.getLayoutParams().width = new_width;
			holder.root.getLayoutParams().height = new_width + (new_width / 3);
			ImageUtils.loadImage(MagazineHistoryActivity.this,"https://www.magazine-host.example/" + data.get(position).getImage1(),holder.imageView);
			Log.d("image", "https://www.magazine-host.example/" + data.get(position).getImage1());
			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			RelativeLayout root;
		}
	}

	@Override
	protected boolean useToolbar() {
		return false;
	}
	
	public void onCloseButtonClick(View view) {
		finish();
	}
}
