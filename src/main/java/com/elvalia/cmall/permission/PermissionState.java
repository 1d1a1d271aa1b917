/*
 * Records in the activity's default SharedPreferences which permissions have been requested, keyed
 * by permission name. In this code a key only moves from absent, read as false, to true.
 */
package com.elvalia.cmall.permission;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PermissionState {
    private static PermissionState Instance;

    private Activity activity;
    private SharedPreferences preferences;

    /**
     * Builds a new instance on every call and stores it in Instance, so each builder gets its own
     * object over the same preferences.
     */
    public static PermissionState getInstance(Activity activity) {
        Instance = new PermissionState(activity);
        return Instance;
    }

    public PermissionState(Activity activity) {
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public boolean getState(String permission) {
        return preferences.getBoolean(permission, false);
    }

    public void saveState(String permission) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(permission, true);
        // apply writes to disk in the background, but getState sees the new value at once.
        editor.apply();
    }
}
