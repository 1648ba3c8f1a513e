/*
 * Shows the teaching-mode menu. It reads the UserInfo and SystemInfo string arrays from the
 * launching intent and keeps them in fields. A tap on the first entry starts manage_00_00 with
 * both arrays and TeachingModeId set to Machine_Teach_ID.Man_00_00. The other entries are looked
 * up in the layout but get no listener here.
 */
package com.lantaza.gxcw.backstage.teach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.manage_00_00;

public class Teaching_Main extends ActionBarActivity {

	LinearLayout teachingmode_main_00, teachingmode_main_01,
			teachingmode_main_02, teachingmode_main_03, teachingmode_main_04,
			teachingmode_main_06, teachingmode_main_07, teachingmode_main_08;
	/**
	 * Zero width and height; it is applied to the first entry so that entry takes no space.
	 */
	LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	String[] UserInfo, SystemInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teachingmode_main);

		Intent Intent00 = getIntent();
		// getStringArrayExtra returns null when the extra is absent, and the null is then passed
		// on unchanged to manage_00_00.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		teachingmode_main_00 = (LinearLayout) findViewById(R.id.teachingmode_main_00);
		teachingmode_main_01 = (LinearLayout) findViewById(R.id.teachingmode_main_01);
		teachingmode_main_02 = (LinearLayout) findViewById(R.id.teachingmode_main_02);
		teachingmode_main_03 = (LinearLayout) findViewById(R.id.teachingmode_main_03);
		teachingmode_main_04 = (LinearLayout) findViewById(R.id.teachingmode_main_04);
		teachingmode_main_06 = (LinearLayout) findViewById(R.id.teachingmode_main_06);
		teachingmode_main_07 = (LinearLayout) findViewById(R.id.teachingmode_main_07);
		teachingmode_main_08 = (LinearLayout) findViewById(R.id.teachingmode_main_08);

		teachingmode_main_00.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				/**
				 * 0、教学模式
				 */
				Intent Intent00 = new Intent(Teaching_Main.this,
						manage_00_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.Man_00_00);
				Teaching_Main.this.startActivity(Intent00);
			}
		});

		// Hidden and sized 0x0 through params00, so it shows nothing and takes no room, though its
		// click listener stays attached.
		teachingmode_main_00.setVisibility(View.INVISIBLE);
		teachingmode_main_00.setLayoutParams(params00);
	}
}
