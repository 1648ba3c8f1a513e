/*
 * Edits the telephone number stored at UserInfo[15]. initialization pulls the UserInfo and
 * SystemInfo arrays from the launching Intent and fills the field, and onClick_Submit sends the
 * number with the user's id and stored password. On success, UserInfo[15] is replaced with the
 * server's reply text rather than the typed value. The task's activities are then finished and
 * main_03_00 is started with the updated arrays.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class main_03_03 extends ActionBarActivity {
	String[] UserInfo;
	String[] SystemInfo;
	String thisclass="我的";
	EditText et_00;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_03);
		initialization();
	}
	
	/**
	 * Must run after setContentView because findViewById searches the inflated layout. UserInfo
	 * needs at least 16 entries, or the read of index 15 throws.
	 */
	public void initialization(){
		Intent intent=getIntent();
		UserInfo=intent.getStringArrayExtra("UserInfo");
		SystemInfo=intent.getStringArrayExtra("SystemInfo");
		
		et_00=(EditText) findViewById(R.id.et_00);
		
		et_00.setText(UserInfo[15]);
	}
	public void onClick_Submit(View view){
		try{
			if(et_00.getText().toString().equals("")){
					Toast.makeText(main_03_03.this, "请输入电话", Toast.LENGTH_SHORT).show();
					return;
			}
			
			
			Asynhttpclient client=new Asynhttpclient();
			StringBuilder parameter = new StringBuilder();
			// The telephone is appended without URI encoding, so it is sent exactly as typed.
			parameter.append("DataType=").append("t00_03_08").append("&UserId=").append(UserInfo[0].toString()).append("&PassWord=")
					.append(UserInfo[1].toString()).append("&Telephone=")
					.append(et_00.getText().toString());
			client.GetInfo(SystemInfo[0] + "dsms", parameter, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String) content;
					// Replies other than the two fixed failure strings count as success.
					if (reply.equals("无数据")) {
						Toast.makeText(main_03_03.this, "修改邮箱失败\n1,该邮箱已绑定其他账户\n2,您的账号可能存在异常行为被冻结", Toast.LENGTH_SHORT).show();
					} else if (reply.equals("请求失败")) {
						Toast.makeText(main_03_03.this, "修改邮箱失败\n请稍后再试", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(main_03_03.this, "修改电话成功!", Toast.LENGTH_SHORT).show();
						UserInfo[15] = reply;
						finishAffinity();
						Intent intent = new Intent(main_03_03.this, main_03_00.class);
						// Passing both arrays gives main_03_00 the same extras this screen
						// received, with the new number now included.
						intent.putExtra("UserInfo", UserInfo);
						intent.putExtra("SystemInfo", SystemInfo);
						startActivity(intent);
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(main_03_03.this, "失败01", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e){
			Toast.makeText(main_03_03.this, "修改电话错误", Toast.LENGTH_SHORT).show();
		}
	}
}
