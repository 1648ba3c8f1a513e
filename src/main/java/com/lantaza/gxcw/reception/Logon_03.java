/*
 * Shows an available app update and, if the user agrees, downloads and installs the new package.
 * onCreate fills the version labels and release notes from intent extras. onClick_agree first
 * checks the storage write permission (API 23+) and then the right to install unknown apps (API
 * 26+). If either is missing it asks for it and returns, so the user has to tap agree again after
 * granting. The download goes through DownloadThread with a MyHandler: progress updates
 * tv_DownloadThread, and success calls Installapp, which passes the file to the system package
 * installer.
 */
package com.lantaza.gxcw.reception;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.DownloadThread;
import com.lantaza.gxcw.backstage.web.MyHandler;

import java.io.File;

public class Logon_03 extends ActionBarActivity {
	String pathurl, Version_now, VerName, VersionCode, Version_old,
			UpgradeContent;
	/**
	 * Root of external storage with a trailing slash; Installapp looks for the package at this
	 * root plus gxcw.apk.
	 */
	String sdcardpath = Environment.getExternalStorageDirectory() + "/";
	TextView VersionNumber_now00, VersionNumber_now01, VersionNumber_now02,
			VersionNumber_old, tv_DownloadThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_03);
		Intent Intent00 = getIntent();
		pathurl = Intent00.getStringExtra("pathurl");
		Version_now = Intent00.getStringExtra("Version_now");
		// UpgradeContent must be supplied: a missing extra leaves it null, and the replace call
		// below then throws a NullPointerException.
		UpgradeContent = Intent00.getStringExtra("UpgradeContent");
		Version_old = Intent00.getStringExtra("Version_old");
		VersionNumber_now00 = (TextView) findViewById(R.id.VersionNumber_now00);
		VersionNumber_now01 = (TextView) findViewById(R.id.VersionNumber_now01);
		VersionNumber_now02 = (TextView) findViewById(R.id.VersionNumber_now02);
		VersionNumber_old = (TextView) findViewById(R.id.VersionNumber_old);
		tv_DownloadThread = (TextView) findViewById(R.id.tv_DownloadThread);
		VersionNumber_now00.setText(Version_now);
		VersionNumber_now01.setText("版本:" + Version_now);
		VersionNumber_old.setText("当前版本:" + Version_old);
		// The notes mark line breaks with HTML <br> tags, which a TextView shows literally, so
		// they become newlines; "Fix A<br>Fix B" shows as two lines.
		UpgradeContent = UpgradeContent.replace("<br>", "\n");
		VersionNumber_now02.setText(UpgradeContent + "\n");
	}

	public void onClick_agree(View view) {
		// When the permission is missing it is only requested (request code 12) and nothing else
		// happens on this tap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
		}else {
		//Android8.0 应用安装权限检测
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			// Without this right the unknown-sources settings screen for this package opens and
			// the method returns before any download starts.
			boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
			if(!haveInstallPermission){
				Uri packageURI = Uri.parse("package:" + getPackageName());
				Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
				startActivityForResult(intent, 10001);
				return;
			}
		}

		// The progress label is shown only once both permission checks have passed and the
		// download is about to start.
		tv_DownloadThread.setVisibility(View.VISIBLE);
		DownloadThread down = new DownloadThread();
		// The URL is pathurl with gxcw.apk appended, so pathurl must end with a separator; "base/"
		// gives "base/gxcw.apk".
		down.loda(this, pathurl + "gxcw.apk", new MyHandler() {

			@Override
			public void DownloadSuccess(Object content) {
				super.DownloadSuccess(content);
				Installapp();
			}

			@Override
			public void DownloadFailure(Object content) {
				super.DownloadFailure(content);
			}

			@Override
			public void DownloadProgress(Object content) {
				super.DownloadProgress(content);
				// Appending "" turns any progress object into text, and a null one into "null".
				tv_DownloadThread.setText(content + "");
			}
		});
	}
	}

	public void onClick_Unagree(View view) {
		finish();
	}

	/**
	 * Inflates the toastdialog layout, fills its title and message views and shows it as a
	 * centered toast; here it reports install errors.
	 */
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

	public void Installapp() {
		try {
			File apkFile = new File(sdcardpath + "gxcw.apk");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				uri = FileProvider.getUriForFile(this, "com.lantaza.gxcw.FileProvider", apkFile);//在AndroidManifest中的android:authorities值
			} else {
				uri = Uri.parse("file://" + apkFile.toString());
			}
			// The APK MIME type makes the system route the view intent to the package installer.
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			startActivity(intent);
		} catch (Exception e) {
			MessageTxt("安装错误" + e.getMessage(), "系统提示");
		}
	}
}
