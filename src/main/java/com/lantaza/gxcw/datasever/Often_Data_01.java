/*
 * Keeps sets of string values in the SQLite table fastd_often_t01, where t01000 holds the value
 * and t01001 with t01002 name the group it belongs to. Values can be added without duplicates,
 * removed one at a time or by group, and listed per group. The font scale uses the same table
 * under the group whose two name columns are both "AdjustTextSize".
 */
package com.lantaza.gxcw.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Often category data
 */
public class Often_Data_01 {
	Context context;
	private DataHelper dbOpenHelper;						//数据库对象
	public Often_Data_01(Context context)			//SQLite connection
	{ dbOpenHelper=new DataHelper(context);	this.context=context;}

	/**
	 * Receive holds t01000, t01001 and t01002 in that order; the lookup first makes a repeated add
	 * do nothing.
	 */
	public void t01_01_00(String[] Receive) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM fastd_often_t01 where t01000=? AND t01001=? AND t01002=?"
				, new String[] { Receive[0], Receive[1], Receive[2] });
		if (!cursor.moveToFirst()) {
			db.execSQL("INSERT INTO fastd_often_t01(t01000,t01001,t01002)values(?,?,?)"
					           , new Object[] { Receive[0], Receive[1], Receive[2] });
		}
		cursor.close();
	}

	/**
	 * Removes only the row matching all three values.
	 */
	public void t01_02_00(String[] Receive) {	//delete
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();	
		db.execSQL("DELETE FROM fastd_often_t01 WHERE t01000=? AND t01001=? AND t01002=?"
				           ,new Object[] { Receive[0], Receive[1], Receive[2] });
	}

	/**
	 * Receive holds t01001 and t01002; every value in that group is removed.
	 */
	public void t01_02_01(String[] Receive) {	//delete
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();	
		db.execSQL("DELETE FROM fastd_often_t01 WHERE t01001=? AND t01002=?", new Object[] { Receive[0], Receive[1] });
	}

	/**
	 * Returns the group's t01000 values with null turned into "", in no set order since the query
	 * has no ORDER BY.
	 */
	public  List<String> t01_04_00(String[] Receive) {
		List<String> persons = new ArrayList<String>();
		try {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM fastd_often_t01 WHERE t01001=? AND t01002=?"
					                           ,new String[] { Receive[0], Receive[1] });
			while(cursor.moveToNext()){
				String t01000="";	if(cursor.getString(cursor.getColumnIndex("t01000"))!=null){t01000=cursor.getString(cursor.getColumnIndex("t01000"));}
				persons.add( t01000	);
			}
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return persons;
	}

	//动态调整字体大小
	public float  GetAdjustTextSize() {
		// Stays 1 when no row is stored or the stored text does not parse as a float, since the
		// exception is caught.
		float AdjustTextSize= 1f;
		try {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM fastd_often_t01 WHERE t01001=? AND t01002=?"
					                           ,new String[]{"AdjustTextSize","AdjustTextSize"});
			if(cursor.moveToFirst()){
				if(cursor.getString(cursor.getColumnIndex("t01000"))!=null){
					AdjustTextSize= Float.parseFloat(cursor.getString(cursor.getColumnIndex("t01000")));	}
			}
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return AdjustTextSize;	
	}

	//动态调整字体大小
	public void  SetAdjustTextSize(float TextSize) {
		// Values outside 0.5 to 2 fall back to 1, e.g. 2.5 becomes 1, while 0.5 and 2 are kept.
		if(TextSize<0.5f||TextSize>2f){TextSize=1f;}
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();	
			Cursor cursor = db.rawQuery("SELECT * FROM fastd_often_t01 where t01001=? AND t01002=?"
					                           ,new String[]{"AdjustTextSize","AdjustTextSize"});
			if (!cursor.moveToFirst()) {//如果没有查询到数据插入新的数据
				// TextSize+"" stores e.g. "1.0", which GetAdjustTextSize parses back.
				db.execSQL("INSERT INTO fastd_often_t01(t01000,t01001,t01002)values(?,?,?)"
						           , new Object[] {	TextSize+"","AdjustTextSize","AdjustTextSize" });	}
			else{//如果查询到数据则更新
				db.execSQL("UPDATE fastd_often_t01 SET t01000=? WHERE t01001=? AND t01002=?"
						           ,new Object[] {TextSize+"","AdjustTextSize","AdjustTextSize"});	}
			cursor.close();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
