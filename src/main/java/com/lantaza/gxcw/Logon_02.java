/*
 * Password recovery screen with two routes. By email, a locally made five-digit code is sent
 * through the server's "dsms" endpoint, and the resend button counts down 30 seconds. Submit then
 * checks the new password, the code and the captured email, asks the server to reset the password,
 * and on success opens Logon_00 with the email and new password. By account, an overlay panel
 * takes an account id and fetches that account's security-question record; if a question is set,
 * Logon_09 opens with it. Server info arrives in the launching Intent, and element 0 prefixes
 * every request URL.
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

public class Logon_02 extends ActionBarActivity {
	String[] SystemInfo;// 服务器信息
	String[] PublicSystem;
	String[] UserInfo;// 用户信息
	String Code;// 发送的服务器验证码
	EditText et_00;// 邮箱
	EditText et_01;// 密码
	EditText et_02;// 密码确认
	EditText et_04;// 账号
	EditText et_Code;// 验证码
	Button bt_00;// 获取验证码按钮
	boolean ToServerWeb = false;
	/**
	 * Email is set only in the send-code path, after it passes isEmail, and it is the address
	 * submit uses, not the field's current text.
	 */
	String Email = "null", RegistrSource = "null", appname = "null";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_02);
		RegistrSource = getResources().getString(R.string.RegistrSource);// 工程内注册来源
		appname = getString(R.string.app_name);// 应用名称
		et_Code = (EditText) findViewById(R.id.et_Code);
		bt_00 = (Button) findViewById(R.id.bt_00);
		et_00 = (EditText) findViewById(R.id.et_00);
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		et_04 = (EditText) findViewById(R.id.et_04);
		Intent Intent00 = getIntent();
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
	}

	// 找回密码页面中的获取验证码
	public void onClick_GetCode(View view) {
		try {
			// Unlike registration, this empty check does not trim whitespace.
			if (et_00.getText().toString().equals(""))
				Toast.makeText(Logon_02.this, "邮箱不能为空", Toast.LENGTH_SHORT)
						.show();
			else {
				Email = et_00.getText().toString();
				if (!FlieSever.isEmail(Email)) {
					Toast.makeText(Logon_02.this, "邮箱格式有误", Toast.LENGTH_SHORT)
							.show();
				} else {
					// Same five-digit range as registration: 10000..99998.
					int number = new SecureRandom().nextInt(89999) + 10000;
					Code = number + "";// 验证码
					Asynhttpclient myAsynhttpclient = new Asynhttpclient();
					StringBuilder s = new StringBuilder();
					// The field is read again here; within this call it holds the same text just
					// stored in Email.
					s.append("DataType=").append("SendCode").append("&Address=")
							.append(et_00.getText().toString())
							.append("&Code=").append(Code).append("&stype=")
							.append(appname).append("&Cause=").append("找回密码");
					myAsynhttpclient.GetInfo(SystemInfo[0] + "dsms",
							s, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Only the exact reply "成功" starts the countdown.
									if (content.equals("成功")) {
										Toast.makeText(Logon_02.this, "验证码已发送",
												Toast.LENGTH_SHORT).show();
										bt_00.setEnabled(false);
										handler = new Handler();
										updateRunnable = new Runnable() {
											@Override
											public void run() {
												// Counts 29 down to 0. The tick is reposted before
												// the zero check, so removeCallbacks at zero is what
												// stops it.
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
										Toast.makeText(Logon_02.this,
												"验证码发送失败00",
												Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									Toast.makeText(Logon_02.this,
											"验证码发送失败01", Toast.LENGTH_SHORT)
											.show();
								}
							});
				}
			}

		} catch (Exception e) {
			Toast.makeText(Logon_02.this, "验证码已发送错误\n" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 修改密码页面中的提交
	public void onClick_Submit(View view) {
		try {
			if (et_01.getText().toString().equals(""))
				Toast.makeText(Logon_02.this, "密码不能为空", Toast.LENGTH_SHORT)
						.show();
			else if (et_02.getText().toString().equals(""))
				Toast.makeText(Logon_02.this, "确认密码不能为空", Toast.LENGTH_SHORT)
						.show();
			else if (!et_02.getText().toString()
					.equals(et_01.getText().toString()))
				Toast.makeText(Logon_02.this, "两次输入密码不一致",
						Toast.LENGTH_SHORT).show();
			else if (!et_Code.getText().toString().equals(Code))
				Toast.makeText(Logon_02.this, "验证码错误", Toast.LENGTH_SHORT).show();
			else if (!FlieSever.isEmail(Email)) {
				Toast.makeText(Logon_02.this, "邮箱格式有误", Toast.LENGTH_SHORT)
						.show();
			} else {
				EncrypDES des1 = new EncrypDES();
				Asynhttpclient myAsynhttpclient = new Asynhttpclient();
				StringBuilder s = new StringBuilder();
				// The password goes DES-encrypted as PassWord0 and URL-encoded as PassWord1.
				// Source joins the app name and RegistrSource with no version number, unlike
				// registration.
				s.append("DataType=").append("t00_03_01").append("&PassWord0=")
						.append(des1.encrypt(et_01.getText().toString()))
						.append("&PassWord1=").append(Uri.encode(et_01.getText().toString()))
						.append("&Email=").append(Email).append("&Source=")
						.append(appname + RegistrSource);
				myAsynhttpclient.GetInfo(SystemInfo[0] + "dsms",
						s, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String reply = (String) content;
								// "无数据" means, per the toast, an unregistered email or a frozen
								// account, and "请求失败" means a server error; any other reply counts
								// as success.
								if (reply.equals("无数据"))
									Toast.makeText(
											Logon_02.this,
											"找回密码失败,可能存在以下原因!\n1,该邮箱未注册账号\n2,您找回的账号可能存在异常行为被冻结",
											Toast.LENGTH_SHORT).show();
								else {
									if (reply.equals("请求失败"))
										Toast.makeText(Logon_02.this,
												"可能服务器出现故障,请稍后再试或者联系管理员处理",
												Toast.LENGTH_SHORT).show();
									else {
										Toast.makeText(Logon_02.this,
												"修改密码成功!", Toast.LENGTH_SHORT)
												.show();
										Intent Intent00 = new Intent(
												Logon_02.this, Logon_00.class);
										// Logon_00 receives {email, new password} under "UserID",
										// in the slot where registration puts the account id.
										Intent00.putExtra("UserID", new String[]{Email, et_01.getText().toString()});
										startActivity(Intent00);
										finish();
									}
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								Toast.makeText(Logon_02.this, "注册失败01",
										Toast.LENGTH_SHORT).show();
							}
						});
			}

		} catch (Exception e) {
			Toast.makeText(Logon_02.this, "修改密码错误\n" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 修改密码页面中的跳转到密保问题
	public void bt_tologon_07_Submit(View view) {
		// No trim here, so an id made only of spaces is sent to the server.
		if (et_04.getText().toString().equals(""))
			Toast.makeText(Logon_02.this, "账号不能为空", Toast.LENGTH_SHORT).show();
		else {
			Asynhttpclient myAsynhttpclient = new Asynhttpclient();
			StringBuilder s = new StringBuilder();
			// The account id is appended without URL encoding.
			s.append("DataType=").append("t00_04_14").append("&UserId=")
					.append(et_04.getText().toString());
			myAsynhttpclient.GetInfo(SystemInfo[0] + "dsms",
					s, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String reply = (String) content;
							if (reply.equals("无数据") || reply.equals("请求失败"))
								Toast.makeText(Logon_02.this, "账号不存在",
										Toast.LENGTH_SHORT).show();
							else {
								try {
									// The reply is split on "|", escaped because split takes a
									// regex; field 1 equal to the literal "null" means no question
									// is set. A reply with no "|" gives one element, so array[1]
									// throws and the catch reports the account as missing.
									String[] array = reply.split("\\|");
									if (array[1].equals("null")) {
										Toast.makeText(Logon_02.this,
												"未设置密保问题", Toast.LENGTH_SHORT)
												.show();
										// Hides the panel opened by onClick_tologon_07_msg.
										findViewById(R.id.ly_tologon_07_msg)
												.setVisibility(View.INVISIBLE);
									} else {
										Intent Intent00 = new Intent(
												Logon_02.this, Logon_09.class);
										Intent00.putExtra("SystemInfo",
												SystemInfo);
										// The whole split record is passed to Logon_09 as
										// "UserInfo0".
										Intent00.putExtra("UserInfo0", array);
										startActivity(Intent00);
									}
								} catch (Exception e) {
									Toast.makeText(Logon_02.this, "账号不存在",
											Toast.LENGTH_SHORT).show();
								}

							}
						}

						@Override
						public void onFailure(Object content) {
							// A transport failure in this lookup shows the user nothing.
							super.onFailure(content);
						}
					});
		}
	}

	/**
	 * Shows the account-entry panel and puts focus in the account field.
	 */
	public void onClick_tologon_07_msg(View view) {
		findViewById(R.id.ly_tologon_07_msg).setVisibility(View.VISIBLE);
		et_04.requestFocus();
	}

	public void bt_tologon_07_Close(View view) {
		findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
	}

	// 计时器
	private int seconds = 0;
	private Handler handler;
	private Runnable updateRunnable;

	/**
	 * handler and updateRunnable must already be assigned by the send-code success path before
	 * this schedules the first tick.
	 */
	private void startCountdown() {
		seconds = 30;
		handler.postDelayed(updateRunnable, 1000);
	}

	// 销毁时移除计时任务
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A non-null runnable implies a handler, since both are assigned together; this stops
		// pending ticks once the screen is destroyed.
		if (updateRunnable != null)
			handler.removeCallbacks(updateRunnable);
	}
}
