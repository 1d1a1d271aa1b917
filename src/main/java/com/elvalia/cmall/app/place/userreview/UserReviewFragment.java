/*
 * Collects one review comment and sends it for the shop and branch held in UserReviewManager.
 * onCreateView inflates the layout, fetches the shared manager, sets the title and button labels
 * from the display language, then sets up the send and close buttons. Sending passes the current
 * account, the manager's ids, an empty title and the typed text to AddUserReview. A successful
 * reply marks the activity result OK and closes it, which is what makes the calling list reload.
 */
package com.elvalia.cmall.app.place.userreview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.common.service.web.AddUserReview;
import com.elvalia.cmall.databinding.ActivityUserReviewBinding;
import com.elvalia.cmall.util.GetLanguage;

public class UserReviewFragment extends Fragment {

    ActivityUserReviewBinding mBinding;
    private UserReviewManager userReviewManager;

    /**
     * The arguments are an empty Bundle, because the fragment takes no parameters.
     */
    public static UserReviewFragment newInstance() {
        UserReviewFragment f = new UserReviewFragment();

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_user_review, container, false);
        // The shop and branch ids aren't read here but when a review is sent, so init must have
        // been called on the manager before the send button is pressed.
        userReviewManager = UserReviewManager.getInstance(getActivity());
        setDisplay();
        addReviewClicked();


        return mBinding.getRoot();
    }

    public void setDisplay() {
        DisplayLang displayLang = GetLanguage.getLang();
        mBinding.tvTitle.setText(displayLang.getUserReviewPage().getHeader_txt1());
        mBinding.btSend.setText(displayLang.getUserReviewPage().getSubmit_bt());
    }

    public void addReviewClicked() {
        final EditText edtComment = mBinding.etComment;
        mBinding.btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing. Text made only of spaces is not empty, so it is
                // sent.
                if (!edtComment.getText().toString().isEmpty()) {
                    addReview("", edtComment.getText().toString());
                }
            }
        });

        mBinding.btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, so the caller gets the default cancel result
                // and does not reload.
                getActivity().finish();
            }
        });
    }

    public void addReview(String title, String detail) {
        AddUserReview addUserReview = new AddUserReview();
        addUserReview.start(Instant9Account.getAccount(), userReviewManager.getShopId(),
                userReviewManager.getBranchId(), "",
                detail, new AddUserReview.AnsUserReviewServiceListner() {
                    @Override
                    public void onResponse(boolean success, UserReview userReview) {
                        // Only a success that also returns a review closes the screen. On failure
                        // the screen stays open and the typed text is kept. A screen already closed
                        // has no activity left to close.
                        if (success && userReview != null && getActivity() != null) {
                            getActivity().setResult(BaseActivity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                });


    }


}
