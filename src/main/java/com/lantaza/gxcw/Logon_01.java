/*
 * Registration screen. On creation it reads the server info and user info from the launching
 * Intent, finds the views, and at once opens Logon_03 with the same server info. The user first
 * asks for an emailed verification code. The code is made locally, kept in Code and sent through
 * the server's "dsms" endpoint, and a button countdown then blocks a resend for 30 seconds. Submit
 * checks the form against Code and against the email captured at send time, posts the
 * registration, and on success opens Logon_00 with the new account id and password.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;

public class Logon_01 extends ActionBarActivity {
	/**
	 * SystemInfo comes from the "SystemInfo" extra, and element 0 is the URL prefix for every
	 * request. If the extra is missing, the request lines throw and the surrounding try turns that
	 * into an error toast.
	 */
	String[] UserInfo,// 用户信息
			SystemInfo;// 服务器信息
	/**
	 * Stays null until a code is sent, and String.equals(null) is false, so submit reports a wrong
	 * code until one has been requested.
	 */
	String Code;// 发送的服务器验证码
	EditText et_01;// 密码
	EditText et_02;// 密码确认
	EditText et_03;// 姓名
	EditText et_Code;// 验证码
	Button logon_01_submit, bt_00;// 注册,获取验证码按钮
	EditText et_Email00;// 邮箱
	boolean ToServerWeb = false;
	/**
	 * Email holds the string "null" until a valid address is sent a code, then keeps that value.
	 * Editing the email field after sending therefore does not change the address that is
	 * registered.
	 */
	String Email = "null", RegistrSource = "", appname = "", VersionCode,
			VerName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_01);
		RegistrSource = getResources().getString(R.string.RegistrSource);// 工程内注册来源
		appname = getString(R.string.app_name);// 应用名称
		// Used to build the registration source tag, e.g. app name + RegistrSource + "." + version
		// code.
		VersionCode = UpdataVersion.getVersionCode(this) + "";// 版本号
		VerName = UpdataVersion.getVerName(this);// 版本名
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		// 获取控件id
		et_Code = (EditText) findViewById(R.id.et_Code);
		bt_00 = (Button) findViewById(R.id.bt_00);
		logon_01_submit = (Button) findViewById(R.id.logon_01_submit);
		et_Email00 = (EditText) findViewById(R.id.et_Email00);
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		et_03 = (EditText) findViewById(R.id.et_03);
		// Opened on every creation, straight after view lookup, with only the server info.
		Intent Intent001 = new Intent(Logon_01.this, Logon_03.class);
		Intent001.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent001);
	}

	// 注册页面中的获取验证码
	public void onClick_GetCode(View view) {
		try {
			// The empty check trims whitespace, but the untrimmed text is what gets stored and
			// validated.
			if (et_Email00.getText().toString().trim().equals(""))
				Toast.makeText(Logon_01.this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
			else {
				Email = et_Email00.getText().toString();
				if (!FlieSever.isEmail(Email)) {
					Toast.makeText(Logon_01.this, "邮箱格式有误", Toast.LENGTH_SHORT)
							.show();
				} else {
					// nextInt(89999) returns 0..89998, so the code is always five digits,
					// 10000..99998.
					int number = new SecureRandom().nextInt(89999) + 10000;
					Code = number + "";// 验证码
					Asynhttpclient myAsynhttpclient = new Asynhttpclient();
					StringBuilder s = new StringBuilder();
					s.append("DataType=").append("SendCode").append("&Address=")
							.append(Email).append("&Code=").append(Code)
							.append("&stype=").append(appname).append("&Cause=")
							.append("注册账号");
					myAsynhttpclient.GetInfo(SystemInfo[0] + "dsms",
							s,
							new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Only the exact reply "成功" counts as sent; any other reply
									// shows the failure toast.
									if (content.equals("成功")) {
										Toast.makeText(Logon_01.this, "验证码已发送",
												Toast.LENGTH_SHORT).show();
										// The button stays disabled for the whole countdown, which
										// stops a second runnable being scheduled while one is
										// running.
										bt_00.setEnabled(false);
										handler = new Handler();
										updateRunnable = new Runnable() {
											@Override
											public void run() {
												// Each tick decrements first, so the label counts 29
												// down to 0. The next tick is posted before the zero
												// check, so removeCallbacks at zero is what cancels
												// it. From 30, the 30th tick reaches 0, re-enables
												// the button and restores the label.
												seconds--;
												bt_00.setText(String
														.valueOf(seconds)
														+ "秒后重发");
												handler.postDelayed(
														updateRunnable, 1000);
												if (seconds == 0) {
													bt_00.setEnabled(true);
													bt_00.setText("发送验证码");
													handler.removeCallbacks(updateRunnable);
												}
											}
										};
										startCountdown();
									} else
										Toast.makeText(Logon_01.this,
												"验证码发送失败00",
												Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									Toast.makeText(Logon_01.this,
											"验证码发送失败01", Toast.LENGTH_SHORT)
											.show();
								}
							});
				}
			}
		} catch (Exception e) {
			// Also catches errors raised while building or sending the request, e.g. a null
			// SystemInfo.
			Toast.makeText(Logon_01.this, "验证码已发送错误\n" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 注册页面中的注册
	public void onClick_Submit(View view) {
		try {
			// Checks run in order and stop at the first failure, so each tap shows at most one
			// toast.
			if (et_01.getText().toString().equals(""))
				Toast.makeText(Logon_01.this, "密码不能为空", Toast.LENGTH_SHORT)
						.show();
			else if (et_02.getText().toString().equals(""))
				Toast.makeText(Logon_01.this, "确认密码不能为空", Toast.LENGTH_SHORT)
						.show();
			else if (!et_02.getText().toString()
					.equals(et_01.getText().toString()))
				Toast.makeText(Logon_01.this, "两次输入密码不一致",
						Toast.LENGTH_SHORT).show();
			else if (et_03.getText().toString().equals(""))
				Toast.makeText(Logon_01.this, "用户姓名不能为空", Toast.LENGTH_SHORT)
						.show();
			else if (!et_Code.getText().toString().equals(Code))
				Toast.makeText(Logon_01.this, "验证码错误", Toast.LENGTH_SHORT).show();
			else {
				// Disabled until the server answers, so a second tap cannot post a duplicate
				// registration; both failure callbacks enable it again.
				logon_01_submit.setEnabled(false);
				EncrypDES des1 = new EncrypDES();
				Asynhttpclient myAsynhttpclient = new Asynhttpclient();
				StringBuilder s = new StringBuilder();
				// The password is sent twice: DES-encrypted under t00001 and URL-encoded under
				// PassWord. The name is URL-encoded, and t00011 and t00017 carry the literal
				// "null".
				s.append("DataType=").append("t00_01_00").append("&t00001=")
						.append(des1.encrypt(et_01.getText().toString()))
						.append("&PassWord=").append(Uri.encode(et_01.getText().toString()))
						.append("&t00002=").append(Uri.encode(et_03.getText().toString()))
						.append("&t00003=").append(Email).append("&t00011=")
						.append("null").append("&t00017=").append("null")
						.append("&t00019=").append(appname).append("&t00016=")
						.append(appname + RegistrSource + "." + VersionCode);
				myAsynhttpclient.GetInfo(SystemInfo[0] + "dsms",
						s, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String reply = (String) content;
								// Any reply other than "请求失败" is taken as the new account id.
								if (!reply.equals("请求失败")) {
									Toast.makeText(Logon_01.this,
											"注册成功!\n用户账号：" + reply,
											Toast.LENGTH_SHORT).show();
									// Logon_00 receives the pair {account id, password} under
									// "UserID".
									String[] UserID = { reply,
											et_01.getText().toString() };
									Intent Intent00 = new Intent(Logon_01.this,
											Logon_00.class);
									Intent00.putExtra("UserID", UserID);
									startActivity(Intent00);
									// Finishing removes this form, so Back does not return to it.
									finish();
								} else {
									Toast.makeText(Logon_01.this, "注册失败",
											Toast.LENGTH_SHORT).show();
									logon_01_submit.setEnabled(true);
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								Toast.makeText(Logon_01.this, "注册失败01",
										Toast.LENGTH_SHORT).show();
								logon_01_submit.setEnabled(true);
							}
						});
			}

		} catch (Exception e) {
			Toast.makeText(Logon_01.this, "注册账号错误\n" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 注册页面中的跳转到Logon_08页面
	public void onClick_tologon_08(View view) {
		// Forwards only the server info.
		Intent Intent00 = new Intent(Logon_01.this, Logon_08.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}

	// 计时器
	private int seconds = 0;
	private Handler handler;
	private Runnable updateRunnable;

	/**
	 * Sets 30 seconds and schedules the first tick one second later. handler and updateRunnable
	 * must already be assigned, which the send-code success path does just before calling this.
	 */
	private void startCountdown() {
		seconds = 30;
		handler.postDelayed(updateRunnable, 1000);
	}

	// 销毁时移除计时任务
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// updateRunnable and handler are assigned together, so a non-null runnable implies a
		// handler. Removing callbacks stops ticks from touching the button after the screen is
		// gone.
		if (updateRunnable != null)
			handler.removeCallbacks(updateRunnable);
	}
}
