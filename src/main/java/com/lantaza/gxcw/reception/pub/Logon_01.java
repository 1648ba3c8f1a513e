/*
 * Runs an account sign-up screen. On creation it reads the app name, registration source and
 * version, takes SystemInfo from the launching Intent and at once opens Logon_03. Sending a code
 * and submitting both need the jizhuprivacy box checked. onClick_GetCode makes a five-digit code,
 * keeps it in Code, asks the server at SystemInfo[0] + "dsms" to mail it, and then runs a Handler
 * countdown that locks bt_00. onClick_Submit checks the typed code against that stored Code and
 * sends the Email captured when the code was requested; on success it opens Logon_00 with the
 * returned account and the password.
 */
package com.lantaza.gxcw.reception.pub;

import java.security.SecureRandom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.Logon_03;
import com.lantaza.gxcw.Logon_05;
import com.lantaza.gxcw.Logon_08;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;

public class Logon_01 extends ActionBarActivity{

	EditText et_Code;
	EditText et_Email00;
	EditText et_01;
	EditText et_02;
	EditText et_03;
	Button bt_00;
	Button logon_01_submit;
	/**
	 * Holds the last generated code, or null until onClick_GetCode reaches the generation step;
	 * String.equals(null) is false, so submitting before that always fails the code check.
	 */
	String Code;
    CheckBox jizhuprivacy;
    TextView jizhuprivacy_remind;
	
	String[] UserInfo;
	String[] SystemInfo;
	
	boolean ToServerWeb = false;
	String VerName;
	String VersionCode;
	/**
	 * Replaced only in onClick_GetCode, after the address passes FlieSever.isEmail, and sent as
	 * t00003 on submit; until then it keeps the literal text "null".
	 */
	String Email = "null";
	String RegistrSource = "";
	String appname = "";
	private Handler handler;
	private Runnable updateRunnable;
	/**
	 * Remaining countdown for bt_00; startCountdown sets it to 30 and each updateRunnable tick
	 * lowers it by one.
	 */
	private int seconds=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_01);
		
		RegistrSource = getResources().getString(R.string.RegistrSource); // 获取资源文件内所存放的指定数据
		appname=this.getString(R.string.app_name);
		

		// Kept as text because it is appended after a dot to the t00016 value on submit.
		VersionCode = String.valueOf(UpdataVersion.getVersionCode(Logon_01.this));
		VerName = UpdataVersion.getVerName(Logon_01.this);
		
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		// SystemInfo[0] is the prefix of every request URL here; without this extra the request
		// builders throw, and the catch blocks show that as a Toast.
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		
		et_Code = (EditText)findViewById(R.id.et_Code);
		bt_00 = (Button)findViewById(R.id.bt_00);
        logon_01_submit = (Button)findViewById(R.id.logon_01_submit);
        et_Email00 = (EditText)findViewById(R.id.et_Email00);
        et_01 = (EditText)findViewById(R.id.et_01);
        et_02 = (EditText)findViewById(R.id.et_02);
        et_03 = (EditText)findViewById(R.id.et_03);
        jizhuprivacy_remind = (TextView)findViewById(R.id.jizhuprivacy_remind);
        jizhuprivacy = (CheckBox)findViewById(R.id.jizhuprivacy);
		
		// 跳转到跳转到隐私条款 界面
        Intent intent00 = new Intent(Logon_01.this, Logon_03.class);
        intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(intent00);
	}

	public void onClick_toLogon_00(View view) {
			finish();
	}

	public void onClick_GetCode(final View view) {
			try {
				 
				
			    // 已同意隐私政策 ，继续操作
			    if (jizhuprivacy.isChecked()){
			    	// The blank check uses trimmed text, but the untrimmed text is what gets
			    	// stored and validated next.
			    	if(et_Email00.getText().toString().trim().equals("")) {
						Toast.makeText(Logon_01.this, "邮箱不能为空", Toast.LENGTH_SHORT).show();	
					}else {
						Email = et_Email00.getText().toString();
						if(!FlieSever.isEmail(Email)) {
							Toast.makeText(Logon_01.this, "邮箱格式有误", Toast.LENGTH_SHORT).show();	
						}else {
							
							// 生成 10000 ~ 99998 之间的验证码
							SecureRandom random = new SecureRandom();
							// nextInt(89999) returns 0..89998, so the code is 10000..99998 and
							// always has five digits.
							int number = random.nextInt(89999) + 10000;
							Code = String.valueOf(number);
							
							Asynhttpclient Ahc = new Asynhttpclient();
							StringBuilder Params = new StringBuilder();
							// The code itself goes in the request so the server can mail it, while
							// the copy in Code serves the local check on submit.
							Params.append("DataType=").append("SendCode").append("&Address=").append(Email)
							.append("&Code=").append(Code).append("&stype=").append(appname).append("&Cause=").append("注册账号");
							Ahc.GetInfo(SystemInfo[0] + "dsms", Params, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Only the exact reply "成功" counts as sent; any other text
									// shows the failure Toast and leaves bt_00 enabled.
									if(((String)content).equals("成功")) {
										Toast.makeText(Logon_01.this, "验证码已发送", Toast.LENGTH_SHORT).show();
										bt_00.setEnabled(false); // 禁用按钮
										
										// A new Handler and Runnable are made for each successful
										// send and overwrite the fields, which onDestroy reads to
										// cancel a pending tick.
										handler = new Handler();
								        // 定义Runnable任务
								        updateRunnable = new Runnable() {
								            @Override
								            public void run() {
								                // 更新倒计时
								                seconds--;

								                // 更新UI
								                bt_00.setText(String.valueOf(seconds) + "秒后重发");
								                // The next tick is posted before the zero check, and
								                // the removeCallbacks below cancels that repeat once
								                // seconds hits 0; starting from 30, the label runs
								                // 29 down to 0 over 30 ticks and then resets.
								                handler.postDelayed(updateRunnable, 1000); // 每秒钟执行一次
								                
								                // 判断是否达到倒计时结束
								                if (seconds == 0) {
								                    // 启用View
								                    bt_00.setEnabled(true);
								                    bt_00.setText("发送验证码");
								                    // 清除Handler
								                    handler.removeCallbacks(updateRunnable);
								                }
								            }
								        };
								        startCountdown();
									}else {
										Toast.makeText(Logon_01.this, "验证码发送失败00", Toast.LENGTH_SHORT).show();
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									Toast.makeText(Logon_01.this, "验证码发送失败01", Toast.LENGTH_SHORT).show();
								}
							});
							
						}
					}
			    }else {
			    	Toast.makeText(Logon_01.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();	
			    	// Without consent nothing is sent, and the reminder next to the checkbox
			    	// becomes visible.
			    	jizhuprivacy_remind.setVisibility(View.VISIBLE); // 设置可见
			    }
			} catch (Exception e) {
				Toast.makeText(Logon_01.this, "验证码已发送错误\n" + e.getMessage(), Toast.LENGTH_SHORT).show();	
			}
	}

	public void onClick_Submit(View view) {
			try {
				 
				// 已同意隐私政策 ，继续操作
			    if (jizhuprivacy.isChecked()){
					// Checks run in order and stop at the first failure: password, confirmation,
					// match, name, then code; the request goes out only when all of them pass.
					if(et_01.getText().toString().equals("")){
						Toast.makeText(Logon_01.this, "密码不能为空", Toast.LENGTH_SHORT).show();	
					}else if(et_02.getText().toString().equals("")) {
						Toast.makeText(Logon_01.this, "确认密码不能为空", Toast.LENGTH_SHORT).show();	
					}else if(!et_02.getText().toString().equals(et_01.getText().toString())) {
						Toast.makeText(Logon_01.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();	
					}else if(et_03.getText().toString().equals("")) {
						Toast.makeText(Logon_01.this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();	
					}else if(!et_Code.getText().toString().equals(Code)) {
						Toast.makeText(Logon_01.this, "验证码错误", Toast.LENGTH_SHORT).show();	
					}else{
						// Disabled before the asynchronous request, so repeated taps cannot send
						// more registrations while one is pending.
						logon_01_submit.setEnabled(false); // 禁用提交按钮
						
						EncrypDES Des = new EncrypDES();
						Asynhttpclient Ahc = new Asynhttpclient();
						StringBuilder Params = new StringBuilder();
						// The password is sent twice, DES-encrypted by EncrypDES as t00001 and
						// URL-encoded as PassWord; t00016 joins appname, RegistrSource, a dot and
						// VersionCode.
						Params.append("DataType=").append("t00_01_00").append("&t00001=").append(Des.encrypt(et_01.getText().toString()))
								.append("&PassWord=").append(Uri.encode(et_01.getText().toString())).append("&t00002=")
								.append(Uri.encode(et_03.getText().toString())).append("&t00003=").append(Email).append("&t00011=").append("null")
								.append("&t00017=").append("null").append("&t00019=").append(appname)
								.append("&t00016=").append(appname).append(RegistrSource).append(".").append(VersionCode);
						Ahc.GetInfo(SystemInfo[0] + "dsms", Params, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String reply = (String) content;
								// Any reply other than "请求失败" is treated as the new account ID.
								if (!reply.equals("请求失败")) {
									Toast.makeText(Logon_01.this, "注册成功!\n用户账号：" + reply, Toast.LENGTH_SHORT).show();
									
									// Hands Logon_00 the account and the typed password as a
									// two-element array under the key UserID.
									String[] UserInfo0 = { reply, et_01.getText().toString() };
									Intent Intent00 = new Intent(Logon_01.this, Logon_00.class);
									Intent00.putExtra("UserID", UserInfo0);
									startActivity(Intent00);
									finish();
								}else {
									Toast.makeText(Logon_01.this, "注册失败", Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								Toast.makeText(Logon_01.this, "注册失败01", Toast.LENGTH_SHORT).show();
							}
						});
						
					
					}
			    }else {
			    	Toast.makeText(Logon_01.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();	
			    	jizhuprivacy_remind.setVisibility(View.VISIBLE); // 设置可见
			    }
			} catch (Exception e) {
				Toast.makeText(Logon_01.this, "注册账号错误\n" + e.getMessage(), Toast.LENGTH_SHORT).show();	
			}
	}
	
	public void onClick_tologon_08(View view) {
		
		// 已同意隐私政策 ，继续操作
	    if (jizhuprivacy.isChecked()){
		 
		    Intent intent00 = new Intent(this, Logon_08.class);
			intent00.putExtra("SystemInfo", SystemInfo);
			startActivity(intent00);
	    }else {
	    	Toast.makeText(Logon_01.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();	
	    	jizhuprivacy_remind.setVisibility(View.VISIBLE); // 设置可见
	    }
 
		
	}
	
	public void onClick_toLogon_03(View view) {
		Intent intent00 = new Intent(this, Logon_03.class);
        intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(intent00);
		
	}
	public void onClick_toLogon_05(View view) {
		Intent intent00 = new Intent(this, Logon_05.class);
        intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(intent00);
		
	}
	
	/**
	 * Keeps the stored choice in step with the box: FlieSever.prpInfo gets 1 when checked and 0
	 * when not, and the reminder is hidden or shown to match.
	 */
	public void onClick_jizhuprivacy(View view) {
		if (jizhuprivacy.isChecked()){
			FlieSever.prpInfo(this ,1);
			jizhuprivacy_remind.setVisibility(View.INVISIBLE);
		}else {
			FlieSever.prpInfo(this ,0);
			jizhuprivacy_remind.setVisibility(View.VISIBLE);
		}
	}
	
    // 倒计时的方法
    private void startCountdown() {
        // Must run after handler and updateRunnable are assigned, since it posts the first tick
        // one second later; resetting to 30 restarts a full count.
        seconds = 30;
        handler.postDelayed(updateRunnable, 1000); // 延迟1秒后执行
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateRunnable is only non-null after a successful send, which also created handler, so
        // this removeCallbacks call always has a handler.
        if (updateRunnable != null) {
            handler.removeCallbacks(updateRunnable); // 清除回调，避免内存泄漏
        }
    }
	
}
