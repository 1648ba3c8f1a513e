/*
 * Opens an installed map app's navigation or search for a point or an address through Android
 * intents. CallNavigationStrart normalises the inputs, parses the point into two doubles,
 * optionally converts them through GpsGoBDQQ, and dispatches to invokingBAIDU, invokingGAODE or
 * invokingTENCENT by the UseMap selector. With Auto it goes to the first of three packages that
 * isInstallByread finds. Each invoking method sends coordinates when it has them and falls back to
 * an address query when handed the text "null", and failures end in a Toast instead of a thrown
 * exception.
 */
package com.lantaza.gxcw.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;


/**
 * 调用地图导航
 */
public class CallNavigation {
	
	/**
	 * Used for every Toast, startActivity call and package lookup, so every method depends on it.
	 */
	Context Context;
	
	/**
	 * Values for the UseMap argument; any other value shows the "no navigation map chosen" toast.
	 */
	public final static int Auto=0;
	
	public final static int BAIDU_PACKAGENAME=1;
	
	public final static int GAODE_PACKAGENAME=2;
	
	public final static int TENCENT_PACKAGENAME=3;
	
	public CallNavigation(Context content){
		Context=content;
	}
	
	/**
	 * 调用地图
	 * @param point 经纬度
	 * @param address 地址
	 * @param UseMap 调用哪个地图
	 * @param Conversion 是否转换坐标系
	 */
	public void CallNavigationStrart(String point,String address,int UseMap,boolean Conversion){
		try{
			// Null and empty inputs both become the text "null". The invoking methods read that
			// text as "no coordinate", and it also makes the split below yield one part.
			point=point==null?"null":point;
			point=point.equals("")?"null":point;
			address=address==null?"null":address;
			address=address.equals("")?"null":address;
			String[] arrLngLat=point.split(",");
			double[]ll=new double[]{};
			// A parse failure is swallowed and leaves ll empty. For example "a,b" splits into two
			// parts, fails here, still enters the two-part branch and then fails on ll[0]; the
			// outer catch turns that into a toast.
			try{
				ll=new double[]{Double.parseDouble(arrLngLat[0]),Double.parseDouble(arrLngLat[1])};
			}catch(Exception ete){
				
			}
			// Only exactly two comma parts count as a point; "1,2,3" parses its first two numbers
			// but still takes the address branch.
			if (arrLngLat.length==2) {
				double[]getBAIDU=null;
				if (Conversion) {
					getBAIDU=GpsGoBDQQ.convert_GPS2BD(ll[0], ll[1]);
				}else{
					getBAIDU=ll;
				}
				// The second conversion result serves both GAODE_PACKAGENAME and
				// TENCENT_PACKAGENAME.
				double[]getQQ=null;
				if (Conversion) {
					getQQ=GpsGoBDQQ.convert_GPS2QQ(ll[0], ll[1]);
				}else{
					getQQ=ll;
				}
				if (UseMap==TENCENT_PACKAGENAME) {
					invokingTENCENT(getQQ[0]+","+getQQ[1],address);
				}else if (UseMap==GAODE_PACKAGENAME) {
					invokingGAODE(getQQ[0]+","+getQQ[1],address);
				}else if (UseMap==BAIDU_PACKAGENAME) {
					invokingBAIDU(getBAIDU[0]+","+getBAIDU[1],address);
				}else if (UseMap==Auto) {
					// Checks the three packages in a fixed order and launches only the first one
					// installed.
					if (isInstallByread("com.baidu.BaiduMap")) {
						invokingBAIDU(getBAIDU[0]+","+getBAIDU[1],address);
					}else if (isInstallByread("com.autonavi.minimap")) {
						invokingGAODE(getQQ[0]+","+getQQ[1],address);
					}else if (isInstallByread("com.tencent.map")) {
						invokingTENCENT(getQQ[0]+","+getQQ[1],address);
					}else{
						Toast.makeText(Context, "您尚未安装地图", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(Context, "未选择导航地图", Toast.LENGTH_LONG).show();
				}
			}else {
				if (UseMap==TENCENT_PACKAGENAME) {
					invokingTENCENT("null",address);
				}else if (UseMap==GAODE_PACKAGENAME) {
					invokingGAODE("null",address);
				}else if (UseMap==BAIDU_PACKAGENAME) {
					invokingBAIDU("null",address);
				}else if (UseMap==Auto) {
					if (isInstallByread("com.baidu.BaiduMap")) {
						invokingBAIDU("null",address);
					}else if (isInstallByread("com.autonavi.minimap")) {
						invokingGAODE("null",address);
					}else if (isInstallByread("com.tencent.map")) {
						invokingTENCENT("null",address);
					}else{
						Toast.makeText(Context, "您尚未安装地图", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(Context, "未选择导航地图", Toast.LENGTH_LONG).show();
				}
			}
		}catch(Exception e){
			Toast.makeText(Context, "打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 调用百度万能的导航，直接将经纬度/地址传入即可
	 * @param Coord 百度的经纬度
	 * @param Address 中文地址
	 */
	public void invokingBAIDU(String Coord,String Address){
		try {
			// A coordinate becomes location=..., otherwise the address is sent as query=...;
			// type=FEE is appended in both cases.
			if (!Coord.equals("null")) {
				Coord="location="+Coord;
			}else{
				Coord="query="+Address;
			}
			StringBuffer stringBuffer = new StringBuffer()
		        .append("baidumap://map/navi?");
			stringBuffer.append(Coord);
			stringBuffer.append("&type=FEE");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
			intent.setPackage("com.baidu.BaiduMap");
			Context.startActivity(intent);
		}catch(Exception e){
			Toast.makeText(Context, "打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 调用百度标注
	 * @param Coord 百度的经纬度
	 * @param Address 中文地址
	 */
	public void markerBAIDU(String Coord,String Address){
		try {
			// Coord and Address are joined into the URI exactly as given, and Address fills both
			// title and content.
			String uri="intent://map/marker?location="+Coord+"&title="+Address+"&content="+Address+"&src=ios.baidu.openAPIdemo#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
			Intent intent = Intent.getIntent(uri);
			Context.startActivity(intent);
		}catch(Exception e){
			Toast.makeText(Context, "打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 调用高德万能的导航，直接将经纬度/地址传入即可
	 * @param Coord 高德的经纬度
	 * @param Address 中文地址
	 */
	public void invokingGAODE(String Coord,String Address){
		try {
			String uri;
			// Splitting "null" yields one part, which is never indexed because the address branch
			// is taken. For a point, part 0 fills lat and part 1 fills lon.
			String[] arrLngLat=Coord.split(",");
			if (!Coord.equals("null")) {
				uri="androidamap://navi?sourceApplication=2&poiname=我的目的地&lat="+arrLngLat[0]+"&lon="+arrLngLat[1]+"&dev=0&style=3";
			}else{
				uri="androidamap://poi?sourceApplication=2&keywords="+Address+"&dev=0&style=3";
			}
			Intent intent = Intent.getIntent(uri);
			Context.startActivity(intent);
		}catch(Exception e){
			Toast.makeText(Context, "打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 调用腾讯地图驾车路线/搜索，直接将经纬度/地址传入即可
	 * @param Coord 腾讯的经纬度
	 * @param Address 中文地址
	 */
	public void invokingTENCENT(String Coord,String Address){
		try {
			String uri;
			if (!Coord.equals("null")) {
				String[] arrLngLat=Coord.split(",");
				// Only the destination coordinate is set; the from fields are sent empty.
				uri="routeplan?type=drive&from=&fromcoord=&to=&tocoord="+arrLngLat[0]+","+arrLngLat[1]+"&policy=1";
			}else{
				uri="search?keyword="+Address;
			}
			// Both branches share this prefix and the referer suffix; parseUri with flags 0 reads
			// the string as a plain URI.
			Intent intent=Intent.parseUri("qqmap://map/"+uri+"&referer=3", 0);
			Context.startActivity(intent);
		}catch(Exception e){
			Toast.makeText(Context, "打开地图失败\n"+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public boolean isInstallByread(String packageName) {
        // An app counts as installed when the package manager knows it. A false result sends Auto
        // on to the next map.
        try {
            Context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
