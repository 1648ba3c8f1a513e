/*
 * Bundles a Tencent map MarkerOptions and Marker with a title, an address and a MyLatLng position,
 * and measures how far that position is from a given point. getDistance reads the position and
 * hands it to calculateDistance, a haversine formula that gives whole metres.
 */
package com.lantaza.gxcw.myclass;

import com.lantaza.gxcw.backstage.web.FlieSever;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class MyMarkerOptions {

    /**
     * These two are package-private, so classes in this package can read them directly as well as
     * through the accessors.
     */
    MarkerOptions markerOptions;
    Marker marker;
    private String Title;
    private String Address;
    private MyLatLng latLng;

    public MyMarkerOptions(MarkerOptions markerOptions, Marker marker, String Title, String Address, MyLatLng latLng) {
        this.markerOptions = markerOptions;
        this.marker = marker;
        this.Title = Title;
        this.Address = Address;
        this.latLng = latLng;
    }

    /**
     * Returns 999999 when either given value is 0. Otherwise latLng must be non-null or the call
     * throws NullPointerException; there is no text to parse, so any stored position is used.
     */
    public int getDistance(double lat2, double lon2) {
        if (lat2 != 0 && lon2 != 0) {
            double lat1 = latLng.getLatitude();
            double lon1 = latLng.getLongitude();
            return calculateDistance(lat1, lon1, lat2, lon2);
        }
        return 999999;
    }

    /**
     * Same formula as Machine_00.calculateDistance: 1 degree of latitude along a meridian comes
     * out near 111195 m before FlieSever.GetSplit and parseInt turn it into an int.
     */
    public static int calculateDistance(double lat1, double lon1, double lat2, double lon2) {

        // 计算两点之间的距离，单位：米
        double EARTH_RADIUS = 6371; // 地球半径（千米）

        // 计算纬度和经度之间的差值并转换为弧度
        double latDiff = Math.toRadians(lat2 - lat1);
        double lonDiff = Math.toRadians(lon2 - lon1);

        // 使用Haversine公式计算距离
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = EARTH_RADIUS * c * 1000;

        return Integer.parseInt(FlieSever.GetSplit(distance, 0));
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public String getTitle() {
        return Title;
    }

    public String getAddress() {
        return Address;
    }

    public MyLatLng getLatLng() {
        return latLng;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
}
