/*
 * Pager adapter that shows one magazine cover per ViewPager page. Each cover is loaded with Glide
 * from the fixed host prefix plus the entry's image path. Pages are added to and removed from the
 * container directly, and no adapter state is saved or restored.
 */
package com.elvalia.cmall.app.magazine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.service.web.UpdateLogMagazine;

import java.util.ArrayList;
import java.util.HashMap;

public class MagazineListAdapter extends PagerAdapter {
	Context ctx;
	ArrayList<Magazine.MagazineList> data;
	private HashMap<String, Bitmap> cacher = new HashMap<String, Bitmap>();

	public MagazineListAdapter(Context ctx, ArrayList<Magazine.MagazineList> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page is inflated without a parent because it is added to the pager below. The data
		// list is indexed by page position, so it must not shrink while pages are on screen.
		View v = ((LayoutInflater)container.getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.item_magazine_pager, null);
		ImageView imageView = (ImageView) v.findViewById(R.id.image);
		imageView.setTag(R.id.image, position);
      // DiskCacheStrategy.ALL keeps downloaded covers on disk, so returning to a page does not
      // fetch the image again. The placeholder shows until loading finishes.
      Glide.with(ctx).load("https://www.magazine-host.example/" + data.get(position).getImage1())
           .diskCacheStrategy(DiskCacheStrategy.ALL)
	        .placeholder(R.drawable.ic_placeholder_magazine)
           .into(imageView);
		((ViewPager) container).addView(v);
		// The returned page view is the key object that isViewFromObject compares and destroyItem
		// removes.
		return v;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return data != null ? data.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v ==(View)o;
	}

	/**
	 * restoreState ignores its input and saveState returns null, so the pager keeps no adapter
	 * state across recreation.
	 */
	@Override
	public void restoreState(Parcelable p, ClassLoader c) {
		return;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View)object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
	private void updateLog(String magid) {
		UpdateLogMagazine service = new UpdateLogMagazine();
		service.start(Instant9Account.getAccount().getFbId(), magid, new UpdateLogMagazine.UpdateProfileServiceListner() {

			@Override
			public void onResponse(boolean isAll, String result) {

			}
		});
	}
}
