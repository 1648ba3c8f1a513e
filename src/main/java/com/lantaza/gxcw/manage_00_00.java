/*
 * Lists the records fetched for a chosen place name, shows them on a Tencent map with custom
 * markers, and hands off to navigation apps or to manage_00_01 for editing. Setup runs onCreate,
 * then Initialization, which binds views, loads the province, city and area tree from an asset,
 * restores the saved place name and calls GetList. Location fixes then go to updateLocationUI,
 * which re-sorts MyDetailsList by distance and retitles the markers kept in MarkerList. Both
 * adapters read the fields MyDetailsList and AddressStr directly, so every refresh goes through
 * those fields. Sensor readings rotate the own-location marker, and an optional teaching mode
 * wraps the same layout in a guided overlay driven by Steps_manage.
 */
package com.lantaza.gxcw;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.gxcw.backstage.teach.Machine_Teach;
import com.lantaza.gxcw.backstage.teach.Machine_Teach_Handler;
import com.lantaza.gxcw.backstage.teach.Machine_Teach_ID;
import com.lantaza.gxcw.backstage.web.CallNavigation;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.GpsGoBDQQ;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.PermissionList;
import com.lantaza.gxcw.datasever.Often_Data_01;
import com.lantaza.gxcw.myclass.Machine_00;
import com.lantaza.gxcw.myclass.MyLatLng;
import com.lantaza.gxcw.myclass.MyMarkerOptions;
import com.lantaza.gxcw.myclass.citys.Areas;
import com.lantaza.gxcw.myclass.citys.Citys;
import com.lantaza.gxcw.myclass.citys.MyCity;
import com.lantaza.gxcw.myclass.citys.Result;
import com.lantaza.gxcw.service.MySwitch;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SensorEventListener itself so that onResume and onPause can register and release this
 * instance for both compass sensors.
 */
public class manage_00_00 extends ActionBarActivity implements SensorEventListener
{
	/**
	 * The launch intent. UserInfo and SystemInfo are passed unchanged to every child activity, and
	 * UserInfo[0] is the key for the saved place name.
	 */
	Intent Intent00;
    String[] UserInfo,SystemInfo;
    String CallModule="";
    /**
     * The place name sent to the server in GetList. It is replaced by the saved address at start
     * or by a submitted address.
     */
    String KeyWord="北京市";
    Often_Data_01 TagData;
    CallNavigation callnavigation;
    PermissionList permissionlist=new PermissionList(this);
    ListView manage_00_00_ListView;
    LinearLayout manage_00_00_Add;
    LinearLayout manage_00_00_Map;
    MapView mMapView;
    TencentMap tencentMap;
    LinearLayout manage_00_00_MapView;
    TextView manage_00_00_MapCopyright;
    TextView manage_00_00_NullData;
    /**
     * The records shown in the list. GetList replaces the whole list object, and this works
     * because Myadapter_mainlist reads this field rather than the list given to its constructor.
     */
    List<Machine_00> MyDetailsList=new ArrayList<Machine_00>();
    private Myadapter_mainlist mbaseAdapter;
    TextView manage_00_00_Address_Select;
    FrameLayout manage_00_00_Address_ListViewMain;
    ListView manage_00_00_Address_ListView;
    private MyadapterAddress AddressAdapter;
    LinearLayout manage_00_00_Address;
    TextView manage_00_00_Address_Province;
    TextView manage_00_00_Address_City;
    TextView manage_00_00_Address_Area;
    LinearLayout manage_00_00_Address_Submit;
    LinearLayout manage_00_00_Address_Close;
    MyCity mycitys;
    /**
     * The level the address picker shows: 0 for province, 1 for city, 2 for area. The three header
     * taps set it before GetAddressList runs.
     */
    int AddressType=0;
    /**
     * The current picks. Choosing a higher level resets the lower ones to null in
     * CreateConAddress.
     */
    String Province=null;
    String City=null;
    String Area=null;
    /**
     * The backing list for the address picker. It is cleared and refilled in place, never
     * replaced.
     */
    List<String> AddressStr=new ArrayList<String>();
    LinearLayout manage_00_00_ButtonMian;
    TextView manage_00_00_Address_NullData;
    LinearLayout manage_00_00_AddressCard;
    LinearLayout manage_00_00_AddressCard_close;
    TextView manage_00_00_AddressCard_02;
    TextView manage_00_00_AddressCard_03;
    TextView manage_00_00_AddressCard_04;
    TextView manage_00_00_AddressCard_01;
    LinearLayout manage_00_00_AddressCard_cerr;
    /**
     * The current position in raw GPS coordinates. It starts at a fixed point until the last known
     * location or a fix replaces it, and it is converted with GpsGoBDQQ before going on the map.
     */
    MyLatLng Mylocat=new MyLatLng(39.9042,116.4074);
    /**
     * The own-location marker. MyMarker creates it once, and later fixes only move it. It stays
     * null until the first fix.
     */
    Marker mymarker;
    MarkerOptions myMarkerOptions;
    /**
     * Every place marker added by FixedMarker. They are kept so a redraw can remove the overlays
     * and location updates can retitle them.
     */
    List<MyMarkerOptions> MarkerList=new ArrayList<MyMarkerOptions>();
    LinearLayout manage_00_00_tools_up;
    LinearLayout manage_00_00_tools;
    LinearLayout manage_00_00_tools_set;
    String locatProvider;
    LocationManager locationManager;
    /**
     * The last fix, stored as strings. "0" means there is no fix yet, which CreateControl00 checks
     * before drawing distances.
     */
    String lat="0";
    String lon="0";
    LinearLayout manage_00_00_navigation_main;
    LinearLayout manage_00_00_navigation;
    LinearLayout manage_00_00_AddressCard_nav;
    
    TranslateAnimation translateAnimation;
    AnimationSet animationSet;
	
	
	Machine_Teach machine_teach;
    FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
    /**
     * Teaching-mode state. Steps selects the step, Stepping blocks re-entry, and TeachingModeId
     * picks the script and is passed on to every child activity.
     */
    int Steps=0;
    boolean Stepping=false;
    int TeachingModeId=0;
    /**
     * Back closes the topmost overlay first, in this order: navigation chooser, address card,
     * address picker list, address panel. Only when none of them is visible does it finish the
     * activity. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	if(manage_00_00_navigation_main.getVisibility()==View.VISIBLE)
        		manage_00_00_navigation_main.setVisibility(View.INVISIBLE);
        	else if(manage_00_00_AddressCard.getVisibility()==View.VISIBLE)
        		manage_00_00_AddressCard.setVisibility(View.INVISIBLE);
        	else if(manage_00_00_Address_ListViewMain.getVisibility()==View.VISIBLE)
        		manage_00_00_Address_ListViewMain.setVisibility(View.INVISIBLE);
        	else if(manage_00_00_Address.getVisibility()==View.VISIBLE)
        		manage_00_00_Address.setVisibility(View.INVISIBLE);
        	else
        	{
                finish(); 
        	}
        }
        return false;
    }
	/**
	 * Reads the launch extras and picks either the plain layout or the teaching layout with
	 * manage_00_00 inflated inside it, then runs Initialization. Any exception is shown as a toast
	 * instead of closing the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try
		{
			Intent00=this.getIntent();
			// UserInfo and SystemInfo are null if the extras are missing. The UserInfo[0] lookup
			// in Initialization would then throw, and its catch block shows a toast.
			UserInfo=Intent00.getStringArrayExtra("UserInfo");
			SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
			if(Intent00.getStringExtra("CallModule")!=null)
				CallModule=Intent00.getStringExtra("CallModule");
			TeachingModeId=Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
			// In teaching mode the Next button moves the guide on through Steps_manage, and
			// Machine_Teach receives the hand, Next and message views it animates.
			if(TeachingModeId!=Machine_Teach_ID.Normal)
			{
				setContentView(R.layout.teachingmode);
				teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
				teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
				teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
				teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new View.OnClickListener() {
		    	    @Override
		    	    public void onClick(View v) {
		    	    	Steps_manage();
		    	    }
		    	});
				// The placeholder is emptied so that only the inflated manage_00_00 layout sits
				// inside it. findViewById in Initialization can then reach those views in both
				// modes.
				teachingmode_include.removeAllViews();
				teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_00_00, teachingmode_include, false));
				machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next,teachingmode_msg);
			}
			else
				setContentView(R.layout.manage_00_00);
	        Initialization();
		}
		catch(Exception e)
		{
			Toast.makeText(this, "异常00:"+e.getMessage(),Toast.LENGTH_LONG).show();		
		}
	}
	/**
	 * Builds all state in a fixed order: views, sensors, map, city tree, adapters, saved address,
	 * listeners, then location and the first GetList. The map must exist before its marker
	 * listener is set and before GetLocation moves the camera. If any step throws, the rest is
	 * skipped and a toast is shown.
	 */
	public void Initialization()
	{
		try
		{
			TagData=new Often_Data_01(this);
	        callnavigation=new CallNavigation(this);
			 
	        //获取Layout控件
	        manage_00_00_ListView = (ListView) findViewById(R.id.manage_00_00_ListView);
	        manage_00_00_NullData = (TextView) findViewById(R.id.manage_00_00_NullData);
	        manage_00_00_Add = (LinearLayout) findViewById(R.id.manage_00_00_Add);
	        manage_00_00_Map = (LinearLayout) findViewById(R.id.manage_00_00_Map);
	        manage_00_00_MapView = (LinearLayout) findViewById(R.id.manage_00_00_MapView);
	        manage_00_00_MapCopyright = (TextView) findViewById(R. id.manage_00_00_MapCopyright);
	        manage_00_00_Address_Select = (TextView) findViewById(R.id.manage_00_00_Address_Select);
	        manage_00_00_Address_ListView = (ListView) findViewById(R.id.manage_00_00_Address_ListView);
	        manage_00_00_Address = (LinearLayout) findViewById(R.id.manage_00_00_Address);
	        manage_00_00_Address_Province = (TextView) findViewById(R.id.manage_00_00_Address_Province);
	        manage_00_00_Address_City = (TextView) findViewById(R.id.manage_00_00_Address_City);
	        manage_00_00_Address_Area = (TextView) findViewById(R.id.manage_00_00_Address_Area);
	        manage_00_00_Address_Submit = (LinearLayout) findViewById(R.id.manage_00_00_Address_Submit);
	        manage_00_00_Address_Close = (LinearLayout) findViewById(R.id.manage_00_00_Address_Close);
	        manage_00_00_Address_ListViewMain = (FrameLayout) findViewById(R.id.manage_00_00_Address_ListViewMain);
	        manage_00_00_Address_NullData = (TextView) findViewById(R.id.manage_00_00_Address_NullData);
	        manage_00_00_AddressCard = (LinearLayout) findViewById(R.id.manage_00_00_AddressCard);
	        manage_00_00_AddressCard_close = (LinearLayout) findViewById(R.id.manage_00_00_AddressCard_close);
	        manage_00_00_AddressCard_02 = (TextView) findViewById(R.id.manage_00_00_AddressCard_02);
	        manage_00_00_AddressCard_03 = (TextView) findViewById(R.id.manage_00_00_AddressCard_03);
	        manage_00_00_AddressCard_04 = (TextView) findViewById(R.id.manage_00_00_AddressCard_04);
	        manage_00_00_AddressCard_01 = (TextView) findViewById(R.id.manage_00_00_AddressCard_01);
	        manage_00_00_AddressCard_nav = (LinearLayout) findViewById(R.id.manage_00_00_AddressCard_nav);
	        manage_00_00_AddressCard_cerr = (LinearLayout) findViewById(R.id.manage_00_00_AddressCard_cerr);
	        manage_00_00_navigation_main = (LinearLayout) findViewById(R.id.manage_00_00_navigation_main);
	        manage_00_00_navigation = (LinearLayout) findViewById(R.id.manage_00_00_navigation);
	        manage_00_00_tools_up = (LinearLayout) findViewById(R.id.manage_00_00_tools_up);
	        manage_00_00_tools = (LinearLayout) findViewById(R.id.manage_00_00_tools);
	        manage_00_00_tools_set = (LinearLayout) findViewById(R.id.manage_00_00_tools_set);
			
	        // The sensors are fetched here and registered in onResume, which runs after onCreate.
	        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	        
	        //初始化地图
	        TencentMapOptions mapOptions = new TencentMapOptions();
	        mMapView = new MapView(manage_00_00.this, mapOptions);
	        // The map view is created in code and added to its container. tencentMap is used by
	        // every marker method below.
	        manage_00_00_MapView.addView(mMapView);
	        tencentMap = mMapView.getMap();
	        
            // The whole province, city and area tree is parsed once with Jackson into mycitys.
            // GetAddressList only walks it afterwards.
            String ChinaCitys = FlieSever.InputStreamToString(getAssets().open("ChinaCitys.json"));
            ObjectMapper mapper = new ObjectMapper();
            mycitys= mapper.readValue(ChinaCitys,MyCity.class);
            
            AddressAdapter = new MyadapterAddress(manage_00_00.this, AddressStr);
	        manage_00_00_Address_ListView.setAdapter(AddressAdapter);
	        
	        mbaseAdapter = new Myadapter_mainlist(this,MyDetailsList);
			manage_00_00_ListView.setAdapter(mbaseAdapter);
			
			// The first saved entry under "MyAddress" for this user becomes the search place name.
			// With no entry, KeyWord keeps its default.
			List<String> MyAddressList=TagData.t01_04_00(new String[]{"MyAddress",UserInfo[0]});
			if(MyAddressList.size()>0)
			{
				KeyWord=MyAddressList.get(0);
				manage_00_00_Address_Select.setText(KeyWord);
			}
			
	        // Opens manage_00_01 for a new record, with no MaterialId. onActivityResult reloads
	        // the list when that activity reports a change.
	        manage_00_00_Add.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
					Intent Intent00=new Intent(manage_00_00.this,manage_00_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					manage_00_00.this.startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
	    	    }
	    	});
	        
	        
	        // The map toggle works only with location permission and at least one record. Opening
	        // the map removes the old markers and adds one for each record with a nonzero
	        // latitude, converting its coordinates from GPS. Closing only hides the map and swaps
	        // the button image.
	        manage_00_00_Map.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	if(permissionlist.GET_LOCATION()&&MyDetailsList.size()!=0)
	    	    	{
	    	    		if(manage_00_00_MapView.getVisibility()!=View.VISIBLE)
	    	    		{
	    	    			manage_00_00_MapView.setVisibility(View.VISIBLE);
	    	    			manage_00_00_MapCopyright.setVisibility(View.VISIBLE);
	    	    			manage_00_00_Map.setBackgroundResource(R.drawable.wms_33_124);
	    	    			
	    	    		    for(MyMarkerOptions markerOptions:MarkerList)
	    	    		    	tencentMap.removeOverlay(markerOptions.getMarker());
	    	    		    
	    	    		    MarkerList.clear();
	    	    		    
		    	    		if(MyDetailsList.size()>0)
		    	    		{
		    	    			for(Machine_00 Detail:MyDetailsList)
		    	    			{
		    	    				if(Detail.getLatt00005().getLatitude()!=0)
		    	    				{
		    	    					// Color.rgb(255,255,255) is 0xFFFFFFFF, which is -1 as an
		    	    					// int. FixedMarker therefore skips its recolouring loop
		    	    					// and keeps the icon's own colours.
		    	    					int color=Color.rgb(255, 255, 255);
		    	    					FixedMarker(Detail,Machine_Teach_ID.Man_00_00_GPS,color);
		    	    				}
		    	    			}
		    	    		}
	    	    		}
	    	    		else
	    	    		{
	    	    			manage_00_00_MapView.setVisibility(View.INVISIBLE);
	    	    			manage_00_00_MapCopyright.setVisibility(View.INVISIBLE);
	    	    			manage_00_00_Map.setBackgroundResource(R.drawable.wms_33_123);
	    	    		}
	    	    	}
	    	    }
	    	});
			
	        
		    // The tag set in FixedMarker or MyMarker is the Machine_00 behind the tapped marker.
		    // The own-location marker is recognised by its title text and ignored. Returning true
		    // stops the map's default handling of the tap.
		    tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() 
		    {
		        @Override
		        public boolean onMarkerClick(Marker marker) 
		        {
		        	try
		        	{
			        	Machine_00 spot=(Machine_00)marker.getTag();
			        	if(!spot.gett00001().equals("我的位置"))
			        	{
			        		// The edit button shows only when getDistance to the current position
			        		// is at most 500. For example, 480 shows it and 520 hides it.
			        		if(spot.getDistance(Mylocat.getLatitude(),Mylocat.getLongitude())>500)
				        		manage_00_00_AddressCard_cerr.setVisibility(View.GONE);
				        	else
				        		manage_00_00_AddressCard_cerr.setVisibility(View.VISIBLE);
				        	
				    		// A tap on any marker while the card is open closes the card instead
				    		// of switching to the new record.
				    		if(manage_00_00_AddressCard.getVisibility()==View.VISIBLE)
				    		{
				    			manage_00_00_AddressCard.setVisibility(View.INVISIBLE);
				    		}
				    		else
				    		{
				        		manage_00_00_AddressCard.setVisibility(View.VISIBLE);
				        		manage_00_00_AddressCard_02.setText(spot.gett00002());
				        		// An empty time field shows a fixed placeholder text instead.
				        		manage_00_00_AddressCard_03.setText((spot.gett00003().equals("")?"无时间限制":spot.gett00003()));
				        		manage_00_00_AddressCard_04.setText(spot.gett00004());
				        		manage_00_00_AddressCard_01.setText(spot.gett00001());
				        		// The coordinate string goes into the title view's tag for the
				        		// navigate button, and gett00000 goes into the card's tag for the
				        		// edit button.
				        		manage_00_00_AddressCard_01.setTag(spot.gett00005());
				        		manage_00_00_AddressCard.setTag(spot.gett00000());
				    		}
			        	}
		        	}
		        	catch(Exception e)
		        	{
		        		Toast.makeText(manage_00_00.this, "Lat:"+e.getMessage(),Toast.LENGTH_LONG).show();		
		        	}
		            return true;
		        }
		    });
        	
		    // Navigation uses the coordinate string and the name that the last marker tap left on
		    // the card.
		    manage_00_00_AddressCard_nav.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	String latlng=manage_00_00_AddressCard_01.getTag().toString();
	    	    	String name=manage_00_00_AddressCard_01.getText().toString();
	    	    	if(latlng==null)
	    	    		latlng="null";
	    	    	if(name==null)
	    	    		name="null";
	    	    	NavigateAddress(latlng,name);
	    	    }
	    	});
		    
		    
		    // Reopens manage_00_01 for the shown record, passing the id from the card's tag as
		    // MaterialId.
		    manage_00_00_AddressCard_cerr.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	if(manage_00_00_AddressCard.getTag()!=null)
	    	    	{
	    	    		Intent Intent00=new Intent(manage_00_00.this,manage_00_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("MaterialId", manage_00_00_AddressCard.getTag().toString().trim());
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						manage_00_00.this.startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
	    	    	}
	    	    }
	    	});
		    
		    manage_00_00_AddressCard_close.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	manage_00_00_AddressCard.setVisibility(View.INVISIBLE);
	    	    }
	    	});
		    
		    // Tapping the card itself also hides it.
		    manage_00_00_AddressCard.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	manage_00_00_AddressCard.setVisibility(View.INVISIBLE);
	    	    }
	    	});
        	
	        // The address panel opens only when location permission is granted.
	        manage_00_00_Address_Select.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	if(permissionlist.GET_LOCATION())
	    	    		manage_00_00_Address.setVisibility(View.VISIBLE);
	    	    }
	    	});
	        
	        // Each level header sets AddressType before calling GetAddressList, which reads it to
	        // choose which list to build.
	        manage_00_00_Address_Province.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	AddressType=0;
	    	    	manage_00_00_Address_ListViewMain.setVisibility(View.VISIBLE);
	    	    	GetAddressList();
	    	    }
	    	});
	        
	        manage_00_00_Address_City.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	AddressType=1;
	    	    	manage_00_00_Address_ListViewMain.setVisibility(View.VISIBLE);
	    	    	GetAddressList();
	    	    }
	    	});
	        
	        
	        manage_00_00_Address_Area.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	AddressType=2;
	    	    	manage_00_00_Address_ListViewMain.setVisibility(View.VISIBLE);
	    	    	GetAddressList();
	    	    	
	    	    }
	    	});
	        
	        // Joins the three header texts; for example, texts A, B and C give KeyWord "ABC". A
	        // non-empty result is stored for this user, and the list is reloaded with the new
	        // place name.
	        manage_00_00_Address_Submit.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
					
					String MyAddress=(manage_00_00_Address_Province.getText().toString()) + 
							(manage_00_00_Address_City.getText().toString()) + 
							(manage_00_00_Address_Area.getText().toString());
					if(!(MyAddress.equals("")||MyAddress.equals("null")))
					{
						KeyWord=MyAddress;
						// Both calls use the key "MyAddress" and UserInfo[0], and they run in this
						// order. This is the value the t01_04_00 lookup in Initialization reads
						// back on the next start.
						TagData.t01_02_01(new String[] { "MyAddress", UserInfo[0] });
						TagData.t01_01_00(new String[] { KeyWord, "MyAddress", UserInfo[0] });
					}
					// An empty join keeps the old KeyWord, but the panel still closes and the list
					// still reloads.
					manage_00_00_Address_Select.setText(KeyWord);
					manage_00_00_Address.setVisibility(View.GONE);
					GetList();
	    	    }
	    	});
	        
	        manage_00_00_Address_Close.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	manage_00_00_Address.setVisibility(View.GONE);
	    	    }
	    	});
	        
	        
	        
	        // Slides the tool panel out to the right or back in. The offset is the panel's width
	        // plus 10dp so it moves fully past its edge; for example, a 300px panel at density 2
	        // moves 320px. Visibility is set right after the animation starts, so it already holds
	        // the final state while the animation plays.
	        manage_00_00_tools_up.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
	    	    	int Width=manage_00_00_tools.getWidth()+dpToPx(manage_00_00.this, 10);
	    	    	if(manage_00_00_tools.getVisibility()==View.VISIBLE)
	    	    	{
	    	    		translateAnimation = new TranslateAnimation(0, Width, 0, 0);//向右平移
	    	    		translateAnimation.setDuration(AnimationTime);
	    	    		animationSet= new AnimationSet(true);
	    	    		animationSet.addAnimation(translateAnimation);
	    	    		manage_00_00_tools.startAnimation(animationSet);
	    	    		manage_00_00_tools.setVisibility(View.INVISIBLE);
	    	    		
	    	    		RotateAnimation rotateAnimation=new RotateAnimation(0,90,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//定义一个动画
	    				rotateAnimation.setDuration(100);//动画持续时间（0.1s）（毫秒）
	    				rotateAnimation.setRepeatCount(1);//重复次数（1+1）遍
	    				rotateAnimation.setRepeatMode(Animation.RESTART);
	    				rotateAnimation.setInterpolator(new LinearInterpolator());//加一个线性效果的插补器，没有它动画会加速
	    				manage_00_00_tools_up.startAnimation(rotateAnimation);
	    	    	}
	    	    	else
	    	    	{
	    	    		translateAnimation = new TranslateAnimation(Width, 0, 0, 0);//向左平移
	    	    		translateAnimation.setDuration(AnimationTime);
	    	    		animationSet= new AnimationSet(true);
	    	    		animationSet.addAnimation(translateAnimation);
	    	    		manage_00_00_tools.startAnimation(animationSet);
	    	    		manage_00_00_tools.setVisibility(View.VISIBLE);
	    	    		
	    	    		RotateAnimation rotateAnimation=new RotateAnimation(90,0,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//定义一个动画
	    				rotateAnimation.setDuration(100);//动画持续时间（0.1s）（毫秒）
	    				rotateAnimation.setRepeatCount(1);//重复次数（1+1）遍
	    				rotateAnimation.setRepeatMode(Animation.RESTART);
	    				rotateAnimation.setInterpolator(new LinearInterpolator());//加一个线性效果的插补器，没有它动画会加速
	    				manage_00_00_tools_up.startAnimation(rotateAnimation);
	    	    	}
	    	    }
	    	});
	        
	        // Opens main_03_00 with the same user, system and teaching extras as the other child
	        // activities.
	        manage_00_00_tools_set.setOnClickListener(new View.OnClickListener() 
	        {
	    	    @Override
	    	    public void onClick(View v)
	    	    {
					Intent Intent00=new Intent(manage_00_00.this,main_03_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					manage_00_00.this.startActivityForResult(Intent00, Machine_Teach_ID.Man_00_00);
	    	    }
	    	});
	        
	        
	        // On API 23 and above, location starts at once only if fine location is already
	        // granted. Otherwise it waits for onRequestPermissionsResult.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
				{
					GetLocation();
				}	
			}
	        
	        // The first load uses the saved or default KeyWord. Distances appear once a fix
	        // arrives.
	        GetList();
	        
		}
		catch(Exception e)
		{
			Toast.makeText(this, "异常01:"+e.getMessage(),Toast.LENGTH_LONG).show();		
		}
	}

	/**
	 * Reloads only when a child activity returns result code Man_00_01 with Change set to true.
	 * Any other result, or no data, leaves the list as it is.
	 */
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null)
			if(data.getBooleanExtra("Change",false)&&Resultcode==Machine_Teach_ID.Man_00_01)
				GetList();//刷新数据
	}
	
	/**
	 * Location starts here only for request code 14 when the first result is granted.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 14)
        	if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        		GetLocation();
    }
	
	/**
	 * Location updates are removed only if GetLocation got as far as creating locationManager.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	    if(locationManager!= null)
	    {	    	
	    	locationManager.removeUpdates(locationListener);
	    }
	}
	
	/**
	 * Fetches the records for KeyWord through MySwitch. On success it takes the returned list as
	 * the new MyDetailsList, sorts it, toggles the empty-state text and refreshes the list. If the
	 * map is open, it also redraws the markers the same way the map toggle does. On failure the
	 * old list stays.
	 */
	private void GetList()
	{
		manage_00_00_ListView.setVisibility(View.VISIBLE);
		MySwitch client=new MySwitch();
		client.SetSwitch(this, KeyWord,1, SystemInfo,UserInfo, new MyHandler()
        {
	            @Override
	            public void onSuccess(Object content)
	            {
	                super.onSuccess(content);
	                // The result is cast to a Machine_00 list. The adapter picks up the new object
	                // because it reads this field.
	                MyDetailsList=(ArrayList<Machine_00>)content;
	                // The new records get the last known position and its order, as updateLocationUI gives.
	                SortByDistance(Double.parseDouble(lat), Double.parseDouble(lon));
	                if(MyDetailsList.size()>0)
	                	manage_00_00_NullData.setVisibility(View.INVISIBLE);
	            	else
	            		manage_00_00_NullData.setVisibility(View.VISIBLE);
	                
	                mbaseAdapter.notifyDataSetChanged();
	                
	                if(manage_00_00_MapView.getVisibility()==View.VISIBLE)
	                {
	        			for(MyMarkerOptions markerOptions:MarkerList)
	        				tencentMap.removeOverlay(markerOptions.getMarker());
	        			MarkerList.clear();
	        			
		    	    	if(MyDetailsList.size()>0)
		    	    	{
			    			for(Machine_00 Detail:MyDetailsList)
			    			{
	    	    				if(Detail.getLatt00005().getLatitude()!=0)
	    	    				{
	    	    					int color=Color.rgb(255, 255, 255);
	    	    					FixedMarker(Detail,Machine_Teach_ID.Man_00_00_GPS,color);
	    	    				}
			    			}
		    	    	}
	                }
	            }
	            @Override
	            public void onFailure(Object content)
	            {
	                super.onFailure(content);
	            }
	    });
	}
	/**
	 * Used by both row builders. The distance container is set only for record rows.
	 */
	private class ViewHolder
	{
		LinearLayout manage_00_00_mode_distance;
		TextView manage_00_00_mode_id;
		TextView manage_00_00_mode_01;
	}
	/**
	 * Builds a record row for Myadapter_mainlist, reusing convertView and its ViewHolder when one
	 * is given. The row number is position plus 1, and a stored name of "null" shows a
	 * placeholder. The distance container is emptied every time so a recycled row does not keep an
	 * old label.
	 */
	public View CreateControl00(LayoutInflater inflater,View convertView, int position,ViewGroup parent)
	{
		Machine_00 spot = MyDetailsList.get(position);
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.manage_00_00_mode, parent,false);
			holder=new ViewHolder();
			holder.manage_00_00_mode_id=(TextView)convertView.findViewById(R.id.manage_00_00_mode_id);
			holder.manage_00_00_mode_01=(TextView)convertView.findViewById(R.id.manage_00_00_mode_01);
			holder.manage_00_00_mode_distance=(LinearLayout)convertView.findViewById(R.id.manage_00_00_mode_distance);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		
		holder.manage_00_00_mode_id.setText(" "+(position+1)+" ");
		holder.manage_00_00_mode_01.setText((spot.gett00001().equals("null")?"未知":spot.gett00001()));
		holder.manage_00_00_mode_distance.removeAllViews();
		// Distances are drawn only after a fix, because lat and lon stay "0" until
		// updateLocationUI runs. A getDistance result of 999999 gets no label.
		if(Double.parseDouble(lat)!=0&&Double.parseDouble(lon)!=0)
		{
			int Distance=spot.getDistance();
			if(Distance!=999999)
				CreateDistance(this,holder.manage_00_00_mode_distance,Distance);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() 
    	{
    	    @Override
    	    public void onClick(View v)
    	    {
    	    	
    	    }
    	});
		
		return convertView;
	}
	/**
	 * Appends an 8dp dot and a label such as "350米" in 8sp text to the given container, and
	 * returns that same container.
	 */
	private LinearLayout CreateDistance(Context context,LinearLayout linearLayout,int Distance)
	{
		 TextView icon =new TextView(context);
	     LinearLayout.LayoutParams icon0101=new LinearLayout.LayoutParams(dpToPx(context, 8), dpToPx(context, 8));
	     icon.setLayoutParams(icon0101);
	     icon.setBackgroundResource(R.drawable.wms_33_145);
	     linearLayout.addView(icon);
	     
	     TextView text =new TextView(context);
	     LinearLayout.LayoutParams text0101=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	     text0101.setMargins(dpToPx(context, 2), 0, dpToPx(context, 10), 0);
	     text.setLayoutParams(text0101);
	     text.setText(Distance+"米");
	     text.setTextColor(Color.parseColor("#90000000"));
	     text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
	     linearLayout.addView(text);
	     return linearLayout;
	}
	/**
	 * Converts dp to whole pixels for the current screen. The cast truncates, so 2.5dp at density
	 * 1.5 gives 3.75 and returns 3.
	 */
	public static int dpToPx(Context context, float dp) 
	{  
		  return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  context.getResources().getDisplayMetrics());  
	}
	
	/**
	 * Runs only with location permission. It prefers the GPS provider, falls back to the network
	 * provider, and returns quietly if neither is enabled. A last known fix centres the map at
	 * zoom 19 and fills in the list distances at once. After that, locationListener receives
	 * updates at most every 1000 ms or 1 m of movement.
	 */
	private void GetLocation()
	{		
		try
		{
			if(permissionlist.GET_LOCATION())
			{
				locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);	// 获取系统的 LocationManager 服务
				List<String> providers = locationManager.getProviders(true);
			    if (providers.contains(LocationManager.GPS_PROVIDER)) 
			    {  
			    	locatProvider = LocationManager.GPS_PROVIDER;
			    } 
			    else if (providers.contains(LocationManager.NETWORK_PROVIDER))
			    { 
			    	locatProvider = LocationManager.NETWORK_PROVIDER;
			    }
			    else
			    {
			    	return;
			    }
		        Location location = locationManager.getLastKnownLocation(locatProvider);
	            if(location!=null)
	            {			            	
	            	Mylocat=new MyLatLng(location.getLatitude(),location.getLongitude());
	            	
	                // The map takes converted coordinates, so the raw fix goes through GpsGoBDQQ
	                // first.
	                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
                	tencentMap.setZoom(19);
                	tencentMap.moveCamera(cameraUpdate);
                	
                	updateLocationUI(location);
	            }
	            locationManager.requestLocationUpdates(locatProvider, 1000, 1, locationListener);
			}
		}
		catch(Exception e)
		{
			Toast.makeText(this, "异常02:"+e.getMessage(),Toast.LENGTH_LONG).show();		
		}
	}
	
	/**
	 * Only onLocationChanged does any work. Provider and status changes are ignored.
	 */
	LocationListener locationListener = new LocationListener()
    {

	    @Override
	    public void onStatusChanged(String provider, int status, Bundle extras)
	    {
	    	
	    }
		
		@Override
	    public void onProviderEnabled(String provider)
	    {

	    }

		@Override
	    public void onProviderDisabled(String provider)
	    {

	    }

		@Override
	    public void onLocationChanged(Location location)
	    {
			if (location != null)
				updateLocationUI(location); //不为空,显示地理位置经纬度
	    }
    };
    
    /**
     * Stores the fix in lat, lon and Mylocat, then moves or creates the own-location marker. It
     * re-sorts the list and appends the distance from the fix to each place marker's title.
     */
    private void updateLocationUI(Location location)
	{
    	lat=location.getLatitude()+"";
    	lon=location.getLongitude()+"";
    	Mylocat=new MyLatLng(location.getLatitude(),location.getLongitude());
    	// The own-location marker follows each fix; it is added here if there was no fix at start.
    	if(mymarker==null)
    		MyMarker();
    	else
    		mymarker.setPosition(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
    	SortByDistance(location.getLatitude(), location.getLongitude());
    	mbaseAdapter.notifyDataSetChanged();
    	
    	for(MyMarkerOptions markerOptions:MarkerList)
    	{
    		int Distance=markerOptions.getDistance(location.getLatitude(), location.getLongitude());
    		String DistanceTxt="";
    		// Beyond 5000 the title shows km with two decimals; otherwise it shows whole metres.
    		// For example, 7500 gives " 距离:7.50km" and 4200 gives " 距离:4200m".
    		if(Distance>5000)
    		{
    			DistanceTxt=" 距离:"+String.format("%.2f",((float)Distance/(float)1000))+"km";
    		}
    		else
    			DistanceTxt=" 距离:"+Distance+"m";
    		// The stored base title is reused each time, so distances do not pile up over repeated
    		// fixes.
    		markerOptions.getMarker().setTitle(markerOptions.getTitle()+DistanceTxt);
    	}
	}
    
    
    /**
     * Adds one place marker for a record with a nonzero latitude. type chooses the conversion to
     * map coordinates: Man_00_00_Baidu uses convert_BD2QQ, Man_00_00_GPS uses convert_GPS2QQ, and
     * any other value keeps the stored coordinates. The icon is the marker bitmap with a centred
     * character and an edge overlay, scaled to 50×65 px. The marker carries the record as its tag
     * and is recorded in MarkerList.
     */
    public void FixedMarker(Machine_00 machine_00,int type,int color)
    {
		if(machine_00.getLatt00005().getLatitude()!=0)
		{
			String Sign="停";
			MyLatLng latLng = machine_00.getLatt00005();
			String Title="导航到这里";
			String Address="";
		    if(type==Machine_Teach_ID.Man_00_00_Baidu&&latLng!=null)
				latLng=GpsGoBDQQ.convert_BD2QQ(latLng);
			else if(type==Machine_Teach_ID.Man_00_00_GPS&&latLng!=null)
				latLng=GpsGoBDQQ.convert_GPS2QQ(latLng);
			
			Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.marker_ico);
			Bitmap source01 = BitmapFactory.decodeResource(getResources(), R.drawable.marker_edge);
			// A mutable ARGB copy is needed because decoded resources are immutable and cannot be
			// drawn on or changed with setPixel.
			Bitmap result=source.copy(Bitmap.Config.ARGB_8888, true);
			// Recolouring turns every visible pixel (alpha above 5) that is not near-white (some
			// channel below 235) into color. The value -1, which is also opaque white, skips it.
			if(color!=-1)
			{
				for (int x=0;x<result.getWidth();x++)
		    		for (int y=0;y<result.getHeight();y++)
		    		{
						int pixel=result.getPixel(x, y);
						int pixelA = Color.alpha(pixel);
						int pixelR = Color.red(pixel);
						int pixelG = Color.green(pixel);
						int pixelB = Color.blue(pixel);
					    if(pixelA>5&&(pixelR<235||pixelG<235||pixelB<235))
					    	result.setPixel(x, y,color);
				    }
			}
	    	Canvas canvas = new Canvas(result);
	    	Paint paint = new Paint();
	    	paint.setColor(Color.WHITE);
	    	paint.setTextSize(45);
	    	paint.setAntiAlias(true);
	    	paint.setTextAlign(Paint.Align.CENTER);
	    	// Sets the baseline so the text's vertical centre sits 8px above the bitmap's middle.
	    	// drawText places the baseline, so half the text height minus the descent is added to
	    	// that point.
	    	float textCenterVerticalBaselineY = canvas.getHeight()/2f-8;
	    	Paint.FontMetrics fontMetrics = paint.getFontMetrics();
	    	float distance = (fontMetrics.descent - fontMetrics.ascent)/ 2 - fontMetrics.descent;
	    	textCenterVerticalBaselineY = textCenterVerticalBaselineY+ distance;
	    	canvas.drawText(Sign,canvas.getWidth()/2f,textCenterVerticalBaselineY,paint);
	    	// The edge bitmap is drawn last so that it lies over the character.
	    	canvas.drawBitmap(source01, 0, 0, paint);
			Bitmap theBitmap=Bitmap.createScaledBitmap(result, 50, 65, true);
			BitmapDescriptor custommy01=BitmapDescriptorFactory.fromBitmap(theBitmap);
			MarkerOptions optionsmy01=new MarkerOptions().position(latLng.getQQLatLng()).icon(custommy01);
			
			optionsmy01.title(Title)
					.snippet(Address)
					.tag(machine_00);
			// This local variable shadows the mymarker field, so the own-location marker is left
			// as it is.
			Marker mymarker=tencentMap.addMarker(optionsmy01);
			mymarker.setVisible(true);
			// Keeps the unconverted coordinates so that getDistance in updateLocationUI compares
			// them with the raw GPS fix.
			MarkerList.add(new MyMarkerOptions(optionsmy01,mymarker, Title, Address,machine_00.getLatt00005()));
		}
    }
    
    
    /**
     * Every record gets the given position before sorting, so the order Machine_00 defines
     * can use the fresh coordinates. The caller redraws the list in that order.
     */
    private void SortByDistance(double latitude, double longitude)
    {
    	for(Machine_00 detail :MyDetailsList)
    	{
    		detail.setLat2(latitude);
    		detail.setLon2(longitude);
    	}
    	Collections.sort(MyDetailsList);
    }
    
    /**
     * Creates the own-location marker at Mylocat, converted for the map. Its 50×50 px icon is
     * anchored at its centre so the compass rotation turns it in place. The tag is a Machine_00
     * named "我的位置", the value the marker click handler uses to ignore this marker.
     */
    public void MyMarker()
	{
		MyLatLng latLng00=GpsGoBDQQ.convert_GPS2QQ(Mylocat);
		
		Machine_00 Mymachine_00=new Machine_00();
		Mymachine_00.sett00001("我的位置");
		Mymachine_00.sett00005(Mylocat.getLatitude()+","+Mylocat.getLongitude());
		
		Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.wms_33_141);
		Bitmap theBitmap=Bitmap.createScaledBitmap(source, 50, 50, true);
		BitmapDescriptor custommy01=BitmapDescriptorFactory.fromBitmap(theBitmap);
		myMarkerOptions = new MarkerOptions().position(latLng00.getQQLatLng()).icon(custommy01).anchor(0.5f, 0.5f);
		
		myMarkerOptions.title("我的位置")
				.tag(Mymachine_00);
		mymarker=tencentMap.addMarker(myMarkerOptions);
		
		mymarker.setVisible(true);
	}
	
	/**
	 * Fetched in Initialization, registered in onResume and released in onPause, so no readings
	 * arrive while the activity is paused.
	 */
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor magnetometer;


	@Override
	protected void onResume()
	{
	    super.onResume();
	    sensorManager.registerListener(this,accelerometer, SensorManager.SENSOR_DELAY_GAME);
	    sensorManager.registerListener(this,magnetometer, SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	protected void onPause() 
	{
	    super.onPause();
	    sensorManager.unregisterListener(this, accelerometer);
	    sensorManager.unregisterListener(this, magnetometer);
	}


	/**
	 * The latest reading of each sensor. The flags keep orientation from being computed until both
	 * sensors have reported at least once.
	 */
	private float[] lastAccelerometer = new float[3];
	private float[] lastMagnetometer = new float[3];
	private boolean lastAccelerometerSet =false;
	private boolean lastMagnetometerSet = false;
	/**
	 * The duration in ms of the tool panel slide.
	 */
	int AnimationTime=200;
	/**
	 * Stores each reading, then, once both sensors have data, computes the rotation matrix and the
	 * orientation. orientation[0] is the azimuth in radians; for example, π/2 becomes 90 degrees,
	 * which rotates the own-location marker. Before the first fix there is no marker, so the
	 * result is dropped.
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if (event.sensor ==accelerometer)
		{
			System.arraycopy(event.values,0, lastAccelerometer,0, event.values.length );
			lastAccelerometerSet = true;
		}
		else if (event.sensor ==magnetometer)
		{
			System.arraycopy(event.values,0, lastMagnetometer,0, event.values.length );
			lastMagnetometerSet = true;
		}        
		if (lastAccelerometerSet && lastMagnetometerSet)
		{
			float[] rotationMatrix =new float[9];
			float[] orientation =new float[3];
			SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer);
			SensorManager.getOrientation(rotationMatrix,orientation);
			float azimuthInRadians = orientation[0];
			float azimuthInDegrees = (float) (Math.toDegrees(azimuthInRadians));
	        if(mymarker!=null)
	        {
	        	mymarker.setRotation(azimuthInDegrees);
	        }
		}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}
	/**
	 * Refills AddressStr for the level in AddressType: all provinces, the cities of Province, or
	 * the areas of Province and City. A level whose parent pick is still null gives an empty list,
	 * which hides the list and shows the empty text. For example, tapping the city header before
	 * picking a province shows the empty state.
	 */
	private void GetAddressList()
	{
		try
		{
			AddressStr.clear();
			if(AddressType==0)
			{
				for(Result details:mycitys.getResult())
					AddressStr.add(details.getProvince());
			}                           
			else if(AddressType==1)
			{
				if(Province!=null)
				{
					for(Result ProvinceDetail:mycitys.getResult())
					{
						if(Province.equals(ProvinceDetail.getProvince()))
						{
							for(Citys CityDetail:ProvinceDetail.getCitys())
							{
								AddressStr.add(CityDetail.getCity());
							}
						}
					}
				}
			}
			else if(AddressType==2)
			{
				if(Province!=null&&City!=null)
				{
					for(Result ProvinceDetail:mycitys.getResult())
					{
						if(Province.equals(ProvinceDetail.getProvince()))
						{
							for(Citys CityDetail:ProvinceDetail.getCitys())
							{
								if(City.equals(CityDetail.getCity()))
								{
									for(Areas AreaDetail:CityDetail.getAreas())
										AddressStr.add(AreaDetail.getArea());
								}
							}
						}
					}
				}
			
			}
			if(AddressStr.size()==0)
			{
				manage_00_00_Address_ListView.setVisibility(View.GONE);
				manage_00_00_Address_NullData.setVisibility(View.VISIBLE);
			}
			else
			{
				manage_00_00_Address_ListView.setVisibility(View.VISIBLE);
				manage_00_00_Address_NullData.setVisibility(View.GONE);
			}
			AddressAdapter.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			Toast.makeText(this, e.getMessage(),Toast.LENGTH_LONG).show();		
		}
	}
	/**
	 * The adapter over AddressStr, with rows built by CreateConAddress. It does not keep the list
	 * passed in; count and items always read the field.
	 */
	private class MyadapterAddress extends BaseAdapter
    {
		private LayoutInflater inflater;

	    public MyadapterAddress(Context context,List<String> data)
	    {
	    	inflater = LayoutInflater.from(context);
	    }
	    @Override
	    public int getCount()
	    {
	        return AddressStr.size();
	    }

	    @Override
	    public Object getItem(int position)
	    {
	        return AddressStr.get(position);
	    }

	    @Override
	    public long getItemId(int position)
	    {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView,ViewGroup parent)
	    {
	        View View00 = CreateConAddress(inflater,convertView,position,parent);
	        return View00;
	        
	    }
    }
	/**
	 * Builds an address row from the same row layout as the records. Tapping a row stores the pick
	 * for the current level and clears the levels below it, so a new province empties city and
	 * area. A city or area pick is ignored while its parent picks are null. The picker list closes
	 * after any tap, even an ignored one.
	 */
	public View CreateConAddress(LayoutInflater inflater,View convertView, int position,ViewGroup parent)
	{
		final String spot = AddressStr.get(position);
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.manage_00_00_mode, parent,false);
			holder=new ViewHolder();
			holder.manage_00_00_mode_id=(TextView)convertView.findViewById(R.id.manage_00_00_mode_id);
			holder.manage_00_00_mode_01=(TextView)convertView.findViewById(R.id.manage_00_00_mode_01);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		
		holder.manage_00_00_mode_id.setText(" "+(position+1)+" ");
		holder.manage_00_00_mode_01.setText(spot);
		convertView.setOnClickListener(new View.OnClickListener() 
    	{
    	    @Override
    	    public void onClick(View v)
    	    {
    	    	if(AddressType==0)
    	    	{
    	    		Province=spot;
    	    		manage_00_00_Address_Province.setText(Province);
    	    		City=null;
    	    		manage_00_00_Address_City.setText("");
    	    		Area=null;
    	    		manage_00_00_Address_Area.setText("");
    	    	}
    	    	else if(AddressType==1)
    	    	{
    	    		if(Province!=null)
    	    		{
	    	    		City=spot;
	    	    		manage_00_00_Address_City.setText(City);
	    	    		Area=null;
	    	    		manage_00_00_Address_Area.setText("");
    	    		}
    	    	}
    	    	else if(AddressType==2)
    	    	{
    	    		if(Province!=null&&City!=null)
    	    		{
	    	    		Area=spot;
	    	    		manage_00_00_Address_Area.setText(Area);
    	    		}
    	    	}
				manage_00_00_Address_ListViewMain.setVisibility(View.GONE);
    	    }
    	});
		return convertView;
	}
	
	/**
	 * Shows a chooser with one row for each installed app among three fixed package names, or a
	 * toast if none is installed. Each row hides the chooser and calls CallNavigationStrart with
	 * the coordinate string, the name, 1, 2 or 3 for the first, second or third package, and true.
	 * The chooser is emptied first so rows do not add up across calls.
	 */
	public void NavigateAddress(final String latlng,final String name)
	{
		try
		{
			String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
			String GAODE_PACKAGENAME = "com.autonavi.minimap";
			String TENCENT_PACKAGENAME = "com.tencent.map";
			if(!(isInstallByread(BAIDU_PACKAGENAME)||isInstallByread(GAODE_PACKAGENAME)||isInstallByread(TENCENT_PACKAGENAME)))
			{
				Toast.makeText(this, "您尚未安装地图",Toast.LENGTH_LONG).show();
			}
			else
			{
				manage_00_00_navigation_main.setVisibility(View.VISIBLE);
				manage_00_00_navigation.removeAllViews();
				if(isInstallByread(BAIDU_PACKAGENAME))
				{
					LinearLayout ly=new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0,0);
					lyparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin=20;
					lyparams.leftMargin=20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
					
					TextView tv=new TextView(this);
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0,0);
					tvparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					tv.setTextColor(Color.parseColor("#95000000"));
					tv.setText("百度地图");
					tv.setLayoutParams(tvparams);
					tv.setTextSize(16);
					ly.addView(tv);
					
					manage_00_00_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() 
			    	{
			    	    @Override
			    	    public void onClick(View vv)
			    	    {
			    	    	manage_00_00_navigation_main.setVisibility(View.INVISIBLE);
			    	    	callnavigation.CallNavigationStrart( latlng,name,1,true);
			    	    }
			    	});
				}
				
				if(isInstallByread(GAODE_PACKAGENAME))
				{
					LinearLayout ly=new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0,0);
					lyparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin=20;
					lyparams.leftMargin=20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
					
					TextView tv=new TextView(this);
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0,0);
					tvparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					tv.setTextColor(Color.parseColor("#95000000"));
					tv.setText("高德地图");
					tv.setLayoutParams(tvparams);
					tv.setTextSize(16);
					ly.addView(tv);
					
					manage_00_00_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() 
			    	{
			    	    @Override
			    	    public void onClick(View vv)
			    	    {
			    	    	manage_00_00_navigation_main.setVisibility(View.INVISIBLE);
			    	    	callnavigation.CallNavigationStrart( latlng,name,2,true);
			    	    }
			    	});
				}
				
				if(isInstallByread(TENCENT_PACKAGENAME))
				{
					LinearLayout ly=new LinearLayout(this);
					LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0,0);
					lyparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					lyparams.topMargin=20;
					lyparams.leftMargin=20;
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(lyparams);
					
					TextView tv=new TextView(this);
					LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0,0);
					tvparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
					tvparams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					tv.setTextColor(Color.parseColor("#95000000"));
					tv.setText("腾讯地图");
					tv.setLayoutParams(tvparams);
					tv.setTextSize(16);
					ly.addView(tv);
					
					manage_00_00_navigation.addView(ly);
					ly.setOnClickListener(new View.OnClickListener() 
			    	{
			    	    @Override
			    	    public void onClick(View vv)
			    	    {
			    	    	manage_00_00_navigation_main.setVisibility(View.INVISIBLE);
			    	    	callnavigation.CallNavigationStrart( latlng,name,3,true);
			    	    }
			    	});
				}
			}
		}
		catch(Exception e)
		{
        	Toast.makeText(this, "NavigateAddress 打开地图失败\n"+e.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
	/**
	* 如果包名存在，说明有安装该应用
	*/
	private boolean isInstallByread(String packagename)
	{
		return callnavigation.isInstallByread(packagename);
	}
	/**
	 * Chooses the guide script from TeachingModeId. Any other id does nothing.
	 */
	public void Steps_manage()
	{
		if(TeachingModeId==Machine_Teach_ID.Man_00_00)
			Steps_01();
		else if(TeachingModeId==Machine_Teach_ID.Man_01_00)
			Steps_02();
	}
	public void Steps_01()
	{	
		// Stepping blocks repeated taps until the step animation's handler clears it.
		if(!Stepping)
		{
			Stepping=true;
			// Step 0 shows its message and points the guide at the add button.
			switch(Steps)
			{
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(findViewById(R.id.manage_00_00_Add), -1, true, 0, -50, true, new Machine_Teach_Handler()
					{
						@Override
						public void onSuccess(Object content){
							super.onSuccess(content);
							Stepping=false;
						}});
					break;
			}
		}
	}
	/**
	 * Uses the same Stepping guard as Steps_01. Step 0 points at the first list row; if there are
	 * no rows, it shows a toast and finishes the activity.
	 */
	public void Steps_02()
	{	
		if(!Stepping)
		{
			Stepping=true;
			switch(Steps)
			{
				case 0:
					teachingmode_msg.setText("选择客户");
					// getChildCount counts the row views currently laid out, not the records, so
					// this check depends on the list having been drawn.
					if(manage_00_00_ListView.getChildCount()==0)
					{
						Toast.makeText(this, "没有免费车场，请先添加客户",Toast.LENGTH_LONG).show();
						finish();
						break;
					}
					machine_teach.setViewAnimation(manage_00_00_ListView.getChildAt(0), 1, true, 0, 50, true, new Machine_Teach_Handler()
					{
						@Override
						public void onSuccess(Object content){
							super.onSuccess(content);
							Stepping=false;
						}});
					break;
			}
		}
	}
	/**
	 * The adapter over MyDetailsList, with rows built by CreateControl00. It reads the field on
	 * each call, so GetList can assign a new list and notifyDataSetChanged is enough to show it.
	 */
	private class Myadapter_mainlist extends BaseAdapter
    {
		private LayoutInflater inflater;

	    public Myadapter_mainlist(Context context,List<Machine_00> data)
	    {
	    	inflater = LayoutInflater.from(context);
	    }
	    @Override
	    public int getCount()
	    {
	        return MyDetailsList.size();
	    }

	    @Override
	    public Object getItem(int position)
	    {
	        return MyDetailsList.get(position);
	    }

	    @Override
	    public long getItemId(int position)
	    {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView,ViewGroup parent)
	    {
	        View View00 = CreateControl00(inflater,convertView,position,parent);
	        return View00;
	        
	    }
    }
}
