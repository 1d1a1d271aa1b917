/*
 * Holds a coordinate pair as boxed Doubles, so an unset point can be told apart from one at zero.
 */
package com.elvalia.cmall.common.model;

/**
 * A latitude and longitude pair. The no-argument form leaves both null.
 */
public class LocationPoint {
    private Double latitude;
    private Double longitude;

    public LocationPoint() {
    }

    /**
     * Boxes both values, so a point made here never returns null from its getters.
     */
    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Throws NumberFormatException when either text is not a number, an empty one included.
     */
    public LocationPoint(String latitude, String longitude) {
        // A null text throws NullPointerException instead.
        this.latitude = Double.valueOf(latitude);
        this.longitude = Double.valueOf(longitude);
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
