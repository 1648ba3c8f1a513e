/*
 * Lets the user apply for a new organization under their own account. onCreate reads the user and
 * system arrays from the intent and shows UserInfo[0]. The submit button opens a confirmation
 * dialog whose positive button calls Submit. Submit posts the URI-encoded organization name, fixed
 * default values and the shown account. It closes the screen unless the reply is "请求失败".
 */
package com.lantaza.gxcw;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class main_03_07 extends ActionBarActivity {

	// 用户信息///////////////////////////////////////
	String[] UserInfo;

	// 系统信息
	String[] SystemInfo;

	// 控件
	EditText main_03_07_00;
	TextView main_03_07_01;
	Button main_03_07_Submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_07);

		Intent Intent00 = getIntent();

		// 获取系统信息
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		main_03_07_Submit = (Button) findViewById(R.id.main_03_07_Submit);
		main_03_07_00 = (EditText) findViewById(R.id.main_03_07_00);
		main_03_07_01 = (TextView) findViewById(R.id.main_03_07_01);

		// This read-only text is what Submit sends as t01006, so the application is tied to the
		// account passed in.
		main_03_07_01.setText(UserInfo[0]);

		main_03_07_Submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Builder builder = new AlertDialog.Builder(main_03_07.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								Submit();

							}
						});

				builder.setNegativeButton("取消", null);
				builder.create().show();

			}
		});

	}

	public void Submit() {

		// Only exceptions raised while building or starting the request are caught here, for
		// example a null SystemInfo array. The callbacks run later, outside this try.
		try {
			if (main_03_07_00.getText().toString().equals("")) {
				Toast.makeText(main_03_07.this, "组织名称不能为空", Toast.LENGTH_LONG)
						.show();
			} else {
				Asynhttpclient AT = new Asynhttpclient();

				StringBuilder SBparams = new StringBuilder();

				SBparams.append("DataType=").append("t01_01_00");

				SBparams.append("&t01001=").append(
						Uri.encode(main_03_07_00.getText().toString()));// 组织名称
				// The remaining parameters get fixed values: either the literal string "null" or
				// "0".
				SBparams.append("&t01002=").append("null");
				SBparams.append("&t01003=").append("null");
				SBparams.append("&t01004=").append("null");
				SBparams.append("&t01024=").append("0");
				SBparams.append("&t01005=").append("null");
				SBparams.append("&t01022=").append("0");
				SBparams.append("&t01028=").append("0");
				SBparams.append("&t01006=").append(
						main_03_07_01.getText().toString());// 用户账号

				AT.GetInfo(SystemInfo[0] + "dsms", SBparams, new MyHandler() {
					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);

						// Any reply other than exactly "请求失败" is treated as success. On "请求失败"
						// the failure is shown and the screen stays open.
						if (!t.equals("请求失败")) {
							Toast.makeText(main_03_07.this, "申请组织成功,等待审核",
									Toast.LENGTH_LONG).show();
							finish();
						} else
							Toast.makeText(main_03_07.this, "申请组织失败",
									Toast.LENGTH_LONG).show();
					}

					@Override
					public void onFailure(Object t) {
						super.onFailure(t);
						// A transport failure appends the handler's object to the error prefix and
						// keeps the screen open, so the user can submit again.
						Toast.makeText(main_03_07.this, "错误:" + t,
								Toast.LENGTH_LONG).show();
					}
				});
			}
		} catch (Exception e) {
			Toast.makeText(main_03_07.this, "错误:" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
}
