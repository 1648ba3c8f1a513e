/*
 * Handles password recovery by emailed code and opens the security-question path. onClick_GetCode
 * checks the address, generates a five-digit code and asks the server to mail it. onClick_Submit
 * compares the typed code locally with that stored Code and, on a match, sends the email with the
 * DES-encrypted new password. Email and Code carry state between these two calls; Code stays null
 * until GetCode has run, so before that every submit fails the code check. bt_tologon_07_Submit
 * looks up an account number and, when the reply contains a security question field, opens
 * Logon_07 with the reply's fields.
 */
package com.lantaza.gxcw.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;

import java.security.SecureRandom;

public class Logon_04 extends ActionBarActivity {
	EditText et_Code, et_00, et_01, et_02, et_04;
	Button bt_00;
	String pathurl;
	boolean ToServerWeb = false;
	/**
	 * Email starts as the text "null", not a null reference, and stays that way until
	 * onClick_GetCode stores an address.
	 */
	String Email = "null", Code;
	String[] UserInfo, SystemInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_04);
		et_Code = (EditText) findViewById(R.id.et_Code);
		bt_00 = (Button) findViewById(R.id.bt_00);
		et_00 = (EditText) findViewById(R.id.et_00);
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		et_04 = (EditText) findViewById(R.id.et_04);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		pathurl = Intent00.getStringExtra("pathurl");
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

	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void onClick_GetCode(View view) {
		try {
			// The empty check runs first, so isEmail only ever receives non-empty text.
			if (et_00.getText().toString().equals("")) {
				MessageTxt("邮箱不能为空", "提示");
				return;
			} else {
				// The address is stored before validation, so an invalid one stays in Email and
				// the isEmail check in onClick_Submit rejects it again.
				Email = et_00.getText().toString();
				if (FlieSever.isEmail(Email) == false) {
					MessageTxt("邮箱格式有误", "提示");
					return;
				}
			}
			// 五位验证码：10000 到 99998
			int ran = 10000 + new SecureRandom().nextInt(89999);
			// Kept as text so onClick_Submit can compare it directly with the typed code; since
			// the range starts at 10000, no leading zero is ever dropped.
			Code = ran + "";
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// Asks the server to mail Code to the typed address, with Cause giving the reason
			// shown to the user.
			parameters.append("DataType=").append("SendCode")
					.append("&Address=").append(et_00.getText().toString())
					.append("&Code=").append(Code).append("&Cause=")
					.append("找回密码");
			client.GetInfo(pathurl, parameters, new MyHandler() {
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// Success is the exact reply 成功; the get-code button is then disabled and
					// hidden, so only one code can be requested per screen.
					if (((String) content).equals("成功")) {
						MessageTxt("验证码已发送", "提示");
						bt_00.setEnabled(false);
						bt_00.setVisibility(View.INVISIBLE);
					} else {
						MessageTxt("验证码发送失败00", "提示");
					}
				}

				public void onFailure(Object content) {
					super.onFailure(content);
					MessageTxt("验证码发送失败01", "提示");
				}
			});
		} catch (Exception e) {
			MessageTxt("验证码已发送错误\n" + e.getMessage(), "提示");
		}
	}

	public void onClick_Submit(View view) {
		try {
			// Checks run in order: empty password, empty confirmation, mismatch, wrong code, bad
			// email. The first failure shows its message and stops the submit.
			if (et_01.getText().toString().equals("")) {
				MessageTxt("密码不能为空", "提示");
				return;
			} else if (et_02.getText().toString().equals("")) {
				MessageTxt("确认密码不能为空", "提示");
				return;
			} else if (!et_02.getText().toString()
					.equals(et_01.getText().toString())) {
				MessageTxt("两次输入密码不一致", "提示");
				return;
			} else if (!et_Code.getText().toString().equals(Code)) {
				MessageTxt("验证码错误", "提示");
				return;
			} else if (FlieSever.isEmail(Email) == false) {
				MessageTxt("邮箱格式有误", "提示");
				return;
			}
			EncrypDES des1 = new EncrypDES();
			
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// The email goes as plain text; only the new password is encrypted, with the default
			// EncrypDES.
			parameters.append("DataType=").append("t12_03_03")
					.append("&t12005=").append(Email)
					.append("&t12001=")
					.append(des1.encrypt(et_01.getText().toString()));
			client.GetInfo(pathurl, parameters, new MyHandler() {
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// Only the exact reply 成功 produces a message; any other reply shows nothing.
					if (((String) content).equals("成功")) {
						MessageTxt("修改密码成功！", "提示");
					}
				}

				public void onFailure(Object content) {
					super.onFailure(content);
					MessageTxt("请求失败", "提示");
				}
			});
		} catch (Exception e) {
			MessageTxt("修改密码错误\n" + e.getMessage(), "提示");
		}
	}

	public void bt_tologon_07_Submit(View view) {
		if (et_04.getText().toString().equals("")) {
			MessageTxt("账号不能为空", "提示");
			return;
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t12_04_04").append("&t12000=")
				.append(et_04.getText().toString());
		client.GetInfo(pathurl, parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String reply = (String) content;
				// 无数据 and 请求失败 are the two replies treated as an unknown account.
				if (reply.equals("无数据") || reply.equals("请求失败")) {
					MessageTxt("账号不存在", "提示");
					return;
				}
				try {
					String[] array0;
					// The reply is split on |, and field 1 holds the security question data or the
					// text "null"; "x|null" takes the no-question branch. A reply with no | makes
					// array0[1] throw, which the catch below reports as an unknown account.
					array0 = reply.split("\\|");
					if (array0[1].equals("null")) {
						MessageTxt("未设置密保问题", "提示");
						findViewById(R.id.ly_tologon_07_msg).setVisibility(
								View.INVISIBLE);
					} else {
						Intent Intent00 = new Intent(Logon_04.this,
								Logon_07.class);
						Intent00.putExtra("pathurl", pathurl);
						// The whole split reply is passed on as UserInfo0 together with the server
						// path.
						Intent00.putExtra("UserInfo0", array0);
						startActivity(Intent00);
					}
				} catch (Exception e) {
					MessageTxt("账号不存在", "提示");
				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}

	/**
	 * Shows the account-lookup panel and focuses the account field so the user can type at once.
	 */
	public void onClick_tologon_07_msg(View view) {// 显示
		findViewById(R.id.ly_tologon_07_msg).setVisibility(View.VISIBLE);
		et_04.requestFocus();
	}

	public void bt_tologon_07_Close(View view) {// 关闭
		findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
	}

}
