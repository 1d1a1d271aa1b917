/*
 * Supplies one SlideFragment per GalleryFile to a pager, creating each fragment on its first
 * request and keeping it in fragmentCache so that later getItem calls for that position return the
 * same instance. isContainVdo records whether any file is a "video" or "youtube" entry, and while
 * it is set, the index handed to each fragment is shifted down by one. setList appends files,
 * drops the fragment cache and tells the pager that the data changed.
 */
package com.elvalia.cmall.app.redeem.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.elvalia.cmall.common.model.GalleryFile;

import java.util.ArrayList;

public class SlideFragmentAdapter extends FragmentPagerAdapter {

	private final ArrayList<GalleryFile>	files;
	private SparseArray<Fragment>				fragmentCache;
	/**
	 * Only ever set to true, by the constructor and by setList, so once a video has been seen the
	 * shifted indexes stay in force.
	 */
	boolean isContainVdo;
	
	public SlideFragmentAdapter(final FragmentManager fm, final ArrayList<GalleryFile> files) {
		super(fm);
		this.files = files;
		fragmentCache = new SparseArray<Fragment>();
		for (GalleryFile f : files) {
			if (f.getType().equals("video") || f.getType().equals("youtube")) {
				isContainVdo = true;
				break;
			}
		}
	}

	@Override
	public Fragment getItem(final int position) {
		Fragment result = null;
		// Example: with a video in the list, position 0 gets index -1 and position 3 gets index 2;
		// without one, position 3 gets index 3.
		if (fragmentCache.get(position) == null) {
			if (isContainVdo) {
				if (position == 0) {
					result = new SlideFragment(files.get(position), -1);
					fragmentCache.put(position, result);
					((SlideFragment) result).setImageIndex(-1);
				} else {
					result = new SlideFragment(files.get(position), position - 1);
					fragmentCache.put(position, result);
					((SlideFragment) result).setImageIndex(position - 1);
				}
			} else {
				result = new SlideFragment(files.get(position), position);
				fragmentCache.put(position, result);
			}
		} else {
			result = fragmentCache.get(position);
		}
		return result;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	/**
	 * Appends to the existing list rather than replacing it, and clears the cache so that the next
	 * getItem for each position builds a new fragment. The scan covers only the new files, but an
	 * earlier true result is kept.
	 */
	public void setList(final ArrayList<GalleryFile> files) {
		this.files.addAll(files);
		fragmentCache = new SparseArray<Fragment>();
		for (GalleryFile f : files) {
			if (f.getType().equals("video") || f.getType().equals("youtube")) {
				isContainVdo = true;
				break;
			}
		}

		notifyDataSetChanged();
	}

}
