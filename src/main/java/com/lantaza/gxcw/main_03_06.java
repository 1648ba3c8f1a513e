/*
 * Shows the signed-in account and lets the user either bind it to an organization account or open
 * main_03_07 to apply for a new organization. onCreate reads the user and system arrays from the
 * intent, fills the fields, and wires both buttons. Submit runs only after a confirmation dialog,
 * and it posts the account credentials with the entered organization ID. A reply of exactly "成功"
 * closes the screen and asks the user to log in again.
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

public class main_03_06 extends ActionBarActivity {

	// 用户信息///////////////////////////////////////
	String[] UserInfo;

	// 系统信息
	String[] SystemInfo;

	// 控件
	TextView main_03_06_00;
	EditText main_03_06_01;
	Button main_03_06_submit;
	Button main_03_06_apply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_06);

		Intent Intent00 = getIntent();

		// 获取系统信息
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		main_03_06_submit = (Button) findViewById(R.id.main_03_06_submit);
		main_03_06_00 = (TextView) findViewById(R.id.main_03_06_00);
		main_03_06_01 = (EditText) findViewById(R.id.main_03_06_01);
		main_03_06_apply = (Button) findViewById(R.id.main_03_06_apply);

		// UserInfo[0] is the account ID, shown read-only. UserInfo[4] pre-fills the organization
		// field, and its literal text "null" is shown as an empty field.
		main_03_06_00.setText(UserInfo[0]);

		if (UserInfo[4].equals("null")) {
			main_03_06_01.setText("");
		} else {
			main_03_06_01.setText(UserInfo[4]);
		}

		// Submit is reached only through the dialog's positive button. Cancel dismisses the dialog
		// without sending anything.
		main_03_06_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Builder builder = new AlertDialog.Builder(main_03_06.this);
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

		main_03_06_apply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Forwards the same two arrays, since main_03_07 reads UserInfo[0] and
				// SystemInfo[0] from its own intent.
				Intent Intent00 = new Intent(main_03_06.this, main_03_07.class);

				Intent00.putExtra("UserInfo", UserInfo);// 传递用户信息
				Intent00.putExtra("SystemInfo", SystemInfo);// 传递本地信息

				startActivity(Intent00);
			}
		});
	}

	/**
	 * Blank input shows a toast and sends nothing. Only the organization ID is URI-encoded; the
	 * user ID and the password from UserInfo[1] are appended as they are.
	 */
	public void Submit() {
		if (main_03_06_01.getText().toString().equals("")) {
			Toast.makeText(main_03_06.this, "组织账号不能为空", Toast.LENGTH_LONG)
					.show();
		} else {
			Asynhttpclient AT = new Asynhttpclient();

			StringBuilder SBparams = new StringBuilder();
			SBparams.append("DataType=").append("t00_03_05");
			SBparams.append("&UserId=").append(UserInfo[0]);
			SBparams.append("&PassWord=").append(UserInfo[1]);
			SBparams.append("&CompanyId=").append(
					Uri.encode(main_03_06_01.getText().toString()));

			AT.GetInfo(SystemInfo[0] + "dsms", SBparams, new MyHandler() {
				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);

					// Any reply other than exactly "成功" is reported as a binding failure with
					// possible reasons, and the screen stays open for another attempt.
					if (t.equals("成功")) {
						Toast.makeText(main_03_06.this, "绑定组织账号成功,请重新登录",
								Toast.LENGTH_LONG).show();
						finish();
					} else {
						Toast.makeText(
								main_03_06.this,
								"绑定失败" + "\n可能存在以下原因：\n1,组织账号状态异常\n1,组织账号无可用端口",
								Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void onFailure(Object t) {
					super.onFailure(t);
					Toast.makeText(
							main_03_06.this,
							"绑定组织失败" + t,
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
