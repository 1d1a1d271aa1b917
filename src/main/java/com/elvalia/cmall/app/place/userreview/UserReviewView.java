/*
 * A compound view that shows a short list of reviews with a title, a "more" link and an add-review
 * entry. The constructor inflates layout_user_review, sets up the list with its own
 * UserReviewAdapter, links the more entry to UserReviewListActivity, fills the labels from the
 * display language, and adds the inflated layout as its only child. Nothing loads until the host
 * calls loadData. The add-review row does nothing until the host passes a handler to addNewReview.
 */
package com.elvalia.cmall.app.place.userreview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.common.service.web.GetUserReviewService;
import com.elvalia.cmall.util.GetLanguage;

import java.util.ArrayList;
import java.util.List;

public class UserReviewView extends LinearLayout {
    private UserReviewManager userReviewManager;
    private UserReviewAdapter userReviewAdapter;
    /**
     * Shared by reference with the adapter. loadData changes it and then notifies the adapter.
     */
    private List<UserReview> userReviewList = new ArrayList<>();

    private LinearLayout lnAddReview;
    private LinearLayout lnMoreReview;
    private Context context;
    private LinearLayout baseView;


    public UserReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with no parent, so the layout's own root params are dropped. The addView call
        // below supplies params that fill this view.
        baseView = (LinearLayout) ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_user_review,
                null);

        initUserReview(baseView);
        moreReview(baseView);
        setDisplay();
        addView(baseView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    private void initUserReview(final View baseView) {

        RecyclerView rvUserReview = (RecyclerView) baseView.findViewById(R.id.rv_user_review);
        // A single span makes one column. Auto-measure, together with nested scrolling turned off
        // below, lets the list measure to fit all its rows instead of scrolling by itself.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        userReviewAdapter = new UserReviewAdapter(context, userReviewList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvUserReview.setLayoutManager(gridLayoutManager);
        rvUserReview.setNestedScrollingEnabled(false);
        rvUserReview.setHasFixedSize(true);
        rvUserReview.setAdapter(userReviewAdapter);

    }

    /**
     * Looks the row up on each call. A later call replaces the earlier handler.
     */
    public void addNewReview(OnClickListener onClickListener) {
        lnAddReview = (LinearLayout) baseView.findViewById(R.id.ln_add_review);
        lnAddReview.setOnClickListener(onClickListener);


    }

    private void moreReview(final View baseView) {
        lnMoreReview = (LinearLayout) baseView.findViewById(R.id.ln_more_review);
        lnMoreReview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserReviewListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void loadData(final int page) {
        // Fetched at load time, so init must have set the ids before this call.
        userReviewManager = UserReviewManager.getInstance(context);
        GetUserReviewService service = new GetUserReviewService();
        service.start(Instant9Account.getAccount(), userReviewManager.getShopId(),
                userReviewManager.getBranchId(), page, new GetUserReviewService.GetUserReviewServiceListener() {
                    @Override
                    public void onResponse(List<UserReview> userReviews) {
                        // Page 0 replaces the shown reviews and any other page appends. For
                        // example, loadData(0) after loadData(1) leaves only page 0's items.
                        if (page == 0) {
                            userReviewList.clear();
                        }
                        userReviewList.addAll(userReviews);
                        userReviewAdapter.notifyDataSetChanged();

                        // The more link shows only while at least one review is listed, including
                        // after an empty reply.
                        if (userReviewList.size() == 0) {
                            lnMoreReview.setVisibility(View.GONE);
                        } else {
                            lnMoreReview.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setDisplay() {
        DisplayLang displayLang = GetLanguage.getLang();
        TextView tvTitle = (TextView) baseView.findViewById(R.id.tv_title);
        TextView tvMore = (TextView) baseView.findViewById(R.id.tv_more);
        TextView tvLbAddReview = (TextView) baseView.findViewById(R.id.tv_lb_add_review);

        tvTitle.setText(displayLang.getUserReviewPage().getHeader_txt1());
        tvMore.setText(displayLang.getUserReviewPage().getContent_txt2());
        tvLbAddReview.setText(displayLang.getUserReviewPage().getContent_txt1());
    }
}
