/*
 * Builds a screen that shows a "功能" (functions) section of tappable tiles. The launching Intent
 * supplies user and system string arrays and a teaching-mode id. When that id differs from
 * Machine_Teach_ID.Normal, the manage_main layout is nested inside the teachingmode layout, next
 * to a Next button and a Machine_Teach helper; otherwise manage_main is shown directly. In both
 * cases initialization then reads the font sizes and builds the tile grid into
 * manage_03_MainCenter. The single tile opens manage_00_00 and forwards the same two string
 * arrays, so the fields set in onCreate must be in place before any tap.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.gxcw.backstage.teach.Machine_Teach;
import com.lantaza.gxcw.backstage.teach.Machine_Teach_ID;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.PermissionList;
import com.lantaza.gxcw.myclass.Machine_Main;

import java.util.ArrayList;
import java.util.List;

public class manage_main extends ActionBarActivity {

	/**
	 * Container that receives the generated grid; it exists in both modes because manage_main is
	 * shown directly or inflated into the teaching layout.
	 */
	LinearLayout manage_03_MainCenter;

	String[] StatisticsCount = {"0","0","0","0","0","0","0","0","0","0","0",};

	PermissionList permissionlist = new PermissionList(this);

	TextView tv_00_00_39;


	/**
	 * Default of 12 is overwritten in initialization before any tile is built; CreateContro02_00
	 * reads this value for the tile caption.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;


	/**
	 * Both arrays come from the Intent extras and stay null when the extra is absent; they are
	 * passed unchanged to manage_00_00 when the tile is tapped.
	 */
	String[] UserInfo;
	String[] SystemInfo;

	/*
	 * 教学模式
	 */
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	// 下一步
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;
	int Steps = 0;
	boolean Stepping = false;
	/**
	 * Holds Machine_Teach_ID.Normal unless the Intent supplies another id, which selects the
	 * teaching layout in onCreate.
	 */
	int TeachingModeId = 0;

	FrameLayout manage_03_00_00_ice;
	LinearLayout ly_msgtv_39;
	TextView manage_03_00_00_ice_txt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent Intent00 = getIntent();
		// getStringArrayExtra returns null for a missing key, so callers that omit these extras
		// leave the fields null.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		// Passing Machine_Teach_ID.Normal as the default makes a missing extra behave like
		// ordinary (non-teaching) mode.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",Machine_Teach_ID.Normal);
		if (TeachingModeId != Machine_Teach_ID.Normal) {

			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			// The Next button is the only caller of Steps_manage in this class.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// Clearing the include container first ensures only one copy of manage_main sits
			// inside it.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_main, teachingmode_include, false));


			// Machine_Teach receives the hand, Next and message views of the teaching overlay,
			// which were looked up just above.
			machine_teach = new Machine_Teach(this,teachingmode_hand, teachingmode_Next, teachingmode_msg);

		} else {

			setContentView(R.layout.manage_main);
		}


		// Looked up after either setContentView branch, so the same id resolves in both modes.
		manage_03_MainCenter = (LinearLayout) findViewById(R.id.manage_03_MainCenter);

		initialization();

	}


	/**
	 * 初始化
	 */

	public void initialization() {



		// Both sizes are read before CreateContro00 runs, because the tile captions take their
		// size from Interface_Font_Size at build time.
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);

		Detail_Font_Size = FlieSever.ReadFontSize(this);



		// CreateContro00 runs once for the null test and again for addView; each call builds a
		// fresh view tree, so the tree added is the second one. It returns null only for an empty
		// tile list, and the list built there always holds one entry.
		if (CreateContro00() != null) {
			manage_03_MainCenter.addView(CreateContro00());
		}






	}


	/**
	 * 创建器材空隙
	 */
	public LinearLayout CreateContro_space() {

		// Gap placed after every tile inside a row; its width is FlieSever.dip2px(this, 30) and it
		// has a white background.
		LinearLayout ly_00_space = new LinearLayout(this);//创建
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0,0);//大小
		paramsly_00_space.width = FlieSever.dip2px(this, 30);
		paramsly_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255,255,255));

		return ly_00_space;

	}


	/**
	 * 创建横向空隙
	 */
	public LinearLayout CreateContro_horizontal_space() {

		// Full-width white band, FlieSever.dip2px(this, 10) high, added between grid rows (before
		// rows two to six).
		LinearLayout ly_00_space = new LinearLayout(this);//创建
		LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0,0);//大小
		paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_space.height = FlieSever.dip2px(this, 10);
		ly_00_space.setOrientation(LinearLayout.VERTICAL);
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255,255,255));

		return ly_00_space;

	}


	/**
	 * 创建内容
	 */

	public LinearLayout CreateContro00() {
		// FrameLayout用于控件堆叠显示，LinearLayout用于控件顺序显示

		List<Machine_Main> PublicPerson = new ArrayList<Machine_Main>();
		// The only tile in the list, wrapping the view from CreateContro02_00; with one entry only
		// the first row block runs.
		Machine_Main person_00 = new Machine_Main(1, CreateContro02_00());
		PublicPerson.add(person_00);

		LinearLayout ly_00 = null;

		// An empty list yields a null return, and initialization then adds nothing.
		if (PublicPerson.size() == 0) {
			ly_00 = null;
		} else {
			// Vertical column that stacks the spacers, the title row and then one horizontal row
			// per group of four tiles.
			ly_00 = new LinearLayout(this);
			LinearLayout.LayoutParams params_00 = new LinearLayout.LayoutParams(0,0);
			params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly_00.setOrientation(LinearLayout.VERTICAL);
			ly_00.setLayoutParams(params_00);





			// Top spacer, 10 dip-converted units high, with no background colour set, unlike the
			// two white spacers that follow.
			LinearLayout ly_00_space = new LinearLayout(this);//创建
			LinearLayout.LayoutParams paramsly_00_space = new LinearLayout.LayoutParams(0,0);//大小
			paramsly_00_space.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_space.height = FlieSever.dip2px(this, 10);
			ly_00_space.setOrientation(LinearLayout.VERTICAL);
			ly_00_space.setLayoutParams(paramsly_00_space);
			ly_00.addView(ly_00_space);



			LinearLayout ly_00_space_whlite00 = new LinearLayout(this);//创建
			LinearLayout.LayoutParams paramsly_00_space_whlite00 = new LinearLayout.LayoutParams(0,0);//大小
			paramsly_00_space_whlite00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_space_whlite00.height = FlieSever.dip2px(this, 10);
			ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);
			ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
			ly_00_space_whlite00.setBackgroundColor(Color.rgb(255,255,255));
			ly_00.addView(ly_00_space_whlite00);








			// Title row holding, left to right, a 10-wide white spacer, a green bar and the "功能"
			// label.
			LinearLayout ly_00_tile = new LinearLayout(this);
			LinearLayout.LayoutParams params_00_tile = new LinearLayout.LayoutParams(0,0);
			params_00_tile.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00_tile.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);
			ly_00_tile.setLayoutParams(params_00_tile);
			ly_00_tile.setBackgroundColor(Color.rgb(255,255,255));
			ly_00.addView(ly_00_tile);




			LinearLayout ly_00_space_whlite01 = new LinearLayout(this);//创建
			LinearLayout.LayoutParams paramsly_00_space_whlite01 = new LinearLayout.LayoutParams(0,0);//大小
			paramsly_00_space_whlite01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_space_whlite01.height = FlieSever.dip2px(this, 10);
			ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);
			ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
			ly_00_space_whlite01.setBackgroundColor(Color.rgb(255,255,255));
			ly_00.addView(ly_00_space_whlite01);























			LinearLayout ly_00_tile_space = new LinearLayout(this);
			LinearLayout.LayoutParams params_00_tile_space = new LinearLayout.LayoutParams(0,0);
			params_00_tile_space.width = FlieSever.dip2px(this, 10);
			params_00_tile_space.height = LinearLayout.LayoutParams.MATCH_PARENT;
			ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);
			ly_00_tile_space.setLayoutParams(params_00_tile_space);
			ly_00_tile_space.setBackgroundColor(Color.rgb(255,255,255));
			ly_00_tile.addView(ly_00_tile_space);

			// Narrow bar whose width comes from dip2px(this, 5); the 10-unit right margin keeps it
			// apart from the label text.
			LinearLayout ly_00_tile_green = new LinearLayout(this);
			LinearLayout.LayoutParams params_00_tile_green = new LinearLayout.LayoutParams(0,0);
			params_00_tile_green.width = FlieSever.dip2px(this, 5);
			params_00_tile_green.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00_tile_green.gravity = Gravity.CENTER;
			params_00_tile_green.rightMargin = FlieSever.dip2px(this, 10);
			ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);
			ly_00_tile_green.setLayoutParams(params_00_tile_green);
			ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
			ly_00_tile.addView(ly_00_tile_green);

			TextView ly_00_tile_text = new TextView(this);
			LinearLayout.LayoutParams paramsly_00_tile_text = new LinearLayout.LayoutParams(0,0);
			paramsly_00_tile_text.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly_00_tile_text.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
			ly_00_tile_text.setText("功能");
			// The title uses a fixed size of 16 rather than the font sizes read in initialization.
			ly_00_tile_text.setTextSize(16);
			ly_00_tile.addView(ly_00_tile_text);




			// Row k (from 0) is started only when index equals 4k, and it takes items 4k up to 4k+3.
			// Example: with 6 items, row 0 shows items 0 to 3 and row 1 shows items 4 and 5. Only
			// six row checks exist, so at most 24 items are placed.
			for (int index = 0; index < PublicPerson.size(); index++) {

				// 第一横



				if (index == 0) {
					// Horizontal row for items 0 to 3; it is added straight under the white spacer
					// without a horizontal gap.
					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					// Leading spacer that indents every row by 10 before the first tile.
					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// Caps the row at four items. Example: 10 items gives end = 4, so items 0 to 3
					// go here.
					int end = PublicPerson.size();
					if (end > 3) {
						end = 4;
					}
					// Each tile is followed by a CreateContro_space gap. Example: with one tile
					// the row is spacer, tile, gap.
					for (int item = 0; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

				// 第二横
				if (index == 4) {

					// The separator is added before the row itself, so rows after the first are
					// each preceded by a 10-high white band.
					ly_00.addView(CreateContro_horizontal_space());

					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// The end index is the list size capped at 8. Example: 6 items gives end = 6,
					// so items 4 and 5 go here.
					int end = PublicPerson.size();
					if (end > 7) {
						end = 8;
					}
					for (int item = 4; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

				// 第三横
				if (index == 8) {

					ly_00.addView(CreateContro_horizontal_space());

					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// Third row takes items 8 to 11. Example: 10 items gives end = 10, so items 8
					// and 9 go here.
					int end = PublicPerson.size();
					if (end > 11) {
						end = 12;
					}
					for (int item = 8; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

				// 第四横

				if (index == 12) {

					ly_00.addView(CreateContro_horizontal_space());

					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// Fourth row takes items 12 to 15. Example: 14 items gives end = 14, so items
					// 12 and 13 go here.
					int end = PublicPerson.size();
					if (end > 15) {
						end = 16;
					}
					for (int item = 12; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

				// 第5横


				if (index == 16) {


					ly_00.addView(CreateContro_horizontal_space());

					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// Fifth row takes items 16 to 19. Example: 25 items gives end = 20, so items
					// 16 to 19 go here.
					int end = PublicPerson.size();
					if (end > 19) {
						end = 20;
					}
					for (int item = 16; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

				// 第6横


				if (index == 20) {


					ly_00.addView(CreateContro_horizontal_space());

					LinearLayout ly_00_00 = new LinearLayout(this);
					LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0,0);
					params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00.setOrientation(LinearLayout.HORIZONTAL);
					ly_00_00.setLayoutParams(params_00_00);
					ly_00_00.setBackgroundColor(Color.rgb(255,255,255));
					ly_00.addView(ly_00_00);

					LinearLayout ly_00_00_space = new LinearLayout(this);//创建
					LinearLayout.LayoutParams paramsly_00_00_space = new LinearLayout.LayoutParams(0,0);//大小
					paramsly_00_00_space.width = FlieSever.dip2px(this, 10);
					paramsly_00_00_space.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly_00_00_space.setOrientation(LinearLayout.VERTICAL);
					ly_00_00_space.setLayoutParams(paramsly_00_00_space);
					ly_00_00_space.setBackgroundColor(Color.rgb(255,255,255));
					ly_00_00.addView(ly_00_00_space);



					// Sixth and last row takes items 20 to 23. Example: 22 items gives end = 22,
					// so items 20 and 21 go here.
					int end = PublicPerson.size();
					if (end > 23) {
						end = 24;
					}
					for (int item = 20; item < end; item++) {
						ly_00_00.addView(PublicPerson.get(item).getLinearLayout());
						ly_00_00.addView(CreateContro_space());
					}

				}

			}
		}

		// Either null (empty list) or the fully built column; initialization adds it to
		// manage_03_MainCenter.
		return ly_00;

	}



	/**
	 * 创建控件02-00
	 */
	public LinearLayout CreateContro02_00() {

		// Tile column, FlieSever.dip2px(this, 58) wide, with its icon and caption centred
		// horizontally.
		LinearLayout ly_00_00_00 = new LinearLayout(this);// 创建
		LinearLayout.LayoutParams paramsly_00_00_00 = new LinearLayout.LayoutParams(
				0, 0);// 大小
		paramsly_00_00_00.width = FlieSever.dip2px(this, 58);
		paramsly_00_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		// Tapping anywhere in the tile, icon or caption, starts manage_00_00 with the current
		// UserInfo and SystemInfo arrays.
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_main.this,manage_00_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				startActivity(Intent00);
			}

		});

		// 图标
		LinearLayout ly_00_00_00_00 = new LinearLayout(this);// 创建
		LinearLayout.LayoutParams paramsly_00_00_00_00 = new LinearLayout.LayoutParams(
				0, 0);// 大小
		// Square icon sized by dip2px(this, 30) on each side, drawn from the wms_33_06 drawable as
		// its background.
		paramsly_00_00_00_00.width = FlieSever.dip2px(this, 30);
		paramsly_00_00_00_00.height = FlieSever.dip2px(this, 30);
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_06);
		ly_00_00_00.addView(ly_00_00_00_00);

		// 文字
		TextView ly_00_00_00_01 = new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01 = new LinearLayout.LayoutParams(
				0, 0);// 大小
		paramsly_00_00_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("客户信息");
		// Uses the size read from FlieSever.ReadActivityFontSize; if the tile were built before
		// initialization read it, the default 12 would apply.
		ly_00_00_00_01.setTextSize(Interface_Font_Size);
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;

	}



	/**
	 * Invoked by the teaching-mode Next button listener registered in onCreate.
	 */
	public void Steps_manage() {
	}



	public void Steps_01() {
	}










}
