/*
 * Converts points between WGS-84 GPS, GCJ-02 and BD-09 coordinates. Every method takes latitude
 * before longitude and returns {latitude, longitude}. The double overloads swap to the
 * longitude-first order BDToGPS uses and swap back, while the MyLatLng overloads only wrap the
 * double ones.
 */
package com.lantaza.gxcw.backstage.web;

import com.lantaza.gxcw.backstage.web.baidu.BDToGPS;
import com.lantaza.gxcw.myclass.MyLatLng;

/**
 * 坐标转换: GPS(WGS-84), 腾讯(GCJ-02), 百度(BD-09); 数组均为 {纬度, 经度}
 */
public class GpsGoBDQQ {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] convert_GPS2QQ(double lat, double lng) {
        // BDToGPS takes longitude first and returns {longitude, latitude}, hence the swapped
        // indices.
        double[] gcj = BDToGPS.wgs84ToGcj02(lng, lat);
        return new double[]{gcj[1], gcj[0]};
    }

    public static double[] convert_GPS2BD(double lat, double lng) {
        double[] gcj = convert_GPS2QQ(lat, lng);
        double x = gcj[1], y = gcj[0];
        // GCJ-02 to BD-09: the polar radius and angle of the point are nudged by small sine and
        // cosine terms scaled by X_PI. Fixed offsets of 0.006 latitude and 0.0065 longitude are
        // then added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static double[] convert_BD2QQ(double lat, double lng) {
        double[] gcj = BDToGPS.bd09ToGcj02(lng, lat);
        return new double[]{gcj[1], gcj[0]};
    }

    public static MyLatLng convert_GPS2QQ(MyLatLng latLng) {
        double[] r = convert_GPS2QQ(latLng.getLatitude(), latLng.getLongitude());
        return new MyLatLng(r[0], r[1]);
    }

    public static MyLatLng convert_GPS2BD(MyLatLng latLng) {
        double[] r = convert_GPS2BD(latLng.getLatitude(), latLng.getLongitude());
        return new MyLatLng(r[0], r[1]);
    }

    public static MyLatLng convert_BD2QQ(MyLatLng latLng) {
        double[] r = convert_BD2QQ(latLng.getLatitude(), latLng.getLongitude());
        return new MyLatLng(r[0], r[1]);
    }
}
