/*
 * Shows up to three membership offers fetched from a server and lets the user pick one, enter
 * contact details and submit an application. onCreate binds every view, wires the submit button,
 * the developer-contact label and the three offer cards, then calls GetPriceList, whose callback
 * fills the cards and may collapse unused ones. onClick keeps at most one card's selection marker
 * visible and records that card's key in type. SetPriceList reads the marker state and type,
 * builds one text message from the chosen card's labels, the contact fields and the
 * caller-supplied UserInfo, and posts it to the same server base taken from SystemInfo[0].
 */
package com.lantaza.gxcw.reception.pub;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.MyHandler;

/**
 * The activity is the click listener for the three offer cards, which are registered with this;
 * the submit button and the contact label get their own anonymous listeners.
 */
public class Logon_11 extends ActionBarActivity implements OnClickListener {
	/**
	 * The _ed layouts are per-card selection markers, and their visibility is the selection state
	 * that SetPriceList reads; a _pro layout is made visible only when its card's second and third
	 * fields differ.
	 */
	LinearLayout logon_11_vip_main,logon_11_vip0_ed,logon_11_vip0_pro,logon_11_vip1_ed,logon_11_vip1_pro,logon_11_vip2_ed,logon_11_vip2_pro,
	logon_11_ContactInfo_main;
	FrameLayout logon_11_vip0_main,logon_11_vip1_main,logon_11_vip2_main;
	/**
	 * For each card, _00 to _03 hold the four underscore-separated fields of its server segment in
	 * order, and SetPriceList rejoins them the same way; the ContactInfo _s views are prompts
	 * shown when every contact field is empty.
	 */
	TextView logon_11_vip0_00,logon_11_vip0_01,logon_11_vip0_02,logon_11_vip0_03, 
	logon_11_vip1_00,logon_11_vip1_01,logon_11_vip1_02,logon_11_vip1_03, 	
	logon_11_vip2_00,logon_11_vip2_01,logon_11_vip2_02,logon_11_vip2_03, 	
	logon_11_ContactInfo_00,logon_11_ContactInfo_00_s,
	logon_11_ContactInfo_01,logon_11_ContactInfo_01_s,logon_11_ContactInfo_developer_wechat,
	logon_11_ContactInfo_02,logon_11_ContactInfo_02_s,
	logon_11_ContactInfo_03,logon_11_ContactInfo_03_s;
	
	Button logon_11_vip_submit;
	boolean isPeriod=true;
	/**
	 * Both arrays come from intent extras in onCreate; SystemInfo[0] is the server address prefix,
	 * and UserInfo entries 0, 2 and 3 go into the submitted message, so the caller must supply
	 * arrays at least that long.
	 */
	String UserInfo[],SystemInfo[];
	/**
	 * Key of the most recently selected card, "vip0" to "vip2"; it is not cleared when a card is
	 * deselected, so SetPriceList checks the markers before it trusts type.
	 */
	String type="";
	/**
	 * One shared zero-width, zero-height params object; assigning it to a card removes the card
	 * from the layout even though GetPriceList leaves it VISIBLE.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);
	/**
	 * appname is placed into the submitted message text.
	 */
	String RegistrSource="null",appname="null";

 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup sits in one try whose catch is empty, so an exception part way through leaves
		// later views unbound and listeners unset, and the user sees no message.
		try { 
			super.onCreate(savedInstanceState);
			setContentView(R.layout.logon_11);

			RegistrSource=this.getResources().getString(R.string.RegistrSource);
			appname=this.getString(R.string.app_name);
			// getStringArrayExtra returns null when an extra is absent, and GetPriceList indexes
			// SystemInfo at the end of this method, so the launching intent must carry both
			// arrays.
			Intent Intent00=this.getIntent();	
			UserInfo=Intent00.getStringArrayExtra("UserInfo");
			SystemInfo=Intent00.getStringArrayExtra("SystemInfo");

			/*全0,空定义*/
			zeroparams.leftMargin=0;
			
			/*----------vip_main--------------*/
			logon_11_vip_main=(LinearLayout)findViewById(R.id.logon_11_vip_main);
			/*--------vip0_main--------------*/
			logon_11_vip0_main=(FrameLayout)findViewById(R.id.logon_11_vip0_main);
			logon_11_vip0_ed=(LinearLayout)findViewById(R.id.logon_11_vip0_ed);
			logon_11_vip0_pro=(LinearLayout)findViewById(R.id.logon_11_vip0_pro);
			logon_11_vip0_00=(TextView)findViewById(R.id.logon_11_vip0_00);
			logon_11_vip0_01=(TextView)findViewById(R.id.logon_11_vip0_01);
			logon_11_vip0_02=(TextView)findViewById(R.id.logon_11_vip0_02);
			// The third field of each card is drawn struck through; the same is done for cards 1
			// and 2 below.
			logon_11_vip0_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip0_03=(TextView)findViewById(R.id.logon_11_vip0_03);

			
			/*----------vip1_main--------------*/
			logon_11_vip1_main=(FrameLayout)findViewById(R.id.logon_11_vip1_main);
			logon_11_vip1_ed=(LinearLayout)findViewById(R.id.logon_11_vip1_ed);
			logon_11_vip1_pro=(LinearLayout)findViewById(R.id.logon_11_vip1_pro);
			logon_11_vip1_00=(TextView)findViewById(R.id.logon_11_vip1_00);
			logon_11_vip1_01=(TextView)findViewById(R.id.logon_11_vip1_01);
			logon_11_vip1_02=(TextView)findViewById(R.id.logon_11_vip1_02);
			logon_11_vip1_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip1_03=(TextView)findViewById(R.id.logon_11_vip1_03);

			
			/*----------vip2_main--------------*/
			logon_11_vip2_main=(FrameLayout)findViewById(R.id.logon_11_vip2_main);
			logon_11_vip2_ed=(LinearLayout)findViewById(R.id.logon_11_vip2_ed);
			logon_11_vip2_pro=(LinearLayout)findViewById(R.id.logon_11_vip2_pro);
			logon_11_vip2_00=(TextView)findViewById(R.id.logon_11_vip2_00);
			logon_11_vip2_01=(TextView)findViewById(R.id.logon_11_vip2_01);
			logon_11_vip2_02=(TextView)findViewById(R.id.logon_11_vip2_02);
			logon_11_vip2_02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip2_03=(TextView)findViewById(R.id.logon_11_vip2_03);
			
			/*----------ContactInfo_main--------------*/
			logon_11_ContactInfo_main=(LinearLayout)findViewById(R.id.logon_11_ContactInfo_main);
			logon_11_ContactInfo_00=(TextView)findViewById(R.id.logon_11_ContactInfo_00);
			logon_11_ContactInfo_00_s=(TextView)findViewById(R.id.logon_11_ContactInfo_00_s);
			logon_11_ContactInfo_01=(TextView)findViewById(R.id.logon_11_ContactInfo_01);
			logon_11_ContactInfo_01_s=(TextView)findViewById(R.id.logon_11_ContactInfo_01_s);
			logon_11_ContactInfo_02=(TextView)findViewById(R.id.logon_11_ContactInfo_02);
			logon_11_ContactInfo_02_s=(TextView)findViewById(R.id.logon_11_ContactInfo_02_s);
			logon_11_ContactInfo_03=(TextView)findViewById(R.id.logon_11_ContactInfo_03);
			logon_11_ContactInfo_03_s=(TextView)findViewById(R.id.logon_11_ContactInfo_03_s);
			
			/*----------底部提交--------------*/
			logon_11_vip_submit=(Button)findViewById(R.id.logon_11_vip_submit);
			logon_11_ContactInfo_developer_wechat=(TextView)findViewById(R.id.logon_11_ContactInfo_developer_wechat);
			
			
			// Submission starts only from this button; taps on the cards are handled by onClick
			// below.
			logon_11_vip_submit.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					SetPriceList();
				}
			});
			logon_11_ContactInfo_developer_wechat.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					try{
					// A fixed contact id is copied to the clipboard before the dialog opens, so
					// the text is there whichever dialog button is pressed.
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					cm.setText("dev_wechat_example");  
					 	AlertDialog.Builder builder = new AlertDialog.Builder(Logon_11.this);   
					    builder.setTitle("提示信息");    
					    builder.setMessage("已复制开发者微信号,请到微信添加");    
					    builder.setNegativeButton("取消", null);    
					    // The positive button opens another app's launcher activity by explicit
					    // package and class name; FLAG_ACTIVITY_NEW_TASK starts it in its own
					    // task.
					    builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){    
					        public void onClick(DialogInterface dialog, int which) {   
								try{
									Intent en = new Intent(Intent.ACTION_MAIN);
									ComponentName cn = new ComponentName("com.tencent.mm",
									"com.tencent.mm.ui.LauncherUI");
									en.addCategory(Intent.CATEGORY_LAUNCHER);
									en.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									en.setComponent(cn);
									// startActivity throws when no such component is installed,
									// and the catch below turns that into a toast instead of a
									// crash.
									startActivity(en);
								}catch(Exception e){
										Toast.makeText(Logon_11.this, "本机未安装微信", Toast.LENGTH_LONG).show();
								}}    
					    });    
					    builder.create().show(); 
					 	}catch (Exception e) {
							Toast.makeText(Logon_11.this, "本机未安装微信", Toast.LENGTH_LONG).show();
						}
					 	
				}
			});
			
			// The three card containers route taps to this activity's onClick, which switches on
			// the view id.
			findViewById(R.id.logon_11_vip0_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip1_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip2_main).setOnClickListener(this);
			
			// This call must come after all view binding, because the async callback writes into
			// these fields.
			GetPriceList();

	}catch (Exception e) {}
	}
	@Override
	public void onClick(View v) {
		// Each case is a toggle. If the tapped card's marker is INVISIBLE, it becomes the only
		// visible marker and type is updated; otherwise only that marker is hidden. For example,
		// tapping vip1 while vip0 is selected sets type to "vip1", hides marker 0 and shows marker
		// 1. Tapping vip1 again hides marker 1 but leaves type as "vip1".
		switch (v.getId()) {
		case R.id.logon_11_vip0_main:
			if(logon_11_vip0_ed.getVisibility()==View.INVISIBLE){
				type="vip0";
				logon_11_vip0_ed.setVisibility(View.VISIBLE);
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
				
			}else{
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.logon_11_vip1_main:
			if(logon_11_vip1_ed.getVisibility()==View.INVISIBLE){
				type="vip1";
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
				logon_11_vip1_ed.setVisibility(View.VISIBLE);
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
				
			}else{
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
				
				
			}
			break;
		case R.id.logon_11_vip2_main:
			if(logon_11_vip2_ed.getVisibility()==View.INVISIBLE){
				type="vip2";
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
				logon_11_vip2_ed.setVisibility(View.VISIBLE);
				
			}else{
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
/*----------------------------获取套餐报价------------------------------*/
private void GetPriceList() {
	// Fetches the offer list by posting DataType=Getversion with a fixed version tag to
	// SystemInfo[0] + "dsms"; the reply is rendered in the callback.
	Asynhttpclient client = new Asynhttpclient();
	StringBuilder parameters = new StringBuilder();
	parameters.append("DataType=").append("Getversion").append(
			"&VersionNumber=").append("gxcw2024001");
	client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {

		@Override
		public void onSuccess(Object content) {
			super.onSuccess(content);
				// The reply is a set of '|'-separated segments, one per card in order, each with
				// four '_'-separated fields. For "A_10_20_B|C_30_30_D" there are two segments.
				// Card 0 shows A, 10, 20, B plus its _pro view, because 10 differs from 20. Card 1
				// shows C, 30, 30, D without _pro, and card 2 is collapsed.
				String[] array00 = ((String) content).split("\\|");
				// All cards are made visible first, and unused or malformed ones are then hidden
				// with zero-size layout params rather than by visibility. With more than three
				// segments no branch below matches, so all three cards stay visible with the
				// layout's default text.
				logon_11_vip0_main.setVisibility(View.VISIBLE);
				logon_11_vip1_main.setVisibility(View.VISIBLE);
				logon_11_vip2_main.setVisibility(View.VISIBLE);
				
				// An empty reply also lands here, because splitting "" yields one empty segment;
				// that segment has a single field, so card 0 is collapsed as well.
				if (array00.length==1) {
					
					/*----------vip0_报价--------------*/
						String[] array01= array00[0].split("\\_");
							// Exactly four fields are required. String.split drops trailing empty
							// strings, so "A_10_20_" yields three fields and the card is
							// collapsed.
							if(array01.length==4){
								logon_11_vip0_00.setText(array01[0]);
								logon_11_vip0_01.setText(array01[1]);
								logon_11_vip0_02.setText(array01[2]);
								logon_11_vip0_03.setText(array01[3]);
								// A field equal to the literal text "null" is hidden but keeps
								// "null" as its text, so SetPriceList still sends it.
								if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
								if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
								if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
								if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
								// The comparison is on strings, not numbers, so "10" and "10.0"
								// count as different and _pro is shown.
								if(!array01[1].equals(array01[2])){logon_11_vip0_pro.setVisibility(View.VISIBLE);}
								
								// Only a single-offer reply preselects a card; with two or three
								// offers the user must tap one before submitting.
								logon_11_vip0_ed.setVisibility(View.VISIBLE);
								type="vip0";
							}else{
								logon_11_vip0_main.setLayoutParams(zeroparams);
							}
						// Cards beyond the number of segments are collapsed.
						logon_11_vip1_main.setLayoutParams(zeroparams);
						logon_11_vip2_main.setLayoutParams(zeroparams);
						
				}else if(array00.length==2){
					
					/*----------vip0_报价--------------*/
					String[] array01= array00[0].split("\\_");
					// Same parsing as the single-offer case, but without preselection.
					if(array01.length==4){
						logon_11_vip0_00.setText(array01[0]);
						logon_11_vip0_01.setText(array01[1]);
						logon_11_vip0_02.setText(array01[2]);
						logon_11_vip0_03.setText(array01[3]);
						if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
						if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
						if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
						if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
						if(!array01[1].equals(array01[2])){logon_11_vip0_pro.setVisibility(View.VISIBLE);}
					}else{
						logon_11_vip0_main.setLayoutParams(zeroparams);
					}
						
					/*----------vip1_报价--------------*/
					String[] array02= array00[1].split("\\_");
						if(array02.length==4){
							logon_11_vip1_00.setText(array02[0]);
							logon_11_vip1_01.setText(array02[1]);
							logon_11_vip1_02.setText(array02[2]);
							logon_11_vip1_03.setText(array02[3]);
							if(array02[0].equals("null")){logon_11_vip1_00.setVisibility(View.INVISIBLE);}
							if(array02[1].equals("null")){logon_11_vip1_01.setVisibility(View.INVISIBLE);}
							if(array02[2].equals("null")){logon_11_vip1_02.setVisibility(View.INVISIBLE);}
							if(array02[3].equals("null")){logon_11_vip1_03.setVisibility(View.INVISIBLE);}
							if(!array02[1].equals(array02[2])){logon_11_vip1_pro.setVisibility(View.VISIBLE);}
						}else{
							logon_11_vip1_main.setLayoutParams(zeroparams);	
						}
					
					// With two segments, the third card is collapsed.
					logon_11_vip2_main.setLayoutParams(zeroparams);
				}else if(array00.length==3){
					
					/*----------vip0_报价--------------*/
					String[] array01= array00[0].split("\\_");
					if(array01.length==4){
						logon_11_vip0_00.setText(array01[0]);
						logon_11_vip0_01.setText(array01[1]);
						logon_11_vip0_02.setText(array01[2]);
						logon_11_vip0_03.setText(array01[3]);
						if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
						if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
						if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
						if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
						if(!array01[1].equals(array01[2])){logon_11_vip0_pro.setVisibility(View.VISIBLE);}
					}else{
						logon_11_vip0_main.setLayoutParams(zeroparams);
					}
						
					/*----------vip1_报价--------------*/
					String[] array02= array00[1].split("\\_");
					if(array02.length==4){
						logon_11_vip1_00.setText(array02[0]);
						logon_11_vip1_01.setText(array02[1]);
						logon_11_vip1_02.setText(array02[2]);
						logon_11_vip1_03.setText(array02[3]);
						if(array02[0].equals("null")){logon_11_vip1_00.setVisibility(View.INVISIBLE);}
						if(array02[1].equals("null")){logon_11_vip1_01.setVisibility(View.INVISIBLE);}
						if(array02[2].equals("null")){logon_11_vip1_02.setVisibility(View.INVISIBLE);}
						if(array02[3].equals("null")){logon_11_vip1_03.setVisibility(View.INVISIBLE);}
						if(!array02[1].equals(array02[2])){logon_11_vip1_pro.setVisibility(View.VISIBLE);}
							}else{
								logon_11_vip1_main.setLayoutParams(zeroparams);	
							}
					
					/*----------vip2_报价--------------*/
					String[] array03= array00[2].split("\\_");
							// The third segment fills card 2 the same way.
							if(array03.length==4){
								logon_11_vip2_00.setText(array03[0]);
								logon_11_vip2_01.setText(array03[1]);
								logon_11_vip2_02.setText(array03[2]);
								logon_11_vip2_03.setText(array03[3]);
								if(array03[0].equals("null")){logon_11_vip2_00.setVisibility(View.INVISIBLE);}
								if(array03[1].equals("null")){logon_11_vip2_01.setVisibility(View.INVISIBLE);}
								if(array03[2].equals("null")){logon_11_vip2_02.setVisibility(View.INVISIBLE);}
								if(array03[3].equals("null")){logon_11_vip2_03.setVisibility(View.INVISIBLE);}
								if(!array03[1].equals(array03[2])){logon_11_vip2_pro.setVisibility(View.VISIBLE);}
							}else{
								logon_11_vip2_main.setLayoutParams(zeroparams);
							}
				}
		}

		@Override
		public void onFailure(Object content) {
			super.onFailure(content);
			// On failure the cards keep their layout defaults, and no retry is made.
			Toast.makeText(Logon_11.this, "请求失败", Toast.LENGTH_SHORT).show();
		}
	});
}
/*----------------------------提交套餐------------------------------*/
private void SetPriceList() {
	// Posts the chosen offer and the contact details as one free-text message. Nothing is sent
	// unless a marker is visible and at least one of the last three contact fields is filled.
	String ContactInfo_04="",ContactInfo_00,ContactInfo_01,ContactInfo_02,ContactInfo_03; 
	// Selection is judged by marker visibility, not by type, because type keeps its last value
	// after a card is deselected.
	if (logon_11_vip0_ed.getVisibility()==View.INVISIBLE &&
		logon_11_vip1_ed.getVisibility()==View.INVISIBLE &&
		logon_11_vip2_ed.getVisibility()==View.INVISIBLE
		) {Toast.makeText(Logon_11.this, "请选择", Toast.LENGTH_SHORT).show();
	}else{
		// ContactInfo_00 is read and sent, but it is not part of the emptiness check below.
		ContactInfo_00=logon_11_ContactInfo_00.getText().toString();
		ContactInfo_01=logon_11_ContactInfo_01.getText().toString();
		ContactInfo_02=logon_11_ContactInfo_02.getText().toString();
		ContactInfo_03=logon_11_ContactInfo_03.getText().toString();
		
		// Rebuilds the chosen card's segment from its labels; for example, card 0 showing A, 10,
		// 20, B gives "A_10_20_B". If type matches none of the keys, ContactInfo_04 stays "".
		if(type.equals("vip0")){
			ContactInfo_04=logon_11_vip0_00.getText().toString()+"_"+
					logon_11_vip0_01.getText().toString()+"_"+
					logon_11_vip0_02.getText().toString()+"_"+
					logon_11_vip0_03.getText().toString();
		}else if(type.equals("vip1")){
			ContactInfo_04=logon_11_vip1_00.getText().toString()+"_"+
					logon_11_vip1_01.getText().toString()+"_"+
					logon_11_vip1_02.getText().toString()+"_"+
					logon_11_vip1_03.getText().toString();
		}else if(type.equals("vip2")){
			ContactInfo_04=logon_11_vip2_00.getText().toString()+"_"+
					logon_11_vip2_01.getText().toString()+"_"+
					logon_11_vip2_02.getText().toString()+"_"+
					logon_11_vip2_03.getText().toString();
		}
		
		// Only the case where all three fields are empty is rejected; the _s prompts are shown
		// here and this code never hides them again.
		if(ContactInfo_01.equals("")&&ContactInfo_02.equals("")&&ContactInfo_03.equals("")){
			logon_11_ContactInfo_01_s.setVisibility(View.VISIBLE);
			logon_11_ContactInfo_02_s.setVisibility(View.VISIBLE);
			logon_11_ContactInfo_03_s.setVisibility(View.VISIBLE);
			Toast.makeText(Logon_11.this, "联系方式不能全部为空", Toast.LENGTH_SHORT).show();
		}else{
			/*提交*/
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// A single FeedContent value carries the app name, type, the rebuilt segment, the four
			// contact fields and UserInfo entries 0, 2 and 3, joined by plain string
			// concatenation.
			parameters.append("DataType=").append("SentFeed").append(
					"&FeedContent=").append("用户申请开通《"+appname+"》会员,选择了:"+type+"，"+ContactInfo_04+"，称呼:"+ContactInfo_00+
							"，微信号:"+ContactInfo_01+"，邮箱:"+ContactInfo_02+"，手机号:"+ContactInfo_03+
							"，用户账号:"+UserInfo[0]+"，姓名:"+UserInfo[2]+
							"，邮箱:"+UserInfo[3]);
			client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// Success requires the reply to equal one exact string; any other reply,
					// including one with extra whitespace, is treated as a failure and the
					// activity stays open.
					if (((String) content).equals("成功")){
							Toast.makeText(Logon_11.this, "您提交的申请我们已收到了,我们会尽快联系您！", Toast.LENGTH_SHORT).show();
							// The activity closes only after the server accepts the application.
							finish();
					} else {
						Toast.makeText(Logon_11.this, "提交失败", Toast.LENGTH_SHORT).show();
					}
				}

				// A transport failure shows the same toast as a rejected reply, so the user can
				// press submit again.
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					Toast.makeText(Logon_11.this, "提交失败", Toast.LENGTH_SHORT).show();
				}
			});
		
		}
	}
	
}
}
