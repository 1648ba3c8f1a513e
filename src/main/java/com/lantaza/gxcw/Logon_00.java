/*
 * Runs the login screen: it fills the account and password fields, then wires the links and the
 * login button only when the device is online, and starts a server version check at once. The
 * version reply decides one of three paths: force the upgrade screen, offer an optional update
 * dialog, or go straight to ToMain. ToMain checks the fields and posts the credentials. Its reply
 * is split into UserInfo and checked for field count, status and expiry, and ToMainShunt compares
 * it with the typed values before opening the management screen. SystemInfo and UserInfo are
 * shared arrays handed to every screen started here, and StartProgressData/StopProgressData swap
 * the spinner and login button around each request.
 */
package com.lantaza.gxcw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;
import com.lantaza.gxcw.reception.pub.Logon_11;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

@SuppressWarnings("deprecation")
public class Logon_00 extends ActionBarActivity {
	/**
	 * Filled from UpdataVersion in Initialization, shown as "VerName.VersionCode" and sent with
	 * both the version check and the login source.
	 */
	String VerName;
	String VersionCode;
	/**
	 * Set only when the launching intent carries a "UserID" string array; index 0 fills the
	 * account field and index 1 the password field.
	 */
	String[] UserID;
    TextView jizhuprivacy_remind,jizhuprivacy_version,login_00_adduser,login_00_forgotpassword,login_00_download,login_00_help;
    /**
     * Static, so one field reference is held by the class and each onCreate of any instance
     * overwrites it.
     */
    static EditText et_00;
	EditText et_01;
	LinearLayout ty_message;
	ImageView login_ProgressData;
	CheckBox jizhuprivacy;
	Button login_bt_tomain;
	String PathUrlLocal="http://192.168.0.105/";
	String PathUrlWeb="http://www.server.example/";
	String PathUrlNat123="http://tunnel.example/";//内网穿透
	/**
	 * SystemInfo[0] is the base that every request here appends "dsms" to; after a successful
	 * login index 1 becomes PathUrlWeb and index 3 takes UserInfo[16].
	 */
	String[] SystemInfo={PathUrlWeb,"null","false","false","0","0"};//0,服务器地址
    /**
     * Starts as 23 empty strings and is replaced by the 20-field login reply; the help link writes
     * the typed account into index 0 before passing it on.
     */
    String[] UserInfo = {"","","","","","","","","","","","","","","","","","","","","","",""};
	/**
	 * Set to true on each version-check path that goes on to ToMain.
	 */
	boolean ToServerWeb=false;
	/**
	 * Both resource strings are joined with VersionCode into the login "source" parameter, as
	 * appname + RegistrSource + "." + VersionCode.
	 */
	String RegistrSource="null",appname="null";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_00);
		// Must run after setContentView, since every findViewById inside it needs the inflated
		// layout.
		Initialization();
	}
	public void Initialization(){
		RegistrSource=getResources().getString(R.string.RegistrSource);
		appname=getString(R.string.app_name);
		VersionCode=UpdataVersion.getVersionCode(Logon_00.this)+"";VerName=UpdataVersion.getVerName(Logon_00.this);
		et_00=(EditText)findViewById(R.id.et_00);
		et_01=(EditText)findViewById(R.id.et_01);
		jizhuprivacy_remind=(TextView)findViewById(R.id.jizhuprivacy_remind);
		jizhuprivacy_version=(TextView)findViewById(R.id.jizhuprivacy_version);
		login_bt_tomain=(Button)findViewById(R.id.login_bt_tomain);
		login_ProgressData=(ImageView)findViewById(R.id.login_ProgressData);
		jizhuprivacy=(CheckBox)findViewById(R.id.jizhuprivacy);
		ty_message=(LinearLayout)findViewById(R.id.ty_message);
		login_00_download=(TextView)findViewById(R.id.login_00_download);
		login_00_forgotpassword=(TextView)findViewById(R.id.login_00_forgotpassword);
		login_00_adduser=(TextView)findViewById(R.id.login_00_adduser);
		login_00_help=(TextView)findViewById(R.id.login_00_help);
		// Credentials from the launching intent take priority; saved credentials are used only
		// when no "UserID" extra is present.
		Intent Intent00=getIntent();
		if(Intent00.getStringArrayExtra("UserID")!=null){
			UserID=Intent00.getStringArrayExtra("UserID");
			et_00.setText(UserID[0]);
			et_01.setText(UserID[1]);
		}
		else{
			Map<String,String> map00=FlieSever.GetUserInfo(Logon_00.this);
			if(map00!=null){
				// Both fields are filled only when both saved values are non-empty, so a saved
				// account without a password leaves both fields blank.
				if(!map00.get("value_zhanghao").equals("")&&!map00.get("value_miama").equals("")){
					et_00.setText(map00.get("value_zhanghao"));
					et_01.setText(map00.get("value_miama"));
				}
			}
		}
		// Nothing below runs offline: no listeners are attached and the activity closes after the
		// toast.
		if (FlieSever.isNetworkConnected(Logon_00.this)) {// 判断是否联网
			VersionCode=UpdataVersion.getVersionCode(Logon_00.this)+"";VerName=UpdataVersion.getVerName(Logon_00.this);
			jizhuprivacy_version.setText(VerName+"."+VersionCode);
            login_00_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(Logon_00.this, Logon_06.class);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("UserInfo", UserInfo);
                    startActivity(Intent00);
                }
            });
            // #98000000 is black at alpha 152 of 255 and #50000000 is alpha 80, so the text turns
            // lighter while pressed and returns to the darker color on up or cancel; the same
            // pattern repeats for the other three links.
            login_00_download.setOnTouchListener(new View.OnTouchListener() {
                private int originalColor = Color.parseColor("#98000000"); // 原始颜色
                private int pressedColor = Color.parseColor("#50000000"); // 按下时的颜色
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下时改变颜色
                            login_00_download.setTextColor(pressedColor);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 松开时恢复原始颜色
                            login_00_download.setTextColor(originalColor);
                            break;

                    }
                    return false; // 返回false以确保onClick事件也能被触发
                }
            });
            login_00_forgotpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(Logon_00.this, Logon_02.class);
					Intent00.putExtra("SystemInfo", SystemInfo);
                    startActivity(Intent00);
                }
            });
            login_00_forgotpassword.setOnTouchListener(new View.OnTouchListener() {
                private int originalColor = Color.parseColor("#98000000"); // 原始颜色
                private int pressedColor = Color.parseColor("#50000000"); // 按下时的颜色
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下时改变颜色
                            login_00_forgotpassword.setTextColor(pressedColor);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 松开时恢复原始颜色
                            login_00_forgotpassword.setTextColor(originalColor);
                            break;

                    }
                    return false; // 返回false以确保onClick事件也能被触发
                }
            });
            login_00_adduser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registration is blocked until the privacy box is ticked; the reminder text
                    // is shown instead.
                    if(!jizhuprivacy.isChecked()){
                        Toast.makeText(Logon_00.this,"请勾选 同意隐私政策",Toast.LENGTH_SHORT).show();
                        jizhuprivacy_remind.setVisibility(View.VISIBLE);
                    }
                    else{
                        Intent Intent00 = new Intent(Logon_00.this, Logon_01.class);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("UserInfo", UserInfo);
                        startActivity(Intent00);
                    }
                }
            });
            login_00_adduser.setOnTouchListener(new View.OnTouchListener() {
                private int originalColor = Color.parseColor("#98000000"); // 原始颜色
                private int pressedColor = Color.parseColor("#50000000"); // 按下时的颜色
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下时改变颜色
                            login_00_adduser.setTextColor(pressedColor);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 松开时恢复原始颜色
                            login_00_adduser.setTextColor(originalColor);
                            break;

                    }
                    return false; // 返回false以确保onClick事件也能被触发
                }
            });
            login_00_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the account is copied into UserInfo, so the help screen gets the typed
                    // account even before any login.
                    UserInfo[0]=et_00.getText().toString();
                    Intent Intent00 = new Intent(Logon_00.this, main_03_05.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("CallModule", "帮助");
                    startActivity(Intent00);
                }
            });
            login_00_help.setOnTouchListener(new View.OnTouchListener() {
                private int originalColor = Color.parseColor("#98000000"); // 原始颜色
                private int pressedColor = Color.parseColor("#50000000"); // 按下时的颜色
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下时改变颜色
                            login_00_help.setTextColor(pressedColor);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 松开时恢复原始颜色
                            login_00_help.setTextColor(originalColor);
                            break;

                    }
                    return false; // 返回false以确保onClick事件也能被触发
                }
            });
			login_bt_tomain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The button does not call ToMain directly; every login attempt goes through
					// the version check first.
					GetNetVersionPublic();
				}
			});
			// Automatic check at start-up; when the reply allows it, ToMain runs immediately with
			// the prefilled credentials.
			GetNetVersionPublic();
			// The call with argument 2 returns a code: 1 ticks the box, 0 clears it, and 2 clears
			// it and opens Logon_03; any other value leaves the box as the layout set it.
			int blprp=FlieSever.prpInfo(Logon_00.this,2);
			if(blprp==1){
				jizhuprivacy.setChecked(true);
			}
			else if(blprp==0){
				jizhuprivacy.setChecked(false);
			}
			else if(blprp==2){
				jizhuprivacy.setChecked(false);
				Intent Intent01=new Intent(Logon_00.this,Logon_03.class);
				Intent01.putExtra("SystemInfo",SystemInfo);
				startActivity(Intent01);
			}
		}
		else{
			Toast.makeText(Logon_00.this,"没有网络",Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	/**
	 * These two handlers take a View so they can serve as click handlers, and each passes only
	 * SystemInfo to the next screen.
	 */
	public void onClick_toLogon_03(View view){
		Intent Intent00=new Intent(Logon_00.this,Logon_03.class);
		Intent00.putExtra("SystemInfo",SystemInfo);
		startActivity(Intent00);
	}
	public void onClick_toLogon_05(View view){
		Intent Intent00=new Intent(Logon_00.this,Logon_05.class);
		Intent00.putExtra("SystemInfo",SystemInfo);
		startActivity(Intent00);
	}
	public void GetNetVersionPublic(){// 获取网络版本
		// The spinner starts here, so every exit path of the reply, and of ToMain after it, must
		// call StopProgressData.
		StartProgressData();
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("GetNewVersion")
				.append("&VersionNumber=").append("gxcw2025003")
				.append("&VerName=").append(VerName)
				.append("&VersionCode=").append(VersionCode);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The "无数据" reply means no version record, and login goes ahead without any update
				// prompt.
				if(content.equals("无数据")){
						ToServerWeb=true;
						ToMain();
				}
				else{
					// A usable reply has exactly four underscore-separated parts: a force flag,
					// two version parts shown joined with a dot as the new version, and the
					// upgrade text. For example, "1_2_15_notes" forces the upgrade screen with new
					// version "2.15".
					String[] content00=((String) content).split("\\_");
					if(content00.length==4){
						// Flag 1 forces the upgrade: the upgrade screen opens and this activity
						// finishes, so no login happens.
						if(Integer.parseInt(content00[0])==1){
							Intent Intent01=new Intent(Logon_00.this,Logon_04.class);
							Intent01.putExtra("UserInfo", UserInfo);
							Intent01.putExtra("SystemInfo", SystemInfo);
							Intent01.putExtra("Version_now", content00[1]+"."+content00[2]);
							Intent01.putExtra("Version_old", VerName+"."+VersionCode);
							Intent01.putExtra("UpgradeContent", content00[3].trim());
							startActivity(Intent01);
							finish();
						}
						else{
							ToServerWeb=true;
							// The dialog shows only when the third part exceeds the stored prompt
							// value. For example, with 14 stored and 15 received the dialog
							// appears; "不再提醒" stores 15, so on the next check 15 > 15 is false and
							// login proceeds silently.
							if(Integer.parseInt(content00[2])>FlieSever.GetUpdatePromptSize(Logon_00.this)){
								AlertDialog.Builder builder=new AlertDialog.Builder(Logon_00.this);
								builder.setTitle("更新提示");
								builder.setMessage("系统有新版本,是否立即更新？");
								builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										FlieSever.SetUpdatePromptSize(Logon_00.this,Integer.parseInt(content00[2]));
										ToMain();
									}
								});
								builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										ToMain();
									}
								});
								builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent Intent01=new Intent(Logon_00.this,Logon_04.class);
										Intent01.putExtra("UserInfo", UserInfo);
										Intent01.putExtra("SystemInfo", SystemInfo);
										Intent01.putExtra("Version_now", content00[1]+"."+content00[2]);
										Intent01.putExtra("Version_old", VerName+"."+VersionCode);
										Intent01.putExtra("UpgradeContent", content00[3].trim());
										startActivity(Intent01);
										finish();
									}
								});
								// Dismissing the dialog with back or an outside tap still proceeds
								// to ToMain, so the spinner is not left running.
								builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										ToMain();
									}
								});
								AlertDialog dialog=builder.create();
								dialog.show();
							}
							else{
								ToServerWeb=true;
								ToMain();
							}
						}
					}
					else
						StopProgressData();
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A failed version request stops the spinner without a message and without logging
				// in.
				StopProgressData();
			}
		});
	}
	/**
	 * Stores the checkbox state as 1 or 0, the same codes Initialization reads back; INVISIBLE
	 * keeps the reminder's layout space.
	 */
	public void onClick_jizhuprivacy(View view){// 勾选同意隐私政策
		if(jizhuprivacy.isChecked()){
			FlieSever.prpInfo(Logon_00.this,1);
			jizhuprivacy_remind.setVisibility(View.INVISIBLE);
		}
		else{
			FlieSever.prpInfo(Logon_00.this,0);
			jizhuprivacy_remind.setVisibility(View.VISIBLE);
		}
	}
	public void ToMain(){// 登录
		try {
			// The checks run in order (privacy, account, password), and each failure stops the
			// spinner started by GetNetVersionPublic.
			if(!jizhuprivacy.isChecked()){
				Toast.makeText(Logon_00.this,"请勾选 同意隐私政策",Toast.LENGTH_SHORT).show();
				jizhuprivacy_remind.setVisibility(View.VISIBLE);
				StopProgressData();
			}
			else if(et_00.getText().toString().equals("")){
				Toast.makeText(Logon_00.this,"账号不能为空",Toast.LENGTH_SHORT).show();
				StopProgressData();
			}
			else if(et_01.getText().toString().equals("")){
				Toast.makeText(Logon_00.this,"密码不能为空",Toast.LENGTH_SHORT).show();
				StopProgressData();
			}
			else{
				// Before the request, the temporary directory is deleted and the font size is
				// written as 12.
				FlieSever.deleteTempDir();
				FlieSever.WriteFontSize(Logon_00.this,12);
				EncrypDES des=new EncrypDES();
				Asynhttpclient client=new Asynhttpclient();
				StringBuilder parameters=new StringBuilder();
				parameters.append("DataType=").append("t00_04_18")
						.append("&t00000=").append(et_00.getText().toString())
						.append("&t00001=").append(des.encrypt(et_01.getText().toString()))
						.append("&source=").append(appname+RegistrSource+"."+VersionCode);
				client.GetInfo(SystemInfo[0] + "dsms",parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						try{
							String reply = (String) content;
							// The literal "请求失败" reply is treated as a failed login rather than
							// user data.
							if(!reply.equals("请求失败")){
								UserInfo = reply.split("\\|");
								// Exactly 20 "|"-separated fields count as a valid user; any other
								// count is reported as a wrong account or password.
								if (UserInfo.length != 20) {
									Toast.makeText(Logon_00.this, "密码或者账号错误！",Toast.LENGTH_SHORT).show();
									StopProgressData();
								}
								else if (UserInfo[6].equals("level04")) {// level04为冻结状态
									Toast.makeText(Logon_00.this, "您因涉嫌违反相关使用规定\n目前您的账号已被冻结\n请联系客服处理！", Toast.LENGTH_SHORT).show();
									StopProgressData();
								}
								else if (!UserInfo[5].equals("正常")) {
									Toast.makeText(Logon_00.this, "您的账号目前状态:" + UserInfo[5],Toast.LENGTH_SHORT).show();
									StopProgressData();
								}
								else{
									if (FlieSever.isValidDate(UserInfo[19])) {// 过期时间
										// The yyyy-MM-dd value parses to local midnight at the
										// start of that day, so the account counts as expired from
										// that midnight onward.
										DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
										Date date = dateFormat.parse(UserInfo[19]);
										if(System.currentTimeMillis()>date.getTime()){
											StopProgressData();
											// An expired account is sent to Logon_11 with the
											// "开通会员" module instead of the main screen.
											Intent Intent00=new Intent(Logon_00.this,Logon_11.class);
											Intent00.putExtra("UserInfo", UserInfo);
											Intent00.putExtra("SystemInfo", SystemInfo);
											Intent00.putExtra("CallModule", "开通会员");
											startActivity(Intent00);
										}
										else{
											ToMainShunt();
										}
									}
								}
							}
							else{
								Toast.makeText(Logon_00.this,"可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!\n失败代码:0x00x00x03",Toast.LENGTH_SHORT).show();
								StopProgressData();
							}
						}
						catch (Exception e){
							// Any exception while handling the reply, such as a date parse
							// failure, only stops the spinner.
							StopProgressData();
						}
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						Toast.makeText(Logon_00.this,"服务器请求失",Toast.LENGTH_SHORT).show();
						StopProgressData();
					}
				});
			}
		}
		catch(Exception e){
			Toast.makeText(Logon_00.this,"登录错误",Toast.LENGTH_SHORT).show();
			StopProgressData();
		}
	}
	/**
	 * Final check against the server record before entering the app; each failure shows a distinct
	 * code (0x01 mismatch, 0x02 exception) and stops the spinner.
	 */
	public void ToMainShunt(){
		try{
			try {
				EncrypDES des = new EncrypDES();
				// The typed account may match either UserInfo[0] or UserInfo[3], while the
				// password must equal the decrypted UserInfo[1].
				if ((UserInfo[0].equals(et_00.getText().toString())|| UserInfo[3].equals(et_00.getText().toString()))&& des.decrypt(UserInfo[1]).equals(et_01.getText().toString())) {
					// Saves the typed credentials with flag "1", which is where the saved values
					// read in Initialization come from.
					FlieSever.saveUserInfo(Logon_00.this, et_00.getText().toString(), et_01.getText().toString(), "1");
					SystemInfo[3] = UserInfo[16];SystemInfo[1] = PathUrlWeb;
					StopProgressData();
					Intent Intent00 = new Intent(Logon_00.this, manage_00_00.class);
					Intent00.putExtra("UserInfo", UserInfo);Intent00.putExtra("SystemInfo", SystemInfo);
					// The login activity is not finished, so it stays on the back stack beneath
					// the management screen.
					startActivity(Intent00);
				}
				else {
					Toast.makeText(Logon_00.this,"可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!\n失败代码:0x00x00x01", Toast.LENGTH_SHORT).show();
					StopProgressData();
				}
			}
			catch(Exception e){
				Toast.makeText(Logon_00.this,"可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!\n失败代码:0x00x00x02\n"+e.getMessage(), Toast.LENGTH_SHORT).show();
				StopProgressData();
			}
		}
		catch (Exception e){
			Toast.makeText(Logon_00.this,"登录错误\n"+e.getMessage(), Toast.LENGTH_SHORT).show();
			StopProgressData();
		}
	}
	public void StartProgressData(){
		login_ProgressData.setVisibility(View.VISIBLE);
		// One full turn about the image centre every 1000 ms; a repeat count of -1 repeats forever
		// and the linear interpolator keeps the speed even.
		RotateAnimation rotateAnimation = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(1000);//设置动画持续周期
		rotateAnimation.setRepeatCount(-1);//设置重复次数
		rotateAnimation.setRepeatMode(Animation.RESTART);
		rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
		login_ProgressData.startAnimation(rotateAnimation);
		// The login button is hidden while a request runs, so it cannot start a second check.
		login_bt_tomain.setVisibility(View.INVISIBLE);
	}
	public void StopProgressData(){
		login_ProgressData.setVisibility(View.INVISIBLE);
		// Clearing the animation and resetting the rotation returns the image to its upright
		// start, and calling this when no animation runs has no further effect.
		login_ProgressData.clearAnimation();
		login_ProgressData.setRotation(0);
		login_bt_tomain.setVisibility(View.VISIBLE);
	}
}
