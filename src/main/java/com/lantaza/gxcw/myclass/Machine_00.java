/*
 * Holds ten text fields for one record, where t00005 is a "latitude,longitude" string, and ranks
 * records by how far that point lies from a reference point. Blanks are kept as the text "null":
 * the ten-argument constructor and every setter store "" as "null", gett00000 to gett00005 give ""
 * back for it, and gett00006 to gett00009 return it unchanged. Call setLat2 and setLon2 before
 * sorting, because compareTo measures each record with getDistance() against those fields, and
 * getDistance passes the parsed point to calculateDistance.
 */
package com.lantaza.gxcw.myclass;

import com.lantaza.gxcw.backstage.web.FlieSever;

public class Machine_00 implements Comparable<Machine_00> {

    private String t00000;
    private String t00001;
    private String t00002;
    private String t00003;
    private String t00004;
    // 坐标，格式为 "纬度,经度"
    private String t00005;
    private String t00006;
    private String t00007;
    private String t00008;
    private String t00009;
    private boolean none = true;
    /**
     * Reference point for getDistance() and compareTo; 0 in either one means it is not set.
     */
    double lat2 = 0;
    double lon2 = 0;

    /**
     * Leaves every field as "" rather than "null", so getDistance returns 999999 (because ""
     * splits into one part) and the getdt methods report "null".
     */
    public Machine_00() {
        this.none = true;
        this.t00000 = "";
        this.t00001 = "";
        this.t00002 = "";
        this.t00003 = "";
        this.t00004 = "";
        this.t00005 = "";
        this.t00006 = "";
        this.t00007 = "";
        this.t00008 = "";
        this.t00009 = "";
    }

    /**
     * Each argument must be non-null, because equals is called on it.
     */
    public Machine_00(String t00000, String t00001, String t00002, String t00003, String t00004, String t00005, String t00006, String t00007, String t00008, String t00009) {
        this.t00000 = t00000.equals("") ? "null" : t00000;
        this.t00001 = t00001.equals("") ? "null" : t00001;
        this.t00002 = t00002.equals("") ? "null" : t00002;
        this.t00003 = t00003.equals("") ? "null" : t00003;
        this.t00004 = t00004.equals("") ? "null" : t00004;
        this.t00005 = t00005.equals("") ? "null" : t00005;
        this.t00006 = t00006.equals("") ? "null" : t00006;
        this.t00007 = t00007.equals("") ? "null" : t00007;
        this.t00008 = t00008.equals("") ? "null" : t00008;
        this.t00009 = t00009.equals("") ? "null" : t00009;
    }

    /**
     * Metres from t00005 to lat2/lon2. Returns 999999 when either reference value is 0, when
     * t00005 contains "null", or when the comma split does not give two parts. The parts are
     * trimmed, and a non-numeric part throws NumberFormatException.
     */
    public int getDistance() {
        if (lat2 != 0 && lon2 != 0) {
            if (!t00005.contains("null")) {
                String[] coordinates = t00005.split(",");
                if (coordinates.length == 2) {
                    double lat1 = Double.parseDouble(coordinates[0].trim());
                    double lon1 = Double.parseDouble(coordinates[1].trim());
                    return calculateDistance(lat1, lon1, lat2, lon2);
                }
            }
        }
        return 999999;
    }

    /**
     * Same checks, but against the given point; the parameters hide the lat2/lon2 fields, so the
     * stored reference is ignored.
     */
    public int getDistance(double lat2, double lon2) {
        if (lat2 != 0 && lon2 != 0) {
            if (!t00005.contains("null")) {
                String[] coordinates = t00005.split(",");
                if (coordinates.length == 2) {
                    double lat1 = Double.parseDouble(coordinates[0].trim());
                    double lon1 = Double.parseDouble(coordinates[1].trim());
                    return calculateDistance(lat1, lon1, lat2, lon2);
                }
            }
        }
        return 999999;
    }

    /**
     * Example: (0,0) to (1,0) gives latDiff 0.017453 rad, a ≈ 0.00007615, c ≈ 0.017453 and
     * distance ≈ 111195 m. The double goes through FlieSever.GetSplit with 0 and then parseInt, so
     * that text must be a plain integer or parseInt throws.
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

    public String gett00000() {
        return this.t00000.equals("null") ? "" : this.t00000;
    }

    public void sett00000(String t00000) {
        this.t00000 = t00000.equals("") ? "null" : t00000;
    }

    public String gett00001() {
        return this.t00001.equals("null") ? "" : this.t00001;
    }

    public void sett00001(String t00001) {
        this.t00001 = t00001.equals("") ? "null" : t00001;
    }

    public String gett00002() {
        return this.t00002.equals("null") ? "" : this.t00002;
    }

    public void sett00002(String t00002) {
        this.t00002 = t00002.equals("") ? "null" : t00002;
    }

    public String gett00003() {
        return this.t00003.equals("null") ? "" : this.t00003;
    }

    public void sett00003(String t00003) {
        this.t00003 = t00003.equals("") ? "null" : t00003;
    }

    public String gett00004() {
        return this.t00004.equals("null") ? "" : this.t00004;
    }

    public void sett00004(String t00004) {
        this.t00004 = t00004.equals("") ? "null" : t00004;
    }

    public String gett00005() {
        return this.t00005.equals("null") ? "" : this.t00005;
    }

    public void sett00005(String t00005) {
        this.t00005 = t00005.equals("") ? "null" : t00005;
    }

    /**
     * From here the getters return the stored text unchanged, so a blank comes back as "null", not
     * as "" like the getters above.
     */
    public String gett00006() {
        return t00006;
    }

    public void sett00006(String t00006) {
        this.t00006 = t00006.equals("") ? "null" : t00006;
    }

    public String gett00007() {
        return t00007;
    }

    public void sett00007(String t00007) {
        this.t00007 = t00007.equals("") ? "null" : t00007;
    }

    public String gett00008() {
        return t00008;
    }

    public void sett00008(String t00008) {
        this.t00008 = t00008.equals("") ? "null" : t00008;
    }

    public String gett00009() {
        return t00009;
    }

    public void sett00009(String t00009) {
        this.t00009 = t00009.equals("") ? "null" : t00009;
    }

    /**
     * Only "" maps to "null" here. The constructor and setters already store "null", so this
     * matters only after the no-argument constructor.
     */
    public String getdt00000() {
        return this.t00000.equals("") ? "null" : this.t00000;
    }

    public String getdt00001() {
        return this.t00001.equals("") ? "null" : this.t00001;
    }

    public String getdt00002() {
        return this.t00002.equals("") ? "null" : this.t00002;
    }

    public String getdt00003() {
        return this.t00003.equals("") ? "null" : this.t00003;
    }

    public String getdt00004() {
        return this.t00004.equals("") ? "null" : this.t00004;
    }

    public String getdt00005() {
        return this.t00005.equals("") ? "null" : this.t00005;
    }

    public String getdt00006() {
        return this.t00006.equals("") ? "null" : this.t00006;
    }

    public String getdt00007() {
        return this.t00007.equals("") ? "null" : this.t00007;
    }

    public String getdt00008() {
        return this.t00008.equals("") ? "null" : this.t00008;
    }

    public String getdt00009() {
        return this.t00009.equals("") ? "null" : this.t00009;
    }

    public boolean isNone() {
        return none;
    }

    public void setNone(boolean none) {
        this.none = none;
    }

    public double getLat2() {
        return lat2;
    }

    public double getLon2() {
        return lon2;
    }

    public void setLat2(double lat2) {
        this.lat2 = lat2;
    }

    public void setLon2(double lon2) {
        this.lon2 = lon2;
    }

    /**
     * Does not trim the parts, unlike getDistance. If the split does not give two parts or
     * FlieSever.isNumeric rejects one, returns (0,0), which getDistance treats as unset if used as
     * a reference.
     */
    public MyLatLng getLatt00005() {
        String[] coordinates = t00005.split(",");
        if (coordinates.length == 2 && FlieSever.isNumeric(coordinates[0]) && FlieSever.isNumeric(coordinates[1])) {
            return new MyLatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
        } else {
            return new MyLatLng(0, 0);
        }
    }

    /**
     * Orders nearest first by distance to each object's own lat2/lon2, so both objects need the
     * same reference point; records without a usable coordinate count as 999999 m.
     */
    @Override
    public int compareTo(Machine_00 compare) {
        return Long.compare(getDistance(), compare.getDistance());
    }
}
