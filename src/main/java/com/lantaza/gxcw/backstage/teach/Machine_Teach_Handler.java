/*
 * Routes messages to overridable callbacks: what 0 goes to onFailure and what 1 to onSuccess, each
 * with msg.obj; other codes reach only the base handler.
 */
package com.lantaza.gxcw.backstage.teach;

import android.os.Handler;
import android.os.Message;

public class Machine_Teach_Handler extends Handler {
	public void handleMessage(Message msg) {

		Object content = msg.obj;
		switch (msg.what) {
		case 0:
			onFailure(content);
			break;
		case 1:
			onSuccess(content);
			break;
		}
		super.handleMessage(msg);
	}

	public void onFailure(Object content) {
	}

	public void onSuccess(Object content) {
	}
}
