/*
 * Shows one slide of a gallery pager, choosing its layout from the GalleryFile's type string: an
 * image, a stored video with a thumbnail and play button, or, for any other type, a YouTube
 * preview image. Image and video addresses are the file's URL appended to the shop host, while the
 * YouTube preview uses the "v" query parameter that getYoutubeId extracts. The video thumbnail is
 * built once per fragment instance by an AsyncTask and kept in cache, so later onCreateView calls
 * on the same instance reuse it. isLoadingThumbnail stops a second task from starting while one is
 * running.
 */
package com.elvalia.cmall.app.redeem.image;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.VideoViewActivity;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.util.ImageUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Arguments are kept in fields; the GalleryFile is also kept in the arguments, where onCreateView
 * reads it, so a fragment that Android creates again through the empty constructor has it too.
 * One made in code with the empty constructor has none, and onCreateView would then throw.
 */
@SuppressLint("ValidFragment")
public class SlideFragment extends Fragment {

	/**
	 * Set by the constructor, but onCreateView overwrites it from the arguments, so after the
	 * system recreates the fragment the value read back from the arguments is the one used.
	 */
	private GalleryFile				galleryFile;
	private static ArrayList<String>	imageUrls;
	private int							imageIndex;
	private boolean						scaleEnable;

	public SlideFragment() {
	}

	public SlideFragment(GalleryFile f) {
		this(f, 0);
	}

	public SlideFragment(GalleryFile f, final int iIndex) {
		this(f, iIndex, true);// Default enable scaling
	}

	/**
	 * Only the GalleryFile goes into the arguments; imageIndex and scaleEnable are kept in fields
	 * alone, so a fragment recreated through the empty constructor has 0 and false.
	 */
	public SlideFragment(GalleryFile f, final int iIndex, final boolean isScaleEnable) {
		galleryFile = f;
		setImageIndex(iIndex);
		scaleEnable = isScaleEnable;
		Bundle args = new Bundle();
		args.putSerializable("gallery_file", f);
		setArguments(args);
	}

	/**
	 * Holds the thumbnail that the background task built for this instance. It stays null until
	 * the task ends, and also when createVideoThumbnail returns null, in which case the next
	 * onCreateView starts another attempt.
	 */
	private Bitmap cache;
	private boolean isLoadingThumbnail;

	public static void setImageUrls(final ArrayList<String> iUrls) {
		imageUrls = iUrls;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		galleryFile = (GalleryFile) getArguments().getSerializable("gallery_file");
		View result = null;
		// Only the exact strings "image" and "video" select those two layouts; every other type,
		// "youtube" included, falls through to the last branch.
		if (galleryFile.getType().equals("image")) {
			result = inflater.inflate(R.layout.slide_image_fragment, null, false);
			final ImageView imageView = (ImageView) result.findViewById(R.id.image);
			ImageUtils.loadImage(getContext(), "https://www.shopapp.example/" + galleryFile.getUrl(), imageView);
			final Button imgBtn = (Button) result.findViewById(R.id.img_display_btn);
			imgBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
				}
			});

		} else if (galleryFile.getType().equals("video")) {

			result = inflater.inflate(R.layout.slide_video_fragment, null, false);
			final ImageView thumbnail = (ImageView) result.findViewById(R.id.image);
			// If there is no cached bitmap and a task is already running, the newly inflated view
			// gets no thumbnail, because the bitmap goes only to the ImageView captured when the
			// task started.
			if (cache == null) {
				if (!isLoadingThumbnail) {
					isLoadingThumbnail = true;
					// Build the video thumbnail off the UI thread and keep it for later views
					new AsyncTask<Void, Void, Void>() {

						private Bitmap	curThumb;

						@Override
						protected Void doInBackground(final Void... params) {
							curThumb = null;
							curThumb = ThumbnailUtils.createVideoThumbnail("https://www.shopapp.example/"
									+ galleryFile.getUrl(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
							cache = curThumb;
							isLoadingThumbnail = false;
							return null;
						}

						@Override
						protected void onPostExecute(final Void result) {
							super.onPostExecute(result);
							// Runs on the UI thread after doInBackground has already filled cache,
							// so any view inflated from now on takes the bitmap directly.
							thumbnail.setImageBitmap(curThumb);
							thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
						}

					}.execute();
				}
			} else {
				// A cached bitmap keeps the scale type from the layout; CENTER_CROP is set only in
				// onPostExecute.
				thumbnail.setImageBitmap(cache);
			}
			final Button vdoBtn = (Button) result.findViewById(R.id.img_play_video_btn);
			vdoBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					String url = "https://www.shopapp.example/" + galleryFile.getUrl();
					Intent vdoIntent = new Intent(getActivity(), VideoViewActivity.class);
					vdoIntent.putExtra("video_url", url);
					getActivity().startActivity(vdoIntent);
				}
			});
	
		} else {
			// YouTube entry: show the video's preview image
			result = inflater.inflate(R.layout.slide_video_fragment, null, false);
			final ImageView imageView = (ImageView) result.findViewById(R.id.image);
			Button vdoBtn = (Button) result.findViewById(R.id.img_play_video_btn);
			 ImageUtils.loadImage(getContext(), "http://img.youtube.com/vi/"+getYoutubeId(galleryFile.getUrl())+"/0.jpg", imageView);

			vdoBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
				}
			});
		}
		return result;
	}

	// Returns the "v" query parameter of the URL, or an empty string if absent
	private String getYoutubeId(final String url) {
		List<NameValuePair> params = URLEncodedUtils.parse(URI.create(url), "UTF-8");
		for (NameValuePair param : params) {
			if (param.getName().equals("v")) {
				return param.getValue();
			}
		}
		return "";
	}

	public int getImageIndex() {
		return imageIndex;
	}

	public void setImageIndex(final int imageIndex) {
		this.imageIndex = imageIndex;

	}
}
