/*
 * Lists reviews for the shop and branch held in UserReviewManager and opens the add-review screen.
 * onCreate inflates the layout, binds a UserReviewAdapter to userReviewList, and requests page 1
 * from GetUserReviewService. Each reply is appended to the list and the adapter is notified.
 * UserReviewActivity is opened with request code 1000. A RESULT_OK reply for that code clears the
 * list and reloads page 1, so the new review appears.
 */
package com.elvalia.cmall.app.place.userreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.common.service.web.GetUserReviewService;

import java.util.ArrayList;
import java.util.List;

public class UserReviewListActivity extends BaseActivity {
    private LayoutInflater inflater;
    private int page = 1;
    private UserReviewManager userReviewManager;
    private UserReviewAdapter userReviewAdapter;
    /**
     * Shared with the adapter by reference, so appending to or clearing this list changes what the
     * adapter shows once it is notified.
     */
    private List<UserReview> userReviewList = new ArrayList<>();

    private LinearLayout lnAddReview;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView inflates through this field, so it has to be assigned first.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        userReviewManager = UserReviewManager.getInstance(this);
        initView();
        // The reply handler notifies the adapter, so the adapter must exist before this call.
        // initView creates it first.
        loadData(page);


    }

    public void initView() {
        View baseView = inflater.inflate(R.layout.activity_user_review_list, null);
        setContentView(baseView);
        addReviewClicked(baseView);
        initUserReview(baseView);
    }

    private void initUserReview(View baseView) {

        RecyclerView rvUserReview = (RecyclerView) baseView.findViewById(R.id.rv_user_review);
        userReviewAdapter = new UserReviewAdapter(this, userReviewList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvUserReview.setLayoutManager(layoutManager);
        rvUserReview.setAdapter(userReviewAdapter);

    }

    private void addReviewClicked(View baseView) {
        lnAddReview = (LinearLayout) baseView.findViewById(R.id.ln_add_review);
        lnAddReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserReviewListActivity.this, UserReviewActivity.class);
                // onActivityResult matches 1000 to pick out the reply from this screen.
                startActivityForResult(intent, 1000);
            }
        });

    }

    private void loadData(int page) {
        GetUserReviewService service = new GetUserReviewService();
        service.start(Instant9Account.getAccount(), userReviewManager.getShopId(),
                userReviewManager.getBranchId(), page, new GetUserReviewService.GetUserReviewServiceListener() {
                    @Override
                    public void onResponse(List<UserReview> userReviews) {
                        // Replies are appended and never replace the list, so two loads without a
                        // clear in between would list the same reviews twice.
                        userReviewList.addAll(userReviews);
                        userReviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == BaseActivity.RESULT_OK) {
            page = 1;
            // The list is cleared before the reload so the existing rows are not listed a second
            // time.
            userReviewList.clear();
            loadData(page);
        }

    }
}
