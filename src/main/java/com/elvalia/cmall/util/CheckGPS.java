/*
 * Checks that the GPS provider is on before location features run, and if it is off, sends the
 * user to the system's location settings through an alert. The check answers false at once and
 * does not wait for the user. The settings screen returns to the calling activity's
 * onActivityResult with REQUEST_CODE_GPS, and the check must be made again there.
 */
package com.elvalia.cmall.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.elvalia.cmall.customview.CreateDialog;

public class CheckGPS {

    /**
     * Request code of the location settings screen. SplashScreenActivity.onActivityResult checks
     * it again when the user comes back.
     */
    public static final int REQUEST_CODE_GPS = 101;

    /**
     * True when the GPS provider is on. Otherwise an alert asks the user to turn it on, and its
     * button opens the location settings for a result, then false is returned.
     */
    public static boolean checkGPS(final Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        new CreateDialog(activity).alert("Please turn on location (GPS) to find places near you", "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starting for a result, rather than with a plain startActivity, is what lets the
                // activity learn that the user came back.
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS);
            }
        });
        return false;
    }
}
