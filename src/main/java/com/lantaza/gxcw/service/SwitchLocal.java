/*
 * Serves the same request codes from on-device storage through Data_00, built fresh on each call
 * from the context and UserInfo. Every outcome is delivered as a Message with what set to 1 on the
 * caller's MyHandler. Depending on the code, obj holds a list, a Machine_00 or a String.
 */
package com.lantaza.gxcw.service;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.datasever.Data_00;
import com.lantaza.gxcw.myclass.Machine_00;

import java.util.List;

public class SwitchLocal {
	String[] SystemInfo;
	String[] UserInfo;
	public SwitchLocal(String[] SystemInfo,String[] UserInfo)
	{
		this.SystemInfo = SystemInfo;
		this.UserInfo = UserInfo;
	}
	
	//全部物料
	public void GetSwitchLocal_00001(Context context,Object ReceiveObject,MyHandler myhandler)
	{
		Data_00 data = new Data_00(context,UserInfo);
		// Unlike the web path, this code expects a String[] payload.
		List<Machine_00> PublicPerson = data.t00_04_00((String[])ReceiveObject);
		Message msg=new Message();
		msg.what=1;
		msg.obj = PublicPerson;
		myhandler.sendMessage(msg);
	}
	
	//查找物料
	public void GetSwitchLocal_00011(Context context,Object ReceiveObject,MyHandler myhandler)
	{
		Data_00 data = new Data_00(context,UserInfo);
		Machine_00 mm = data.t00_04_01((String)ReceiveObject,UserInfo[0]);
		// When no record is found, no message is sent at all.
		if(mm!=null)
		{
			Message msg=new Message();
			msg.what=1;
			msg.obj = mm;
			myhandler.sendMessage(msg);
		}
	}
	//新增或修改物料
	public void GetSwitchLocal_00012(Context context,Object ReceiveObject,MyHandler myhandler)
	{
		Data_00 data = new Data_00(context,UserInfo);
		Machine_00 mm = (Machine_00)ReceiveObject;
		// A t00000 of the literal "null" marks a new record: it gets UserInfo[0] in t00009, is
		// inserted, and the insert's String result is sent. Otherwise the record is updated and a
		// fixed success text is sent.
		if(mm.gett00000().equals("null"))
		{
			mm.sett00009(UserInfo[0]);
			String Result = data.t00_01_00(mm);
			Message msg=new Message();
			msg.what=1;
			msg.obj = Result;
			myhandler.sendMessage(msg);
			Toast.makeText(context,"新增成功!",Toast.LENGTH_SHORT).show();
		}else
		{
			data.t00_03_00(mm);
			Message msg=new Message();
			msg.what=1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
			Toast.makeText(context,"修改成功!",Toast.LENGTH_SHORT).show();
		}
	}
	//删除物料
	public void GetSwitchLocal_00013(Context context,Object ReceiveObject,MyHandler myhandler)
	{
		Data_00 data = new Data_00(context,UserInfo);
		// Empty or "null" ids are dropped with no message.
		if(!((String)ReceiveObject).equals("")&&!((String)ReceiveObject).equals("null"))
		{
			data.t00_02_00((String)ReceiveObject,UserInfo[0]);
			Message msg=new Message();
			msg.what=1;
			msg.obj = "成功";
			myhandler.sendMessage(msg);
		}
	}
}
