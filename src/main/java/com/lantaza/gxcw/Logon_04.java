/*
 * Runs the update screen. It reads system info, user info and version strings from the launching
 * Intent, picks a download address and fills the version and release-note views. One button starts
 * or pauses an APK download through UpdataDownloadFile, and the button's own label records which
 * of the two the next click will do. Progress callbacks from MyHandler drive the percentage text,
 * its colour and the progress bar. onDestroy pauses any download and cleans up the file stored
 * under ApkName.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.PermissionList;
import com.lantaza.gxcw.backstage.web.UpdataDownloadFile;

//---更新界面
public class Logon_04 extends ActionBarActivity {
	/**
	 * The same name goes to StartThread and CleanUp, so cleanup acts on the file this screen
	 * downloads.
	 */
	String ApkName="gxcw";
	/**
	 * This holds a placeholder until onCreate overwrites it from SystemInfo.
	 */
	String UpUrl="null";
	TextView  VersionNumber_now00,VersionNumber_now01,VersionNumber_old,VersionNumber_now02,tv_DownloadThread;
	Button bt_Download_Agree;
	ProgressBar progressBar;
	String  Version_now,VerName,VersionCode;
	String  UpgradeContent;
	String  Version_old;
	String[] UserInfo,SystemInfo;
	UpdataDownloadFile Filedown;
	PermissionList permissionList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_04);
		permissionList = new PermissionList(this);
		//---获取数据
		Intent Intent00=getIntent();
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		Version_now=Intent00.getStringExtra("Version_now");
		UpgradeContent=Intent00.getStringExtra("UpgradeContent");
		Version_old=Intent00.getStringExtra("Version_old");
		// SystemInfo needs at least three entries. When entry 2 is exactly "true", entry 1 is the
		// download address; any other value selects entry 0.
		if(SystemInfo[2].equals("true")){
			UpUrl=SystemInfo[1];
		}else{
			UpUrl=SystemInfo[0];
		}
		String okname="(通用版)";
		// The same flag chooses the build label shown under the new version number.
		if(SystemInfo[2].equals("true")){
			okname="(定制版)";
		}
		//---绑定控件
		VersionNumber_now00=(TextView)findViewById(R.id.VersionNumber_now00);
		VersionNumber_now01=(TextView)findViewById(R.id.VersionNumber_now01);
		VersionNumber_now02=(TextView)findViewById(R.id.VersionNumber_now02);
		VersionNumber_old=(TextView)findViewById(R.id.VersionNumber_old);
		tv_DownloadThread=(TextView)findViewById(R.id.tv_DownloadThread);
		bt_Download_Agree=(Button)findViewById(R.id.bt_Download_Agree);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		VersionNumber_now00.setText(Version_now+"\n"+okname);
		VersionNumber_now01.setText("版本:"+Version_now);
		VersionNumber_old.setText("当前版本:"+Version_old);
		// UpgradeContent must not be null here. Each "<br>" from the extra becomes a newline so
		// the notes show on separate lines.
		UpgradeContent=UpgradeContent.replace("<br>", "\n");
		VersionNumber_now02.setText(UpgradeContent+"\n"); 
		Filedown=new UpdataDownloadFile();
		bt_Download_Agree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both permission checks run on every click. If either returns false, the click
				// does nothing and the label stays as it is.
				boolean StorageAuthority=permissionList.GET_EXTERNAL_STORAGE();
				boolean InstallApkAuthority=permissionList.GET_INSTALL_APP();
				if(StorageAuthority&&InstallApkAuthority){
					// The label acts as the state. While it shows the stop text, a click pauses
					// and offers a restart. Any other label, including the one set at 100%, starts
					// a fresh download.
					if(bt_Download_Agree.getText().toString().equals("停止")){
						Filedown.PausedDownload();
						bt_Download_Agree.setText("重新下载");
					}else{
						DownloadStart();
						bt_Download_Agree.setText("停止");
					}
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pausing first stops the transfer before CleanUp works on the same ApkName.
		Filedown.PausedDownload();
		Filedown.CleanUp(Logon_04.this, ApkName);
	}
	/**
	 * 开始下载函数
	 */
	public void DownloadStart(){
		bt_Download_Agree.setVisibility(View.VISIBLE);
		tv_DownloadThread.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		// Each callback calls super first, then updates the UI.
		Filedown.StartThread(Logon_04.this, UpUrl, ApkName, new MyHandler(){
			public void DownloadFailure(Object content){
				super.DownloadFailure(content);
				Toast.makeText(Logon_04.this, (String)content, Toast.LENGTH_SHORT).show();
			};
			public void DownloadProgress(Object content){
				super.DownloadProgress(content);
				tv_DownloadThread.setText(content+"%");
				// The payload must be an Integer, or the cast throws. For example, 51 gives white
				// text and 50 gives the translucent dark colour.
				if((Integer)content>50){
					tv_DownloadThread.setTextColor(Color.parseColor("#ffffff"));
				}else{
					tv_DownloadThread.setTextColor(Color.parseColor("#50000000"));
				}
				// At exactly 100 the label changes away from the stop text, so the next click goes
				// to DownloadStart again.
				if((Integer)content==100){
					bt_Download_Agree.setText("更新");
				}
				progressBar.setProgress((Integer)content);				
			};
		});
	}
}
