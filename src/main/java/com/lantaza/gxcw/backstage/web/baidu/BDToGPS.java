/*
 * Converts a point given in metres on a Mercator projection into longitude and latitude, and then
 * removes two coordinate shifts to reach WGS84-style degrees. GetBDToGPS drives the whole path.
 * mercatorToBd09 unprojects the point with proj4j, and bd09ToGcj02 removes the BD-09 shift in
 * polar form. gcj02ToWgs84 then inverts the GCJ-02 shift by running the forward formula
 * wgs84ToGcj02 again and again; that formula takes its offsets from transformLat and transformLng.
 * All methods are static and share no state.
 */
package com.lantaza.gxcw.backstage.web.baidu;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class BDToGPS {
    /**
     * Builds both CRS objects and the transform on every call; the inputs are metres on the
     * BD-09 Mercator projection below, and the result is {longitude, latitude} in degrees.
     */
    public static double[] mercatorToBd09(double dix, double diy) {
        CRSFactory factory = new CRSFactory();
        CoordinateTransformFactory ctFactory = new CoordinateTransformFactory();
        String bd09Mc = "+proj=merc +a=6378206 +b=6356584.314245179 +lat_ts=0.0 +lon_0=0.0 +x_0=0 +y_0=0 +k=1.0 +units=m +nadgrids=@null +wktext +no_defs";
        String bd09ll = "+proj=longlat +datum=WGS84 +no_defs";
        CoordinateReferenceSystem bd09mcsys = factory.createFromParameters("BD_MERCATOR", bd09Mc);
        CoordinateReferenceSystem bd09llsys = factory.createFromParameters("BD09", bd09ll);
        CoordinateTransform transform = ctFactory.createTransform(bd09mcsys, bd09llsys);

        ProjCoordinate p = new ProjCoordinate();
        transform.transform(new ProjCoordinate(dix, diy), p);
        return new double[]{p.x, p.y};
    }


    /**
     * Input and output are {longitude, latitude} in degrees. The GCJ-02 point from the first stage
     * is the target that the inverse iteration aims at.
     */
    public static double[] bd09ToWgs84(double dix, double diy) {
        double[] gg = bd09ToGcj02(dix, diy);
        return gcj02ToWgs84(gg[0], gg[1]);
    }

    /** The first stage: BD-09 {lng, lat} to GCJ-02 {lng, lat}. */
    public static double[] bd09ToGcj02(double dix, double diy) {
        double x = dix - 0.0065;
        double y = diy - 0.006;
        // The sine has a period of 2*180/3000 = 0.12 degrees of latitude, so this radius
        // correction of at most 0.00002 repeats every 0.12 degrees.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        // Angle with a small correction that depends on longitude; the next two lines turn radius
        // and angle back into x and y.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lng, gg_lat};
    }

    /**
     * Inverts wgs84ToGcj02 by fixed-point iteration. It starts from the GCJ-02 point itself,
     * shifts the guess forward, and moves the guess by the gap between the target and the forward
     * result. For example, a forward shift of about +0.005 degrees moves the first guess to about
     * lng - 0.005. The loop always runs five rounds. For an input outside the box in wgs84ToGcj02,
     * every gap is zero and the input comes back unchanged.
     */
    private static double[] gcj02ToWgs84(double lng, double lat) {
        double[] point = {lng, lat};
        for (int i = 0; i < 5; i++) {
            double[] lnglat = wgs84ToGcj02(point[0], point[1]);
            lnglat[0] = lng - lnglat[0];
            lnglat[1] = lat - lnglat[1];
            point[0] += lnglat[0];
            point[1] += lnglat[1];
        }
        return point;
    }

    public static double[] wgs84ToGcj02(double lng, double lat) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1.0 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature a(1-ee)/(1-ee sin²lat)^1.5 times pi/180,
        // which turns the metre offset into degrees of latitude.
        dLat = dLat * 180.0 / (a * (1.0 - ee) / (magic * sqrtMagic) * Math.PI);
        // Does the same for longitude, using the radius of the parallel, a/sqrt(1-ee
        // sin²lat)·cos(lat).
        dLng = dLng * 180.0 / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        double mgLat = lat + dLat;
        double mgLng = lng + dLng;
        // Points outside longitude 72.004 to 137.8347 or latitude 0.8293 to 55.8271 come back
        // unshifted. The test uses the input, so the shift is computed first and then discarded.
        if ((lng < 72.004) || (lng > 137.8347) || (lat < 0.8293) || (lat > 55.8271)) {
            mgLat = lat;
            mgLng = lng;
        }
        return new double[]{mgLng, mgLat};
    }

    /**
     * Takes x and y as degree offsets from 105 E, 35 N, and returns a metre offset that
     * wgs84ToGcj02 scales into degrees of latitude.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude counterpart of transformLat; here every sine term depends on x only.
     */
    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    public static double[] GetBDToGPS(double diPointX, double diPointY) {
        // Both constants are added as degrees after the conversion, which moves every result by
        // about 0.0096 in longitude and 0.0029 in latitude.
        double translation_x = 0.00960492879999795;
        double translation_y = 0.00286236953333325;

        double[] bd = BDToGPS.mercatorToBd09(diPointX, diPointY);
        double[] GPSPOIT = BDToGPS.bd09ToWgs84(bd[0], bd[1]);

        GPSPOIT[0] = GPSPOIT[0] + translation_x;
        GPSPOIT[1] = GPSPOIT[1] + translation_y;

        return GPSPOIT;
    }

}
