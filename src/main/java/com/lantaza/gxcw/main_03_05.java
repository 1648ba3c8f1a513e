/*
 * Builds a contact form and posts what the user enters, plus their account details, to the
 * backend. The optional "CallModule" intent extra switches the form's title, content label, prompt
 * and Classify category. initialization reads the user and system string arrays from the launching
 * intent, binds the views and listeners, and applies the module branch. SentFeed then reads
 * Classify, CallModule, the text fields and the arrays, validates the input unless the form
 * container is hidden, and sends one combined message. The "注销账号" module hides that container and
 * locks a fixed notice into the content field, so its submit skips every check.
 */
package com.lantaza.gxcw;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class main_03_05 extends ActionBarActivity {

	// /系统信息///////////////////////////
	String thisclass = "我的";
	/**
	 * Category text embedded in the submitted message. It keeps this default when no CallModule
	 * extra is passed or the value matches none of the branches in initialization.
	 */
	String Classify = "建议意见";
	// 要调用的模块
	String CallModule = "帮助";
	// 系统信息
	String[] SystemInfo;
	// 注册来源
	String RegistrSource = "null";
	// 应用名称
	String appname = "null";
	// 用户信息///////////////////////////
	String[] UserInfo;

	// 控件///////////////////////////
	LinearLayout main_03_05_main;

	TextView ly_main_03_05_Tile;

	/**
	 * Field 00 is the name, 01 to 03 the messaging ID, email and phone, and 04 the main content,
	 * as labelled in SentFeed's message. Each _s view is a marker made visible when its field
	 * fails validation.
	 */
	EditText main_03_05_00;
	TextView main_03_05_00_s;

	EditText main_03_05_01;
	TextView main_03_05_01_s;

	EditText main_03_05_02;
	TextView main_03_05_02_s;

	EditText main_03_05_03;
	TextView main_03_05_03_s;

	TextView main_03_05_04_t;
	EditText main_03_05_04;
	TextView main_03_05_04_s;

	Button main_03_05_SentFeed;

	Button main_03_05_Close;

	TextView main_03_05_developer_wechat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_05);

		initialization();

	}

	public void initialization() {

		RegistrSource = getResources().getString(R.string.RegistrSource);
		appname = getString(R.string.app_name);

		// 获取界面控件
		// 获取主界面的控件ID

		ly_main_03_05_Tile = (TextView) findViewById(R.id.ly_main_03_05_Tile);

		// SentFeed reads UserInfo[0], [2] and [3] and SystemInfo[0], so both arrays must be
		// present with at least those indexes.
		Intent Intent00 = getIntent();

		// 获取系统信息
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		appname = getString(R.string.app_name);

		main_03_05_main = (LinearLayout) findViewById(R.id.main_03_05_main);
		main_03_05_00 = (EditText) findViewById(R.id.main_03_05_00);
		main_03_05_00_s = (TextView) findViewById(R.id.main_03_05_00_s);
		main_03_05_01 = (EditText) findViewById(R.id.main_03_05_01);
		main_03_05_01_s = (TextView) findViewById(R.id.main_03_05_01_s);
		main_03_05_02 = (EditText) findViewById(R.id.main_03_05_02);
		main_03_05_02_s = (TextView) findViewById(R.id.main_03_05_02_s);
		main_03_05_03 = (EditText) findViewById(R.id.main_03_05_03);
		main_03_05_03_s = (TextView) findViewById(R.id.main_03_05_03_s);
		main_03_05_04_t = (TextView) findViewById(R.id.main_03_05_04_t);
		main_03_05_04 = (EditText) findViewById(R.id.main_03_05_04);
		main_03_05_04_s = (TextView) findViewById(R.id.main_03_05_04_s);
		main_03_05_SentFeed = (Button) findViewById(R.id.main_03_05_SentFeed);
		main_03_05_SentFeed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SentFeed();
			}
		});
		main_03_05_Close = (Button) findViewById(R.id.main_03_05_Close);
		main_03_05_Close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		main_03_05_developer_wechat = (TextView) findViewById(R.id.main_03_05_developer_wechat);
		// Copies a fixed ID to the clipboard, then offers to open an external app's launcher
		// activity. An exception in either step shows the not-installed toast.
		main_03_05_developer_wechat.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				try {
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText("example_wechat");

					Builder builderd = new AlertDialog.Builder(
							main_03_05.this);
					builderd.setTitle("提示信息");
					builderd.setMessage("已复制开发者微信号,请到微信添加");
					builderd.setNegativeButton("取消", null);
					builderd.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										// Targets the app's launcher component explicitly. If that
										// app is not installed, startActivity throws
										// ActivityNotFoundException, which the catch below turns
										// into a toast.
										Intent intent = new Intent(
												Intent.ACTION_MAIN);
										ComponentName cmp = new ComponentName(
												"com.tencent.mm",
												"com.tencent.mm.ui.LauncherUI");
										intent.addCategory(Intent.CATEGORY_LAUNCHER);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setComponent(cmp);
										startActivity(intent);
									} catch (Exception e) {
										Toast.makeText(main_03_05.this,
												"本机未安装微信", Toast.LENGTH_LONG)
												.show();
									}
								}
							});
					builderd.create().show();
				} catch (Exception e) {
					Toast.makeText(main_03_05.this, "本机未安装微信",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// 活动布局参数
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
				0, 0);// 宽 高
		// Zero size and zero weight. Only the 注销账号 branch uses these, so the contact container
		// collapses and takes no layout space instead of merely being drawn invisibly.
		params00.height = 0;// 高
		params00.width = 0;// 宽
		params00.weight = 0;// 权重

		// The branches compare exact strings and are independent. A value matching none of them
		// keeps the layout's defaults and the "建议意见" category.
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule");

			// 如果模块为要求定制功能
			if (CallModule.equals("功能定制")) {
				ly_main_03_05_Tile.setText("功能定制");
				Classify = "功能定制";
				main_03_05_04_t.setText("需求内容");
				main_03_05_04
						.setHint("请将您的需求按 以下格式填写：\n需求相关介绍,如所属行业等\n需求具体内容:\n1-********\n2-********\n3-********");
			}

			// 如果模块为开通会员
			if (CallModule.equals("开通会员")) {
				// The membership and renewal branches change only the labels and prompt. SentFeed
				// has no empty-content check for them, so only a contact field is required.
				ly_main_03_05_Tile.setText("升级会员");
				Classify = "开通会员";
				main_03_05_04_t.setText("内容");
				main_03_05_04
						.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
			}

			// 如果模块为到期续期
			if (CallModule.equals("到期续期")) {
				ly_main_03_05_Tile.setText("到期续期");
				Classify = "到期续期";
				main_03_05_04_t.setText("内容");
				main_03_05_04
						.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
			}

			// 如果模块为帮助
			if (CallModule.equals("帮助")) {
				ly_main_03_05_Tile.setText("帮助");
				Classify = "登录帮助";
				main_03_05_04_t.setText("遇到的问题");
				main_03_05_04.setHint("请输入");
			}

			// 如果模块为建议与反馈
			if (CallModule.equals("建议与反馈")) {
				ly_main_03_05_Tile.setText("建议与反馈");
				Classify = "建议与反馈";
				main_03_05_04_t.setText("遇到的问题");
				main_03_05_04.setHint("请输入");
			}

			// 如果模块为注销账号
			if (CallModule.equals("注销账号")) {
				ly_main_03_05_Tile.setText("注销账号");
				Classify = "注销账号";
				main_03_05_04_t.setText("内容");
				// Pre-filled and disabled, so the content submitted for this module is always this
				// fixed notice.
				main_03_05_04
						.setText("我们在收到您的注销账号请求后，会在7个工作日内删除您的相关信息。\n如需中止注销可在此期间内联系我们。");
				main_03_05_04.setEnabled(false);

				main_03_05_main.setLayoutParams(params00);// 设置该LinearLayout为不可见
				// INVISIBLE here is the state SentFeed checks to skip every validation step for
				// this module.
				main_03_05_main.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Validates the inputs, then builds one URL-style parameter string and posts it
	 * asynchronously. The result arrives later through the MyHandler callbacks, not as a return
	 * value.
	 */
	public void SentFeed() {
		String SubmitContent = main_03_05_04.getText().toString();

		String ContactInfo_00 = main_03_05_00.getText().toString();
		String ContactInfo_01 = main_03_05_01.getText().toString();
		String ContactInfo_02 = main_03_05_02.getText().toString();
		String ContactInfo_03 = main_03_05_03.getText().toString();

		// Checks run only while the form container is visible. The inner 注销账号 test repeats that
		// condition as a second guard.
		if (main_03_05_main.getVisibility() == View.VISIBLE) {
			if (!CallModule.equals("注销账号")) {
				// The name field is not part of this rule. For example, a filled name with an
				// empty messaging ID, email and phone still fails, while a phone number alone
				// passes.
				if (ContactInfo_01.equals("") && ContactInfo_02.equals("")
						&& ContactInfo_03.equals("")) {
					main_03_05_01_s.setVisibility(View.VISIBLE);
					main_03_05_02_s.setVisibility(View.VISIBLE);
					main_03_05_03_s.setVisibility(View.VISIBLE);
					Toast.makeText(this, "联系方式不能全部为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// Empty content is rejected only for 功能定制, 帮助 and 建议与反馈. Other modules fall
				// through and submit the content empty.
				if (SubmitContent.equals("")) {
					if (CallModule.equals("功能定制")) {
						main_03_05_04_s.setVisibility(View.VISIBLE);
						Toast.makeText(this, "请输入需求", Toast.LENGTH_SHORT).show();
						return;
					}
					if (CallModule.equals("帮助")) {
						main_03_05_04_s.setVisibility(View.VISIBLE);
						Toast.makeText(this, "请输入遇到的问题", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					if (CallModule.equals("建议与反馈")) {
						main_03_05_04_s.setVisibility(View.VISIBLE);
						Toast.makeText(this, "请输入意见", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
		}

		Asynhttpclient AT = new Asynhttpclient();

		StringBuilder SBparams = new StringBuilder();
		SBparams.append("DataType=").append("SentFeed");
		// All values are joined into one labelled sentence, such as
		// "用户在《app》中提交了:帮助，内容:...，称呼:...". The account ID, name and email from UserInfo are
		// appended at the end.
		SBparams.append("&FeedContent=").append(
				"用户在《" + appname + "》中提交了:" + Classify + "，内容:"
						+ SubmitContent + "，称呼:" + ContactInfo_00 + "，微信号:"
						+ ContactInfo_01 + "，邮箱:" + ContactInfo_02 + "，手机号:"
						+ ContactInfo_03 + "，用户账号:" + UserInfo[0] + "，姓名:"
						+ UserInfo[2] + "，邮箱:" + UserInfo[3]);

		// The endpoint is SystemInfo[0] followed by "dsms", the same base and suffix the other two
		// screens here use.
		AT.GetInfo(SystemInfo[0] + "dsms", SBparams, new MyHandler() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);

				// Only the exact reply "成功" counts as success and closes the screen. Any other
				// reply leaves the form filled so the user can try again.
				if (t.equals("成功")) {
					Toast.makeText(main_03_05.this, "您的提交我们已收到了,我们会尽快联系您！",
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(main_03_05.this, "提交失败", Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			public void onFailure(Object t) {
				super.onFailure(t);
				Toast.makeText(main_03_05.this, "提交失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
