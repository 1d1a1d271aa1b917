/*
 * Fragment page that shows one magazine cover in a square, screen-wide image area, and logs a view
 * when the cover is tapped. On the page with index 0 it also stores its image view in ObjectCacher
 * under a fixed key.
 */
package com.elvalia.cmall.app.magazine;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.service.web.UpdateLogMagazine;
import com.elvalia.cmall.util.Display;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.HashMap;

/**
 * Fragment showing one magazine cover. The constructors that take data also keep it in the
 * arguments, where onCreateView reads it, so a fragment that Android creates again through the
 * empty constructor has it too.
 */
@SuppressLint("ValidFragment")
public class SlideMagazineFragment extends Fragment {

	private Bitmap cache;
	private boolean scaleEnable = true;
	private int imageIndex;
	private boolean isLoadingThumbnail;
	private HashMap<String, Bitmap> cacher = new HashMap<String, Bitmap>();
	Magazine.MagazineList data;

	public SlideMagazineFragment() {
	}
	
	/**
	 * Only this constructor fills the arguments. The two shorter constructors delegate to it,
	 * defaulting to index 0 and scaling on.
	 */
	public SlideMagazineFragment(Magazine.MagazineList data, int iIndex, boolean scaleEnable) {
		setImageIndex(iIndex);
		this.scaleEnable = scaleEnable;
		this.data = data;
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		setArguments(args);
	}
	
	public SlideMagazineFragment(Magazine.MagazineList data) {
		this(data, 0);
		this.data = data;
	}

	public SlideMagazineFragment(Magazine.MagazineList data, int iIndex) {
		this (data, iIndex, true);
		this.data = data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// data is taken from the arguments on every view creation, even when a constructor already
		// set the field. A fragment built with the empty constructor therefore needs arguments
		// holding a "data" entry before this runs.
		data = (Magazine.MagazineList) getArguments().getSerializable("data");
		View v = inflater.inflate(R.layout.item_magazine, null, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.image);
		// The height equals the full display width, which makes the image area square.
		// CENTER_INSIDE fits the cover within it without cropping or enlarging it.
		imageView.getLayoutParams().height = (int) (Display.getDisplayWidth(getActivity()) * 1.0f);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		if(cacher.get("https://www.magazine-host.example/" + data.getImage1()) != null) {
			ImageUtils.loadImage(getActivity(), "https://www.magazine-host.example/" + data.getImage1(), imageView);
		} else {
			ImageUtils.loadImage(getActivity(), "https://www.magazine-host.example/" + data.getImage1(), imageView);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateLog(data.getId());
			}

		});
		// imageIndex is set only by a constructor and is not stored in the arguments. A fragment
		// made through the empty constructor therefore has index 0 and also stores its view here.
		if (imageIndex == 0) {
			ObjectCacher.put("shared_image_view", imageView);
		}
		return v;
	}
	/**
	 * Sends the view log for the tapped cover under the current account's id. The result is
	 * ignored.
	 */
	private void updateLog(String magid) {
		UpdateLogMagazine service = new UpdateLogMagazine();
		service.start(Instant9Account.getAccount().getFbId(), magid, new UpdateLogMagazine.UpdateProfileServiceListner() {

			@Override
			public void onResponse(boolean isAll, String result) {

			}
		});
	}

	public int getImageIndex() {
		return imageIndex;
	}

	public void setImageIndex(int imageIndex) {
		this.imageIndex = imageIndex;
	}

}
