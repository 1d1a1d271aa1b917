package com.elvalia.cmall.util;

/**
 * Both intervals are 1000 x 30 = 30000 ms, so the fastest interval equals the normal one. The
 * products are computed in int before widening to long, so a seconds value above about 2,147,483
 * would overflow.
 */
public class Constants {

    // Constants
    public static final String ACTION_MAIN_ACTIVITY = "com.example.instant9.intent.action.MAIN_ACTIVITY";

    // Milliseconds per second
    private static final int MILLISECONDS_PER_SECOND = 1000;
    // Update frequency in seconds
    private static final int UPDATE_INTERVAL_IN_SECONDS = 30;
    // Update frequency in milliseconds
    public static final long UPDATE_INTERVAL =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    // The fastest update frequency, in seconds
    private static final int FASTEST_INTERVAL_IN_SECONDS = 30;
    // A fast frequency ceiling in milliseconds
    public static final long FASTEST_INTERVAL =
            MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;

    public static final String GOOGLE_API_PROJECT_NUMBER = "YOUR_GOOGLE_API_PROJECT_NUMBER";

    // Other variable
    public static final String PUSH_DATA = "push_data";

    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PREF_APP_VERSION = "pref_app_version";
    public static final String PREF_REGISTRATION_ID = "pref_registration_id";

    //Log file
    public static final String LOCATION_FILE = "sdcard/location.txt";
    public static final String LOG_FILE = "sdcard/log.txt";
}
