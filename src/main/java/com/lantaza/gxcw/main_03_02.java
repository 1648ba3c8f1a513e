/*
 * Lets a signed-in user change their password. onCreate reads the UserInfo and SystemInfo string
 * arrays from the launching Intent and shows the user id, then onClick_Submit checks the three
 * fields before sending a single request. The old password is checked on the device by encrypting
 * the typed text with EncrypDES and comparing it to UserInfo[1], so a wrong one never reaches the
 * server. Any reply other than the two fixed failure strings finishes every activity in the task
 * and starts the logon screen.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class main_03_02 extends ActionBarActivity {
	/**
	 * Comes from the caller. Index 0 is sent as UserId and index 1 as PassWord, and index 1 must
	 * equal the EncrypDES output of the current password for the check to pass.
	 */
	String[] UserInfo;
	/**
	 * Index 0 is the server base that "dsms" is appended to for the request.
	 */
	String[] SystemInfo;
	String thisclass="我的";
	EditText et_00;
	EditText et_01;
	EditText et_02;
	TextView tv_00;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_02);
		Intent intent=getIntent();
		// Neither array is checked for null, so the launching Intent must carry both; UserInfo[0]
		// is read a few steps later in this method.
		UserInfo=intent.getStringArrayExtra("UserInfo");
		SystemInfo=intent.getStringArrayExtra("SystemInfo");
		tv_00=(TextView) findViewById(R.id.tv_00);
		et_00=(EditText) findViewById(R.id.et_00);
		et_01=(EditText) findViewById(R.id.et_01);
		et_02=(EditText) findViewById(R.id.et_02);
		tv_00.setText(UserInfo[0]);
	}


	public void onClick_Submit(View view){
		try {
			EncrypDES des = new EncrypDES();
			// The checks run in order and stop at the first one that fails, so only one toast
			// shows. The old password is verified before the new and confirm fields are compared.
			if(et_00.getText().toString().equals("")){
				Toast.makeText(main_03_02.this, "原密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(et_01.getText().toString().equals("")){
				Toast.makeText(main_03_02.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(et_02.getText().toString().equals("")){
				Toast.makeText(main_03_02.this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(!des.encrypt(et_00.getText().toString()).equals(UserInfo[1])){
				Toast.makeText(main_03_02.this, "原密码不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(!et_01.getText().toString().equals(et_02.getText().toString())){
				Toast.makeText(main_03_02.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			Asynhttpclient client=new Asynhttpclient();
			StringBuilder parameter = new StringBuilder();
			// PassWord carries the stored value, NewPassWord0 the encrypted new password, and
			// NewPassWord1 the typed new password, URI-encoded. The id is appended without
			// encoding.
			parameter.append("DataType=").append("t00_03_03").append("&UserId=").append(UserInfo[0]).append("&PassWord=")
					.append(UserInfo[1]).append("&NewPassWord0=").append(des.encrypt(et_01.getText().toString()))
					.append("&NewPassWord1=").append(Uri.encode(et_01.getText().toString()));
			client.GetInfo(SystemInfo[0] + "dsms", parameter, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String) content;
					// Two fixed replies mean failure, and any other reply is taken as success.
					if (reply.equals("无数据")) {
						Toast.makeText(main_03_02.this, "找修改失败,可能存在以下原因!\n您的账号可能存在异常行为被冻结", Toast.LENGTH_SHORT).show();
					} else if (reply.equals("请求失败")) {
						Toast.makeText(main_03_02.this, "可能服务器出现故障,请稍后再试", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(main_03_02.this, "修改密码成功!", Toast.LENGTH_SHORT).show();
						UserInfo[1] = et_01.getText().toString();
						// Finishing the whole task before starting the logon screen means Back
						// cannot return to screens that still hold the old UserInfo.
						finishAffinity();
						Intent intent = new Intent(main_03_02.this, Logon_00.class);
						startActivity(intent);
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(main_03_02.this, "注册失败", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e){
			Toast.makeText(main_03_02.this, "修改密码错误", Toast.LENGTH_SHORT).show();
		}
	}
}
