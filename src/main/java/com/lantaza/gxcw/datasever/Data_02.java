/*
 * Stores, finds and exports records of the SQLite table cmsd_t02 through one DataHelper, scoping
 * reads, updates and deletes to a record number t02000 or to t02001, always together with t02007.
 * Inserting picks the next record number from the highest stored one, stamps the current time into
 * t02006, and may raise a counter in cmsd_t01. The list and export queries share the same optional
 * keyword filter, which adds a LIKE test on t02001, t02002 and t02003. The export writes the
 * matching rows as tab-separated text into the public Downloads folder.
 */
package com.lantaza.gxcw.datasever;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.gxcw.myclass.Machine_02;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//数据表：02设备表
public class Data_02 {
	//connection
	Context context;
	private DataHelper dbOpenHelper;
	/**
	 * Only the context is kept; the helper built here serves every method of the object.
	 */
	public Data_02(Context context,String[] ReceiveArray)
	{dbOpenHelper=new DataHelper(context);	this.context=context;}
	
	/**
	 * 增加
	 * @param Receive 增加的参数
	 */
	public String t02_01_00(Machine_02 Receive){
		//获取系统当前时间
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is formatted once and written into t02006, so it replaces whatever the caller
        // set there.
        String  NowTime = dfTime.format(new Date());//获取当前时间 
		//connection
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//get last
		Cursor cursor = db.rawQuery("select * from cmsd_t02 order by t02000 desc",null);
		// An empty table starts numbering at 200000.
		if(cursor.getCount()==0){			//第一条记录
			Receive.sett02000("200000");
		}else if(cursor.moveToFirst()){		//已有其他数据	
			// String.valueOf turns a null column into the text "null", which the next test
			// catches.
			String LastRecord=String.valueOf(cursor.getString(cursor.getColumnIndex("t02000")));
			if(LastRecord.equals("null")){
				Receive.sett02000("200000");
			}else{
				// Adds one to the last number, e.g. "200004" gives "200005"; a value that is not
				// an integer throws NumberFormatException, which this method does not catch.
				Receive.sett02000(String.valueOf(Integer.valueOf(LastRecord)+1));
			}
		}else{
			Receive.sett02000("200000");
		}
		Receive.sett02006(NowTime);
		cursor.close();
		//insert
		db.execSQL("INSERT INTO cmsd_t02(t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007)values(?,?,?,?,?,?,?,?)"
				               ,new Object[]{
								               Receive.gett02000(),
								               Receive.gett02001(),
								               Receive.gett02002(),
								               Receive.gett02003(),
								               Receive.gett02004(),
								               Receive.gett02005(),
								               Receive.gett02006(),
								               Receive.gett02007()
				               }	
				);
		// When t02003 contains "加急", t01010 is raised by one on the cmsd_t01 row whose t01000
		// equals t02001 and whose t01012 equals t02007.
		if(Receive.gett02003().contains("加急")){
			db.execSQL("update cmsd_t01 set [t01010]=[t01010]+1 where [t01000]=? and [t01012]=?",new Object[]{Receive.gett02001(),Receive.gett02007()});
		}
		// Returns the number assigned above, so callers learn the new record's key.
		return Receive.gett02000();
	}
	
	
	/**
	 * 删除
	 * @param RecordId The Record  need delete
	 */
	public void t02_02_00(String RecordId,String CompanyId) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();	//connection
		// Both keys must match; when no row matches, nothing is deleted and no error is raised.
		db.execSQL("delete from cmsd_t02 where t02000=? and t02007=?",new Object[]{RecordId,CompanyId});//delete
	}
	 
    /**
     * 更新数据
     */
    public String t02_03_00(Machine_02 Detail){
		String Result;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();	
			// t02000 and t02007 only select the row and are never changed; t02006 takes the
			// caller's value, not a new time.
			db.execSQL("update cmsd_t02 set t02001=?,t02002=?,t02003=?,t02004=?,t02005=?,t02006=? where t02000=? and t02007=?" 
					,new Object[]{
									Detail.gett02001(),
									Detail.gett02002(),
									Detail.gett02003(),
									Detail.gett02004(),	
									Detail.gett02005(),	
									Detail.gett02006(),	
									Detail.gett02000(),
									Detail.gett02007()
									}	
					);
			// Callers get "成功" on success, or otherwise the exception message, which can be null.
			Result="成功";
		} catch (Exception e) {
			Result=e.getMessage();
		}
		return Result;
	}
   	
    /**
	 * 查询记录
	 * @return List<Machine_02> 
	 */
	public List<Machine_02> t02_04_00(String[] ReceiveArray) {
		List<Machine_02> persons = new ArrayList<Machine_02>();
		try {
			// Expects at least three elements; a shorter array throws inside the try, shows a
			// Toast, and returns an empty list.
			String KeyWord=ReceiveArray[0];
			// This second element is matched against column t02001, not t02000.
			String RecordId=ReceiveArray[1];
			String CompanyId=ReceiveArray[2];

			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();	//connection

			String[] Args;
			// An empty keyword or the text "null" adds no filter; otherwise the keyword "ab"
			// becomes "%ab%", bound three times after the two key values in placeholder order.
			if(KeyWord.equals("")||KeyWord.equals("null")){KeyWord="";Args=new String[]{RecordId,CompanyId};}
			else{String Like="%"+KeyWord+"%";
				KeyWord=" and (t02001 like ?" +
					" or t02002 like ?" +
					" or t02003 like ?" +
					")";
				Args=new String[]{RecordId,CompanyId,Like,Like,Like};}
			
			Cursor cursor = db.rawQuery("select * from cmsd_t02 "
					+ " WHERE t02001=? and t02007=? " + KeyWord +" order by t02_id asc",
					Args);
			// Rows come in ascending t02_id order.
			while(cursor.moveToNext()){	//record data
				// Each null column becomes "", so returned objects never hold null fields.
				String t02000="";if(cursor.getString(cursor.getColumnIndex("t02000"))!=null){t02000=cursor.getString(cursor.getColumnIndex("t02000"));}
				String t02001="";if(cursor.getString(cursor.getColumnIndex("t02001"))!=null){t02001=cursor.getString(cursor.getColumnIndex("t02001"));}
				String t02002="";if(cursor.getString(cursor.getColumnIndex("t02002"))!=null){t02002=cursor.getString(cursor.getColumnIndex("t02002"));}
				String t02003="";if(cursor.getString(cursor.getColumnIndex("t02003"))!=null){t02003=cursor.getString(cursor.getColumnIndex("t02003"));}
				String t02004="";if(cursor.getString(cursor.getColumnIndex("t02004"))!=null){t02004=cursor.getString(cursor.getColumnIndex("t02004"));}
				String t02005="";if(cursor.getString(cursor.getColumnIndex("t02005"))!=null){t02005=cursor.getString(cursor.getColumnIndex("t02005"));}
				String t02006="";if(cursor.getString(cursor.getColumnIndex("t02006"))!=null){t02006=cursor.getString(cursor.getColumnIndex("t02006"));}
				String t02007="";if(cursor.getString(cursor.getColumnIndex("t02007"))!=null){t02007=cursor.getString(cursor.getColumnIndex("t02007"));}

				persons.add(new Machine_02(t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007)	);
			}
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}
	
	/**
	 * 查询第一条记录
	 * @return Machine_02
	 */
	public Machine_02 t02_04_01(String RecordId,String CompanyId) {
		// Stays null when no row matches; unlike the list query, null columns are passed through
		// as null.
		Machine_02 person=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from cmsd_t02 where t02000=? and t02007=?", new String[]{RecordId,CompanyId});
		if (cursor.moveToFirst()) {
			person = new Machine_02(
					cursor.getString(cursor.getColumnIndex("t02000")),
					cursor.getString(cursor.getColumnIndex("t02001")),
					cursor.getString(cursor.getColumnIndex("t02002")),
					cursor.getString(cursor.getColumnIndex("t02003")),
					cursor.getString(cursor.getColumnIndex("t02004")),
					cursor.getString(cursor.getColumnIndex("t02005")),
					cursor.getString(cursor.getColumnIndex("t02006")),
					cursor.getString(cursor.getColumnIndex("t02007"))
					);
		}
		cursor.close();
		return person;
	}
	
	/**
	 * 导出记录
	 */
	public void t02_04_02(String[] ReceiveArray) {
		StringBuilder sb = new StringBuilder();
		try {
			String KeyWord=ReceiveArray[0];
			// Only two elements are read, and the export is scoped by t02007 alone.
			String UserId=ReceiveArray[1];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();	//connection
			String[] Args;
			if(KeyWord.equals("")||KeyWord.equals("null")){KeyWord="";Args=new String[]{UserId};}
			else{String Like="%"+KeyWord+"%";
				KeyWord=" and (t02001 like ?" +
					" or t02002 like ?" +
					" or t02003 like ?" +
					")";
				Args=new String[]{UserId,Like,Like,Like};}
			
			//生成标题
			{
				// The header line lists 29 tab-separated labels.
				sb.append("客户编码"+"\t");
				sb.append("客户名称"+"\t");
				sb.append("联系人1"+"\t");
				sb.append("联系方式1"+"\t");
				sb.append("联系人2"+"\t");
				sb.append("联系方式2"+"\t");
				sb.append("坐标位置"+"\t");
				sb.append("联系地址"+"\t");
				sb.append("备注"+"\t");
				sb.append("客户标签"+"\t");
				sb.append("是否公开"+"\t");
				sb.append("创建日期"+"\t");
				sb.append("当前账号"+"\t");
				sb.append("创建账号"+"\t");
				sb.append("自定义1"+"\t");
				sb.append("自定义2"+"\t");
				sb.append("自定义3"+"\t");
				sb.append("自定义4"+"\t");
				sb.append("自定义5"+"\t");
				sb.append("自定义6"+"\t");
				sb.append("自定义7"+"\t");
				sb.append("自定义8"+"\t");
				sb.append("自定义9"+"\t");
				sb.append("自定义10"+"\t");
				sb.append("自定义11"+"\t");
				sb.append("自定义12"+"\t");
				sb.append("自定义13"+"\t");
				sb.append("自定义14"+"\t");
				sb.append("自定义15");
				sb.append("\n");
			}
			
			
			
			//生成正文
			Cursor cursor = db.rawQuery("select * from cmsd_t02 "
					+ " WHERE t02007=? " + KeyWord + " order by t02_id asc",Args);
			// Each row writes eight fields, each followed by a tab, then a newline.
			while(cursor.moveToNext()){	//record data
				// Carriage returns and line feeds are removed so each record stays on one output
				// line. The text "null" is turned into a space. Each field ends with a tab.
				if(cursor.getString(cursor.getColumnIndex("t02000"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02000")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02001"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02001")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02002"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02002")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02003"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02003")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02004"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02004")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02005"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02005")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02006"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02006")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				if(cursor.getString(cursor.getColumnIndex("t02007"))!=null){ sb.append(cursor.getString(cursor.getColumnIndex("t02007")).replace("\r", "").replace("\n", "").replace("null"," "));	}
				sb.append("\t");
				sb.append("\n");
			}
			cursor.close();
			
			//导出
	        String SDcardPath = "";
	        // Appending the File to an empty string yields the Downloads folder's path.
	        SDcardPath += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The cms folder must already exist; if it does not, FileOutputStream throws, and the
            // catch shows the message as a Toast.
            File file = new File(SDcardPath, "/cms/工单记录.txt" );
            // Opening the stream this way replaces any earlier export file.
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes uses the platform default charset.
            byte[] bytes = sb.toString().getBytes();
            fos.write(bytes);
            fos.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 判断记录是否存在
	 */
	public boolean Ist02000(String RecordId,String CompanyId) {
		// The text "null" as RecordId counts as existing without a query; a null reference would
		// throw.
		boolean jsonresult=true;
		if(!RecordId.equals("null")){
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();//connection
			Cursor cursor = db.rawQuery("select * from cmsd_t02 where t02000=? and t02007=?", new String[] {RecordId,CompanyId});
			jsonresult=false;
			// True when at least one row matches both keys.
			if(cursor.getCount()>0){jsonresult=true;	}
			cursor.close();}
		return jsonresult;
	}   	
	
}
