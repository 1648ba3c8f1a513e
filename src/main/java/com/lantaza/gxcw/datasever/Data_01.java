/*
 * Reads and writes rows of the local SQLite table cmsd_t01 through DataHelper, converting them to
 * and from Machine_01 objects. Each row is identified by the pair t01000 plus t01012, and the
 * update, delete, status, single-load and existence methods all filter on that pair. Insert
 * assigns t01000 itself, and the list and single-load queries left-join cmsd_t00 on t00000 =
 * t01001 to fill t00001. Each method fetches its own database handle from the helper. On failure,
 * some methods return the exception message, some show a Toast, and the rest let the exception
 * propagate.
 */
package com.lantaza.gxcw.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.widget.Toast;

import com.lantaza.gxcw.myclass.Machine_01;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_01 {
	
	/**
	 * Source of every database handle used below. Each method asks it for a readable or writable
	 * database as needed.
	 */
	private DataHelper dbOpenHelper;
    /**
     * Used only to show Toast error messages from the list and export methods.
     */
    Context context;
    
	public Data_01(Context context, String[] UserInfo){
		this.dbOpenHelper = new DataHelper(context);
	    this.context=context;
	}
	
	//添加数据，编号取当前最大编号加一（无记录时为100000）
	public String t01_01_00(Machine_01 t01) {
		// Produces the creation timestamp stored in t01006, replacing any value the caller had
		// set.
		SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String NowTime = dfTime.format(new Date());
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// The first row in descending t01000 order is taken as the current highest number. For
		// example, a top value of "100004" makes the new record "100005". A non-numeric value
		// makes Integer.valueOf throw, and that exception is not caught here.
		Cursor cursor11=db.rawQuery("select * from cmsd_t01 order by t01000 desc", null);
		if (cursor11.getCount() == 0) {
			t01.sett01000("100000");
		} else {
			if(cursor11.moveToFirst()) {
				String t01000=String.valueOf(cursor11.getString(cursor11.getColumnIndex("t01000")));
				// A NULL column comes back as a null String, and String.valueOf turns it into the
				// text "null". This branch therefore also covers a NULL top value.
				if (t01000.equals("null")) {
					t01.sett01000("100000");
				} else {
					int t01000int=Integer.valueOf(t01000);
					t01.sett01000(String.valueOf(t01000int + 1));
				}
			}else {
				// Fallback for a cursor that reports rows but cannot move to the first one.
				t01.sett01000("100000");
			}
 		}
		t01.sett01006(NowTime);
		// The cursor is closed before the insert, so the read handle is released first.
		cursor11.close();
	    // All 13 columns are written in the order of the getters. The new number is returned so
	    // the caller can refer to the stored row.
	    db.execSQL("INSERT INTO cmsd_t01(t01000,t01001,t01002,t01003,t01004,t01005,t01006,t01007,t01008,t01009,t01010,t01011,t01012)" +
		    "values(?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[] { t01.gett01000(),t01.gett01001(),t01.gett01002(),t01.gett01003(),t01.gett01004(),t01.gett01005(),t01.gett01006(),t01.gett01007(),
			t01.gett01008(),t01.gett01009(),t01.gett01010(),t01.gett01011(),t01.gett01012() });
		return t01.gett01000();
	}
	
	//删除数据（同时删除cmsd_t02中的关联记录）
	public void t01_02_00(String RecordId,String CompanyId) {
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		// Only rows matching both the record number and the company are removed. Rows of other
		// companies that share the same number are kept.
		db.execSQL("delete from cmsd_t01 where t01000=? and t01012=?",new Object[] { RecordId,CompanyId });
		// Dependent rows in cmsd_t02 are matched by t02001 = record number and t02007 = company,
		// and are removed after the main row.
		db.execSQL("delete from cmsd_t02 where t02001=? and t02007=?",new Object[] { RecordId,CompanyId });
	}

	//保存修改
	public String t01_03_00(Machine_01 t01) {
		String rel="";
		try {
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
	 		// Only eight columns are changed, so t01004, t01005 and the creation time t01006 keep
	 		// their stored values. execSQL reports no row count, so a key that matches nothing
	 		// still returns "成功".
	 		db.execSQL("update cmsd_t01 set t01001=?,t01002=?,t01003=?,t01007=?,t01008=?,t01009=?,t01010=?,t01011=? where t01000=? and t01012=?",
	 				new Object[] {t01.gett01001(),t01.gett01002(),t01.gett01003(),t01.gett01007(),t01.gett01008(),t01.gett01009(),
	 				t01.gett01010(),t01.gett01011(),t01.gett01000(),t01.gett01012() });
			rel="成功";
		}catch(Exception e) {
			rel=e.getMessage();
		}
		return rel;
	}

	//切换处理状态：未处理 -> 正在处理 -> 处理完毕 -> 未处理
	public String t01_03_01(String RecordId,String CompanyId) {
		String rel="";
		try {
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			Cursor cursor=db.rawQuery("select * from cmsd_t01 where t01000=? and t01012=?", new String[] {RecordId,CompanyId});
			// If no row matches, the status starts as 未处理 and becomes 正在处理. The update then
			// matches nothing and the method still reports success.
			String t01011="未处理";
			if(cursor.moveToFirst()) {
				t01011=cursor.getString(cursor.getColumnIndex("t01011"));
			}
			cursor.close();
			// A stored NULL status makes equals throw a NullPointerException. The catch returns
			// that exception's message instead of "成功".
			if(t01011.equals("未处理")) {
				t01011="正在处理";
			}else if(t01011.equals("正在处理")) {
				t01011="处理完毕";
			}else if(t01011.equals("处理完毕")) {
				t01011="未处理";
			}else {
				// Any unrecognised status value is reset to 未处理.
				t01011="未处理";
			}
			db.execSQL("update cmsd_t01 set [t01011]=? where [t01000]=? and [t01012]=?",
	 				new Object[] {t01011,RecordId,CompanyId});
			rel="成功";
		}catch(Exception e) {
			rel=e.getMessage();
		}
		return rel;
	}
	
	//加载列表
	public List<Machine_01> t01_04_00(String[] ReceiveArray) {
        List<Machine_01> persons = new ArrayList<Machine_01>();
        try {
            // Expected array order is keyword, state, customer, user, company. A shorter array
            // throws, which is shown as a Toast, and an empty list is returned.
            String KeyWord=ReceiveArray[0];
            String State=ReceiveArray[1];
            String CustomerId=ReceiveArray[2];
            String UserId=ReceiveArray[3];
            String CompanyId=ReceiveArray[4];
            SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
            String AllStr="";
            String Option1="";
            String Option2="";
            List<String> args=new ArrayList<String>();
            // The first three bound values match the three fixed placeholders at the start of the
            // WHERE clause: t01004, t01007 and t01012.
            args.add(UserId);
            args.add(UserId);
            args.add(CompanyId);
            if (!(KeyWord.equals("")||KeyWord.equals("null"))) {
            	AllStr=" and (t01001 like ? or t01002 like ? or t01003 like ?)";
            	args.add("%"+KeyWord+"%");
            	args.add("%"+KeyWord+"%");
            	args.add("%"+KeyWord+"%");
            }
            if (!(State.equals("")||State.equals("null"))) {
            	// The status filter uses LIKE with wildcards, so it matches substrings. "未处理"
            	// matches only that status, while "处理" matches all three statuses used by
            	// t01_03_01.
            	Option1=" and t01011 like ?";
            	args.add("%"+State+"%");
            }
            if (!(CustomerId.equals("")||CustomerId.equals("null"))) {
            	Option2=" and t01001 = ?";
            	args.add(CustomerId);
            }
            AllStr=AllStr+Option1+Option2;
            // t00001 comes from the joined cmsd_t00 row whose t00000 equals the record's t01001.
            // With no such row it is NULL.
            Cursor cursor=db.rawQuery("select * from cmsd_t01 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t01.t01001 WHERE (t01004=? or t01007=?) and t01012=? "+AllStr+" order by t01_id asc",args.toArray(new String[0]));
            while (cursor.moveToNext()) {
            	String t01000="";
                String t01001="";
                String t01002="";
                String t01003="";
                String t01004="";
                String t01005="";
                String t01006="";
                String t01007="";
                String t01008="";
                String t01009="";
                String t01010="";
                String t01011="";
                String t01012="";
                String t00001="";
            	// Every NULL column becomes an empty string, so listed objects never carry null
            	// fields.
            	if (cursor.getString(cursor.getColumnIndex("t01000")) != null)
         		   t01000=cursor.getString(cursor.getColumnIndex("t01000"));
            	if (cursor.getString(cursor.getColumnIndex("t01001")) != null)
            	   t01001=cursor.getString(cursor.getColumnIndex("t01001"));
            	if (cursor.getString(cursor.getColumnIndex("t01002")) != null)
            	   t01002=cursor.getString(cursor.getColumnIndex("t01002"));
            	if (cursor.getString(cursor.getColumnIndex("t01003")) != null)
            	   t01003=cursor.getString(cursor.getColumnIndex("t01003"));
            	if (cursor.getString(cursor.getColumnIndex("t01004")) != null)
            	   t01004=cursor.getString(cursor.getColumnIndex("t01004"));
            	if (cursor.getString(cursor.getColumnIndex("t01005")) != null)
            	   t01005=cursor.getString(cursor.getColumnIndex("t01005"));
            	if (cursor.getString(cursor.getColumnIndex("t01006")) != null)
            	   t01006=cursor.getString(cursor.getColumnIndex("t01006"));
            	if (cursor.getString(cursor.getColumnIndex("t01007")) != null)
            	   t01007=cursor.getString(cursor.getColumnIndex("t01007"));
            	if (cursor.getString(cursor.getColumnIndex("t01008")) != null)
            	   t01008=cursor.getString(cursor.getColumnIndex("t01008"));
            	if (cursor.getString(cursor.getColumnIndex("t01009")) != null)
            	   t01009=cursor.getString(cursor.getColumnIndex("t01009"));
            	if (cursor.getString(cursor.getColumnIndex("t01010")) != null)
            	   t01010=cursor.getString(cursor.getColumnIndex("t01010"));
            	if (cursor.getString(cursor.getColumnIndex("t01011")) != null)
            	   t01011=cursor.getString(cursor.getColumnIndex("t01011"));
            	if (cursor.getString(cursor.getColumnIndex("t01012")) != null)
            	   t01012=cursor.getString(cursor.getColumnIndex("t01012"));
            	if (cursor.getString(cursor.getColumnIndex("t00001")) != null)
            	   t00001=cursor.getString(cursor.getColumnIndex("t00001"));
            	Machine_01 t01=new Machine_01(t01000,t01001,t01002,t01003,t01004,t01005,t01006,t01007,t01008,t01009,t01010,t01011,t01012);
            	if(t00001==null) {
            		t00001="";
            	}
            	t01.sett00001(t00001);
                persons.add(t01);
            }
            cursor.close();
        } catch (Exception e) {
        	// Rows already added before an exception stay in the returned list, so callers may
        	// receive a partial result.
        	Toast.makeText(context,e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return persons;
    }
    
	//加载单条记录
	public Machine_01 t01_04_01(String RecordId,String CompanyId) {
		// Stays null when no row matches, and the caller receives null.
		Machine_01 t01 = null;
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
		Cursor cursor=db.rawQuery("select * from cmsd_t01 LEFT JOIN cmsd_t00 ON cmsd_t00.t00000=cmsd_t01.t01001 where t01000=? and t01012=?",new String[]{RecordId,CompanyId});
		if (cursor.moveToFirst()) {
			// Unlike the list method, NULL columns are passed through as null. Only t00001 is
			// replaced by an empty string.
			t01 = new Machine_01(cursor.getString(cursor.getColumnIndex("t01000")),
					cursor.getString(cursor.getColumnIndex("t01001")),
					cursor.getString(cursor.getColumnIndex("t01002")),
					cursor.getString(cursor.getColumnIndex("t01003")),
					cursor.getString(cursor.getColumnIndex("t01004")),
					cursor.getString(cursor.getColumnIndex("t01005")),
					cursor.getString(cursor.getColumnIndex("t01006")),
					cursor.getString(cursor.getColumnIndex("t01007")),
					cursor.getString(cursor.getColumnIndex("t01008")),
					cursor.getString(cursor.getColumnIndex("t01009")),
					cursor.getString(cursor.getColumnIndex("t01010")),
					cursor.getString(cursor.getColumnIndex("t01011")),
					cursor.getString(cursor.getColumnIndex("t01012")));		
        	String t00001=cursor.getString(cursor.getColumnIndex("t00001"));
        	if(t00001==null) {
        		t00001="";
        	}
			t01.sett00001(t00001);
		}
		cursor.close();
        return t01;
    }	
	
	//导出记录到下载目录下的文本文件
	public void t01_04_02(String[] t01) {
		StringBuilder parameters = new StringBuilder();
        try {
            // This array uses a different order from the list method: keyword, then the value
            // filtered against t01012, then state.
            String KeyWord=t01[0];
            String UserId=t01[1];
            String State=t01[2];
            SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
            String AllStr="";
            String Option1="";
            String Option2="";
            List<String> args=new ArrayList<String>();
            // No fixed conditions are bound here. The query starts with "WHERE 1=1", so each
            // optional fragment can begin with "and".
            if (!(KeyWord.equals("")||KeyWord.equals("null"))) {
            	AllStr=" and (t01001 like ? or t01002 like ? or t01003 like ?)";
            	args.add("%"+KeyWord+"%");
            	args.add("%"+KeyWord+"%");
            	args.add("%"+KeyWord+"%");
            }
            if (!(State.equals("")||State.equals("null"))) {
            	Option1=" and t01011 like ?";
            	args.add("%"+State+"%");
            }
            if (!(UserId.equals("")||UserId.equals("null"))) {
            	Option2=" and t01012=?";
            	args.add(UserId);
            }
            AllStr=AllStr+Option1+Option2;
            // Builds one tab-separated header line followed by a newline. Data rows are appended
            // below it.
            parameters.append("客户编码"+"\t");
            parameters.append("客户名称"+"\t"); 
            parameters.append("联系人1"+"\t");
            parameters.append("联系方式1"+"\t");
            parameters.append("联系人2"+"\t"); 
            parameters.append("联系方式2"+"\t");
            parameters.append("坐标位置"+"\t");
            parameters.append("联系地址"+"\t");
            parameters.append("备注"+"\t");
            parameters.append("客户标签"+"\t"); 
            parameters.append("是否公开"+"\t");
            parameters.append("创建日期"+"\t");
            parameters.append("当前账号"+"\t");
            parameters.append("创建账号"+"\t"); 
            parameters.append("自定义1"+"\t");
            parameters.append("自定义2"+"\t");
            parameters.append("自定义3"+"\t");
            parameters.append("自定义4"+"\t"); 
            parameters.append("自定义5"+"\t");
            parameters.append("自定义6"+"\t");
            parameters.append("自定义7"+"\t");
            parameters.append("自定义8"+"\t");
            parameters.append("自定义9"+"\t"); 
            parameters.append("自定义10"+"\t");
            parameters.append("自定义11"+"\t");
            parameters.append("自定义12"+"\t");
            parameters.append("自定义13"+"\t");
            parameters.append("自定义14"+"\t"); 
            parameters.append("自定义15");
            parameters.append("\n");
            Cursor cursor=db.rawQuery("select * from cmsd_t01 WHERE 1=1 "+AllStr+" order by t01_id asc", args.toArray(new String[0]));
            while (cursor.moveToNext()) {
            	// CR and LF are removed so a value cannot split its row. Every occurrence of the
            	// substring "null" becomes a space, for example "nullable" is written as " able".
            	if (cursor.getString(cursor.getColumnIndex("t01000")) != null)
         		   parameters.append(cursor.getString(cursor.getColumnIndex("t01000")).replace("\r","").replace("\n","").replace("null", " "));
            	// The tab is appended even when the column is NULL. A missing value therefore
            	// leaves an empty field, and later values keep their positions.
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01001")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01001")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01002")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01002")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01003")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01003")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01004")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01004")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01005")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01005")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01006")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01006")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01007")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01007")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01008")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01008")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01009")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01009")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01010")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01010")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01011")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01011")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
            	if (cursor.getString(cursor.getColumnIndex("t01012")) != null)
           		   parameters.append(cursor.getString(cursor.getColumnIndex("t01012")).replace("\r","").replace("\n","").replace("null", " "));
            	parameters.append("\t");
               	// Each row ends with a tab followed by a newline.
               	parameters.append("\n");
            }
            cursor.close();
            String SDcardPath="";
            // Concatenating with "" turns the public Downloads directory into a path string.
            SDcardPath += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Output goes to a cms subfolder of Downloads. The folder is not created here, so if
            // it is missing the stream constructor throws and a Toast shows the error.
            File file = new File(SDcardPath, "/cms/工单记录.txt");
            // Opening the stream without append mode replaces any earlier export.
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fos.write(parameters.toString().getBytes());
            fos.close();
        } catch (Exception e) {
        	Toast.makeText(context,e.getMessage(), Toast.LENGTH_LONG).show();
        }
	}	
	
	//判断记录是否存在（编号为"null"时视为存在）
	public boolean Ist01000(String t01000,String CompanyId) {
		boolean falg=true;
		// The literal "null" as a record number counts as existing without any query.
		if(!t01000.equals("null")) {
			SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
			// A row exists only when the number and the company both match. Any count above zero
			// returns true.
			Cursor cursor=db.rawQuery("select * from cmsd_t01 where t01000=? and t01012=?",new String[] { t01000,CompanyId});
			int i=cursor.getCount();
			falg=false;
			if(i>0) {
				falg=true;
			}
			cursor.close();
		}
		return falg;
	}
}
