/*
 * Null-tolerant string checks and a connectivity test. The string helpers treat null and the text
 * "null" in any letter case alike, logging any other value through Logger; isConnectingToInternet
 * picks between a scan over all networks and per-type queries depending on the platform version.
 */
package com.elvalia.cmall.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class Utility {

    /**
     * Returns "" for null or for "null" in any letter case, such as "NULL"; any other value,
     * including "", is logged and returned as is.
     */
    public static String stringNotNull(String val)
    {
        if(val == null || val.toLowerCase().equals("null"))
        {
            val = "";
        }else
        {
            Logger.logInfo(val);
        }
        return val;
    }

    /**
     * Also false for "", unlike stringNotNull; a blank string such as " " still counts as not
     * null.
     */
    public static boolean isStringNotNull(String val)
    {
        boolean isNotNull = true;
        if(val == null || val.isEmpty() ||val.toLowerCase().equals("null"))
        {
            isNotNull = false;
        }else
        {
            Logger.logInfo(val);
        }
        return isNotNull;
    }

    public static boolean isConnectingToInternet(Context context) {
        // On API 24 and up every network is scanned, and the first available, connected Wi-Fi or
        // mobile one returns true; other network types never count.
        if (Build.VERSION.SDK_INT > 23) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] allNetwork = connectivityManager.getAllNetworks();
            if (allNetwork != null) {
                for (Network network : allNetwork) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        return true;
                    }
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        return true;
                    }
                }
            }
        } else {
            // Older path: Wi-Fi, then mobile, then the active network of any type; an exception
            // from these calls is printed and the method falls through to false.
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeWifiConn = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (null != activeWifiConn) {
                    if (activeWifiConn.isConnected()) {
                        return true;

                    }
                }

                NetworkInfo activeMobileConn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != activeMobileConn) {
                    if (activeMobileConn.isConnected()) {
                        return true;

                    }
                }

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (null != activeNetwork) {
                    if (activeNetwork.isConnected()) {
                        return true;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
