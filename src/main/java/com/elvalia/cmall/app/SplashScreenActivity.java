/*
 * Shows the splash layout and lets startup continue only with an Internet connection, location
 * permission and GPS, then calls init, which restarts the tracking service and loads the
 * display-language strings. init uses the cached language XML first and falls back to
 * getDisplayLang, which fetches the strings over the web. Once a DisplayLang is stored in
 * ObjectCacher under "displaylang_instance", checkLogin opens MainActivity when a cached login
 * response exists, otherwise LoginActivity, and finishes the splash. Permission grants and results
 * from the location and GPS screens run the same GPS check and init again.
 */
package com.elvalia.cmall.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.TrackingService;
import com.elvalia.cmall.app.login.LoginActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.common.service.web.SignUpV2Service;
import com.elvalia.cmall.customview.CreateDialog;
import com.elvalia.cmall.permission.Permissions;
import com.elvalia.cmall.util.CheckGPS;
import com.elvalia.cmall.util.ObjectCacher;
import com.elvalia.cmall.util.Utility;

public class SplashScreenActivity extends BaseActivity {
    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        // Without a connection only the alert is shown and nothing else starts, so the user stays
        // on the splash.
        if (!Utility.isConnectingToInternet(this)) {
            new CreateDialog(this).alert("Please connect to a working Internet connection");
        } else {
            // When either check fails here, init is reached later only through permissionGranted
            // or onActivityResult below.
            if (permissions.checkPermissionsLocation()) {
                if (CheckGPS.checkGPS(this)) {
                    init();
                }
            }
        }
    }

    private void init() {
        // Stopping before starting restarts the tracking service instead of only starting it, and
        // this happens again on each later call of init from the permission and GPS callbacks.
        stopService(new Intent(SplashScreenActivity.this, TrackingService.class));
        startService(new Intent(SplashScreenActivity.this, TrackingService.class));

        String xml = GlobalVar.getXMLLanguage();
        // Null or empty cached XML skips parsing and goes straight to the web fetch.
        if (xml != null && !xml.equals("")) {
            try {
                DisplayLang displayLang = GetDisplayLangService.parseXml(xml);
                ObjectCacher.put("displaylang_instance", displayLang);
                // With cached strings the splash stays up for 3000 ms before routing; a parse
                // exception instead falls through to the web fetch with no delay.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing opens once the user has closed the splash.
                        if (!isFinishing()) {
                            checkLogin();
                        }
                    }
                }, 3000);
            } catch (Exception e) {
                getDisplayLang();
            }
        } else {
            getDisplayLang();
        }
    }

    private void getDisplayLang() {
        GetDisplayLangService service = new GetDisplayLangService();
        // Only the three-argument onResponse acts; the two-argument form is left empty.
        service.start(Instant9Account.getInstance().getLocation(), new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean isCompleted, DisplayLang displayLang) {
            }

            @Override
            public void onResponse(boolean isCompleted, DisplayLang displayLang, String result) {
                if (isCompleted) {
                    ObjectCacher.put("displaylang_instance", displayLang);
                    checkLogin();
                } else {
                    // A failed response starts a new request at once, so fetching repeats until
                    // one completes.
                    getDisplayLang();
                }
            }
        });
    }

    /**
     * Every branch calls finish after starting the next screen, so the splash is not left on the
     * back stack.
     */
    private void checkLogin() {
        if (!GlobalVar.isLoggedIn()) {
            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            String resultLogin = GlobalVar.getCacherLogin();
            // The login flag alone is not enough: the cached login response must be non-empty, and
            // it is parsed through SignUpV2Service before MainActivity opens; an empty one sends
            // the user to login.
            if (!resultLogin.equals("")) {
                SignUpV2Service.parseXml(resultLogin);
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location code re-runs init after the GPS check whatever the result code. The GPS
        // code does so only on RESULT_CANCELED.
        if (requestCode == Permissions.REQUEST_CODE_LOCATION) {
            if (CheckGPS.checkGPS(this)) {
                init();
            }
        }
        if (requestCode == CheckGPS.REQUEST_CODE_GPS) {
            if (resultCode == RESULT_CANCELED) {
                if (CheckGPS.checkGPS(this)) {
                    init();
                }
            }
        }
    }

    @Override
    protected void permissionGranted(int requestCode) {
        super.permissionGranted(requestCode);
        if (requestCode == Permissions.REQUEST_CODE_LOCATION) {
            if (CheckGPS.checkGPS(this)) {
                init();
            }
        }
    }

    /**
     * A denial runs only the base handling, and init is not called, so startup does not go on.
     */
    @Override
    protected void permissionDenied(int requestCode) {
        super.permissionDenied(requestCode);
    }
}
