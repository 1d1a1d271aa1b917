/*
 * Holds the email field bound to the login layout, checks it and sends it to SignUpV2Service,
 * reporting progress and outcome through the LoginListener. It also stores the language choice in
 * GlobalVar and starts the display-text fetch for the account's location.
 */
package com.elvalia.cmall.app.login;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.util.Patterns;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.common.service.web.SignUpV2Service;
import com.elvalia.cmall.interfaces.LoginListener;

public class LoginViewModel extends BaseObservable {
    /**
     * Kept as the application context rather than the activity that was passed in.
     */
    private Context mContext;
    private LoginListener listener;
    /**
     * Public so the layout binding can reach it; it holds null until a value is set.
     */
    public final ObservableField<String> mEmail = new ObservableField<>();

    public LoginViewModel(Context context, LoginListener listener) {
        mContext = context.getApplicationContext();
        this.listener = listener;
    }

    public void login() {
        if (!validateForm()) {
            listener.onFailValidate();
            return;
        }

        SignUpV2Service service = new SignUpV2Service();
        Account user = new Account();
        user.setEmail(mEmail.get().trim());
        listener.onShownLoading();
        service.start(user, new SignUpV2Service.SignUpV2ServiceListner() {
            @Override
            public void onResponse(boolean success, boolean registerSuccess, String message, String version, String resultCode) {
                // Loading is hidden before the result is checked, so the dialog closes on every
                // outcome. Only registerSuccess, not success, leads to onNext.
                listener.onHideLoading();
                // A sign-up that the server refuses leaves the user on the login screen.
                if (registerSuccess) {
                    listener.onNext();
                }

            }

            @Override
            public void onFailure() {
                // A failed request only hides the loading dialog; no error is reported to the
                // listener.
                listener.onHideLoading();
            }
        }, "", "");

    }

    /**
     * The null check runs first so get() is never dereferenced on null. Emptiness is tested before
     * trimming and the pattern after it, so "   " passes the empty test but fails the pattern.
     */
    private boolean validateForm() {
        return mEmail.get() != null && !(mEmail.get().toString().isEmpty()) && mEmail.get().toString().trim().matches(Patterns.EMAIL_ADDRESS.pattern());

    }

    public void setChooseLanguage(String chooseLang) {
        GlobalVar.setLanguage(chooseLang);
    }

    /**
     * The location is read from the Instant9Account singleton at call time, and the listener is
     * handed to the service unchanged.
     */
    public void getDisplayLang(GetDisplayLangService.GetDisplayLangServiceListner listner) {
        GetDisplayLangService service = new GetDisplayLangService();
        service.start(Instant9Account.getInstance().getLocation(), listner);
    }

}
