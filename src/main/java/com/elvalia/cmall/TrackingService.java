/*
 * Keeps the shared position in GlobalVar current while the service runs. onCreate stores each
 * provider's last known fix, then registers one listener with both the GPS and the network
 * provider. Every fix from either provider goes through saveLocation, which skips null and stores
 * latitude and longitude as a LocationPoint. Both providers write the same slot, so the most
 * recent fix from either one replaces the last. onDestroy unregisters that one listener from both
 * providers at once.
 */
package com.elvalia.cmall;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.LocationPoint;

/**
 * Follows the device position from the GPS and network providers and stores each fix with
 * GlobalVar.setLocation, where the list, detail and magazine requests read it. Started after the
 * location permission was granted.
 */
public class TrackingService extends Service {
    /**
     * Minimum interval between updates passed to requestLocationUpdates, in milliseconds, so 10 s
     * for each provider; MIN_DISTANCE is the minimum move in metres.
     */
    private static final long MIN_TIME = 10000;
    private static final float MIN_DISTANCE = 10;

    private LocationManager locationManager;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalVar.getInstance(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The last known fix is stored at once; the network one first, so a GPS fix wins.
        saveLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        saveLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
    }

    /**
     * getLastKnownLocation returns null when a provider has no cached fix, so the null check keeps
     * such a start from overwriting a stored position.
     */
    private void saveLocation(Location location) {
        if (location != null) {
            GlobalVar.setLocation(new LocationPoint(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
