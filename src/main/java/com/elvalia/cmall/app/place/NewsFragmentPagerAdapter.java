/*
 * Feeds a ViewPager with two PlaceListFragment pages and gives each tab a custom view. The titles
 * array fixes both the page count and the title order, which must match the position test in
 * getItem.
 */
package com.elvalia.cmall.app.place;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvalia.cmall.R;

/**
 * The two place-list tabs of PlaceFragment: tab 0 passes true (instant only), tab 1 false (all).
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private String tabTitles[] = new String[]{"Instant", "All"};
    private Context context;

    public NewsFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // it always builds a new one.
        return PlaceListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    /**
     * The custom view of a tab: item_menu_text with the tab's title in tv_menu.
     */
    public View getTabView(int position) {
        // With a null parent, layout attributes on the root of item_menu_text are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_menu_text, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_menu);
        tv.setText(tabTitles[position]);
        return v;
    }
}
