/*
 * Routes a request code and its payload either to SwitchLocal or to SwitchWeb, choosing per call
 * from SystemInfo[1]. The chosen class posts its result to the given MyHandler. A code with no
 * matching case is ignored, and no message is sent.
 */
package com.lantaza.gxcw.service;

import android.content.Context;

import com.lantaza.gxcw.backstage.web.MyHandler;

/**
 * 按类型分发到本地或网络处理
 *   -0x00001 物料列表
 *   -0x00011 查找物料
 *   -0x00012 新增及修改
 *   -0x00013 删除
 */
public class MySwitch {
	SwitchLocal myswitchlocal;
	SwitchWeb myswitchweb;
	/**
	 * Records which path the last SetSwitch call took; it is set only after the dispatch call
	 * returns.
	 */
	boolean IsWeb = true;
	public void SetSwitch(Context context,Object ReceiveObject,int type,String[] SystemInfo,String[] UserInfo,MyHandler myhandler)
	{
		// The literal string "null" in SystemInfo[1] selects local storage. Any other value is
		// used by SwitchWeb as the server base URL.
		if(SystemInfo[1].equals("null"))
		{
			myswitchlocal = new SwitchLocal(SystemInfo,UserInfo);
			SetSwitchLocal(context,ReceiveObject,type,myhandler);
			IsWeb = false;
		}else
		{
			myswitchweb = new SwitchWeb(SystemInfo,UserInfo);
			SetSwitchWeb(context,ReceiveObject,type,myhandler);
			IsWeb = true;
		}
	}
	
	/**
	 * Needs myswitchlocal, which SetSwitch creates first; called on its own before that, it fails
	 * with a NullPointerException.
	 */
	public void SetSwitchLocal(Context context,Object ReceiveObject,int type,MyHandler myhandler)
	{
		switch(type)
		{
			case 0x00001:myswitchlocal.GetSwitchLocal_00001(context,ReceiveObject,myhandler);break;
			case 0x00011:myswitchlocal.GetSwitchLocal_00011(context,ReceiveObject,myhandler);break;
			case 0x00012:myswitchlocal.GetSwitchLocal_00012(context,ReceiveObject,myhandler);break;
			case 0x00013:myswitchlocal.GetSwitchLocal_00013(context,ReceiveObject,myhandler);break;
		}
	}
	
	public void SetSwitchWeb(Context context,Object ReceiveObject,int type,MyHandler myhandler)
	{
		switch(type)
		{
			case 0x00001:myswitchweb.GetSwitchWeb_00001(context,ReceiveObject,myhandler);break;
			case 0x00011:myswitchweb.GetSwitchWeb_00011(context,ReceiveObject,myhandler);break;
			case 0x00012:myswitchweb.GetSwitchWeb_00012(context,ReceiveObject,myhandler);break;
			case 0x00013:myswitchweb.GetSwitchWeb_00013(context,ReceiveObject,myhandler);break;
		}
	}
}
