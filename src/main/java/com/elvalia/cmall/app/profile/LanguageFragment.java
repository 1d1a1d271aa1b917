/*
 * Switches the display language between English and Thai. The button for the active language stays
 * disabled, so the pair works as a toggle. A click stores the new language code in GlobalVar and
 * requests the display texts from GetDisplayLangService. A completed response is cached under
 * "displaylang_instance", and then the host activity's title and this fragment's heading are
 * redrawn from GetLanguage.getLang().
 */
package com.elvalia.cmall.app.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.databinding.FragmentLanguageBinding;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;

public class LanguageFragment extends Fragment {

    /**
     * Binding kept for the life of the view. The click handlers and setDisplayLang reach the views
     * through it.
     */
    FragmentLanguageBinding mBinding;

    public static LanguageFragment newInstance() {
        LanguageFragment f = new LanguageFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language, container, false);
        // Any code other than "EN" is treated as Thai when setting the button states.
        if (GlobalVar.getLanguage().equals("EN")) {
            mBinding.btnEn.setEnabled(false);
            mBinding.btnThai.setEnabled(true);
        } else {
            mBinding.btnEn.setEnabled(true);
            mBinding.btnThai.setEnabled(false);
        }

        mBinding.btnEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons flip at once, before the request returns, and stay flipped even if the
                // response is not completed.
                mBinding.btnEn.setEnabled(false);
                mBinding.btnThai.setEnabled(true);
                GlobalVar.setLanguage("EN");

                getDisplayLang();
            }
        });

        mBinding.btnThai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.btnEn.setEnabled(true);
                mBinding.btnThai.setEnabled(false);
                GlobalVar.setLanguage("TH");

                getDisplayLang();
            }
        });

        // Fills the heading from whatever texts GetLanguage returns when the view is created.
        setDisplayLang();

        return mBinding.getRoot();
    }

    private void getDisplayLang() {
        GetDisplayLangService service = new GetDisplayLangService();
        service.start(Instant9Account.getInstance().getLocation(), new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean isCompleted, DisplayLang displayLang, String result) {
                if (isCompleted) {
                    ObjectCacher.put("displaylang_instance", displayLang);
                    // Assumes the host is AccountSettingActivity; in any other activity this cast
                    // fails. A screen left meanwhile has no activity and keeps only the cached texts.
                    AccountSettingActivity mActivity = (AccountSettingActivity) getActivity();
                    if (mActivity == null) {
                        return;
                    }
                    // The title is updated before the heading, and both are read again after the
                    // new texts are cached.
                    mActivity.setTitle(GetLanguage.getLang().getSettingPage().getHeader_txt());
                    setDisplayLang();
                }
            }

            // Only the three-argument callback acts. This variant does nothing.
            @Override
            public void onResponse(boolean isCompleted, DisplayLang displayLang) {

            }


        });
    }

    private void setDisplayLang() {
        DisplayLang displayLang = GetLanguage.getLang();
        mBinding.tvTitleLanguage.setText(displayLang.getProfilePage().getContent_txt5());
    }
}
