/*
 * Opens a magazine PDF, downloading it first when needed. Both methods map the URL to a file named
 * after its last path segment in the app's external Downloads directory. If that file exists it
 * opens in PDFViewActivity at once. Otherwise a modal progress dialog appears, a DownloadManager
 * request is enqueued and a one-shot receiver waits for it to complete. The Magazine overload also
 * adds viewing credit before downloading and, on success, appends the entry to the saved JSON
 * history that MagazineHistoryActivity reads.
 */
package com.elvalia.cmall.app.magazine;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Magazine;
import com.google.gson.Gson;

import java.io.File;

public class Tools {



	/**
	 * context must be an Activity, because it is cast to one for crediting and for
	 * startActivityForResult.
	 */
	public static void downloadAndOpenPDF(Context context, final Magazine.MagazineList magazine) {
		String pdfUrl = "https://www.magazine-host.example/" + magazine.getMaglink1();
		String filename = pdfUrl.substring( pdfUrl.lastIndexOf('/')+1, pdfUrl.length() );
		// A link ending in /issue12.pdf is stored as issue12.pdf. Two links with the same last
		// segment therefore share one file.
		final File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);

		if(tempFile.exists()) {
			if(tempFile.exists()) {
				Intent intentShare = new Intent(context, PDFViewActivity.class);
				intentShare.putExtra("PDFPath", tempFile.toString());
				((Activity)context).startActivityForResult(intentShare, 0);
			}

		} else {
			// Credit is added only on the download branch, so reopening a file that is already
			// cached adds none.
			GlobalVar.addCreditByViewingDelivery((Activity) context);
			final ProgressDialog progress = ProgressDialog.show(context,
					context.getString(R.string.pdf_show_local_progress_title),
					context.getString(R.string.pdf_show_local_progress_content),
					true);

			DownloadManager.Request r = new DownloadManager.Request(Uri.parse(pdfUrl));
			r.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename);
			final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			BroadcastReceiver onComplete = new BroadcastReceiver() {
				public void onReceive(Context ctxt, Intent intent) {
					// The receiver hears every download-complete broadcast. The isShowing check
					// makes it act only on the first one it sees, because that first pass
					// unregisters the receiver and dismisses the dialog.
					if(progress.isShowing()) {
						ctxt.unregisterReceiver(this);
						progress.dismiss();
						// The finished download's id comes from the broadcast. Its DownloadManager
						// row gives the final status.
						long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
						Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
						if (c.moveToFirst()) {
							int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
							if (status == DownloadManager.STATUS_SUCCESSFUL) {
								// Remember the downloaded magazine in the local history
								if(!GlobalVar.getPDFHistory().equals("")) {
									Magazine tempMagazineList = new Gson().fromJson(GlobalVar.getPDFHistory().toString(), Magazine.class);
									tempMagazineList.getMagaList().add(magazine);
									GlobalVar.savePDFHistory(new Gson().toJson(tempMagazineList));
								} else {
									Magazine tempMagazineList = new Magazine();
									tempMagazineList.getMagaList().add(magazine);
									GlobalVar.savePDFHistory(new Gson().toJson(tempMagazineList));
								}

								// The viewer opens only after a successful status and only if the
								// file is on disk. Any other outcome just closes the dialog.
								if(tempFile.exists()) {
									Intent intentShare = new Intent(ctxt, PDFViewActivity.class);
									intentShare.putExtra("PDFPath", tempFile.toString());
									((Activity)ctxt).startActivityForResult(intentShare, 0);
								}
							}
						}
						c.close();
					}
				}
			};
			// The receiver is registered before enqueue, so the completion broadcast cannot arrive
			// before the receiver exists.
			context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
			dm.enqueue(r);
		}

	}

	/**
	 * Same flow for a full URL instead of a host-relative link, but with no credit and no history
	 * update.
	 */
	public static void downloadAndOpenPDF(final Context context, final String magazine_url) {
		String pdfUrl = magazine_url;
		String filename = pdfUrl.substring( pdfUrl.lastIndexOf('/')+1, pdfUrl.length() );
		final File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
		if(tempFile.exists()) {
			Intent intentShare = new Intent(context, PDFViewActivity.class);
			intentShare.putExtra("PDFPath", tempFile.toString());
			((Activity)context).startActivityForResult(intentShare, 0);
		} else {

			final ProgressDialog progress = ProgressDialog.show(context,
					context.getString(R.string.pdf_show_local_progress_title),
					context.getString(R.string.pdf_show_local_progress_content),
					true);

			DownloadManager.Request r = new DownloadManager.Request(Uri.parse(pdfUrl));
			r.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename);
			final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

			BroadcastReceiver onComplete = new BroadcastReceiver() {
				public void onReceive(Context ctxt, Intent intent) {
					if(progress.isShowing()) {
						ctxt.unregisterReceiver(this);
						progress.dismiss();
						long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
						Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
						if (c.moveToFirst()) {
							int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
							if (status == DownloadManager.STATUS_SUCCESSFUL) {
								if(tempFile.exists()) {
									Intent intentShare = new Intent(ctxt, PDFViewActivity.class);
									intentShare.putExtra("PDFPath", tempFile.toString());
									((Activity)ctxt).startActivityForResult(intentShare, 0);
								}
							}
						}
						c.close();
					}
				}
			};
			context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
			dm.enqueue(r);
		}
	}
}
