/*
 * Opens driving directions to a "lat,lng" point in the first installed map app, trying Baidu, then
 * Gaode, then Tencent, and shows a toast when none is installed. The point is converted once for
 * Baidu and once for Tencent through GpsGoBDQQ, then the URI for the chosen app is built and
 * started with the stored Context.
 */
package com.lantaza.gxcw.backstage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;


/*
* 调用导航 百度地图 高德地图 腾讯地图
*/
public class CallNavigation {
    /**
     * Used for package lookups, toasts and startActivity, so it must be able to start activities.
     */
    Context context;
    //百度地图、高德地图、腾讯地图的包名
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";

    public CallNavigation(Context context){
        this.context = context;
    }

    /**
     * latlng must hold at least two comma-separated numbers; a missing part throws
     * ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, and neither is
     * caught here.
     */
    public void CallNavigationStrart(String latlng){
        String[] lat = latlng.split(",");
        //经度lon、纬度lat(不同地图是不相同的)：
        double[] getBaiDu = GpsGoBDQQ.gps84_To_baidu(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]));
        double[] getQQ = GpsGoBDQQ.gps84_To_tencent(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]));

        if(isInstallByread(BAIDU_PACKAGENAME)){
            invokingBAIDU(getBaiDu[0]+","+getBaiDu[1]);
        }else if(isInstallByread(GAODE_PACKAGENAME)){
            // Gaode receives the same converted pair as Tencent, not the Baidu one.
            invokingGAODE(getQQ[0]+","+getQQ[1]);
        }else if(isInstallByread(TENCENT_PACKAGENAME)){
            invokingTENCENT(getQQ[0]+","+getQQ[1]);
        }else{
            Toast.makeText(context, "您尚未安装地图", Toast.LENGTH_LONG).show();
        }
    }

    /*
    * 百度地图
    * */
    public void invokingBAIDU(String latlng) {
        try {
            String origin = "origin=我的位置";
            String destination = "&destination=latlng:"+latlng+"|name:";
            String mode = "&mode=transit?ion=我的位置";
            // The intent: URI names the bdapp scheme and the Baidu package, so the parsed Intent
            // targets that app directly.
            String uri ="intent://map/direction?"+origin+destination+mode +"&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            Intent intent = Intent.getIntent(uri);
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 高德地图
    * */
    public void invokingGAODE( String latlng) {
        try {
            String[] location = latlng.split(",");
            // The first value of latlng goes into lat and the second into lon.
            String uri = "androidamap://navi?sourceApplication=" + GAODE_PACKAGENAME
                    + "&poiname=我的目的地"
                    //要跳转到的地图的 lat 值
                    + "&lat="+location[0]
                    //要跳转到的地图的 lon 值
                    + "&lon="+location[1]
                    + "&dev=0"
                    ;
            Intent intent = Intent.getIntent(uri);
            // Any failure, such as no activity handling the URI, is only printed.
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 腾讯地图
    * */
    public void invokingTENCENT( String latlng) {
        try {
            String[] location = latlng.split(",");
            String router = "qqmap://map/";
            String param = "routeplan?type=drive&from=&fromcoord=&to=&tocoord="
                    //要跳转到的地图的 lat 值
                    + location[0]+","
                    //要跳转到的地图的 lon 值
                    +location[1]
                    + "&policy=1";

            // parseUri with flags 0 reads router+param as a plain data URI with the qqmap scheme.
            Intent intent = Intent.parseUri(router+param +"&referer="+TENCENT_PACKAGENAME,0);
            context.startActivity(intent); //启动调用

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is mapped to
     * false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
