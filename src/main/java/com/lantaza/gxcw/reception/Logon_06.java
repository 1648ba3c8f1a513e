/*
 * Registers a new account with a password, a user name and three security questions with answers,
 * then returns to Logon_00. onClick_Submit checks the form and packs the question and answer pairs
 * into one string encrypted with a keyed EncrypDES. It encrypts the password with the default
 * EncrypDES and sends all fields to pathurl; columns with no form input go as the text "null". Any
 * reply other than 请求失败 counts as success and is forwarded with the typed password to Logon_00.
 */
package com.lantaza.gxcw.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class Logon_06 extends ActionBarActivity {
	EditText et_01, et_02, et_03, et_question_00_01, et_question_01_01,
			et_question_02_01;
	TextView et_question_00_00, et_question_01_00, et_question_02_00;
	String pathurl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_06);
		Intent Intent00 = getIntent();
		pathurl = Intent00.getStringExtra("pathurl");
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		et_03 = (EditText) findViewById(R.id.et_03);
		et_question_00_00 = (TextView) findViewById(R.id.et_question_00_00);
		et_question_00_01 = (EditText) findViewById(R.id.et_question_00_01);
		et_question_01_00 = (TextView) findViewById(R.id.et_question_01_00);
		et_question_01_01 = (EditText) findViewById(R.id.et_question_01_01);
		et_question_02_00 = (TextView) findViewById(R.id.et_question_02_00);
		et_question_02_01 = (EditText) findViewById(R.id.et_question_02_01);
	}

	public void MessageTxt(String MsgTxt, String Title) {// 自定义吐丝
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.drawable.toastdialog, null);
		TextView message = (TextView) layout.findViewById(R.id.message);
		TextView title = (TextView) layout.findViewById(R.id.title);
		message.setText(MsgTxt);
		title.setText(Title);
		Toast toast = new Toast(getApplication());
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void onClick_Submit(View view) {
		try {
			// Checks run in order: empty password, empty confirmation, mismatch, empty name. The
			// first failure shows its message and stops before any encryption or request.
			if (et_01.getText().toString().equals("")) {
				MessageTxt("密码不能为空", "系统提醒");
				return;
			} else if (et_02.getText().toString().equals("")) {
				MessageTxt("确认密码不能为空", "系统提醒");
				return;
			} else if (!et_02.getText().toString()
					.equals(et_01.getText().toString())) {
				MessageTxt("两次输入密码不一致", "系统提醒");
				return;
			} else if (et_03.getText().toString().equals("")) {
				MessageTxt("用户姓名不能为空", "系统提醒");
				return;
			}
			// The questions use an explicitly keyed instance and the password uses the default
			// one, so the two values are encrypted under different key setups.
			EncrypDES des100 = new EncrypDES("YOUR_DES_KEY_HERE");
			EncrypDES des101 = new EncrypDES();
			// The question texts come from TextViews and the answers from EditTexts. Pairs are
			// joined as question|answer with } between pairs, e.g. Q1|A1}Q2|A2}Q3|A3, and the
			// whole string is encrypted once.
			String questions = des100
					.encrypt(et_question_00_00.getText().toString() + "|"
							+ et_question_00_01.getText().toString() + "}"
							+ et_question_01_00.getText().toString() + "|"
							+ et_question_01_01.getText().toString() + "}"
							+ et_question_02_00.getText().toString() + "|"
							+ et_question_02_01.getText().toString());
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// t12015 carries 自助 as the fixed registration source; t12012 carries the encrypted
			// question string built above.
			parameters.append("DataType=").append("t12_01_00")
					.append("&t12001=")
					.append(des101.encrypt(et_01.getText().toString()))
					.append("&t12002=").append(et_03.getText().toString())
					.append("&t12003=").append(et_03.getText().toString())
					.append("&t12004=").append("null").append("&t12005=")
					.append("null").append("&t12006=").append("null")
					.append("&t12010=").append("null").append("&t12011=")
					.append("null").append("&t12012=").append(questions)
					.append("&t12015=").append("自助").append("&t12016=")
					.append("null");
			client.GetInfo(pathurl, parameters, new MyHandler() {
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String reply = (String) content;
					// Every reply except exactly 请求失败 is taken as success, including an empty one.
					if (!reply.equals("请求失败")) {
						MessageTxt("注册成功!", "系统提醒");
						// The array holds the server reply first and the password as typed, not
						// encrypted, second.
						String[] UserInfo00 = new String[2];
						UserInfo00[0] = reply;
						UserInfo00[1] = et_01.getText().toString();
						Intent Intent00 = new Intent(Logon_06.this,
								Logon_00.class);
						Intent00.putExtra("UserInfo00", UserInfo00);
						startActivity(Intent00);
						// finish removes the registration screen, so Back from Logon_00 does not
						// return to the filled-in form.
						finish();
					} else {
						MessageTxt("注册失败", "系统提醒");
					}
				}

				public void onFailure(Object content) {
					super.onFailure(content);
					MessageTxt("注册失败", "系统提醒");
				}
			});
		} catch (Exception e) {
			// Exceptions from encryption or building the request end up here and are shown with
			// their message.
			MessageTxt("注册账号错误" + e.getMessage(), "系统提醒");
		}
	}
}
