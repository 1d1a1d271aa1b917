/*
 * Shows the first page of news in a vertical list and opens the detail screen for a tapped item.
 * onCreateView inflates the layout, adds two toolbar items to the host MainActivity and starts
 * loadData for page 1; the adapter and layout manager are attached only when the service answers.
 * A tap hands the chosen News to NewsDetailActivity through ObjectCacher under the "news_instance"
 * key, which the detail screen reads back when it gets no ids.
 */
package com.elvalia.cmall.app.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.News;
import com.elvalia.cmall.common.service.web.GetNewsListService;
import com.elvalia.cmall.databinding.FragmentNewsListBinding;
import com.elvalia.cmall.interfaces.ItemClickListener;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.ArrayList;

public class NewsFragment extends Fragment {
    public static NewsFragment newInstance() {
        NewsFragment f = new NewsFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    MainActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentNewsListBinding newsListBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_news_list,
                container, false);
        // The host activity must be a MainActivity or this cast throws; the toolbar calls below
        // rely on it.
        activity = (MainActivity) getActivity();
        addMenuRight();
        addMenuLeft();
        loadData(1, new GetNewsListService.GetNewsListServiceListner() {
            @Override
            public void onResponse(final ArrayList<News> newsList) {
                // The adapter keeps the service's own list, and the click handler below reads the
                // same list, so positions reported by the adapter index it directly.
                final NewsAdapter adapter = new NewsAdapter(getActivity(), newsList);
                newsListBinding.recyclerPlace.setAdapter(adapter);
                newsListBinding.recyclerPlace.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                adapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(int adapterPosition) {
                        News news = newsList.get(adapterPosition);

                        Intent intent = new Intent(getActivity(),
                                NewsDetailActivity.class);

                        // The item is cached before startActivity so it is in place when the
                        // detail screen's onCreate reads the same key.
                        ObjectCacher.put("news_instance", news);
                        startActivity(intent);
                    }
                });
            }
        });

        return newsListBinding.getRoot();
    }

    private void loadData(int page, final GetNewsListService.GetNewsListServiceListner listener) {
        // Requesting page 1 starts a fresh load, so isMaximumLoad is reset to false.
        if (page == 1) {
            isMaximumLoad = false;
        }
        GetNewsListService service = new GetNewsListService();
        // Empty strings are sent for ids and typeof, unlike the detail screen, which passes an id;
        // the answer goes unchanged to the caller's listener.
        service.start(Instant9Account.getAccount().getFbId(), page, "", "",
                new GetNewsListService.GetNewsListServiceListner() {
                    @Override
                    public void onResponse(ArrayList<News> newsList) {
                        listener.onResponse(newsList);
                    }
                });
    }

    public void addMenuRight() {
        // The menu item is inflated with no parent and handed to the activity's toolbar; its click
        // handler does nothing.
        final LinearLayout menuRight = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu_text, null);
        activity.addToolbarRight(menuRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void addMenuLeft() {
        final LinearLayout menuLeft = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu_text, null);
        activity.addToolbarLeft(menuLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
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

    boolean isMaximumLoad = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
