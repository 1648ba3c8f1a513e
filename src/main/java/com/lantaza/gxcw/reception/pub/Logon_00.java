/*
 * Runs the sign-in screen. It fills the account and password fields from a launch extra or from
 * saved values, gates logging in and registering on a privacy-consent checkbox, and closes at once
 * when there is no network. Logging in is a chain of asynchronous requests: ToMain sends the
 * credentials, OpenVip checks when the membership expires, ToMainShunt compares the returned
 * password with the typed one, and To_Manage_03_00 opens the main screen. Two version-check
 * methods parse an underscore-separated reply and then force an update screen, offer one in a
 * dialog, or carry on into login or the main screen. The SystemInfo and UserInfo arrays are the
 * shared state passed as extras to the screens opened here, and the login button and its progress
 * bar are always switched as a pair to show idle or busy.
 */
package com.lantaza.gxcw.reception.pub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.Logon_03;
import com.lantaza.gxcw.Logon_04;
import com.lantaza.gxcw.Logon_05;
import com.lantaza.gxcw.Logon_06;
import com.lantaza.gxcw.main_03_05;
import com.lantaza.gxcw.manage_00_00;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Logon_00 extends ActionBarActivity {
	String PathUrlLocal="http://192.168.0.105/";
	String PathUrlWeb="http://www.portal.example/";
	String PathUrlNat123 = "http://tunnel.portal.example/";
	/**
	 * SystemInfo[0] is the base address that every dsms request appends its path to. SystemInfo[1]
	 * starts as the text "null" and is later replaced by UserInfo[10], and the dsmc request uses
	 * it as its base. ToMainShunt also overwrites SystemInfo[3].
	 */
	String[] SystemInfo={PathUrlWeb,"null","false","false","0","0"};
	/**
	 * Holds 23 empty strings, so screens opened before login still get a non-null array. A
	 * successful login reply replaces the whole array with the fields split from that reply.
	 */
	String[] UserInfo={"","","","","","","","","","","","","","","","","","","","","","",""};
	static EditText et_00;
	EditText et_01;
	TextView jizhuprivacy_remind;
    Button login_bt_tomain;
    ProgressBar login_bt_tomain00;
    CheckBox jizhuprivacy;
    LinearLayout ty_message;
    TextView login_00_download,login_00_forgotpassword,login_00_adduser,login_00_help;
    /**
     * Set only when this screen is started with a UserID extra. Entries 0 and 1 fill the account
     * and password fields.
     */
    String[] UserID;

    /**
     * Set to true by either version check whenever no forced update is required.
     */
    boolean ToServerWeb = false;
    String VersionCode;
	String VerName;
	/**
	 * Both fields default to the text "null" and are replaced from string resources in
	 * initialization. ToMain joins them into the source parameter of the login request.
	 */
	String RegistrSource="null";
	String appname="null";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_00);
		initialization();
	}
	/**
	 * Runs once from onCreate. It binds the views and listeners, then restores credentials and
	 * checks the network and privacy state, so the listeners can rely on the fields set here.
	 */
	public void initialization(){
		RegistrSource=this.getResources().getString(R.string.RegistrSource);
		appname = getString(R.string.app_name);
		VersionCode = UpdataVersion.getVersionCode(this) + "";
		VerName = UpdataVersion.getVerName(this);
        et_00 = (EditText) findViewById(R.id.et_00);
        et_01 = (EditText)findViewById(R.id.et_01);
    	jizhuprivacy_remind = (TextView)findViewById(R.id.jizhuprivacy_remind);
        login_bt_tomain = (Button)findViewById(R.id.login_bt_tomain);
        login_bt_tomain00 = (ProgressBar)findViewById(R.id.login_bt_tomain00);
        jizhuprivacy = (CheckBox)findViewById(R.id.jizhuprivacy);
        ty_message = (LinearLayout)findViewById(R.id.ty_message);
        login_00_download = (TextView)findViewById(R.id.login_00_download);
        login_00_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            	// The download link passes both arrays as they stand. Before login, UserInfo is
            	// still the empty placeholder.
            	Intent Intent00 = new Intent(Logon_00.this, Logon_06.class);
              	Intent00.putExtra("SystemInfo", SystemInfo);
              	Intent00.putExtra("UserInfo", UserInfo);
              	startActivity(Intent00);
			}
		});
        // Returning false leaves the touch event unconsumed, so the click listener above still
        // fires. The touch listener only changes the text colour while the link is pressed (alpha
        // 0x50 instead of 0x98) and restores it on release or cancel. The other three links repeat
        // this pattern.
        login_00_download.setOnTouchListener(new View.OnTouchListener() {
        	private int originalColor = Color.parseColor("#98000000");
        	private int pressedColor = Color.parseColor("#50000000");
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	login_00_download.setTextColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_download.setTextColor(originalColor);
                    break;
            }
                return false;
      }
  });
        login_00_forgotpassword = (TextView)findViewById(R.id.login_00_forgotpassword);
        login_00_forgotpassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            	// The forgot-password screen gets only SystemInfo, not UserInfo.
            	Intent Intent00 = new Intent(Logon_00.this, Logon_02.class);
              	Intent00.putExtra("SystemInfo", SystemInfo);
              	startActivity(Intent00);
			}
		});
        login_00_forgotpassword.setOnTouchListener(new View.OnTouchListener() {
        	private int originalColor = Color.parseColor("#98000000");
        	private int pressedColor = Color.parseColor("#50000000");
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	login_00_forgotpassword.setTextColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_forgotpassword.setTextColor(originalColor);
                    break;
            }
                return false;
      }
  });
        login_00_adduser = (TextView)findViewById(R.id.login_00_adduser);
        login_00_adduser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Registration is blocked until the consent box is ticked. In that case the
				// reminder label is shown instead of opening Logon_01.
				if(!jizhuprivacy.isChecked()){
					Toast.makeText(Logon_00.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();
	                jizhuprivacy_remind.setVisibility(LinearLayout.VISIBLE);
				}else{
	            	Intent Intent00 = new Intent(Logon_00.this, Logon_01.class);
	              	Intent00.putExtra("SystemInfo", SystemInfo);
	              	Intent00.putExtra("UserInfo", UserInfo);
	              	startActivity(Intent00);
				}
			}
		});
        login_00_adduser.setOnTouchListener(new View.OnTouchListener() {
        	private int originalColor = Color.parseColor("#98000000");
        	private int pressedColor = Color.parseColor("#50000000");
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	login_00_adduser.setTextColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_adduser.setTextColor(originalColor);
                    break;
            }
                return false;
      }
  });
        login_00_help = (TextView)findViewById(R.id.login_00_help);
        login_00_help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            	// Copies the typed account into UserInfo[0] before opening help, so the help
            	// screen gets the current account even before login.
            	UserInfo[0] = et_00.getText().toString();
            	Intent Intent00 = new Intent(Logon_00.this, main_03_05.class);
      			Intent00.putExtra("UserInfo", UserInfo);
      			Intent00.putExtra("SystemInfo", SystemInfo);
      			Intent00.putExtra("CallModule","帮助");
      			startActivity(Intent00);
			}
		});
        login_00_help.setOnTouchListener(new View.OnTouchListener() {
        	private int originalColor = Color.parseColor("#98000000");
        	private int pressedColor = Color.parseColor("#50000000");
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	login_00_help.setTextColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_help.setTextColor(originalColor);
                    break;
            }
                return false;
      }
  });
  
        // A UserID extra takes priority over saved credentials. Saved values are applied only when
        // the map exists and both the account and the password are non-empty.
        Intent Intent00 = getIntent();
        if(Intent00.getStringArrayExtra("UserID")!= null){
            UserID = Intent00.getStringArrayExtra("UserID");
            et_00.setText(UserID[0]);
            et_01.setText(UserID[1]);
        }else{
    		Map<String, String> map00=FlieSever.GetUserInfo(Logon_00.this);
			if(map00 != null){
				if(!map00.get("value_zhanghao").equals("") && !map00.get("value_miama").equals("")){
	            	et_00.setText(map00.get("value_zhanghao"));
	    			et_01.setText(map00.get("value_miama"));
				}
    		}
        }
        // Without a network the screen closes right away. Otherwise the login button is shown in
        // its idle state, with the progress bar hidden.
        if(!FlieSever.isNetworkConnected(this)){
        	Toast.makeText(Logon_00.this, "没有网络", Toast.LENGTH_SHORT).show();
        	Logon_00.this.finish();
        }else{
			VersionCode = UpdataVersion.getVersionCode(this) + "";
			VerName = UpdataVersion.getVerName(this);
			login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
			login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			// The helper is queried with 2 and its result is read as one of three states. A result
			// of 1 ticks the box and 0 leaves it unticked. A result of 2 also unticks it and opens
			// Logon_03 with SystemInfo. Any other value leaves the box as the layout set it.
			int blprp=FlieSever.prpInfo(Logon_00.this, 2);
	        if(blprp == 1){
	        	jizhuprivacy.setChecked(true);
	        }else if(blprp == 0){
	        	jizhuprivacy.setChecked(false);
	        }else if(blprp == 2){
	        	jizhuprivacy.setChecked(false);
	        	Intent Intent001 = new Intent(this, Logon_03.class);
	            Intent001.putExtra("SystemInfo", SystemInfo);
	            startActivity(Intent001);
	        }
        }
	}
	//勾选隐私政策
	public void onClick_jizhuprivacy(View view){
		// Passes 1 when the box is ticked and 0 when it is unticked to the helper that
		// initialization queries with 2. The reminder is shown only while the box is unticked.
		if(jizhuprivacy.isChecked()){
			FlieSever.prpInfo(Logon_00.this, 1);
			jizhuprivacy_remind.setVisibility(LinearLayout.INVISIBLE);
		}else{
			FlieSever.prpInfo(Logon_00.this, 0);
			jizhuprivacy_remind.setVisibility(LinearLayout.VISIBLE);
		}
	}
	public void onClick_toLogon_03(View view){
		Intent Intent00 = new Intent(Logon_00.this, Logon_03.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}
	public void onClick_toLogon_05(View view){
		Intent Intent00 = new Intent(Logon_00.this, Logon_05.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}

	public void onClick_tomain(View view){
		// Does no checks of its own, because ToMain validates consent, account and password
		// itself.
		ToMain();
	}
	public void onClick_toLogon_00(View view){
		Logon_00.this.finish();
	}
	//获取公共模块版本信息
	public void GetNetVersionPublic(){
		// Requests the version record for the fixed VersionNumber from the dsms path under
		// SystemInfo[0]. A usable reply splits on underscores into exactly four parts: version
		// name, version code, force flag and upgrade notes.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder()  
		.append("DataType=").append("Getversion01")	
		.append("&VersionNumber=").append("area2024000");
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The no-data reply ends the check with no action. So does a reply that does not
				// have exactly four parts, or whose name differs from VerName. In these cases the
				// button state is left as it was.
				if(content.equals("无数据")){
				}else{
					String[] content00 = ((String) content).split("\\_");
					if(content00.length == 4){
						if(content00[0].equals(VerName)){
							// Example: the reply "2.1_15_1_notes" with VerName "2.1" and
							// VersionCode "14". Since 15 > 14 and the flag is 1, Logon_04 opens
							// with Version_now "2.1.15" and Version_old "2.1.14". This screen then
							// finishes, so back navigation cannot return to it.
							if(Integer.parseInt(content00[1]) > Integer.parseInt(VersionCode)){
								if(Integer.parseInt(content00[2]) == 1){//强制更新
				    				Intent Intent01 = new Intent(Logon_00.this, Logon_04.class);
				    				Intent01.putExtra("UserInfo", UserInfo);
				    				Intent01.putExtra("SystemInfo", SystemInfo);
				    				Intent01.putExtra("Version_now", content00[0]+"."+content00[1]);
				    				Intent01.putExtra("Version_old", VerName+"."+VersionCode);
				    				Intent01.putExtra("UpgradeContent", content00[3].trim());
				    				startActivity(Intent01);
				    				Logon_00.this.finish();
								}else{
									ToServerWeb = true;
									// The new version code is compared with the value that the
									// don't-remind button stores through SetUpdatePromptSize. The
									// dialog appears only for a code above that value, so after
									// the button is chosen once, the same code is not offered
									// again.
									if(Integer.parseInt(content00[1]) > FlieSever.GetUpdatePromptSize(Logon_00.this)){
				    					AlertDialog.Builder builder = new AlertDialog.Builder(Logon_00.this);
				    					builder.setTitle("更新提示");
				    					builder.setMessage("系统有新版本,是否立即更新？");
				    					builder.setNeutralButton("不再提醒",new DialogInterface.OnClickListener() {
				    		    			public void onClick(DialogInterface dialog, int which) {
				    		    				//不再提醒版本更新
				    		    				FlieSever.SetUpdatePromptSize(Logon_00.this, Integer.parseInt(content00[1]));
				    		    				// After storing the dismissed code, both dismiss
				    		    				// buttons go on into login automatically when both
				    		    				// fields are filled. Otherwise they just restore the
				    		    				// idle button.
				    		    				if(!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")){
				   							     login_bt_tomain.setVisibility(LinearLayout.INVISIBLE);
				 								 login_bt_tomain00.setVisibility(LinearLayout.VISIBLE);
				 								 ToMain();
				   						     	}else{
				 								 login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 								 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				   						     	}
				    		    			}
				    		    		});
				    					builder.setNegativeButton("暂不更新",new DialogInterface.OnClickListener() {
				    		    			public void onClick(DialogInterface dialog, int which) {
				   						     if(!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")){
				   							     login_bt_tomain.setVisibility(LinearLayout.INVISIBLE);
				 								 login_bt_tomain00.setVisibility(LinearLayout.VISIBLE);
				 								 ToMain();
				   						     	}else{
				 								 login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 								 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				   						     	}
				    		    			}
				    		    		});
				    					// Choosing to update follows the same path as a forced
				    					// update: Logon_04 opens with both version strings and the
				    					// trimmed notes, and this screen finishes.
				    					builder.setPositiveButton("更新",new DialogInterface.OnClickListener() {
				    		    			public void onClick(DialogInterface dialog, int which) {
				    		    				Intent Intent01 = new Intent(Logon_00.this, Logon_04.class);
				    		    				Intent01.putExtra("UserInfo", UserInfo);
				    		    				Intent01.putExtra("SystemInfo", SystemInfo);
				    		    				Intent01.putExtra("Version_now", content00[0]+"."+content00[1]);
				    		    				Intent01.putExtra("Version_old", VerName+"."+VersionCode);
				    		    				Intent01.putExtra("UpgradeContent", content00[3].trim());
				    		    				startActivity(Intent01);
				    		    				Logon_00.this.finish();
				    		    			}
				    		    		});
				    					builder.create().show();
				    				}else{
				    					// No prompt is needed here, so the same auto-login rule as
				    					// the dialog buttons applies.
				    					if(!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")){
				 							 login_bt_tomain.setVisibility(LinearLayout.INVISIBLE);
				 							 login_bt_tomain00.setVisibility(LinearLayout.VISIBLE);
				 							 ToMain();
				 						 }else{
				 							 login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 							 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				 						 }
				    				}
								}
							}else{
								// The server's code is not newer than the installed one, so login
								// goes ahead directly, automatically when both fields are filled.
								ToServerWeb = true;
								if(!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")){
    							     login_bt_tomain.setVisibility(LinearLayout.INVISIBLE);
  								     login_bt_tomain00.setVisibility(LinearLayout.VISIBLE);
  								 	 ToMain();
    						     }else{
  								     login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
  								     login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
    						 }
							}
			    		}
		    		}	
				}			
			}
			// The handler's failure content is shown to the user as it was received.
			public void onFailure(Object content) {
				super.onFailure(content);
				Toast.makeText(Logon_00.this, ""+(String)content, Toast.LENGTH_SHORT).show();
			}	
		});	
	}
	
	//获取私有模块版本信息
    public void GetNetVersionPrivate(){
    	// Parses the reply the same way as the public check, but queries the dsmc path under
    	// SystemInfo[1], which ToMainShunt fills from UserInfo[10]. Any outcome other than a
    	// forced update opens the main screen directly instead of logging in.
    	Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder()  
		.append("DataType=").append("Getversion01")	
		.append("&VersionNumber=").append("famtre2024000");
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if(content.equals("无数据")){
				}else{
					String[] content00 = ((String) content).split("\\_");
					if(content00.length == 4){
						if(content00[0].equals(VerName)){
							if(Integer.parseInt(content00[1]) > Integer.parseInt(VersionCode)){
								if(Integer.parseInt(content00[2]) == 1){//强制更新
				    				Intent Intent01 = new Intent(Logon_00.this, Logon_04.class);
				    				Intent01.putExtra("UserInfo", UserInfo);
				    				Intent01.putExtra("SystemInfo", SystemInfo);
				    				Intent01.putExtra("Version_now", content00[0]+"."+content00[1]);
				    				Intent01.putExtra("Version_old", VerName+"."+VersionCode);
				    				Intent01.putExtra("UpgradeContent", content00[3].trim());
				    				startActivity(Intent01);
				    				Logon_00.this.finish();
								}else{
									ToServerWeb = true;
									To_Manage_03_00();
								}
							}else{
								ToServerWeb = true;
								To_Manage_03_00();
							}
			    		}
		    		}	
				}			
			}
			public void onFailure(Object content) {
				// Failures here are not reported to the user.
				super.onFailure(content);

			}	
		});	
    }
    //登录
  	public void ToMain(){
  		// Validation runs in a fixed order: consent, then account, then password. Each failed
  		// check restores the idle button, and only input that passes all three shows the progress
  		// bar and sends the request.
  		try {
	  		 if(!jizhuprivacy.isChecked()){
				 Toast.makeText(Logon_00.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();
	             jizhuprivacy_remind.setVisibility(LinearLayout.VISIBLE);
	             login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			 }else if(et_00.getText().toString().equals("")){
				 Toast.makeText(Logon_00.this, "账号不能为空", Toast.LENGTH_SHORT).show();
				 login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			 }else if(et_01.getText().toString().equals("")){
				 Toast.makeText(Logon_00.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				 login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				 login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			 }else{
				 login_bt_tomain.setVisibility(LinearLayout.INVISIBLE);
				 login_bt_tomain00.setVisibility(LinearLayout.VISIBLE);
				 FlieSever.WriteFontSize(Logon_00.this, 12);
				 EncrypDES encrypDES = new EncrypDES();
					Asynhttpclient client = new Asynhttpclient();
					// The password goes through EncrypDES.encrypt before it is added. The source
					// parameter joins appname, RegistrSource, a dot and VersionCode. For example,
					// "App", "A" and "14" give "AppA.14".
					StringBuilder parameters = new StringBuilder()  
					.append("DataType=").append("t00_04_18")
					.append("&t00000=").append(et_00.getText().toString())
					.append("&t00001=").append(encrypDES.encrypt(et_01.getText().toString()))
					.append("&source=").append(appname+RegistrSource+"."+VersionCode);
					client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String reply = (String) content;
						// This exact failure text from the server means the login was refused, so
						// the idle button comes back.
						if(reply.equals("请求失败")){
							Toast.makeText(Logon_00.this, "可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", Toast.LENGTH_SHORT).show();
							login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
							login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
						}else{
				    			// The reply replaces UserInfo as a whole, and a reply without
				    			// exactly 20 pipe-separated fields is treated as a wrong account
				    			// or password. Field 6 equal to level04 means the account is
				    			// frozen. Field 5 must equal the normal-status text for login to
				    			// continue, and any other status is shown to the user.
				    			UserInfo = reply.split("\\|");
				    			if(UserInfo.length != 20){
									Toast.makeText(Logon_00.this, "密码或者账号错误！", Toast.LENGTH_SHORT).show();
									login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
									login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				    			}else if(UserInfo[6].equals("level04")){
				    				Toast.makeText(Logon_00.this, "您因涉嫌违反相关使用规定\n"
				    						+"目前您的账号已被冻结\n"
											+"请联系客服处理！", Toast.LENGTH_SHORT).show();
									login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
									login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				    			}else if(UserInfo[5].equals("正常")){
				    				// Continues the chain, so membership expiry is checked before
				    				// ToMainShunt compares the password.
				    				OpenVip();
				    			}else{
				    				Toast.makeText(Logon_00.this, "您的账号目前状态:"+UserInfo[5], Toast.LENGTH_SHORT).show();
									login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
									login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				    			}
				    		}
				    }
				    public void onFailure(Object content) {
				    	super.onFailure(content);
						Toast.makeText(Logon_00.this, "服务器请求失", Toast.LENGTH_SHORT).show();
						login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
						login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
				    }
				});	
			 }		 
  		} catch (Exception e) {
			// Catches exceptions thrown while the request is built or sent, for example by the
			// encryption step, and restores the idle button.
			Toast.makeText(Logon_00.this, "登录错误", Toast.LENGTH_SHORT).show();
			login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
			login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
		}
	 }
    //校验账号密码，通过后进入主页
    public void ToMainShunt(){
   	 try {
   		 try {
   			EncrypDES encrypDES = new EncrypDES();
    			// The typed account must match either UserInfo[0] or UserInfo[3]. The server's
    			// UserInfo[1] is decrypted and must equal the typed password.
    			if(UserInfo[0].equals(et_00.getText().toString()) || UserInfo[3].equals(et_00.getText().toString())){
    				String decryptedPwd=encrypDES.decrypt(UserInfo[1]);
    				if(decryptedPwd.equals(et_01.getText().toString())){
    					// On a match, the typed credentials are saved with the flag "1".
    					// SystemInfo[1] and SystemInfo[3] take UserInfo[10] and UserInfo[16], so
    					// the main screen opened next receives them.
    					FlieSever.saveUserInfo(Logon_00.this,et_00.getText().toString(),et_01.getText().toString(),"1");
    					SystemInfo[1] = UserInfo[10];
    					SystemInfo[3] = UserInfo[16];
				    	To_Manage_03_00();
    				}else{
    					Toast.makeText(Logon_00.this, "00x542>可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", Toast.LENGTH_SHORT).show();
    					login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
    					login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
    				}
    			}else{
    				Toast.makeText(Logon_00.this, "00x542>可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", Toast.LENGTH_SHORT).show();
    				login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
					login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
    			}
   		 } catch (Exception e) {
   			// Decryption errors and index errors end up here, and the exception message is added
   			// to the end of the toast.
   			Toast.makeText(Logon_00.this, "00x548>可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!"+e.getMessage(), Toast.LENGTH_SHORT).show();
   			login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
			login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
   		 }	
   	 } catch (Exception e) {
			Toast.makeText(Logon_00.this, "登录错误", Toast.LENGTH_SHORT).show();
			login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
			login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
	 }
    }
    //跳转到主页面
	public void To_Manage_03_00(){
		// Opens manage_00_00 with both arrays and keeps this screen alive. The button reset is
		// scheduled for 2000 ms later, so a user who comes back finds the idle button rather than
		// the progress bar.
		Intent Intent00 = new Intent(Logon_00.this, manage_00_00.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
		final Timer timer = new Timer();
		TimerTask task = new TimerTask(){
			public void run() { 
				try {
					// A Timer runs its task on its own background thread, so the view changes are
					// posted to the UI thread, the only thread allowed to touch views.
					runOnUiThread(new Runnable(){
						public void run() {
							login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
							login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE); 
						}
					});
			   	 } catch (Exception e) {}
				// Cancelling after this single run lets the timer's thread end.
				timer.cancel();
			} 
		}; 
		timer.schedule(task, 2000); 
	    
	}
    //判断会员是否过期，未过期则继续校验登录
	public void OpenVip(){
		// Asks the dsms path for the membership record of the typed account. Field 6 of the
		// pipe-separated reply holds the expiry date in yyyy-MM-dd form.
		Asynhttpclient client_01 = new Asynhttpclient();
		StringBuilder parameters_01 = new StringBuilder()  
		.append("DataType=").append("t00_04_15")
		.append("&t00000=").append(et_00.getText().toString())
		.append("&source=").append(appname);
		client_01.GetInfo(SystemInfo[0]+"dsms", parameters_01, new MyHandler(){
		    @Override
		    public void onSuccess(Object content) {
		    	super.onSuccess(content);
		    	if(!content.equals("无数据") && !content.equals("请求失败")){
		    		try {
						String[] content00 = ((String) content).split("\\|");
						if(FlieSever.isValidDate(content00[6])){
							DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					        Date date = dateFormat.parse(content00[6]);
					        // The parsed date falls at midnight at the start of that day in the
					        // device's time zone. So the account counts as expired from the first
					        // moment of the expiry day.
					        if(System.currentTimeMillis() > date.getTime()){//过期
						        // Expired members are sent to Logon_11, with the open-membership
						        // call module, and the button returns to idle.
						        Intent Intent01 = new Intent(Logon_00.this, Logon_11.class);
						        Intent01.putExtra("UserInfo", UserInfo);
						        Intent01.putExtra("SystemInfo", SystemInfo);
						        Intent01.putExtra("CallModule","开通会员");
						        startActivity(Intent01);
						        login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
								login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
					        }else{//检测通过，正常使用
					        	// Membership is still valid, so the password comparison and the
					        	// move to the main screen follow.
					        	ToMainShunt();
					        }
				        }
			    	} catch (Exception e) {
			    		// A reply with fewer than seven fields, or a date that cannot be parsed,
			    		// lands here and only restores the idle button.
			    		login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
						login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			    	}
		    	}else{
		    		Toast.makeText(Logon_00.this, "无数据", Toast.LENGTH_SHORT).show();
		    	}
		    }
			public void onFailure(Object content) {
				super.onFailure(content);
				// A failed membership request restores the idle button without showing a message.
				login_bt_tomain.setVisibility(LinearLayout.VISIBLE);
				login_bt_tomain00.setVisibility(LinearLayout.INVISIBLE);
			}	
		});
	}
}
