/*
 * Holds a latitude and a longitude set once in the constructor, and can turn them into the Tencent
 * map SDK's LatLng.
 */
package com.lantaza.gxcw.myclass;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 经纬度坐标
 */
public class MyLatLng {
    private double latitude;
    private double longitude;

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * A new LatLng is built on each call from the stored values, with no coordinate conversion.
     */
    public LatLng getQQLatLng() {
        return new LatLng(latitude, longitude);
    }
}
