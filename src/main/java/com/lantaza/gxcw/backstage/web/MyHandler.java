/*
 * Routes messages by their what code to hooks that do nothing by default: 1 and 2 for request
 * success and failure, and 3, 4 and 5 for download success, failure and progress; subclasses
 * override the hooks they need.
 */
package com.lantaza.gxcw.backstage.web;

import android.os.Handler;
import android.os.Message;

//自定义Handler
public class MyHandler extends Handler {

	public void onSuccess( Object content ) {  }

	public void onFailure( Object content ) {  }

	public  void DownloadSuccess(Object content){
		//下载完成
	}
	public  void DownloadFailure(Object content){
		//下载失败
	}
	public  void DownloadProgress(Object content){
		//下载进度
	}
	 
	@Override
	public void handleMessage(Message msg) {
		Object content=msg.obj;
		// Any other code reaches no hook.
		switch( msg.what )
		{
		case 1:
			onSuccess( content );
			break;
		case 2:
			onFailure( content );
			break;
		case 3:
			DownloadSuccess( content );//下载完成
			break;
		case 4:
			DownloadFailure( content );//下载失败
			break;
		case 5:
			DownloadProgress( content );//下载进度
			break;
		}
		super.handleMessage(msg);
	}
}
