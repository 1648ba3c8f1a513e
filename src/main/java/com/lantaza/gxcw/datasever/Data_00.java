/*
 * Reads and writes cmsd_t00 records, each identified by a text code in t00000 and matched against
 * the caller's company id in t00014. A new record gets the highest code plus one, starting at
 * 100000. Updates match on the code alone, and deletes also clear the matching cmsd_t12 rows. The
 * search builds its SQL and its argument list side by side, so the order of placeholders and the
 * order of arguments must stay aligned. The methods reach the database through the DataHelper made
 * in the constructor.
 */
package com.lantaza.gxcw.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantaza.gxcw.myclass.Machine_00;

import java.util.ArrayList;
import java.util.List;

public class Data_00 {
    /**
     * One helper is created for each Data_00 instance, and every method here goes through it.
     */
    private DataHelper dbOpenHelper;
    Context context;

    public Data_00(Context context, String[] UserInfo) {
        dbOpenHelper = new DataHelper(context);
        this.context = context;
    }

    /**
     * For example, if the first row in descending text order holds "100041", the record gets
     * "100042" and is inserted with its nine other fields, and that code is returned. Descending
     * text order equals numeric order only while every code has six digits.
     */
    public String t00_01_00(Machine_00 t00) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from cmsd_t00 order by t00000 desc",
                null);

        if (cursor.getCount() == 0) {
            t00.sett00000("100000");
        } else {
            if (cursor.moveToFirst()) {
                // Concatenating "" maps a SQL null to the string "null", which the check below tests for.
                String max = cursor.getString(cursor
                        .getColumnIndex("t00000"))
                        + "";
                if (max.equals("null")) {
                    t00.sett00000("100000");
                } else {
                    // A stored code that is not a decimal number makes Integer.valueOf throw, and
                    // the insert then does not happen.
                    t00.sett00000(Integer.valueOf(max) + 1 + "");
                }

            } else {
                t00.sett00000("100000");
            }
        }
        cursor.close();

        // t00009 keeps the caller's value: the owner's user id, which the list search filters on.
        db.execSQL(
                "INSERT INTO cmsd_t00(t00000,t00001,t00002,t00003,t00004,t00005,"
                        + "t00006,t00007,t00008,t00009)"
                        + "values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{t00.gett00000(),
                        t00.gett00001(),
                        t00.gett00002(),
                        t00.gett00003(),
                        t00.gett00004(), t00.gett00005(),
                        t00.gett00006(), t00.gett00007(),
                        t00.gett00008(),
                        t00.gett00009()});
        return t00.gett00000();
    }

    /**
     * Both statements bind the same code and company id; cmsd_t12 rows are matched through t12001
     * and t12009. They run as separate statements, so if the second one throws, the first delete
     * stays in place.
     */
    public void t00_02_00(String RecordId, String CompanyId) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        db.execSQL("delete from cmsd_t00 where t00000=? and t00014=?",
                new Object[]{RecordId, CompanyId});
        db.execSQL("delete from cmsd_t12 where t12001=? and t12009=?",
                new Object[]{RecordId, CompanyId});
    }

    /**
     * Returns "成功" on success, and otherwise the exception's message, which can be null. The row
     * is matched on t00000 alone, and t00000 itself is never changed.
     */
    public String t00_03_00(Machine_00 t00) {
        String msg = "成功";
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            db.execSQL(
                    "update cmsd_t00 set t00001=?,t00002=?,t00003=?,t00004=?,"
                            + "t00005=?,t00006=?,t00007=?,t00008=?,t00009=? where t00000=?",
                    new Object[]{
                            t00.gett00001(),
                            t00.gett00002(),
                            t00.gett00003(),
                            t00.gett00004(),
                            t00.gett00005(),
                            t00.gett00006(),
                            t00.gett00007(),
                            t00.gett00008(),
                            t00.gett00009(), t00.gett00000()});
        } catch (Exception e) {
            return e.getMessage();
        }
        return msg;
    }

    /**
     * ReceiveArray must hold the keyword, state, user id and company id in that order. An empty
     * string or the text "null" turns off the keyword or the state filter. Any exception shows a
     * toast and returns the rows read so far, which may be none.
     */
    public List<Machine_00> t00_04_00(String[] ReceiveArray) {
        List<Machine_00> persons = new ArrayList<>();
        try {
            String KeyWord = ReceiveArray[0];
            String State = ReceiveArray[1];
            String UserId = ReceiveArray[2];
            String CompanyId = ReceiveArray[3];

            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            // These two arguments fill the two placeholders of the fixed WHERE clause, so they
            // must be added before any filter pattern.
            List<String> args = new ArrayList<>();
            args.add(UserId);
            args.add(CompanyId);

            if (!KeyWord.equals("") && !KeyWord.equals("null")) {
                // one bound pattern per searched column
                for (int i = 0; i < 12; i++) {
                    args.add("%" + KeyWord + "%");
                }
                // The twelve placeholders here must match the twelve patterns the loop added. A
                // keyword "ab" with no state gives 14 arguments: the user, the company, and "%ab%"
                // twelve times.
                KeyWord = " and (t00001 like ? or t00002 like ?"
                        + " or t00003 like ?"
                        + " or t00004 like ?"
                        + " or t00005 like ?"
                        + " or t00006 like ?"
                        + " or t00007 like ?"
                        + " or t00008 like ?"
                        + " or t00009 like ?"
                        + " or t00010 like ?"
                        + " or t00011 like ?"
                        + " or t00012 like ?)";
            } else {
                KeyWord = "";
            }


            if (!State.equals("") && !State.equals("null")) {
                // The state pattern goes last because its clause is appended after the keyword
                // clause in AllStr.
                args.add("%" + State + "%");
                State = " and t00007 like ?";
            } else {
                State = "";
            }
            String AllStr = KeyWord + State;
            Cursor cursor = db.rawQuery(
                    "select * from cmsd_t00 WHERE (t00009=? or LOWER(t00008)='true') and t00014=? "
                            + AllStr + " order by t00030 asc",
                    args.toArray(new String[0]));
            // Null columns become empty strings, and only the first ten columns are copied into
            // Machine_00.
            while (cursor.moveToNext()) {
                String t00000 = "";
                if (cursor.getString(cursor.getColumnIndex("t00000")) != null) {
                    t00000 = cursor.getString(cursor.getColumnIndex("t00000"));
                }
                String t00001 = "";
                if (cursor.getString(cursor.getColumnIndex("t00001")) != null) {
                    t00001 = cursor.getString(cursor.getColumnIndex("t00001"));
                }

                String t00002 = "";
                if (cursor.getString(cursor.getColumnIndex("t00002")) != null) {
                    t00002 = cursor.getString(cursor.getColumnIndex("t00002"));
                }

                String t00003 = "";
                if (cursor.getString(cursor.getColumnIndex("t00003")) != null) {
                    t00003 = cursor.getString(cursor.getColumnIndex("t00003"));
                }

                String t00004 = "";
                if (cursor.getString(cursor.getColumnIndex("t00004")) != null) {
                    t00004 = cursor.getString(cursor.getColumnIndex("t00004"));
                }

                String t00005 = "";
                if (cursor.getString(cursor.getColumnIndex("t00005")) != null) {
                    t00005 = cursor.getString(cursor.getColumnIndex("t00005"));
                }

                String t00006 = "";
                if (cursor.getString(cursor.getColumnIndex("t00006")) != null) {
                    t00006 = cursor.getString(cursor.getColumnIndex("t00006"));
                }

                String t00007 = "";
                if (cursor.getString(cursor.getColumnIndex("t00007")) != null) {
                    t00007 = cursor.getString(cursor.getColumnIndex("t00007"));
                }

                String t00008 = "";
                if (cursor.getString(cursor.getColumnIndex("t00008")) != null) {
                    t00008 = cursor.getString(cursor.getColumnIndex("t00008"));
                }
                String t00009 = "";
                if (cursor.getString(cursor.getColumnIndex("t00009")) != null) {
                    t00009 = cursor.getString(cursor.getColumnIndex("t00009"));
                }

                persons.add(new Machine_00(t00000, t00001, t00002, t00003, t00004,
                        t00005, t00006, t00007, t00008, t00009));
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return persons;
    }

    /**
     * Returns null when no row matches. If several rows match, only the first is used, with null
     * columns read as empty strings.
     */
    public Machine_00 t00_04_01(String RecordId, String CompanyId) {
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Machine_00 mach = null;
        Cursor cursor = db.rawQuery(
                "select * from cmsd_t00 where t00000=? and t00014=?",
                new String[]{RecordId, CompanyId});
        if (cursor.moveToFirst()) {
            String t00000 = "";
            if (cursor.getString(cursor.getColumnIndex("t00000")) != null) {
                t00000 = cursor.getString(cursor.getColumnIndex("t00000"));
            }
            String t00001 = "";
            if (cursor.getString(cursor.getColumnIndex("t00001")) != null) {
                t00001 = cursor.getString(cursor.getColumnIndex("t00001"));
            }

            String t00002 = "";
            if (cursor.getString(cursor.getColumnIndex("t00002")) != null) {
                t00002 = cursor.getString(cursor.getColumnIndex("t00002"));
            }

            String t00003 = "";
            if (cursor.getString(cursor.getColumnIndex("t00003")) != null) {
                t00003 = cursor.getString(cursor.getColumnIndex("t00003"));
            }

            String t00004 = "";
            if (cursor.getString(cursor.getColumnIndex("t00004")) != null) {
                t00004 = cursor.getString(cursor.getColumnIndex("t00004"));
            }

            String t00005 = "";
            if (cursor.getString(cursor.getColumnIndex("t00005")) != null) {
                t00005 = cursor.getString(cursor.getColumnIndex("t00005"));
            }

            String t00006 = "";
            if (cursor.getString(cursor.getColumnIndex("t00006")) != null) {
                t00006 = cursor.getString(cursor.getColumnIndex("t00006"));
            }

            String t00007 = "";
            if (cursor.getString(cursor.getColumnIndex("t00007")) != null) {
                t00007 = cursor.getString(cursor.getColumnIndex("t00007"));
            }

            String t00008 = "";
            if (cursor.getString(cursor.getColumnIndex("t00008")) != null) {
                t00008 = cursor.getString(cursor.getColumnIndex("t00008"));
            }
            String t00009 = "";
            if (cursor.getString(cursor.getColumnIndex("t00009")) != null) {
                t00009 = cursor.getString(cursor.getColumnIndex("t00009"));
            }
            mach = new Machine_00(t00000, t00001, t00002, t00003, t00004, t00005, t00006, t00007, t00008, t00009);
        }
        cursor.close();
        return mach;
    }

    /**
     * The literal text "null" counts as existing, and no query is run. Otherwise the result is
     * true only if a row with this code exists for the company. A null RecordId throws
     * NullPointerException at the equals call.
     */
    public boolean Ist00000(String RecordId, String CompanyId) {
        boolean exists = true;
        if (!RecordId.equals("null")) {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            Cursor cursor = db.rawQuery(
                    "select * from cmsd_t00 where t00000=? and t00014=?",
                    new String[]{RecordId, CompanyId});
            int count = 0;
            count = cursor.getCount();
            exists = false;
            if (count > 0) {
                exists = true;
            }
            cursor.close();
        }
        return exists;
    }

}
