/*
 * Fetches a full URL with GET on a new background thread and hands the outcome to the given
 * MyHandler as one Message: what=1 with the body text, or what=2 with an error text.
 */
package com.lantaza.gxcw.backstage.web;

import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;

/***打开完整地址的接口(GET),返回内容交给MyHandler***/
public class AsynhttpAPI {

	public void GetInfo(final String pag,final MyHandler myhandler){
		new Thread(){
			@Override
			public void run() {
				Message msg=new Message();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(pag).openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					int code = conn.getResponseCode();
					String str = code==200 ? new Asynhttpclient().InputStreamtoString(conn.getInputStream()) : null;
					// A 200 reply whose body is the literal text "null" counts as a failure
					// (E0000), any other status gives E0001, and any exception, such as a timeout,
					// gives the timeout text.
					if (str!=null && !str.equals("null")) {
						msg.what=1;
						msg.obj=str;
					}else{
						msg.what=2;
						msg.obj="请求失败"+(code==200?"\nE0000":"\nE0001");
					}
				} catch (Exception e) {
					msg.what=2;
					msg.obj="连接超时";
				}
				myhandler.sendMessage(msg);
			}
		}.start();
	}
}
