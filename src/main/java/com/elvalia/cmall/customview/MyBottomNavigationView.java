/*
 * Bottom navigation bar with four tabs, place, profile, more and news, inflated through view
 * binding into this LinearLayout. A tab click first resets every icon to its inactive drawable
 * through clear, then marks the tapped icon active and calls the matching listener method. The
 * place tab starts active, and the listener must be set before any tab is tapped.
 */
package com.elvalia.cmall.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elvalia.cmall.R;
import com.elvalia.cmall.databinding.ButtomNavigationViewBinding;

public class MyBottomNavigationView extends LinearLayout {

    private ButtomNavigationViewBinding binding;
    private LinearLayout rootView;
    private Context mContext;
    private OnNavigationItemSelectedListener listener;
    public MyBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Passing this as the parent with attach set to true adds the inflated layout directly as
        // children of this view.
        binding = ButtomNavigationViewBinding.inflate((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE),this,true);

        // Only the icon changes here; no listener method is called for the initial place
        // selection.
        binding.ivPlace.setImageResource(R.drawable.place_active);
        binding.place.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear runs before the new active icon is set, so exactly one tab looks active
                // after each tap, even when the same tab is tapped again.
                clear();
                binding.ivPlace.setImageResource(R.drawable.place_active);
                listener.placeSelected();
            }
        });
        binding.profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                binding.ivProfile.setImageResource(R.drawable.profile_active);
                listener.profileSelected();

            }
        });
        binding.more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                binding.ivMore.setImageResource(R.drawable.more_active);
                listener.moreSelected();
            }
        });
        binding.news.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                binding.ivNews.setImageResource(R.drawable.ic_news_active);
                listener.newsSelected();
            }
        });
    }

    /**
     * The callbacks fire on every tap, including repeat taps on the tab that is already active.
     */
    public  interface OnNavigationItemSelectedListener{
        void placeSelected();
        void profileSelected();
        void moreSelected();
        void newsSelected();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener)
    {
        this.listener=listener;
    }

    /**
     * Sets all four icons to their inactive drawables; the click handlers rely on this to keep a
     * single active tab.
     */
    private  void clear(){
        binding.ivPlace.setImageResource(R.drawable.place_un_active);
        binding.ivProfile.setImageResource(R.drawable.profile_un_active);
        binding.ivMore.setImageResource(R.drawable.more_un_active);
        binding.ivNews.setImageResource(R.drawable.ic_news_un_active);
    }
}
