/*
 * Registration form. On submit it checks the fields in order and shows one toast for the first
 * failure. It then disables the button and encrypts the three security question and answer pairs
 * and the password. It sends the form fields through Asynhttpclient to SystemInfo[0] + "dsms". Any
 * reply other than the failure text counts as the new user id, and it is passed with the password
 * to Logon_00. Every failure path enables the button again.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;

public class Logon_08 extends ActionBarActivity {
	EditText et_01,et_02,et_03,et_question_00_01,et_question_01_01,et_question_02_01;
	TextView et_question_00_00,et_question_01_00,et_question_02_00;
	Button logon_08_submit;
	String[] SystemInfo;
	String VersionCode,VerName,RegistrSource="null",appname="null";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_08);
		// RegistrSource and VersionCode are later joined as appname + RegistrSource + "." +
		// VersionCode for the t00016 field.
		RegistrSource=getResources().getString(R.string.RegistrSource);
		appname=getString(R.string.app_name);
		VersionCode=UpdataVersion.getVersionCode(this)+"";
		VerName=UpdataVersion.getVerName(this);
		//---接收数据
		Intent Intent00=getIntent();
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		//---获取组件
		et_01=(EditText)findViewById(R.id.et_01);
		et_02=(EditText)findViewById(R.id.et_02);
		et_03=(EditText)findViewById(R.id.et_03);
		logon_08_submit=(Button)findViewById(R.id.logon_08_submit);
		et_question_00_00=(TextView)findViewById(R.id.et_question_00_00);
		et_question_00_01=(EditText)findViewById(R.id.et_question_00_01);
		et_question_01_00=(TextView)findViewById(R.id.et_question_01_00);
		et_question_01_01=(EditText)findViewById(R.id.et_question_01_01);
		et_question_02_00=(TextView)findViewById(R.id.et_question_02_00);
		et_question_02_01=(EditText)findViewById(R.id.et_question_02_01);
	}
	/**
	 * 提交函数
	 * @param view
	 */
	public void onClick_Submit(View view){
		try {
			// Only empty strings are rejected, so whitespace-only input passes. The password must
			// equal the confirmation exactly before the name is checked.
			if(et_01.getText().toString().equals("")){
				Toast.makeText(Logon_08.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			}else if(et_02.getText().toString().equals("")){
				Toast.makeText(Logon_08.this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
			}else if(!et_02.getText().toString().equals(et_01.getText().toString())){
				Toast.makeText(Logon_08.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
			}else if(et_03.getText().toString().equals("")){
				Toast.makeText(Logon_08.this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
			}else{
				// Disabling the button blocks a second submission while the request is pending.
				// The onSuccess failure branch, onFailure and the catch block each enable it
				// again.
				logon_08_submit.setEnabled(false);
				//----加密提交数据
				EncrypDES desde_00=new EncrypDES("YOUR_DES_KEY_HERE"); //创建加密对象
				EncrypDES desde_01=new EncrypDES();
				// The plaintext has the form "Q1|A1}Q2|A2}Q3|A3": each question and its answer are
				// joined by "|", and the pairs are joined by "}".
				String More_question_00=desde_00.encrypt(et_question_00_00.getText().toString()+"|"+et_question_00_01.getText().toString()
						+"}"+et_question_01_00.getText().toString()+"|"+et_question_01_01.getText().toString()
						+"}"+et_question_02_00.getText().toString()+"|"+et_question_02_01.getText().toString());
				Asynhttpclient getInfo =new Asynhttpclient();
				StringBuilder sb=new StringBuilder();
				sb.append("DataType="+"t00_01_00");
				// The password goes out twice: encrypted in t00001 and Uri-encoded in PassWord.
				sb.append("&t00001="+desde_01.encrypt(et_01.getText().toString()));
				sb.append("&t00002="+Uri.encode(et_03.getText().toString()));
				sb.append("&t00003="+"null");
				sb.append("&t00011="+"null");
				sb.append("&PassWord="+Uri.encode(et_01.getText().toString()));
				sb.append("&t00017="+More_question_00);
				sb.append("&t00019="+appname);
				sb.append("&t00016="+appname+RegistrSource+"."+VersionCode);
				// The target address is SystemInfo[0] with "dsms" appended directly, so any
				// separator must already be at the end of entry 0.
				getInfo.GetInfo(SystemInfo[0]+"dsms", sb, new MyHandler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String reply=(String)content;
						// Only an exact match with the failure text counts as failure. The reply
						// becomes UserID[0] and the typed password becomes UserID[1].
						if(!reply.equals("请求失败")){
							Toast.makeText(Logon_08.this, "注册成功!", Toast.LENGTH_SHORT).show();
							String[] UserID={reply,et_01.getText().toString()};
							Intent Intent00=new Intent(Logon_08.this,Logon_00.class);
							Intent00.putExtra("UserID", UserID);
							startActivity(Intent00);
							// Finishing removes the form, so Back from Logon_00 does not return to
							// it.
							finish();
						}else{
							Toast.makeText(Logon_08.this, "注册失败", Toast.LENGTH_SHORT).show();
							logon_08_submit.setEnabled(true);
						}
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(Logon_08.this, "注册失败", Toast.LENGTH_SHORT).show();
						logon_08_submit.setEnabled(true);
					}
				});
			}
		} catch (Exception e) {
			Toast.makeText(Logon_08.this, "注册账号错误", Toast.LENGTH_SHORT).show();
			logon_08_submit.setEnabled(true);
		}
	}
}
