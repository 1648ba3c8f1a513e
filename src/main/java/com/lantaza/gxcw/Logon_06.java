/*
 * Error screen. A tap on the version text view opens a fixed APK download address through an
 * ACTION_VIEW Intent.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

//Logon_06：错误界面
public class Logon_06 extends ActionBarActivity {
	String[] UserInfo,SystemInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_06);
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		//----控件绑定
		TextView VersionNumber_now00=(TextView)findViewById(R.id.VersionNumber_now00);
		VersionNumber_now00.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				String url = "http://www.apk-download.example/gxcw.apk";
				// The system picks the app that handles the http Uri. If no app can handle it,
				// startActivity throws ActivityNotFoundException.
				Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));     
				startActivity(intent);
			}	    
		});
	} 
}
