/*
 * Edits the user's name at UserInfo[2]. onCreate loads the arrays from the launching Intent, shows
 * the id in a text view and the current name in the editable field. onClick_Submit writes the
 * typed name into UserInfo before sending it with the id and stored password, so the array holds
 * the new name whatever the reply. On success, the task's activities are finished and main_03_00
 * is started with the arrays.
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
import com.lantaza.gxcw.backstage.web.MyHandler;

public class main_03_04 extends ActionBarActivity {
	String[] UserInfo;
	String[] SystemInfo;
	String thisclass="我的";
	EditText et_00;
	TextView tv_00;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_04);
		Intent intent=getIntent();
		UserInfo=intent.getStringArrayExtra("UserInfo");
		SystemInfo=intent.getStringArrayExtra("SystemInfo");
		tv_00=(TextView) findViewById(R.id.tv_00);
		et_00=(EditText) findViewById(R.id.et_00);
		tv_00.setText(UserInfo[0]);
		et_00.setText(UserInfo[2]);
	}

	public void onClick_Submit(View view){
		try{
			// Only an empty field is rejected; a name made only of spaces still passes.
			if(et_00.getText().toString().equals("")){
					Toast.makeText(main_03_04.this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
					return;
				}

			UserInfo[2]=et_00.getText().toString();
			Asynhttpclient client=new Asynhttpclient();
			StringBuilder parameter = new StringBuilder();
			// Only the name is URI-encoded, which keeps characters such as & or = from splitting
			// the query. The id and password are appended as stored.
			parameter.append("DataType=").append("t00_03_02").append("&UserId=").append(UserInfo[0]).append("&PassWord=")
					.append(UserInfo[1]).append("&UserName=").append(Uri.encode(UserInfo[2]));
			client.GetInfo(SystemInfo[0] + "dsms", parameter, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String) content;
					// Replies other than the two fixed failure strings count as success.
					if (reply.equals("无数据")) {
						Toast.makeText(main_03_04.this, "修改失败,可能存在以下原因!\n您的账号可能存在异常行为被冻结", Toast.LENGTH_SHORT).show();
					} else if (reply.equals("请求失败")) {
						Toast.makeText(main_03_04.this, "修改失败,请稍后再试", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(main_03_04.this, "修改姓名成功!", Toast.LENGTH_SHORT).show();
						finishAffinity();
						Intent intent = new Intent(main_03_04.this, main_03_00.class);
						// Passing UserInfo carries the new name on to main_03_00.
						intent.putExtra("UserInfo", UserInfo);
						intent.putExtra("SystemInfo", SystemInfo);
						startActivity(intent);
					}
				}

				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(main_03_04.this, "注册失败", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e){
			Toast.makeText(main_03_04.this, "修改密码错误", Toast.LENGTH_SHORT).show();
		}
	}
}
