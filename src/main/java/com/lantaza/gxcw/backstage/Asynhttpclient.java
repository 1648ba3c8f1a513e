/*
 * Posts form parameters to a page on a background thread and hands the decoded reply to a
 * MyHandler as a message: what 1 with the body text, or what 2 with an error text. GetInfo builds
 * the request and appends a cid value computed from the current hour and a random number. It reads
 * the body through InputStreamtoString, which picks a charset by looking for a charset name inside
 * the returned bytes.
 */
package com.lantaza.gxcw.backstage;

import com.lantaza.gxcw.backstage.web.MyHandler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
* 异步请求网络
* */
public class Asynhttpclient {
	/**
	 * The path gets ".aspx?" appended, so pass it without that ending; parameters must already be
	 * url-encoded key=value pairs joined by &.
	 */
	public void GetInfo(final String path,final StringBuilder parameters,final MyHandler myhandler) {
		new Thread(){
			// Created once per thread, and only one send happens per call, so whichever branch
			// runs can fill and send this one instance.
			Message msg = new Message();
			public void run(){
				try {

					URL url = new URL(path+".aspx?");
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					// 设置请求三要素
					conn.setRequestMethod("POST");
					// Both timeouts are in milliseconds, so each wait may last up to 500 seconds
					// before the catch branch reports a timeout.
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					conn.setRequestProperty("Content-type",
							"application/x-www-form-urlencoded");
					conn.setRequestProperty(
							"User-Agent",
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
					conn.setDoOutput(true); // 说明此请求可以向服务器发送数据

					conn.connect(); // 开始连接

					/*------------------------加密---------------------------*/
					Date date = new Date(System.currentTimeMillis());
					SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHH");
					// The hour string is parsed as an int, then widened to long so the later
					// products do not overflow int.
					long com = Integer.valueOf(f.format(date));

					long num1 = 5468;
					long num = 585 ;
					long cid = com * 13;
					java.util.Random rd = new java.util.Random();
					long rndj = rd.nextInt( 9999 );
					// Example: with rndj 2, cidend is (2*5468+585)*cid = 11521*cid; rndj ranges
					// from 0 to 9998.
					long cidend = (rndj*num1+num)*cid;

					OutputStream os = conn.getOutputStream();
					// Appends to the caller's own builder, so the builder passed in keeps the cid
					// pair after the call.
					parameters.append("&cid="+cidend);
					os.write(parameters.toString().getBytes());

					int code = conn.getResponseCode();
					if (code == 200) {// 请求成功时，服务器会向客户端返回响应信息

						InputStream is = conn.getInputStream();

						String Valuest = InputStreamtoString(is);

						/*------------------------验证---------------------------*/
						if (Valuest != null && !"null".equals(Valuest)) {
							
							// Reached only when the body is non-null and not the literal text
							// "null"; InputStreamtoString returns null when reading fails.
							msg.what = 1;
							msg.obj = Valuest ;
							myhandler.sendMessage(msg);
						} else {
							
							msg.what = 2;
							msg.obj = "请求失败\nE0000";
							myhandler.sendMessage(msg);
						}
						
					} else {
						
						msg.what = 2;
						msg.obj = "请求失败\nE0001";
						myhandler.sendMessage(msg);
					}

				} catch (Exception e) {
					// A fresh Message is used here; any exception, not only a timeout, ends with
					// this text.
					Message msg = new Message();
					msg.what = 2;
					msg.obj = "连接超时";
					myhandler.sendMessage(msg);
				}
			};
		}.start();
		
	}

	/*
	 * 如果遇到乱码，则可能是字符编码不一致的问题
	 */
	public String InputStreamtoString(InputStream is) {
		// The whole stream is buffered into memory and closed before decoding.
		String Valuest = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			is.close();
			baos.close();

			byte[] result = baos.toByteArray();

			/*----------------------------添加编码判断conents--------------------------------------------------------*/
			String conents = new String(result);

			// The bytes were first decoded with the platform default charset only to search for a
			// charset name; the first name found in this order decodes the real result, and
			// matching is case-sensitive, so "UTF-8" falls through to the default.
			if (conents.contains( "utf-8" ) ){
				Valuest = new String( result,"utf-8" );
			}else if (conents.contains( "gb2312" ) ){
				Valuest = new String( result,"gb2312" );
			}else if (conents.contains( "iso-8859-1" ) ){
				Valuest = new String( result,"iso-8859-1" );
			}else if (conents.contains( "big5" ) ){
				Valuest = new String( result,"big5" );
			}else if (conents.contains( "euc-kr" ) ){
				Valuest = new String( result,"euc-kr" );
			}else {
				Valuest = new String( result);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null when reading or decoding throws.
		return Valuest;
	}
}
