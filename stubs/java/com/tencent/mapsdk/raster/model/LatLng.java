/*
 * Stand-in for the Tencent raster map SDK, which no registry here serves (only what the app calls).
 */
package com.tencent.mapsdk.raster.model;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
