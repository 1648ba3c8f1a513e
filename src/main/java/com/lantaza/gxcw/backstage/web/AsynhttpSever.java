/*
 * Sends a form-encoded POST to a page on a new thread and reports the outcome to a MyHandler as a
 * Message. GetInfo builds the request, adds a cid value to the caller's parameters, writes them,
 * and reads the reply through InputStreamtoString. It posts what=1 with the body text, or what=2
 * with an error text for an empty or "null" body, a non-200 status or any exception.
 */
package com.lantaza.gxcw.backstage.web;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/***简单的打开具有几行返回值的网页***/
public class AsynhttpSever {

	/***传入的参数；1、地址,2、参数字符串,3、与UI页面连接的标识***/
	public void GetInfo(final String pag,final StringBuilder par,final MyHandler myhandler){
		/***开启线程***/
		new Thread(){
			Message msg=new Message();
			@Override
			public void run() {
				try {
					URL url;
					// Callers pass the page without its extension; the parameters travel in the
					// request body, not after the ?.
					url = new URL(pag+".aspx?");
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					/*** 设置参数类型是urlencode ***/
					conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
					conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
					conn.setDoOutput(true);/*** 设置向httpUrlConnection输出请求参数 ***/
					conn.connect();
					/*** 由当前小时与随机数生成cid校验值 ***/
					Date date=new Date(System.currentTimeMillis());
					SimpleDateFormat SimpleDateFormat00=new SimpleDateFormat("yyyyMMddHH");
					// cid = (r*5468+585)*(stamp*13), where stamp is the ten-digit hour number and
					// r runs from 0 to 9998; for example r=0 gives 7605*stamp.
					long NowKey=Integer.valueOf(SimpleDateFormat00.format(date));
					long Excesses=5468L;
					long remainder=585;
					NowKey=NowKey*13L;
					Random rd = new Random();
					long e=rd.nextInt(9999);
					e= e*Excesses+remainder;
					e=e*NowKey;
					/*** 取得输出流 ***/
					OutputStream os = conn.getOutputStream();
					/***系统参数***/
					par.append("&cid="+e);
					os.write(par.toString().getBytes());
					/*** 从服务器获得一个输入流(服务器返回的数据) ***/
					int code = conn.getResponseCode();
					if (code==200) {
						InputStream is = conn.getInputStream();
						String str=InputStreamtoString(is);
						/***获得需要的数据***/
						if (str!=null && !str.equals("null")) {
							/***非空返回值***/
							msg.what=1;
							msg.obj=str;
							myhandler.sendMessage(msg);
						}else{
							msg.what=2;
							msg.obj="请求失败,返回值为空";
							myhandler.sendMessage(msg);
						}
					}else{
						msg.what=2;
						msg.obj="请求失败"+"\nCode:"+code;
						myhandler.sendMessage(msg);
					}
				} catch (final Exception e1) {
					Message msg=new Message();
					msg.what=2;
					msg.obj="连接超时";
					/*** 连接超时则捕获到此异常 ***/
					myhandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * 将输入流转换成字符串
	 * 
	 * @param is
	 *            从网络获取的输入流
	 * @return 字符串
	 */
	public String InputStreamtoString(InputStream is){
		// Reads the stream to its end in 1 KB chunks, then searches a default-charset decoding of
		// the bytes for the lowercase names utf-8, gb2312, iso-8859-1, big5 and euc-kr, in that
		// order and case-sensitively. The first hit decodes the bytes again with that charset, no
		// hit returns the default decoding, and any exception returns null, which GetInfo reports
		// as a failure.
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
			String str00=new String(result);
			/*** utf-8 gb2312 iso-8859-1 big5  euc-kr**/
			if (str00.contains("utf-8")) {
				return new String(result,"utf-8");
			}else if (str00.contains("gb2312")) {
				return new String(result,"gb2312");
			}else if (str00.contains("iso-8859-1")) {
				return new String(result,"iso-8859-1");
			}else if (str00.contains("big5")) {
				return new String(result,"big5");
			}else if (str00.contains("euc-kr")) {
				return new String(result,"euc-kr");
			}else{
				return new String(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
