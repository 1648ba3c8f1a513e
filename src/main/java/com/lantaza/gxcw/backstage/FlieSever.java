/*
 * Groups the app's shared helpers. They persist small settings as one-line text files in the app's
 * private files directory, format and parse numbers and dates, query network and SIM state, pull
 * phone numbers and addresses out of text, build bitmaps from views and QR content, and run
 * slide-in animations. Each setting has a getter and setter pair tied to one fixed file name.
 * Several getters create their file with a default when it is missing, then read its first line,
 * and catch exceptions so they can return a default. getOutIp and timer1 work off the caller's
 * thread and report back through a MyHandler, using Message.what and Message.obj.
 */
package com.lantaza.gxcw.backstage;

import com.lantaza.gxcw.backstage.web.MyHandler;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared as an Activity but keeps no fields of its own. Static members need only the Context
 * they are passed. Members without static, such as getOutIp, InputStreamtoString and compareDate,
 * must be called on an instance.
 */
public class FlieSever extends Activity {
    //region 用户信息
    //保存用户信息
    public static boolean saveUserInfo(Context context, String zhanghao, String miama, String privacy) {
        boolean boo00 = false;
        try {
            //返回用于放置内部文件目录的绝对路径。 维度中，用于保存文件或创建临时文件
            File mFile = new File(context.getFilesDir(), "info.txt");
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write((zhanghao + "#" + miama + "#" + privacy).getBytes());
            fos.close();
            boo00 = true;
        } catch (Exception ex) {
            boo00 = false;
        }
        return boo00;
    }

    //获取用户信息
    public static Map<String, String> GetUserInfo(Context context) {
        Map<String, String> imap00 = null;
        try {
            imap00 = new HashMap<String, String>();
            File mFile = new File(context.getFilesDir(), "info.txt");
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            String[] fields = line.split("#");
            imap00.put("value_zhanghao", fields[0]);
            imap00.put("value_miama", fields[1]);
            imap00.put("value_privacy", fields[2]);
        } catch (Exception ex) {
            imap00 = null;
        }
        return imap00;
    }
    //endregion

    //region 协议信息
    //保存/显示注册用户协议
    public static int prpInfo(Context context, int S_type) {
        int Back = 1;
        try {
            if (S_type == 0)//保存(清除)
            {
                File mFile = new File(context.getFilesDir(), "prpinfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("0".getBytes());
                fos.close();
            } else if (S_type == 1)//保存(真)
            {
                File mFile = new File(context.getFilesDir(), "prpinfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("1".getBytes());
                fos.close();
            } else if (S_type == 2)//显示
            {
                File mFile = new File(context.getFilesDir(), "prpinfo.txt");
                FileInputStream fis = new FileInputStream(mFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                if (line.equals("1")) {
                    Back = 1;
                } else {
                    Back = 0;
                }
            } else {
                Back = 0;
            }
        } catch (Exception ex) {
            Back = 2;
        }
        return Back;
    }
    //endregion

    //region 打印预览获取截图
    //打印预览获取截图
    public static int SetGetPreviewBitmapInfo(Context context, int S_type) {
        int Back = 1;
        try {
            File mFile = new File(context.getFilesDir(), "PreviewBitmapInfo.txt");
            // Seeding runs before the mode branch, so in modes 0 and 1 the seeded value is
            // overwritten straight away.
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("1".getBytes());
            }
            if (S_type == 0)//保存(清除)
            {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("0".getBytes());
                fos.close();
            } else if (S_type == 1)//保存(真)
            {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("1".getBytes());
                fos.close();
            } else if (S_type == 2)//显示
            {
                FileInputStream fis = new FileInputStream(mFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                if (line.equals("1")) {
                    Back = 1;
                } else {
                    Back = 0;
                }
            } else {
                Back = 0;
            }
        } catch (Exception ex) {
            Back = 2;
        }
        return Back;
    }
    //endregion

    //region 轨迹编号
    //获取路线编号
    public static String GetVisitRouteInfo(Context context) {
        String Back = "";
        try {
            File mFile = new File(context.getFilesDir(), "VisitRouteInfo.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = line;
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置路线编号
    public static void SetVisitRouteInfo(Context context, String VRI) {
        try {
            File mFile = new File(context.getFilesDir(), "VisitRouteInfo.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write(VRI.getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 报价单排序
    //获取报价单排序修改
    public static int GetManage_01_01_00(Context context) {
        int Back = 0;
        try {
            File mFile = new File(context.getFilesDir(), "manage_01_01_00.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("0".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = Integer.parseInt(line);
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置报价单排序修改
    public static void SetManage_01_01_00(Context context, int SortOrder) {
        try {
            File mFile = new File(context.getFilesDir(), "manage_01_01_00.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("0".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write((SortOrder + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 客户价格价格倍率
    //获取客户价格价格倍率
    public static String GetManage_03_00_00(Context context) {
        String Back = "标准";
        try {
            File mFile = new File(context.getFilesDir(), "Manage_03_00_00.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("标准".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = line;
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置客户价格价格倍率
    public static void SetManage_03_00_00(Context context, String Values) {
        try {
            File mFile = new File(context.getFilesDir(), "Manage_03_00_00.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("标准".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write(Values.getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 打印限制
    //写入打印限制
    public static void WriteLimitInfo(Context context, String S_type, int Drilldown00) {
        try {
            if (S_type.equals("产品额度")) {
                File mFile = new File(context.getFilesDir(), "ProductLimitInfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write((Drilldown00 + "").getBytes());
                fos.close();
            } else if (S_type.equals("订单额度")) {
                File mFile = new File(context.getFilesDir(), "OrderLimitInfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write((Drilldown00 + "").getBytes());
                fos.close();
            }
        } catch (Exception ex) {
        }
    }

    //读取打印限制
    public static int ReadLimitInfo(Context context, String S_type) {
        int Back = 0;
        try {
            if (S_type.equals("产品额度")) {
                File mFile = new File(context.getFilesDir(), "ProductLimitInfo.txt");
                FileInputStream fis = new FileInputStream(mFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                if (isNumeric(line)) {
                    Back = Integer.valueOf(line);
                }
            } else if (S_type.equals("订单额度")) {
                File mFile = new File(context.getFilesDir(), "OrderLimitInfo.txt");
                FileInputStream fis = new FileInputStream(mFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                if (isNumeric(line)) {
                    Back = Integer.valueOf(line);
                }
            }
        } catch (Exception ex) {
        }
        return Back;
    }

    //更新打印限制
    public static void UpdateLimitInfo(Context context, String S_type, int Drilldown01) {
        try {
            if (S_type.equals("产品额度")) {
                File mFile00 = new File(context.getFilesDir(), "ProductLimitInfo.txt");
                FileInputStream fis = new FileInputStream(mFile00);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                // Starting at 0 is what turns a non-numeric stored line into a reset to 0.
                int Drilldown00 = 0;
                if (isNumeric(line)) {
                    Drilldown00 = Integer.valueOf(line) + Drilldown01;
                }
                File mFile01 = new File(context.getFilesDir(), "ProductLimitInfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile01);
                fos.write((Drilldown00 + "").getBytes());
                fos.close();
            } else if (S_type.equals("订单额度")) {
                File mFile00 = new File(context.getFilesDir(), "OrderLimitInfo.txt");
                FileInputStream fis = new FileInputStream(mFile00);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = reader.readLine();
                int Drilldown00 = 0;
                if (isNumeric(line)) {
                    Drilldown00 = Integer.valueOf(line) + Drilldown01;
                }
                File mFile01 = new File(context.getFilesDir(), "OrderLimitInfo.txt");
                FileOutputStream fos = new FileOutputStream(mFile01);
                fos.write((Drilldown00 + "").getBytes());
                fos.close();
            }
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 返回日期
    //返回日期
    public static String getDate00(long TimeStamp, String Drilldown00) {
        String Date00 = (Drilldown00.equals("")) ? "yyyy-MM-dd" : Drilldown00;
        SimpleDateFormat mSimpleDateFormat00 = new SimpleDateFormat(Date00); // 要转换的时间格式
        // DateFormat.format(Object) accepts the boxed long because it treats a Number as
        // milliseconds since the epoch.
        return mSimpleDateFormat00.format(TimeStamp);
    }
    //endregion

    //region 小数点位数分割
    //小数点位数分割-0(丢弃小数点)
    public static String GetSplit(String value, int Split00) {
        String Format00 = "";
        try {
            if (Split00 == 0) {
                Format00 = "0";
            } else if (Split00 == 1) {
                Format00 = "0.0";
            } else if (Split00 == 2) {
                Format00 = "0.00";
            } else if (Split00 == 3) {
                Format00 = "0.000";
            } else if (Split00 == 4) {
                Format00 = "0.0000";
            } else {
                Format00 = "0.00";
            }
            // DecimalFormat rounds HALF_EVEN by default, so an exact tie goes to the even
            // neighbouring digit.
            DecimalFormat decimalFormat = new DecimalFormat(Format00);
            String p = decimalFormat.format(Double.parseDouble(value));
            return p;
        } catch (Exception ex) {
            return value + "";
        }

    }
    //小数点位数分割-0(丢弃小数点)
    public static String GetDouble(Double Date00) {
        try {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(Date00);
        } catch (Exception ex) {
            return Date00 + "";
        }
    }
    //endregion

    //region 小数点位数分割转换
    //小数点位数分割-0(丢弃小数点)
    public static String GetSplitDouble(String value) {
        String Format00 = "";
        try {
            // Split00 is fixed at 2, so only the "0.00" pattern is ever chosen here.
            int Split00 = 2;
            if (Split00 == 0) {
                Format00 = "0";
            } else if (Split00 == 1) {
                Format00 = "0.0";
            } else if (Split00 == 2) {
                Format00 = "0.00";
            } else if (Split00 == 3) {
                Format00 = "0.000";
            } else if (Split00 == 4) {
                Format00 = "0.0000";
            } else {
                Format00 = "0.00";
            }
            DecimalFormat decimalFormat = new DecimalFormat(Format00);
            String p = decimalFormat.format(Double.parseDouble(value));

            //分割判断保留小数位数
            String[] strs00 = p.split("\\.");

            boolean Boo00 = false;
            String decimals = "";
            String Value00 = strs00[0];
            // Walks the fraction digits from the right and skips zeros until the first non-zero
            // one. After that, Boo00 keeps every digit, so an inner zero such as the 0 in "05"
            // survives.
            for (int i = strs00[1].length() - 1; i >= 0; i--) {
                String mString = strs00[1].charAt(i) + "";
                if (!mString.equals("0") || Boo00) {
                    decimals = mString + decimals;
                    Boo00 = true;
                }
            }
            // An all-zero fraction leaves decimals empty, so only the integer part is returned.
            if (decimals.equals("")) {

            } else {
                Value00 = Value00 + "." + decimals;
            }
            return Value00;
        } catch (Exception ex) {
            return value + "";
        }

    }
    //小数点位数分割-0(丢弃小数点)
    public static String GetSplitDouble(Double Date00) {
        try {
            int Split00 = 2;
            String Format00 = "";
            if (Split00 == 0) {
                Format00 = "0";
            } else if (Split00 == 1) {
                Format00 = "0.0";
            } else if (Split00 == 2) {
                Format00 = "0.00";
            } else if (Split00 == 3) {
                Format00 = "0.000";
            } else if (Split00 == 4) {
                Format00 = "0.0000";
            } else {
                Format00 = "0.00";
            }
            DecimalFormat decimalFormat = new DecimalFormat(Format00);
            String p = decimalFormat.format(Date00);

            //分割判断保留小数位数
            String[] strs00 = p.split("\\.");

            boolean Boo00 = false;
            String decimals = "";
            String Value00 = strs00[0];
            for (int i = strs00[1].length() - 1; i >= 0; i--) {
                String mString = strs00[1].charAt(i) + "";
                if (!mString.equals("0") || Boo00) {
                    decimals = mString + decimals;
                    Boo00 = true;
                }
            }
            if (decimals.equals("")) {

            } else {
                Value00 = Value00 + "." + decimals;
            }
            return Value00;
        } catch (Exception ex) {
            return Date00 + "";
        }

    }



    //endregion

    //region 字体大小
    //写入字体大小
    public static void WriteFontSize(Context context, int FontSize) {
        try {
            File mFile00 = new File(context.getFilesDir(), "FontSize.txt");
            FileOutputStream fos = new FileOutputStream(mFile00);
            fos.write((FontSize + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }

    //读取字体大小
    public static float ReadFontSize(Context context) {
        // 12 is returned when the file is missing, unreadable, or its first line is not numeric. A
        // stored "14" comes back as 14.0f.
        float FontSize = 12;
        try {
            File mFile00 = new File(context.getFilesDir(), "FontSize.txt");
            FileInputStream fis = new FileInputStream(mFile00);
            BufferedReader reader00 = new BufferedReader(new InputStreamReader(fis));
            String Drilldown00 = reader00.readLine();
            if (isNumeric(Drilldown00)) {
                FontSize = Float.valueOf(Drilldown00);
            }
        } catch (Exception ex) {
        }
        return FontSize;
    }
    //endregion

    //region 活动控件 字体大小
    //写入活动控件 字体大小
    public static void WriteActivityFontSize(Context context, int FontSize) {
        try {
            File mFile00 = new File(context.getFilesDir(), "ActivityFontSize.txt");
            FileOutputStream fos = new FileOutputStream(mFile00);
            fos.write((FontSize + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }

    //读取活动控件 字体大小
    public static float ReadActivityFontSize(Context context) {
        // Same fallback rule as ReadFontSize: 12 unless the first line parses as a number.
        float FontSize = 12;
        try {
            File mFile00 = new File(context.getFilesDir(), "ActivityFontSize.txt");
            FileInputStream fis = new FileInputStream(mFile00);
            BufferedReader reader00 = new BufferedReader(new InputStreamReader(fis));
            String Drilldown00 = reader00.readLine();
            if (isNumeric(Drilldown00)) {
                FontSize = Float.valueOf(Drilldown00);
            }
        } catch (Exception ex) {
        }
        return FontSize;
    }
    //endregion

    //region 更新提示 字体大小
    //写入更新提示 字体大小
    public static void SetUpdatePromptSize(Context context, int FontSize) {
        try {
            File mFile00 = new File(context.getFilesDir(), "UpdatePromptSize.txt");
            FileOutputStream fos = new FileOutputStream(mFile00);
            fos.write((FontSize + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }

    //读取更新提示 字体大小
    public static int GetUpdatePromptSize(Context context) {
        // Defaults to 19. A decimal line passes isNumeric, but Integer.valueOf throws on it, so
        // the catch keeps 19.
        int FontSize = 19;
        try {
            File mFile00 = new File(context.getFilesDir(), "UpdatePromptSize.txt");
            FileInputStream fis = new FileInputStream(mFile00);
            BufferedReader reader00 = new BufferedReader(new InputStreamReader(fis));
            String Drilldown00 = reader00.readLine();
            if (isNumeric(Drilldown00)) {
                FontSize = Integer.valueOf(Drilldown00);
            }
        } catch (Exception ex) {
        }
        return FontSize;
    }
    //endregion

    //region 判断是否是数字
    //判断是否是数字
    public static boolean isNumeric(String value) {
        boolean Boo00 = false;
        try {
            Double mDouble00 = 0.2;
            Double mDouble01 = Double.parseDouble(value) * mDouble00;
            Boo00 = true;
        } catch (Exception ex) {
            Boo00 = false;
        }
        return Boo00;
    }
    //endregion

    //region 判断是否正确日期
    public static boolean isValidDate(String DateStr) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        boolean Boo00 = false;
        try {
            Date mDate = formatter.parse(DateStr);
            Boo00 = DateStr.equals(formatter.format(mDate));
        } catch (Exception ex) {
            Boo00 = false;
        }
        return Boo00;
    }
    //endregion

    //region 判断是否正确日期时间
    public static boolean isValidTime(String DateStr) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean Boo00 = false;
        try {
            Date mDate = formatter.parse(DateStr);
            Boo00 = DateStr.equals(formatter.format(mDate));
        } catch (Exception ex) {
            Boo00 = false;
        }
        return Boo00;
    }
    //endregion

    //region 将日期字符串转为日期格式(2022-01-01)
    /**
     * 将日期字符串转为日期格式(2022-01-01)
     *
     * @param DateStr
     * @return
     */
    public static Date ToDate(String DateStr) {
        Date Day00 = null;
        try {
            Day00 = new SimpleDateFormat("yyyy-MM-dd").parse("2022-01-01");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Day00 = sdf.parse(DateStr);
        } catch (Exception ex) {

        }
        return Day00;
    }
    //endregion

    //region 返回相差天数
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24)); //毫秒ms，1秒=1000毫秒

        return days;
    }

    /**
     * 计算给定的两个日期之间相差的天数
     *
     * @param LastDate 有限时间
     * @param DestDate 转换时间
     * @return 相差天数
     */
    public static int differentDays(Date LastDate, Date DestDate) {
        int days = 0;
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(LastDate);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(DestDate);
            int day1 = cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR);

            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if (year1 != year2) //不同年
            {
                int timeDistance = 0;
                for (int i = year1; i < year2; i++) {
                    // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                    // Example: from day 365 of a non-leap year to day 1 of the next gives 1 - 365
                    // + 365 = 1.
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) // 闰年
                    {
                        timeDistance += 366;
                    } else // 不是闰年
                    {
                        timeDistance += 365;
                    }
                }
                return day2 - day1 + timeDistance;
            } else //同一年
            {
                return day2 - day1;
            }
        } catch (Exception ex) {
            days = 0;
        }
        return days;
    }
    //endregion

    //region 登录相关
    //判断网络是否有连接
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    isNetworkConnected = mNetworkInfo.isAvailable();
                }
            } catch (Exception ex) {
                isNetworkConnected = false;
            }
        }
        return isNetworkConnected;
    }

    //判断数据连接方式
    //TYPE_MOBILE = 0;手机
    //TYPE_WIFI = 1;WiFi
    public static int getConnectedType(Context context) {
        // Returns NetworkInfo.getType() of an available active network, or -1 when the context is
        // null or nothing is active. Unlike isNetworkConnected, exceptions here reach the caller.
        int Back = -1;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                Back = mNetworkInfo.getType();
            }
        }
        return Back;
    }

    /**
     * 判断WIFI是否打开
     *
     * @param context
     * @return
     */
    public boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断MOBILE网络是否打开
     *
     * @param context
     * @return
     */
    public boolean isMobileConnected(Context context) {
        boolean Back = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                Back = mMobileNetworkInfo.isAvailable();
            }
        }
        return Back;
    }

    public boolean isMobileConnected0(Context context) {
        boolean opened0 = false;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        return opened0;
    }

    //检查WiFi和移动网络的连接状态
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();


        if (NetworkInfo.State.CONNECTED == mobile) {

            //wifi已经打开
        }
        mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        if (NetworkInfo.State.CONNECTED == mobile) {
            //mobile已经打开
        }
    }

    //将网络中取到的内容转换成string
    public String InputStreamtoString(InputStream is) {
        try {
            //创建存放数据流的baos
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, and len limits each copy to the bytes actually
            // read.
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            is.close();
            baos.close();
            byte[] result = baos.toByteArray();
            String str;
            str = new String(result);
            if (str.contains("utf-8")) {
                str = new String(result, "utf-8");
            } else if (str.contains("gb2312")) {
                str = new String(result, "gb2312");
            } else if (str.contains("iso-8859-1")) {
                str = new String(result, "iso-8859-1");
            } else if (str.contains("big5")) {
                str = new String(result, "big5");
            } else if (str.contains("euc-kr")) {
                str = new String(result, "euc-kr");
            } else {
                str = new String(result);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region 获取出口IP
    public void getOutIp(MyHandler myhandler) {
        new Thread() {
            // Each call to getOutIp creates a new thread object and so a new Message; each Message
            // is sent at most once.
            Message msg = new Message();

            public void run() {
                try {
                    URL url;
                    InputStream is;
                    url = new URL("https://2021.ip138.com");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Sends a POST with an empty body, a form content type and 5-second connect
                    // and read timeouts. Only status 200 leads to parsing.
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestProperty("Content-type",
                            "application/x-www-form-urlencoded");
                    conn.setRequestProperty("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537" +
                                    ".36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18" +
                                    ".17763");
                    conn.setDoOutput(true);
                    conn.connect();
                    OutputStream os = conn.getOutputStream();
                    os.write(("").toString().getBytes());
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        is = conn.getInputStream();
                        //将获取到的内容转成String类型回送出去
                        String result = InputStreamtoString(is);
                        if (result != null) {
                            Pattern r;
                            Matcher m;
                            // Each group matches one octet from 0 to 255: 25[0-5] covers 250–255,
                            // 2[0-4]\d covers 200–249, [0-1]\d{2} covers 000–199 and [1-9]?\d
                            // covers 0–99.
                            String patternStr =
                                    "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\."
                                            + "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\."
                                            + "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\."
                                            + "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)";
                            r = Pattern.compile(patternStr);
                            m = r.matcher(result);
                            String Ip = "null";
                            // The loop keeps the last match in the page, not the first. The text
                            // "null" stays when nothing matches.
                            while (m.find()) {
                                Ip = m.group(0).toString();
                            }

                            // Takes the last run of text from "中国" up to the next newline, then
                            // removes every '<' from it before sending.
                            r = Pattern.compile("中国.*?\n");
                            m = r.matcher(result);
                            String IpStr = "null";
                            while (m.find()) {
                                IpStr = m.group(0).toString();
                            }
                            IpStr = IpStr.replace("<", "");
                            msg.what = 1;
                            msg.obj = Ip + " " + IpStr;
                            myhandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = "请求失败\nE0000";
                            myhandler.sendMessage(msg);
                        }
                    } else {
                        msg.what = 2;
                        msg.obj = "请求失败\nE0001\n" + code;
                        myhandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // In the catch a new local Message is built and sent, shadowing the thread's
                    // field.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = "请求失败\nE0002" + e.getMessage();
                    myhandler.sendMessage(msg);
                }
            }
        }.start();
    }
    //endregion

    //region 获取ICCID
    public static String getIccId(Context mContext) {
        // On API 22 and above, reads the ICC ID of the first active subscription. The second
        // subscription is used only when the first reports the literal text "null". Older versions
        // use TelephonyManager.getSimSerialNumber. Any exception, such as a missing phone-state
        // permission or a null subscription list, returns the text "null".
        String ICCID = "null";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sm = SubscriptionManager.from(mContext);
                List<SubscriptionInfo> sis = sm.getActiveSubscriptionInfoList();
                // The size checks keep get(0) and get(1) within the list's bounds on single-SIM or
                // no-SIM devices.
                if (sis.size() >= 1) {
                    SubscriptionInfo si1 = sis.get(0);
                    String iccid1 = si1.getIccId();
                    if (!iccid1.equals("null")) {
                        if (ICCID.equals("null")) {
                            ICCID = iccid1.toString().trim();
                        }
                    }
                }

                if (sis.size() >= 2) {
                    SubscriptionInfo si2 = sis.get(1);
                    String iccid2 = si2.getIccId();
                    if (!iccid2.equals("null")) {
                        if (ICCID.equals("null")) {
                            ICCID = iccid2.toString().trim();
                        }
                    }
                }
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                ICCID = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception ex) {
            ICCID = "null";
        }
        return ICCID;
    }
    //endregion

    //region 判断是否EMali
    //判断是否EMali
    public static boolean isEmail(String email) {
        if (null == email) {
            return false;
        }
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    //检查是否存在
    public static boolean cheakIsRepeat(Context mcontext, List<String> array, String name) {
        // Linear search for an exact, case-sensitive equal of name; a null list gives false. An
        // exception, for example from a null name or element, shows a short Toast with its message
        // and returns false. This must therefore run where a Toast can be shown.
        if (array == null) {
            return false;
        }
        try {
            for (int i = 0; i < array.size(); i++) {
                if (name.equals(array.get(i).toString())) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            Toast.makeText(mcontext, "错误\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    //endregion

    //region dp转成px
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    //endregion

    //region 定时器
    //定时器
    public static void timer1(int second, MyHandler myhandler) {
        // Creates a new Timer on every call. Its task starts after a fixed 2000 ms delay, then
        // sleeps `second` seconds on the timer thread. The handler therefore receives what = 1
        // with "完成" about second + 2 seconds after the call. An interrupt during the sleep sends
        // nothing.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    //设置线程休眠second秒
                    Thread.sleep(second * 1000L);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "完成";
                    myhandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        },  2000);
    }
    //endregion

    //region 从字符串中解析出电话号码
    //从字符串中解析出电话号码
    public static String checkCellphone(String str) {
        // Returns the first run of 11 digits whose leading three match the listed mobile prefixes
        // (13x, 145, 147, 150–153, 155–159, 17x, 18x, 19x), or "" when there is none. The pattern
        // is not anchored, so it can match inside a longer run of digits. Null str throws
        // NullPointerException.
        Pattern pattern = Pattern.compile("((13[0-9])|(14[57])|" +
                "(15([0-3]|[5-9]))|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * Finds the first landline number in either of two forms. One is 0 plus two digits, '-', then
     * eight digits. The other is 0 plus three digits, '-', then seven or eight digits. Either form
     * may end with '-' and a 1–4 digit extension. Returns "" when none is found.
     */
    public static String checkTelephone(String str) {
        Pattern pattern = Pattern.compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}" +
                "-\\d{7,8}(-\\d{1,4})?)");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
    //endregion

    //region View转化成Bitmap
    //view ==> bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // Renders a view at its natural, unconstrained size. It saves the current bounds, measures
        // with UNSPECIFIED specs, lays out at the measured size and captures the drawing cache. It
        // then restores the old bounds and turns the cache off. The capture has to come before the
        // restore and before the cache is turned off, or the image would not show the measured
        // layout.
        int left = view.getLeft(), top = view.getTop(), right = view.getRight(), bottom = view.getBottom();
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //生成bitmap
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        //还原view
        view.layout(left, top, right, bottom);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
    //endregion

    //region 获取相隔指定天数的日期
    public static String getIntervalDate(String Date00, int Interval) {
        // Formats the moment Interval whole 24-hour days before now with the given pattern, or
        // "yyyy-MM-dd" when the pattern is empty. A negative Interval gives a future date. The 24L
        // factor makes the product a long, so large intervals do not overflow int.
        String mDate00 = Date00.equals("") ? "yyyy-MM-dd" : Date00;
        Date Day00 = new Date(System.currentTimeMillis() - (Interval * 24L * 60 * 60 * 1000));
        //SimpleDateFormat	//要转换的时间格式
        SimpleDateFormat mSimpleDateFormat00 = new SimpleDateFormat(mDate00);
        return mSimpleDateFormat00.format(Day00);
    }
    //endregion

    //region 生成二维码
    /**
     * 生成二维码Bitmap
     * @param content 内容
     * @param widthPix 图片宽度
     * @param heightPix 图片高度
     */

    public static Bitmap createQRCode(String content, int widthPix, int heightPix) {
        Bitmap qRcodeBitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, String> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = writer.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            qRcodeBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            qRcodeBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        } catch (Exception ex) {
            qRcodeBitmap = null;
        }
        return qRcodeBitmap;
    }
    //endregion

    //region 比较2个时间大小
    // 比较 nowTime < endTime  --> boolean
    public boolean compareDate(String nowTime, String endTime) {
        // True only when nowTime is strictly earlier than endTime, both in "yyyy-MM-dd HH:mm".
        // Equal times give false, and so does text that fails to parse, because the ParseException
        // is caught.
        boolean Boo00 = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(nowTime);
            Date dt2 = df.parse(endTime);
            if (dt1.before(dt2)) {
                Boo00 = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Boo00;
    }
    //endregion

    //region 激活提醒
    //获取激活提醒
    public static String GetActivateReminder(Context context) {
        // Returns the first line of ActivateReminder.txt, seeding "1" when the file is missing. An
        // empty file makes readLine return null, so the result can be null.
        String Back = "1";
        try {
            File mFile = new File(context.getFilesDir(), "ActivateReminder.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("1".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = line;
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置激活提醒
    public static void SetActivateReminder(Context context, String SortOrder) {
        // Overwrites ActivateReminder.txt with the given text; only its first line is read back by
        // GetActivateReminder.
        try {
            File mFile = new File(context.getFilesDir(), "ActivateReminder.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("1".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write(SortOrder.getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 动画(左移
    public static void InAnimationLeft(View mView) {
        // Slides the view from one view-width left of its place back to its place over 300 ms. The
        // width is read at call time, so a view that has not been laid out yet (width 0) does not
        // visibly move.
        TranslateAnimation translateAnimation = new TranslateAnimation(-mView.getWidth(), 0, 0, 0);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        mView.startAnimation(animationSet);// 此处view 为开启动画的控件对象
    }

    public static void InAnimationRight(View mView) {
        // Mirror of InAnimationLeft: the view starts one view-width to the right and slides back
        // to its place over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(mView.getWidth(), 0, 0, 0);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        mView.startAnimation(animationSet);// 此处view 为开启动画的控件对象
    }
    //endregion

    //region 读取SD卡内的文件数据
    //读取SD卡内的文件数据
    public static String ReadFileFromSdCard(Context context, String FileName) {
        // Reads FileName from a "myfolder" directory under the app's external files directory and
        // decodes the whole file as UTF-8. When the file is missing it creates the folder and
        // returns null, so the first call prepares the location. Any failure, including an
        // unavailable external files directory, returns null.
        try {
            File dir = context.getExternalFilesDir(null);
            String mPath = dir.getAbsolutePath();
            String filePath = mPath + "/myfolder/" + FileName; // 文件路径
            File mFile = new File(filePath);
            if (!mFile.exists()) {
                // createDirectories creates every missing parent and does not fail when the folder
                // already exists.
                Files.createDirectories(mFile.getParentFile().toPath());
                return null;
            }
            FileInputStream fis = null;
            byte[] data = null;
            String mString = null;

            try {
                fis = new FileInputStream(mFile);
                // 定义byte数组，长度为文件长度
                data = new byte[(int) mFile.length()];
                fis.read(data);
                mString = new String(data, "UTF-8");
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            return mString;
        } catch (Exception ex) {
            return null;
        }
    }
    //endregion

    public static String ReadFileFromUri(Context context, Uri uri) {
        // Opens the content URI through the ContentResolver and reads it line by line, appending
        // "\r\n" after each line. Every line ending therefore becomes CRLF, and non-empty text
        // always ends with one. Returns null when no stream is opened or reading fails.
        String mString = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                // 读取文件内容
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder fileContent = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    fileContent.append(line).append("\r\n");
                }
                mString = fileContent.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mString;
    }

    /**
     * Queries the content provider for the MediaStore DATA column and returns the first row's
     * value. Returns null when the query gives no cursor.
     */
    public static String getRealPathFromURI(Context mContext, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
        return null;
    }

    //region 计算提货日期长整型
    //计算提货日期长整型
    public static long GetTimeStamp(String dateStr)
    {
        // 格式：yyyy-MM-dd HH:mm:ss
        String formatType = "yyyy-MM-dd HH:mm:ss";
        // Turns 年 and 月 into dashes and drops 日, so text shaped like "yyyy年M月d日" becomes
        // "yyyy-M-d". It then fixes the time at noon and parses in UTC. Returns epoch
        // milliseconds, or 0 when parsing fails.
        String temp00=dateStr.replace("年", "-").replace("月", "-").replace("日", "");
        String temp01 = temp00+" 12:00:00";
        // 指定的时区
        String timeZoneStr = "UTC";
        //时区不为null时设置时区
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        // timeZoneStr is a non-null literal, so the UTC zone is always applied.
        if (timeZoneStr != null)
        {
            sdf.setTimeZone(TimeZone.getTimeZone(timeZoneStr));
        }
        Date date =null;
        long timeStamp=0;
        try{
            date =sdf.parse(temp01);
            timeStamp = date.getTime();
        }
        catch (Exception ex){
        }
        return timeStamp;
    }

    //为2012-02-10
    //年-月-日（将年月日转为指定格式）
    //（允许负数）
    public static String ToDateStr(String DateStr) {
        String NewDateStr = null;
        try {
            Date Day00 = new SimpleDateFormat("yyyy-MM-dd").parse(DateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Day00 = sdf.parse(DateStr);
            boolean BC=DateStr.startsWith("-");
            //最小时间
            Date datemin = sdf.parse("-2000-01-01");
            //最大时间
            Date datemax = new Date();
            // This is the android.icu Calendar in the default zone; adding 50 to YEAR sets the
            // upper bound.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(datemax);
            calendar.add(Calendar.YEAR, 50);
            datemax=calendar.getTime();
            if(Day00.before(datemin)||Day00.after(datemax)){
                return NewDateStr;
            }

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(Day00);
            String NewDay = cal1.get(Calendar.YEAR) + "-" + (cal1.get(Calendar.MONTH) + 1) + "-" + cal1.get(Calendar.DAY_OF_MONTH);

            if(BC){
                // Java evaluates -YEAR + 2 as an int before it is joined to the "-" text.
                NewDay = -cal1.get(Calendar.YEAR) +2 + "-" + (cal1.get(Calendar.MONTH) + 1) + "-" + cal1.get(Calendar.DAY_OF_MONTH);
                NewDateStr="-"+sdf.format(sdf.parse(NewDay));
            }else{
                NewDateStr = sdf.format(Day00);
            }
        } catch (Exception ex) {
        }
        return NewDateStr;
    }
    //endregion

    //region 获取自动匹配任务
    //获取自动匹配任务
    public static boolean GetIsAutomaticMatching(Context context) {
        // Returns Boolean.parseBoolean of the first line of IsAutomaticMatching.txt, seeding
        // "false" when the file is missing. Only "true", in any letter case, gives true; null from
        // an empty file gives false.
        boolean Back = false;
        try {
            File mFile = new File(context.getFilesDir(), "IsAutomaticMatching.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("false".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = Boolean.parseBoolean(line);
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置自动匹配任务
    public static void SetIsAutomaticMatching(Context context, boolean SortOrder) {
        // Writes "true" or "false", the forms Boolean.parseBoolean in GetIsAutomaticMatching reads
        // back.
        try {
            File mFile = new File(context.getFilesDir(), "IsAutomaticMatching.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("false".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write((SortOrder + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion

    //region 获取后台任务
    //获取后台任务
    public static boolean GetThreadAutom(Context context) {
        // Same rule as GetIsAutomaticMatching, on ThreadAutom.txt: only a first line of "true", in
        // any case, returns true.
        boolean Back = false;
        try {
            File mFile = new File(context.getFilesDir(), "ThreadAutom.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("false".getBytes());
            }
            FileInputStream fis = new FileInputStream(mFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            Back = Boolean.parseBoolean(line);
        } catch (Exception ex) {
        }
        return Back;
    }

    //设置后台任务
    public static void SetThreadAutom(Context context, boolean SortOrder) {
        // Writes "true" or "false" to ThreadAutom.txt, seeding "false" first when the file is
        // missing.
        try {
            File mFile = new File(context.getFilesDir(), "ThreadAutom.txt");
            if (!mFile.exists()) {
                FileOutputStream fos = new FileOutputStream(mFile);
                fos.write("false".getBytes());
            }
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write((SortOrder + "").getBytes());
            fos.close();
        } catch (Exception ex) {
        }
    }
    //endregion
}
