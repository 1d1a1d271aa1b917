/*
 * Hosts a two-tab pager of place lists and puts two buttons in the hosting MainActivity's toolbar.
 * The left button opens the activity's search, and a submitted key reloads the list in the visible
 * tab. The right button starts CategoryActivity for a result, and an OK result reloads the visible
 * tab with no key. The host must be a MainActivity, because onCreateView casts it and both menu
 * methods call it.
 */
package com.elvalia.cmall.app.place;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.category.CategoryActivity;
import com.elvalia.cmall.interfaces.SearchSubmitListener;

public class PlaceFragment extends Fragment {
    ViewPager viewPager;
    MainActivity activity;

    public static PlaceFragment newInstance() {
        PlaceFragment f = new PlaceFragment();
        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_place, container, false);
        // The pages are fragments nested inside this one, so they are managed by the child
        // fragment manager.
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(newsFragmentPagerAdapter);

        // Must be set before addMenuLeft and addMenuRight run, since both call toolbar methods
        // through this field.
        activity = (MainActivity) getActivity();

        // setupWithViewPager builds the tabs from the pager's adapter, so custom tab views can
        // only be set after it. The loop covers tabs 0 and 1.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(newsFragmentPagerAdapter.getTabView(i));
        }

        addMenuLeft();
        addMenuRight();

        return rootView;
    }

    public void addMenuRight() {

        // Inflates the category menu layout and keeps the icon that the layout defines.
        LinearLayout menuRight = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_menu_category, null);

        activity.addToolbarRight(menuRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlaceFragment.this.getActivity(), CategoryActivity.class);
                // Started from this fragment so that the result is delivered to its
                // onActivityResult below.
                startActivityForResult(intent, 0);
            }
        });
    }

    public void addMenuLeft() {

        LinearLayout menuLeft = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_menu_category, null);
        // Uses the same layout as the right menu, with the icon replaced by a search icon.
        ImageView imageView = (ImageView) menuLeft.findViewById(R.id.iv_menu);
        imageView.setImageResource(R.drawable.ic_search);

        activity.addToolbarLeft(menuLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showSearch(new SearchSubmitListener() {
                    @Override
                    public void onSubmit(String key) {
                        // The visible tab reloads page 1 with its own flag (tab 0 true, tab 1
                        // false). Results for the key replace the current list, and paging goes
                        // on with the key.
                        if (viewPager.getCurrentItem() == 0) {
                            // instantiateItem on the pager's adapter supplies the fragment for the
                            // visible position, which is cast to PlaceListFragment.
                            PlaceListFragment frag1 = (PlaceListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                            frag1.reload(key);

                        } else if (viewPager.getCurrentItem() == 1) {
                            PlaceListFragment frag1 = (PlaceListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                            frag1.reload(key);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads page 1 of the visible tab with an empty search key, in place of
        // the current list. The request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            // The reload only happens for positions 0 and 1; any other position is ignored.
            if (viewPager.getCurrentItem() == 0) {
                PlaceListFragment frag1 = (PlaceListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                frag1.reload("");
            } else if (viewPager.getCurrentItem() == 1) {
                PlaceListFragment frag1 = (PlaceListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                frag1.reload("");
            }
        }
    }
}
