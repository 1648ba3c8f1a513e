/*
 * An Android screen for creating or editing one record held in a Machine_00, with five exclusive
 * type options, a checkbox, a text field and a map showing the device position. When launched with
 * a MaterialId, it loads the record through MySwitch (code 17) and fills the form; otherwise it
 * starts empty with only the save button. Saving runs a fixed chain: permission check, reverse
 * geocoding of the latest location fix through the Baidu geocoder, then Submit, which sends the
 * record with code 18. Location updates keep the stored fix current, and accelerometer plus
 * magnetometer readings rotate the position marker to the compass heading. A non-normal
 * TeachingModeId wraps the same form inside a teaching layout.
 */
package com.lantaza.gxcw;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.gxcw.backstage.teach.Machine_Teach;
import com.lantaza.gxcw.backstage.teach.Machine_Teach_ID;
import com.lantaza.gxcw.backstage.web.AsynhttpAPI;
import com.lantaza.gxcw.backstage.web.CallNavigation;
import com.lantaza.gxcw.backstage.web.GpsGoBDQQ;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.PermissionList;
import com.lantaza.gxcw.myclass.Machine_00;
import com.lantaza.gxcw.myclass.MyLatLng;
import com.lantaza.gxcw.myclass.address.address;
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

import java.util.List;

public class manage_00_01 extends ActionBarActivity implements SensorEventListener{

	/**
	 * String arrays taken from the launching intent and passed unchanged to every MySwitch
	 * request.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * The record being edited; GetList replaces it with the loaded object, and Submit fills it
	 * from the form before sending.
	 */
	Machine_00 machine_00 = new Machine_00();
	RadioButton manage_00_01_02_radio0;
	RadioButton manage_00_01_02_radio1;
	RadioButton manage_00_01_02_radio2;
	RadioButton manage_00_01_02_radio3;
	RadioButton manage_00_01_02_radio4;
	
	CheckBox manage_00_01_03;
	EditText manage_00_01_04;
	
	LinearLayout ButtonSave;
	LinearLayout ButtonDelete;
	LinearLayout manage_00_01_none;
	CheckBox manage_00_01_none_value;
	
	
	private Sensor accelerometer;
    private Sensor magnetometer;
    private SensorManager sensorManager;
    
	/**
	 * Set only by a successful submit callback; onKeyDown reports it to the caller only when it is
	 * true.
	 */
	boolean Change = false;
	PermissionList permissionlist = new PermissionList(this);
	
	Location Locat = null;
	
	LinearLayout manage_00_01_ButtonMian;
	
	String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
	/**
	 * Base reverse-geocoding URL; GetLocationName appends the key and a location parameter of the
	 * form "lat,lon".
	 */
	String PathUrlABAIDU = "https://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
	
	LinearLayout manage_00_00_MapView;
	MapView mMapView;
	TencentMap tencentMap;
	MarkerOptions myMarkerOptions;
	Marker mymarker;
	/**
	 * Raw device coordinates; they are converted to map coordinates only when drawn, and the first
	 * location fix replaces these starting values.
	 */
	MyLatLng Mylocat = new MyLatLng(39.9042, 116.4074);
	LocationManager locationManager;
	String locatProvider;
	
	String lat = "0";
	String lon = "0";
	
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	FrameLayout teachingmode_main;
	CallNavigation callnavigation;
	
	/**
	 * The latest reading from each sensor; orientation is computed only after both flags below are
	 * true.
	 */
	private float[] lastAccelerometer = new float[3];  
    private float[] lastMagnetometer = new float[3];  
    private boolean lastAccelerometerSet = false;  
    private boolean lastMagnetometerSet = false;  
    
    LocationManager LocatManager;
	String LocatProvider;
	String LocatName;
	/**
	 * Latest location fix, null until the first one arrives; GetLocationName refuses to save while
	 * it is null.
	 */
	Location location;
	
	int Steps = 0;
	boolean Stepping = false;
	
	/**
	 * Read from the intent with Machine_Teach_ID.Normal as the default, so an absent extra gives
	 * the plain layout.
	 */
	int TeachingModeId = 0;
	
	
	/**
	 * On back press the Change result is set only when Change is true. Returning false
	 * for every key still lets other keys reach their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(Change){
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(Machine_Teach_ID.Man_00_01 ,Intent00);
			}
			finish();
		} 
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		if(Intent00.getStringExtra("MaterialId") != null){
			// Only a non-null MaterialId sets the id, so a launch without it keeps machine_00's
			// initial id.
			machine_00.sett00000(Intent00.getStringExtra("MaterialId"));
		}
		
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
		if(TeachingModeId != Machine_Teach_ID.Normal){
			// The form layout is inflated inside the teaching layout, so the findViewById calls in
			// Initialization find the same form views in both modes.
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				}
			});
			
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_00_01, teachingmode_include ,false));
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_00_01);
		}
		// Must run before the branch below, because GetList and the posted runnable use the views
		// and ButtonSave created here.
		Initialization();
		// A non-empty id means an existing record: its data is loaded and the extra option row is
		// shown. An empty id hides that row and shows only the save button.
		if(!machine_00.gett00000().equals("")){
			GetList();
			manage_00_01_none.setVisibility(View.VISIBLE);
		}else{
			// The button swap is posted to the view's queue, so it runs on the UI thread after
			// onCreate returns.
			manage_00_01_ButtonMian.post(new Runnable(){
				@Override
				public void run() {
					manage_00_01_ButtonMian.removeAllViews();
					manage_00_01_ButtonMian.addView(ButtonSave);
					manage_00_01_none.setVisibility(View.GONE);
				}
			});
			
		}
	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 14 is handled, and only the first grant result is checked; a denial
        // leaves location off.
        if (requestCode == 14) {
    		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
    			GetLocation();
            }
    	}
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered on resume and removed on pause, so no sensor events arrive
        // while the screen is not in the foreground.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is only set inside GetLocation, so it stays null if location never
        // started.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
    
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == accelerometer) {  
            // The readings are copied into the activity's own arrays, so later reuse of the
            // event's values array does not change the stored values.
            System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);  
            lastAccelerometerSet = true;  
        } else if (event.sensor == magnetometer) {  
            System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);  
            lastMagnetometerSet = true;  
        }  
          
        // After both sensors have reported once, every event from either sensor recomputes the
        // heading from the latest pair.
        if (lastAccelerometerSet && lastMagnetometerSet) {  
            float[] rotationMatrix = new float[9];  
            float[] orientation = new float[3];  
              
            SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer);  
            SensorManager.getOrientation(rotationMatrix, orientation);  
              
            // getOrientation puts the azimuth in index 0, in radians from -π to π; for example
            // 1.5708 rad becomes about 90 degrees.
            float azimuthInRadians = orientation[0];  
            float azimuthInDegress = (float) Math.toDegrees(azimuthInRadians);  
            // The marker only exists after the first location fix, so earlier headings are
            // computed but not shown.
            if(mymarker!=null){
            	mymarker.setRotation(azimuthInDegress);
            }
            
        } 
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	public void Initialization(){
		try{
			// Every lookup below runs inside one try; any exception stops the setup at that point,
			// shows a toast and leaves the later fields null.
			manage_00_01_02_radio0 = (RadioButton)findViewById(R.id.manage_00_01_02_radio0);
			manage_00_01_02_radio1 = (RadioButton)findViewById(R.id.manage_00_01_02_radio1);
			manage_00_01_02_radio2 = (RadioButton)findViewById(R.id.manage_00_01_02_radio2);
			manage_00_01_02_radio3 = (RadioButton)findViewById(R.id.manage_00_01_02_radio3);
			manage_00_01_02_radio4 = (RadioButton)findViewById(R.id.manage_00_01_02_radio4);
			manage_00_01_03 =(CheckBox)findViewById(R.id.manage_00_01_03);
			manage_00_01_04 = (EditText)findViewById(R.id.manage_00_01_04);
			manage_00_01_none = (LinearLayout)findViewById(R.id.manage_00_01_none);
			manage_00_01_none_value = (CheckBox)findViewById(R.id.manage_00_01_none_value);
			manage_00_00_MapView = (LinearLayout)findViewById(R.id.manage_00_00_MapView);
			manage_00_01_ButtonMian = (LinearLayout)findViewById(R.id.manage_00_01_ButtonMian);
			
			// The sensors are looked up here, but listening only starts in onResume.
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			
			// Both buttons are built in code from the shared button layout and placed in
			// manage_00_01_ButtonMian later.
			ButtonSave = CreateButtonContro("提交",R.drawable.wms_33_110);
			ButtonDelete = CreateButtonContro("删除",R.drawable.wms_33_111);
			
			
			
			TencentMapOptions tencentMapOptions = new TencentMapOptions();
			// The map view is created in code and added to the placeholder layout; tencentMap is
			// then used for the camera and the marker.
			mMapView = new MapView(this, tencentMapOptions);
			manage_00_00_MapView.addView(mMapView);
			tencentMap = mMapView.getMap();
			
			ButtonSave.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Saving starts here: GetLocationName geocodes the latest fix, and its success
					// callback calls Submit.
					if (permissionlist.GET_LOCATION()) {
						GetLocationName();
	                }
				}
			});
			ButtonDelete.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// A confirmation dialog; the negative button has a null listener, so it only
					// closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_00_01.this);
	        		builder.setTitle("提示信息");
	        		builder.setMessage("确定删除吗？");
	        		builder.setPositiveButton("确定",  
                    new DialogInterface.OnClickListener() {  
	            	    @Override  
	                    public void onClick(DialogInterface dialog, int which) {  
	            	    	
	                    }  
                    });
	        		builder.setNegativeButton("取消", null);
	        		builder.create().show();
				}
			});
			// On API 23 and above, start location right away if permission is already granted.
			// Otherwise location only starts after a permission grant with request code 14.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					GetLocation();
	            }
			}
			
		}catch(Exception e){
    		Toast.makeText(manage_00_01.this, "异常:"+e.getMessage(), Toast.LENGTH_LONG).show();
    	}
	}
	
	private void GetList(){
		MySwitch client = new MySwitch();
		// Code 17 with the record id loads the record; onSuccess receives a Machine_00 that
		// replaces the current one.
		client.SetSwitch(manage_00_01.this,machine_00.gett00000(), 17, SystemInfo, UserInfo,new MyHandler() {
			@Override
		    public void onSuccess(Object content) {
		        super.onSuccess(content);
		        try{
		        	machine_00 = (Machine_00)content;
				    if(machine_00!=null){
					    // Each option is checked only when the stored text equals its label, so an
					    // unknown value leaves all five unchecked.
					    manage_00_01_02_radio0.setChecked(machine_00.getdt00002().equals("路边"));
					    manage_00_01_02_radio1.setChecked(machine_00.getdt00002().equals("室内"));
					    manage_00_01_02_radio2.setChecked(machine_00.getdt00002().equals("小区"));
					    manage_00_01_02_radio3.setChecked(machine_00.getdt00002().equals("郊外"));
					    manage_00_01_02_radio4.setChecked(machine_00.getdt00002().equals("其他"));
					    manage_00_01_03.setChecked(machine_00.getdt00003().equals("有时间限制"));
					    manage_00_01_04.setText(machine_00.gett00004());
					    
					    
					    // Replaces the button area with the save button once the data has loaded.
					    manage_00_01_ButtonMian.removeAllViews();
						manage_00_01_ButtonMian.addView(ButtonSave);
				    	
				    }
		        }catch(Exception e){
		    		Toast.makeText(manage_00_01.this, "异常02:"+e.getMessage(), Toast.LENGTH_LONG).show();
		    	}
		    }
		    @Override  
		    public void onFailure(Object content) {
		        super.onFailure(content);
		    } 
		});
	}
	
    public void Submit(){
    	// The options are tested in order, and the first checked one sets the type; with none
    	// checked a toast is shown and nothing is sent.
    	if(manage_00_01_02_radio0.isChecked()){
    		machine_00.sett00002("路边");
    	}else if(manage_00_01_02_radio1.isChecked()){
    		machine_00.sett00002("室内");
    	}else if(manage_00_01_02_radio2.isChecked()){
    		machine_00.sett00002("小区");
    	}else if(manage_00_01_02_radio3.isChecked()){
    		machine_00.sett00002("郊外");
    	}else if(manage_00_01_02_radio4.isChecked()){
    		machine_00.sett00002("其他");
    	}else{
    		Toast.makeText(manage_00_01.this, "请选择车位类型", Toast.LENGTH_LONG).show();
    		return;
    	}
    	// The checkbox maps to one of two fixed labels, so t00003 is always set to one of them.
    	if(manage_00_01_03.isChecked()){
    		machine_00.sett00003("有时间限制");
    	}else{
    		machine_00.sett00003("无时间限制");
    	}
    	// The state of the extra option row is always stored, even when that row is hidden for a
    	// new record.
    	machine_00.setNone(manage_00_01_none_value.isChecked());
    	machine_00.sett00004(manage_00_01_04.getText().toString());
    	// t00001 holds the address name set by GetLocationName; while it is empty a toast is shown
    	// and nothing is sent.
    	if(machine_00.gett00001().equals("")){
    		Toast.makeText(manage_00_01.this, "尚未获得地址,稍后再试", Toast.LENGTH_LONG).show();
    		return;
    	}
    	MySwitch client = new MySwitch();
		// The request is asynchronous and finish() follows at once, so the new id set in onSuccess
		// arrives after the activity has closed; the caller is told to reload through setResult.
		client.SetSwitch(manage_00_01.this,machine_00, 18, SystemInfo, UserInfo, new MyHandler() {
		    @Override
		    public void onSuccess(Object content) {
		        super.onSuccess(content);
		        Change = true;
		        String Str = (String)content;
		        // The reply is either the fixed success text or a new id, which is stored as the
		        // record id.
		        if(Str.equals("成功")){
		        	
		        }else{
		        	machine_00.sett00000(Str);
		        }
		    }
		    @Override  
		    public void onFailure(Object content) {
		        super.onFailure(content);
		    } 
		});
		setResult(Machine_Teach_ID.Man_00_01, new Intent().putExtra("Change", true));
		finish();
    }
    public void Delete(){
    	try{
    		// The id must be non-empty and not the literal text "null" before the delete request
    		// (code 19) is sent.
    		if(!machine_00.gett00000().equals("")&&!machine_00.gett00000().equals("null")){
    			MySwitch client = new MySwitch();
        		client.SetSwitch(manage_00_01.this,machine_00.gett00000(), 19, SystemInfo, UserInfo,new MyHandler() {
        			@Override
        		    public void onSuccess(Object content) {
        		        super.onSuccess(content);
        		        Intent Intent00 = new Intent();
						Intent00.putExtra("Change", true);
						setResult(Machine_Teach_ID.Man_00_01 ,Intent00);
						finish();
        		    }
        		    @Override  
        		    public void onFailure(Object content) {
        		        super.onFailure(content);
        		    } 
        		});
        		finish();
    		}
    	}catch(Exception e){
    	
    	}
    	
    }
    
	private void GetLocation(){
	    try{
			if (permissionlist.GET_LOCATION()) {
				locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				// getProviders(true) lists only enabled providers; GPS is preferred over network,
				// and with neither the method returns without listening.
				List<String> providers = locationManager.getProviders(true);
				if (providers.contains(LocationManager.GPS_PROVIDER)) {
					locatProvider = LocationManager.GPS_PROVIDER;
				} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
					locatProvider = LocationManager.NETWORK_PROVIDER;
				} else {
					return;
				}
				// The cached fix, if any, creates the marker and centres the camera at once
				// instead of waiting for the first update.
				Location lastKnownLocation = locationManager.getLastKnownLocation(locatProvider);
				if (lastKnownLocation != null) {
					Mylocat = new MyLatLng(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude());
					if(mymarker==null){
						MyMarker();
					}
					// Device coordinates are converted to the map's coordinate system before
					// moving the camera, at zoom level 19.
					CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(GpsGoBDQQ.convert_GPS2QQ(Mylocat).getQQLatLng());
					tencentMap.setZoom(19);
					tencentMap.moveCamera(cameraUpdate);
					
					updateLocationUI(lastKnownLocation);
				}
				// Updates are removed in onDestroy.
				locationManager.requestLocationUpdates(locatProvider, 1000, 1, locationListener);
			}
	    }catch(Exception e){
    		Toast.makeText(manage_00_01.this, "异常02:"+e.getMessage(), Toast.LENGTH_LONG).show();
    	}
	}
	/**
	 * Updates only refresh the stored fix; the marker keeps the position it was created at, and
	 * only its rotation changes.
	 */
	LocationListener locationListener = new LocationListener() {
	    @Override
	    public void onLocationChanged(Location location) {
	        if (location != null) {
	            updateLocationUI(location);
	        }
	    }

	    @Override
	    public void onStatusChanged(String provider, int status, Bundle extras) {}

	    @Override
	    public void onProviderEnabled(String provider) {}

	    @Override
	    public void onProviderDisabled(String provider) {}
	};
	
	private void updateLocationUI(Location location) {
	    // Both the coordinates and the full Location are kept: GetLocationName reads
	    // this.location, and MyMarker reads Mylocat.
	    Mylocat = new MyLatLng(location.getLatitude(),location.getLongitude());
	    this.location = location;
	}
	public void MyMarker(){
		// The marker is placed at converted map coordinates. Its tag is a Machine_00 holding a
		// name and the raw coordinates as "lat,lon", for example "39.9042,116.4074".
		MyLatLng latLng00 = GpsGoBDQQ.convert_GPS2QQ(Mylocat);
		Machine_00 Mymachine_00 = new Machine_00();
		Mymachine_00.sett00001("我的位置");
		Mymachine_00.sett00005(Mylocat.getLatitude()+","+Mylocat.getLongitude());
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.wms_33_141);
		// The icon is scaled to 50x50 pixels, and the 0.5,0.5 anchor centres it on the position,
		// so setRotation turns it about that point.
		Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap,50,50,true);
		BitmapDescriptor custommy01 = BitmapDescriptorFactory.fromBitmap(scaleBitmap);
		myMarkerOptions = new MarkerOptions().position(latLng00.getQQLatLng()).icon(custommy01).anchor(0.5f,0.5f);
		myMarkerOptions.title("我的位置").tag(Mymachine_00);
		mymarker = tencentMap.addMarker(myMarkerOptions);
		mymarker.setVisible(true);
	}
	
	public void GetLocationName(){
		if(location==null){
			Toast.makeText(manage_00_01.this, "尚未获得地址,稍后再试试", Toast.LENGTH_LONG).show();
			return;
		}
		
		// The raw fix is stored as "lat,lon" text, for example a fix at 31.2, 121.5 gives
		// "31.2,121.5".
		machine_00.sett00005(location.getLatitude()+","+location.getLongitude());
	    // The geocoder is queried with coordinates converted to its own system, while the stored
	    // text above keeps the raw values.
	    MyLatLng BDGPS = GpsGoBDQQ.convert_GPS2BD(new MyLatLng(location.getLatitude(),location.getLongitude()));
		AsynhttpAPI client = new AsynhttpAPI();
    	client.GetInfo(PathUrlABAIDU+"&ak=YOUR_BAIDU_AK&location="+BDGPS.getLatitude()+","+BDGPS.getLongitude(),new MyHandler(){
			@Override
		    public void onSuccess(Object content) {
		        super.onSuccess(content);
		        String reply = (String)content;
		        try{
			        ObjectMapper mapper = new ObjectMapper();
			        address addressmain = mapper.readValue(reply, address.class);
			        // Only status 0 sets a new name; on any other status LocatName keeps its
			        // previous value, which is null before the first success.
			        if(addressmain.getStatus()==0){
			        	// The address parts are joined with no separators: province, city,
			        	// district, town, then the semantic description.
			        	LocatName = addressmain.getResult().getAddressComponent().getProvince()+addressmain.getResult().getAddressComponent().getCity()+
								addressmain.getResult().getAddressComponent().getDistrict()+addressmain.getResult().getAddressComponent().getTown()+
								addressmain.getResult().getSematic_description();
			        }
			        
			        
			        machine_00.sett00001(LocatName);
					// Submit runs from this callback, so the record is only sent after the address
					// name has been set.
					Submit();
			        
		        }catch(Exception e){
		        	// Any parse or null-access failure shows a toast and skips Submit, so nothing
		        	// is saved.
		        	Toast.makeText(manage_00_01.this, "转化地址时失败", Toast.LENGTH_LONG).show();
		        }
		    }
			@Override  
            public void onFailure(Object content) {
        		super.onFailure(content);
        		Toast.makeText(manage_00_01.this, "转化地址失败", Toast.LENGTH_LONG).show();
            } 
			 
		});
	}
	
	public LinearLayout CreateButtonContro(String Name,int Ico){
		// Inflated with no parent so the caller can add it anywhere; passing -1 as Ico leaves the
		// icon background unset.
		LinearLayout View00 = (LinearLayout)View.inflate(this, R.layout.button_mode, null);
		LinearLayout Button_Ico = (LinearLayout)View00.findViewById(R.id.Button_Ico);
		TextView Button_txt = (TextView)View00.findViewById(R.id.Button_txt);
		if(Ico!=-1){
			Button_Ico.setBackgroundResource(Ico);
		}
		Button_txt.setText(Name);
		return View00;
	}
}
