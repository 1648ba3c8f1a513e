/*
 * Opens the local SQLite database at schema version 9. On first open it creates six tables of text
 * columns, and it runs version upgrades inside one transaction. Two helpers work on a database
 * handle that the caller passes in. One assigns the next sequential code in cmsd_t04 and inserts
 * the row; the other counts a company's rows in cmsd_t06.
 */
package com.lantaza.gxcw.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.lantaza.gxcw.myclass.Machine_04;

public class DataHelper extends SQLiteOpenHelper {
    /**
     * Kept only so that onUpgrade can show its failure toast.
     */
    Context context;

    /**
     * SQLiteOpenHelper calls onCreate when the database file is new, and onUpgrade when its stored
     * version is below 9.
     */
    public DataHelper(Context context) {
        super(context, context.getFilesDir()
                + "cmsd.db", null, 9);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every data column is varchar(255), which SQLite stores as text with no length limit. The
        // integer primary key is separate from the codes that the helpers assign.
        db.execSQL("CREATE TABLE cmsd_t00(t00_id integer primary key autoincrement,"
                + "t00000 varchar(255),t00001 varchar(255),"
                + "t00002 varchar(255),t00003 varchar(255),"
                + "t00004 varchar(255),t00005 varchar(255),"
                + "t00006 varchar(255),t00007 varchar(255),"
                + "t00008 varchar(255),t00009 varchar(255)"
                + ")");
        db.execSQL("CREATE TABLE cmsd_t01(t01_id integer primary key autoincrement,"
                + "t01000 varchar(255),t01001 varchar(255),"
                + "t01002 varchar(255),t01003 varchar(255),"
                + "t01004 varchar(255),t01005 varchar(255),"
                + "t01006 varchar(255),t01007 varchar(255),"
                + "t01008 varchar(255),t01009 varchar(255),"
                + "t01010 varchar(255),t01011 varchar(255),"
                + "t01012 varchar(255)"
                + ")");
        db.execSQL("CREATE TABLE cmsd_t02(t02_id integer primary key autoincrement,"
                + "t02000 varchar(255),t02001 varchar(255),"
                + "t02002 varchar(255),t02003 varchar(255),"
                + "t02004 varchar(255),t02005 varchar(255),"
                + "t02006 varchar(255),t02007 varchar(255)"
                + ")");
        db.execSQL("CREATE TABLE cmsd_t03(t03_id integer primary key autoincrement,"
                + "t03000 varchar(255),t03001 varchar(255),"
                + "t03002 varchar(255),t03003 varchar(255),"
                + "t03004 varchar(255),t03005 varchar(255),"
                + "t03006 varchar(255),t03007 varchar(255),"
                + "t03008 varchar(255),t03009 varchar(255),"
                + "t03010 varchar(255),t03011 varchar(255)"
                + ")");
        db.execSQL("CREATE TABLE cmsd_t04(t04_id integer primary key autoincrement,"
                + "t04000 varchar(255),t04001 varchar(255),"
                + "t04002 varchar(255)"
                + ")");
        db.execSQL("CREATE TABLE fastd_often_t01(t01_id integer primary key autoincrement,"
                + "t01000 varchar(255),t01001 varchar(255),"
                + "t01002 varchar(255)"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            /*版本变更，数据库必须变化*/
        try {
            // Upgrade steps commit together. If any step throws, setTransactionSuccessful is
            // skipped and endTransaction rolls everything back.
            db.beginTransaction();
            try {
                // Only databases older than version 4 go through this branch; versions 4 to 8 skip
                // it.
                if (oldVersion < 4) {
                    onUpgrade_branch_04(db);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Toast.makeText(context, "更新数据库异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
            // Rethrowing makes the open that triggered the upgrade fail, rather than letting it go
            // on with the old schema.
            throw new RuntimeException("数据库升级失败", e);
        }
    }

    public void onUpgrade_branch_04(SQLiteDatabase db) {

    }


    /**
     * The next code is the first row's t04000 plus one, or 400000 for an empty table or a null
     * value. For example, a highest code of "400007" gives "400008", which is set on t04, inserted
     * and returned. Rows are sorted as text, which matches numeric order only while every code has
     * six digits.
     */
    public String t04_01_00(Machine_04 t04, SQLiteDatabase db) {

        Cursor cursor = db.rawQuery("select * from cmsd_t04 order by t04000 desc",
                null);

        if (cursor.getCount() == 0) {
            t04.sett04000("400000");
        } else {
            if (cursor.moveToFirst()) {
                String max = cursor.getString(cursor
                        .getColumnIndex("t04000"))
                        + "";
                if (max.equals("null")) {
                    t04.sett04000("400000");
                } else {
                    // Integer.valueOf throws NumberFormatException if the stored code is not a
                    // decimal number, and nothing here catches it.
                    t04.sett04000(Integer.valueOf(max) + 1 + "");
                }

            } else {
                t04.sett04000("400000");
            }
        }
        cursor.close();

        db.execSQL(
                "INSERT INTO cmsd_t04(t04000,t04001,t04002)"
                        + "values(?,?,?)",
                new Object[]{t04.gett04000(),
                        t04.gett04001(),
                        t04.gett04002()});
        return t04.gett04000();
    }

    /**
     * Returns true when the company has fewer than 15 rows in cmsd_t06, and false from 15 rows on:
     * 14 rows give true, 15 give false.
     */
    public boolean IsOutLimit(String CompanyId, SQLiteDatabase db) {
        boolean IsLimit = false;

        Cursor cursor = db.rawQuery("select * from cmsd_t06 where t06003=?", new String[]{CompanyId});

        int count = cursor.getCount();
        if (count < 15) {
            IsLimit = true;
        }
        cursor.close();
        return IsLimit;
    }
}
