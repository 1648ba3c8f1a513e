/*
 * Serves the request codes from a server. Each method builds a query string that starts with a
 * DataType code and hands it to Asynhttpclient.GetInfo at SystemInfo[1] plus "gxcw/gxcw". Replies
 * come back through an anonymous MyHandler. Its onSuccess parses or checks the text and forwards
 * it to the caller's MyHandler as a Message with what set to 1. Its onFailure shows the failure
 * content as a long toast. context and myhandler are final so these callbacks can capture them.
 */
package com.lantaza.gxcw.service;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.myclass.Machine_00;

import java.util.ArrayList;
import java.util.List;

public class SwitchWeb {
	String[] SystemInfo;
	String[] UserInfo;
	public SwitchWeb(String[] SystemInfo,String[] UserInfo)
	{
		this.SystemInfo = SystemInfo;
		this.UserInfo = UserInfo;
	}
	
	public void GetSwitchWeb_00001(final Context context,Object ReceiveObject,final MyHandler myhandler)
	{
		// Here the payload is a single keyword String, which is URL-encoded below; UserId is sent
		// as is.
		String KeyWord = (String)ReceiveObject;
		final List<Machine_00> MyPerson = new ArrayList<Machine_00>();
		Asynhttpclient WebService = new Asynhttpclient();
		StringBuilder RequestParams = new StringBuilder();
		RequestParams.append("DataType=").append("t00_04_02");
		RequestParams.append("&KeyWord=").append(Uri.encode(KeyWord));
		RequestParams.append("&UserId=").append(UserInfo[0]);
		
		
		WebService.GetInfo(SystemInfo[1]+"gxcw/gxcw", RequestParams, new MyHandler(){
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String reply = (String)content;
				// Rows are separated by the <huanhang> marker and fields by a pipe, which is
				// escaped because split takes a regex. Only rows with exactly 10 fields become
				// Machine_00; others are skipped. Because split drops trailing empty strings, a
				// row ending in an empty field is skipped too. For
				// "a|b|c|d|e|f|g|h|i|j<huanhang>x|y" the list holds one item, and an empty reply
				// still sends an empty list.
				String[] rows = reply.split("<huanhang>");
				for(String row:rows)
				{
					String[] fields = row.split("\\|");
					if(fields.length==10)
					{
						Machine_00 person = new Machine_00(fields[0],fields[1],fields[2],fields[3],fields[4],fields[5],fields[6],fields[7],fields[8],fields[9]);
						MyPerson.add(person);
					}
				}
				Message msg=new Message();
				msg.what=1;
				msg.obj = MyPerson;
				myhandler.sendMessage(msg);
			}
			public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(context, (String)content, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void GetSwitchWeb_00011(final Context context,Object ReceiveObject,final MyHandler myhandler)
	{
		Asynhttpclient WebService = new Asynhttpclient();
		StringBuilder RequestParams = new StringBuilder();
		RequestParams.append("DataType=").append("t00_04_01");
		// The id is appended without URL encoding.
		RequestParams.append("&MaterialId=").append((String)ReceiveObject);
		
		WebService.GetInfo(SystemInfo[1]+"gxcw/gxcw", RequestParams, new MyHandler(){
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String reply = (String)content;
				String[] fields = reply.split("\\|");
				// A reply that is not exactly one 10-field record sends nothing.
				if(fields.length==10)
				{
					Machine_00 MyPerson = new Machine_00(fields[0],fields[1],fields[2],fields[3],fields[4],fields[5],fields[6],fields[7],fields[8],fields[9]);
					Message msg=new Message();
					msg.what=1;
					msg.obj = MyPerson;
					myhandler.sendMessage(msg);
				}
			}
			public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(context, (String)content, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void GetSwitchWeb_00012(final Context context,Object ReceiveObject,final MyHandler myhandler)
	{
		Machine_00 Receive = (Machine_00)ReceiveObject;
		// An empty t00000 means a new record, sent as t00_01_00; any other value is sent as an
		// update with t00_03_01. Both carry the same fields, with t00006 and t00007 taken from
		// UserInfo[0] and UserInfo[2], so UserInfo needs at least three entries.
		if(Receive.gett00000().equals(""))
		{
			Asynhttpclient WebService = new Asynhttpclient();
			StringBuilder RequestParams = new StringBuilder();
			RequestParams.append("DataType=").append("t00_01_00");
			RequestParams.append("&t00000=").append(Receive.gett00000());
			RequestParams.append("&t00001=").append(Uri.encode(Receive.gett00001()));
			RequestParams.append("&t00002=").append(Uri.encode(Receive.gett00002()));
			RequestParams.append("&t00003=").append(Uri.encode(Receive.gett00003()));
			RequestParams.append("&t00004=").append(Uri.encode(Receive.gett00004()));
			RequestParams.append("&t00005=").append(Receive.gett00005());
			RequestParams.append("&t00006=").append(UserInfo[0]);
			RequestParams.append("&t00007=").append(UserInfo[2]);
			RequestParams.append("&t00008=").append("待审核");
			// t00008 is always the fixed status text, and t00009 is the current time in
			// milliseconds.
			RequestParams.append("&t00009=").append(System.currentTimeMillis());
			WebService.GetInfo(SystemInfo[1]+"gxcw/gxcw", RequestParams, new MyHandler(){
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String)content;
					// The exact text "请求失败" is treated as a failed reply: nothing is forwarded and
					// no toast appears. Any other reply text is forwarded unchanged as obj.
					if(!"请求失败".equals(reply))
					{
						Message msg=new Message();
						msg.what=1;
						msg.obj = reply;
						myhandler.sendMessage(msg);
						Toast.makeText(context,"感谢您的支持!",Toast.LENGTH_SHORT).show();
					}
				}
				public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String)content, Toast.LENGTH_LONG).show();
				}
			});
		}else
		{
			Asynhttpclient WebService = new Asynhttpclient();
			StringBuilder RequestParams = new StringBuilder();
			RequestParams.append("DataType=").append("t00_03_01");
			RequestParams.append("&t00000=").append(Receive.gett00000());
			RequestParams.append("&t00001=").append(Uri.encode(Receive.gett00001()));
			RequestParams.append("&t00002=").append(Uri.encode(Receive.gett00002()));
			RequestParams.append("&t00003=").append(Uri.encode(Receive.gett00003()));
			// When isNone is true, the address field is prefixed with "地址不存在" before encoding.
			if(Receive.isNone())
			{
				RequestParams.append("&t00004=").append(Uri.encode("地址不存在"+Receive.gett00004()));
			}else
			{
				RequestParams.append("&t00004=").append(Uri.encode(Receive.gett00004()));
			}
			RequestParams.append("&t00005=").append(Receive.gett00005());
			RequestParams.append("&t00006=").append(UserInfo[0]);
			RequestParams.append("&t00007=").append(UserInfo[2]);
			RequestParams.append("&t00008=").append("待审核");
			RequestParams.append("&t00009=").append(System.currentTimeMillis());
			
			WebService.GetInfo(SystemInfo[1]+"gxcw/gxcw", RequestParams, new MyHandler(){
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String)content;
					// Same failure check as the insert branch; only the thank-you toast differs.
					if(!"请求失败".equals(reply))
					{
						Message msg=new Message();
						msg.what=1;
						msg.obj = reply;
						myhandler.sendMessage(msg);
						Toast.makeText(context,"感谢您的纠错!",Toast.LENGTH_SHORT).show();
					}
				}
				public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String)content, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	public void GetSwitchWeb_00013(final Context context,Object ReceiveObject,final MyHandler myhandler)
	{
		// Empty or "null" ids send no request and no message.
		if(!((String)ReceiveObject).equals("")&&!((String)ReceiveObject).equals("null"))
		{
			Asynhttpclient WebService = new Asynhttpclient();
			StringBuilder RequestParams = new StringBuilder();
			RequestParams.append("DataType=").append("t00_02_00");
			RequestParams.append("&MaterialId=").append((String)ReceiveObject);
			
			WebService.GetInfo(SystemInfo[1]+"gxcw/gxcw", RequestParams, new MyHandler(){
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String)content;
					// As with the other writes, a successful reply is forwarded as is, before the
					// toast is shown.
					if(!"请求失败".equals(reply))
					{
						Message msg=new Message();
						msg.what=1;
						msg.obj = reply;
						myhandler.sendMessage(msg);
						Toast.makeText(context,"删除成功!",Toast.LENGTH_SHORT).show();
					}
				}
				public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(context, (String)content, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
