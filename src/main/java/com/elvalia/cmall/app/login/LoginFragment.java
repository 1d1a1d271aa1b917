/*
 * Builds the login screen through data binding, hands email submission to LoginViewModel and
 * reacts to the LoginListener callbacks that the view model fires. The two language buttons store
 * the chosen code through the view model and swap which button is enabled. They then fetch display
 * texts from the server; on success the result is cached and setDisplay re-applies the labels. A
 * successful sign-up sets the logged-in flag, starts MainActivity and finishes the host activity.
 * The progress dialog is created in onCreateView, shown and hidden around the request, and
 * dismissed in onDestroyView.
 */
package com.elvalia.cmall.app.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.customview.CreateDialog;
import com.elvalia.cmall.customview.CustomProgressDialog;
import com.elvalia.cmall.databinding.FragmentLoginBinding;
import com.elvalia.cmall.interfaces.LoginListener;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;

public class LoginFragment extends Fragment implements LoginListener {

    /**
     * Created in onCreateView and dismissed in onDestroyView; the loading callbacks only show and
     * hide it in between.
     */
    CustomProgressDialog progressDialog;

    FragmentLoginBinding mLoginBinding;
    LoginViewModel loginViewModel;

    /**
     * The arguments Bundle is attached empty, so the fragment receives no values through it.
     */
    public static LoginFragment newInstance() {
        LoginFragment f = new LoginFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing this fragment as the listener routes every login result back into onNext,
        // onShownLoading, onHideLoading and onFailValidate. The view model must exist before
        // setViewmodel hands it to the binding.
        loginViewModel = new LoginViewModel(getActivity(), this);

        mLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View rootView = mLoginBinding.getRoot();
        mLoginBinding.setViewmodel(loginViewModel);

        progressDialog = new CustomProgressDialog(getActivity());

        mLoginBinding.btnEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginViewModel.setChooseLanguage("EN");

                // The pressed button is disabled so that only the other language stays clickable,
                // which also marks the current choice.
                mLoginBinding.btnEn.setEnabled(false);
                mLoginBinding.btnThai.setEnabled(true);

                // Labels change only when the fetch succeeds; on failure the previous texts
                // remain.
                getDisplay();
            }
        });

        mLoginBinding.btnThai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginViewModel.setChooseLanguage("TH");

                mLoginBinding.btnEn.setEnabled(true);
                mLoginBinding.btnThai.setEnabled(false);

                getDisplay();
            }
        });

        mLoginBinding.edtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                // Only the Done action submits. Returning true consumes it, and returning false
                // for other actions leaves them to the default handling.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    loginViewModel.login();
                    return true;
                }
                return false;
            }
        });

        // The initial button state mirrors the stored language; any value other than "EN" is
        // treated as Thai.
        if (GlobalVar.getLanguage().equals("EN")) {
            mLoginBinding.btnEn.setEnabled(false);
            mLoginBinding.btnThai.setEnabled(true);
        } else {
            mLoginBinding.btnEn.setEnabled(true);
            mLoginBinding.btnThai.setEnabled(false);
        }

        setDisplay();

        return rootView;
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
        // The dialog belongs to the activity, so it is dismissed here once the fragment's view is
        // gone.
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNext() {
        // The flag is set before MainActivity starts, and finishing the host activity keeps the
        // back button from returning to login.
        GlobalVar.setLoggedIn(true);

        final Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onShownLoading() {
        progressDialog.show();
    }

    @Override
    public void onHideLoading() {
        // hide keeps the dialog for reuse on the next request; only onDestroyView dismisses it.
        progressDialog.hide();
    }

    @Override
    public void onFailValidate() {
        // Shows a fixed alert; validation failed, so no network request was sent.
        new CreateDialog(getActivity()).alert("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e01\u0e23\u0e2d\u0e01\u0e2d\u0e35\u0e40\u0e21\u0e25\u0e25\u0e4c\u0e43\u0e2b\u0e49\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07");
    }

    /**
     * Index 0 of the animation email list is used for "EN" and index 1 otherwise, so that list
     * needs two entries when any other language is set. The other labels come from the same
     * DisplayLang whichever language is active.
     */
    private void setDisplay(){
        DisplayLang displayLang = GetLanguage.getLang();

        if (GlobalVar.getLanguage().equals("EN")) {
            mLoginBinding.tvTitleEmail.setText(displayLang.getAnimationPage().getAnimationEmailList().get(0).getAni_content_txt());
        } else {
            mLoginBinding.tvTitleEmail.setText(displayLang.getAnimationPage().getAnimationEmailList().get(1).getAni_content_txt());
        }

        mLoginBinding.tvTitleLanguage.setText(displayLang.getProfilePage().getContent_txt5());
        mLoginBinding.btnContinue.setText(displayLang.getLoginMailPage().getContext_4());
        mLoginBinding.edtEmail.setHint(displayLang.getLoginMailPage().getContext_3());

    }

    private void getDisplay(){
        // Only the three-argument callback acts. On success it caches the DisplayLang under
        // "displaylang_instance" and re-applies the labels; on failure the screen is left
        // unchanged.
        loginViewModel.getDisplayLang(new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean success, DisplayLang displayLang, String json) {
                if (success) {
                    ObjectCacher.put("displaylang_instance", displayLang);
                    setDisplay();

                }
            }

            @Override
            public void onResponse(boolean success, DisplayLang displayLang) {

            }
        });
    }

}
