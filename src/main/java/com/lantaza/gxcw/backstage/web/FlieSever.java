/*
 * Gathers static helpers that take a Context where they need one. Small settings persist as
 * one-line text files in the app's internal files directory: most getters seed a missing file with
 * a default before reading its first line, and setters overwrite the whole file. Other helpers
 * format decimals with DecimalFormat, parse and check dates through chains of SimpleDateFormat
 * patterns, query connectivity, copy and open files through the content resolver and FileProvider,
 * and build drawables and animations. getOutIp and timer1 work off the calling thread and report
 * back by sending a Message to the given MyHandler, with what 1 on success and 2 on failure.
 */
package com.lantaza.gxcw.backstage.web;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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

public class FlieSever extends Activity {
    /**
     *  保存用户信息
     * @param context
     * @param zhanghao 账号
     * @param miama 密码
     * @param privacy 隐私（是否隐私显示）
     * @return
     */
    public static boolean saveUserInfo(Context context, String zhanghao, String miama, String privacy){
        // The three values are joined with '#' into one line and overwrite info.txt, so
        // GetUserInfo depends on no value containing '#'. Example: "a#b", "c", "1" is stored as
        // "a#b#c#1" and reads back as account "a", password "b", privacy "c". Any I/O exception
        // gives false, and nothing is written in that case beyond what the stream already flushed.
        try{
            File file = new File(context.getFilesDir(), "info.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write((zhanghao+"#"+miama+"#"+privacy).getBytes());
            outputStream.close();
            return true;
        }catch(Exception ex){
            return false;
        }
    }
    /**
     * 获取用户信息
     * @param context
     * @return Map<String,String> [value_zhanghao][value_miama][value_privacy]
     */
    public static Map<String,String> GetUserInfo(Context context){
        // Reads only the first line and splits it on '#'. Any failure returns null rather than an
        // empty map: a missing file, an empty file (readLine gives null, so split throws) or fewer
        // than three fields. Because String.split drops trailing empty strings, a record saved
        // with an empty privacy value, such as "a#b#", splits into two parts and also yields null.
        try{
            Map<String,String> map = new HashMap<String,String>();
            File file = new File(context.getFilesDir(), "info.txt");
            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            String [] str =string.split("#");
            map.put("value_zhanghao",str[0]);
            map.put("value_miama",str[1]);
            map.put("value_privacy",str[2]);
            return map;
        }catch(Exception ex){
            return null;
        }
    }
    /**
     * 0 写入"0"，返回1
     * 1 写入"1"，返回1
     * 2 读取：内容为"1"返回1，否则返回0
     * 其他值返回0，出错返回2
     * @param context
     * @param value 操作类型
     * @return
     */
    public static int prpInfo(Context context,int value){
        // Modes 0 and 1 overwrite prpinfo.txt with that digit and return 1; mode 2 reads the first
        // line and returns 1 only for the exact text "1". Any exception returns 2, including mode
        // 2 on a missing file or an empty one (readLine gives null and equals throws), so callers
        // must tell 2 apart from 0, which any other mode number also returns.
        try{
            if(value==0) {
                File file = new File(context.getFilesDir(), "prpinfo.txt");
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("0").getBytes());
                outputStream.close();
                return 1;
            }
            if(value==1) {
                File file = new File(context.getFilesDir(), "prpinfo.txt");
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("1").getBytes());
                outputStream.close();
                return 1;
            }
            if(value==2){
                File file = new File(context.getFilesDir(), "prpinfo.txt");
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String string = bufferedReader.readLine();
                if(string.equals("1")){
                    return 1;
                }else{return 0;}
            }
            return  0;
        }catch(Exception ex){
            return 2;
        }
    }


    /**
     * 读取 ThreadAutom17 设置（文件不存在时写入默认值1）
     * @param context
     * @return
     */
    public static  int GetThreadAutom17(Context context){
        // A missing file is first seeded with "1", then the first line is parsed as an int.
        // Default and error both come out as 1: "3" gives 3, while "abc", an empty file or any I/O
        // failure gives 1.
        try{
            File file = new File(context.getFilesDir(), "ThreadAutom17.txt");
            if(!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("1").getBytes());
            }
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String string = bufferedReader.readLine();
                return Integer.parseInt(string);
        }catch (Exception x){
            return 1;}
    }
    /**
     * 设置 ThreadAutom17
     * @param context
     * @param code 写入的值
     */
    public static  void SetThreadAutom17(Context context,int code){
        // The seed write for a missing file is replaced at once, because the second
        // FileOutputStream truncates the file before the decimal text of code is written. Failures
        // are ignored, so the caller gets no sign that the value was not stored.
        try{
            File file = new File(context.getFilesDir(), "ThreadAutom17.txt");
            if(!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("1").getBytes());
            }
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write((code + "").getBytes());
                outputStream.close();
        }catch (Exception x){}
    }
    /**
     * 辅助小数点保留  不丢0
     * @param str
     * @param value  0不保留，1保留1，2保留2，。。。。
     * @return
     */
    public static String GetSplit(String str,int value){
        // value picks a pattern with that many fixed fraction digits for 0 to 6; any other number,
        // negative or above 6, keeps the two-digit default. DecimalFormat rounds half-even, so
        // "1.5" with 0 gives "2" and "2.5" with 0 gives "2", while "3.1" with 3 gives "3.100".
        // Text that Double cannot parse, or null, is returned unchanged.
        try{
            String tr0="0.00",tr1="0";
            if(value==0){tr0="0";}
            if(value==1){tr0="0.0";}
            if(value==2){tr0="0.00";}
            if(value==3){tr0="0.000";}
            if(value==4){tr0="0.0000";}
            if(value==5){tr0="0.00000";}
            if(value==6){tr0="0.000000";}

            DecimalFormat df = new DecimalFormat(tr0);//格式化小数
            tr1 = df.format(Double.parseDouble(str));//返回的是String类型的
            return  tr1;
        }catch (Exception x){return  str+"";}
    }
    /**
     * 辅助小数点保留  不丢0
     * @param doub Double 值
     * @param value  0不保留，1保留1，2保留2，。。。。
     * @return
     */
    public static String GetSplit(double doub,int value){
        // Same pattern choice and half-even rounding as the String overload, but the value is
        // already a double; if formatting throws, the plain toString form of the double is
        // returned.
        try{
            String tr0="0.00",tr1="0";
            if(value==0){tr0="0";}
            if(value==1){tr0="0.0";}
            if(value==2){tr0="0.00";}
            if(value==3){tr0="0.000";}
            if(value==4){tr0="0.0000";}
            if(value==5){tr0="0.00000";}
            if(value==6){tr0="0.000000";}

            DecimalFormat df = new DecimalFormat(tr0);//格式化小数
            tr1 = df.format(doub);//返回的是String类型的
            return  tr1;
        }catch (Exception x){return  doub+"";}
    }

    /**
     * 辅助小数点保留  不丢0
     * @param doub Double 值
     * @param value  0不保留，1保留1，2保留2，。。。。
     * @return
     */
    public static double GetSplitd(double doub,int value){
        // Formats like GetSplit and then parses the text back, so the fixed trailing zeros are
        // lost in the double: 1.2 with 3 formats to "1.200" and returns 1.2. The parse reads the
        // text DecimalFormat produced with default-locale symbols; any exception returns the input
        // unchanged.
        try{
            String tr0="0.00",tr1="0";
            if(value==0){tr0="0";}
                if(value==1){tr0="0.0";}
                if(value==2){tr0="0.00";}
                if(value==3){tr0="0.000";}
                if(value==4){tr0="0.0000";}
                if(value==5){tr0="0.00000";}
                if(value==6){tr0="0.000000";}

            DecimalFormat df = new DecimalFormat(tr0);//格式化小数
            tr1 = df.format(doub);//返回的是String类型的
            return  Double.parseDouble(tr1);
        }catch (Exception x){return  doub;}
    }

    /**
     * double辅助（去除科学计数法）
     * @param doub
     * @return
     */
    public static String GetDouble(Double doub){
        // Formats with pattern "0", which gives no fraction digits and no exponent, so 1.5E10
        // becomes "15000000000" and 2.5 rounds half-even to "2". A null argument makes format
        // throw, and the fallback then returns "null".
        try{
            DecimalFormat df0 = new DecimalFormat("0");//格式化小数
            String tr0 = df0.format(doub);//返回的是String类型的
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String tr1 = df.format(doub);//返回的是String类型的
            return  tr1;
        }catch (Exception x){return  ""+doub;}
    }

    /**
     * string辅助小数点保留  丢0无用0（测试：0.09000000》0.09；  0.12100000》0.121；）
     * @param str
     * @return
     */
    public static String GetSplitDouble(String str){
        // val is fixed at 2, so only "0.00" is ever used: the number is first rounded half-even to
        // two places and then its trailing fraction zeros are removed. Examples: "0.090" gives
        // "0.09", "0.125" gives "0.12", "0.121" gives "0.12" and "3" gives "3". The split on '.'
        // assumes the formatted text uses a dot as its separator; unparsable input comes back
        // unchanged.
        try{
            String tr0="0.00",tr1="0",result="";
            int val = 2; //几位小数
            if(val==0){tr0="0";}
            if(val==1){tr0="0.0";}
            if(val==2){tr0="0.00";}
            if(val==3){tr0="0.000";}
            if(val==4){tr0="0.0000";}

            DecimalFormat df = new DecimalFormat(tr0);//格式化小数
            tr1 = df.format(Double.parseDouble(str));//返回的是String类型的

            boolean tz=false;
            String []arst = tr1.split("\\.");//利用.号来分割字符串
            String strs="";
            result =arst[0];//取0就是取.前面的字符
            // Scans the fraction from its last digit backwards; tz turns true at the first
            // non-zero digit, and from then on zeros are kept too, so only trailing zeros are
            // dropped. For "1.05" the '5' is kept and then the '0', giving "05"; for "1.50" the
            // last '0' is skipped before '5' is kept, giving "5".
            for (int i = arst[1].length()-1; i >=0 ; i--) {//进来之前arst[1]已经是string类型
                if(arst[1].charAt(i)!='0' || tz) {//不等于0肯定要写进去了，如果遇到等于0但是tz为true说明前面不全是0
                    tz=true;//如果不为0了 那说明以前肯定有不为0的 那说明前面不全是0 所以直接写入就是了
                    strs = arst[1].charAt(i) +strs;//加到前面
                }
            }
            // An all-zero fraction leaves strs empty, so the result is the integer part without a
            // dot, e.g. "2.00" gives "2".
            if(!strs.equals("")){//如果进来后不为""说明是有什么数的，再进行合并字符串
                result += "."+strs;
            }

            return  result;
        }catch (Exception x){return  str+"";}
    }
    /**
     * double辅助小数点保留  丢0无用0（测试：0.09000000》0.09；  0.12100000》0.121；）
     * @param doub
     * @return
     */
    public static String GetSplitDouble(Double doub){
        // Same two-place rounding and trailing-zero trimming as the String overload; a null
        // argument makes format throw, and the fallback returns "null".
        try{
            String tr0="0.00",tr1="0",result="";
            int val = 2; //几位小数
            if(val==0){tr0="0";}
            if(val==1){tr0="0.0";}
            if(val==2){tr0="0.00";}
            if(val==3){tr0="0.000";}
            if(val==4){tr0="0.0000";}

            DecimalFormat df = new DecimalFormat(tr0);//格式化小数
            tr1 = df.format(doub);//返回的是String类型的

            boolean tz=false;
            String []arst = tr1.split("\\.");//利用.号来分割字符串
            String strs="";
            result =arst[0];//取0就是取.前面的字符
            for (int i = arst[1].length()-1; i >=0 ; i--) {//进来之前arst[1]已经是string类型
                if(arst[1].charAt(i)!='0' || tz) {//不等于0肯定要写进去了，如果遇到等于0但是tz为true说明前面不全是0
                    tz=true;//如果不为0了 那说明以前肯定有不为0的 那说明前面不全是0 所以直接写入就是了
                    strs = arst[1].charAt(i) +strs;//加到前面
                }
            }
            if(!strs.equals("")){//如果进来后不为""说明是有什么数的，再进行合并字符串
                result += "."+strs;
            }

            return  result;
        }catch (Exception x){return  ""+doub;}
    }


    /**
     * 字体大小设置》保存
     * @param context
     * @param value
     * @return
     */
    public static void WriteFontSize(Context context,int value){
        // Stores the size as decimal text, overwriting FontSize.txt; errors are ignored, so a
        // failed save leaves the old value in place.
        try{
            File file = new File(context.getFilesDir(), "FontSize.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(((value+"").getBytes()));
            outputStream.close();
        }catch(Exception ex){}
    }

    /**
     * 字体大小读取
     * @param context
     */
    public static  float ReadFontSize(Context context) {
        // Returns the stored number when the first line parses as a double, so "13.5" gives 13.5
        // even though WriteFontSize only stores ints. A missing or empty file, or text that is not
        // a number, falls through to 12.
        try{
            File file = new File(context.getFilesDir(), "FontSize.txt");
            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            if(isNumeric(string)){
                return Float.valueOf(string);
            }
        }catch(Exception ex){}
        return 12;
    }



    /**
     * Activity出门》字体大小设置》保存
     * @param context
     * @param value
     * @return
     */
    public static void WriteActivityFontSize(Context context,int value){
        // Same storage as WriteFontSize but in its own file, so the two sizes are set and read
        // independently.
        try{
            File file = new File(context.getFilesDir(), "ActivityFontSize.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(((value+"").getBytes()));
            outputStream.close();
        }catch(Exception ex){}
    }

    /**
     * 字体大小读取
     * @param context
     */
    public static  float ReadActivityFontSize(Context context) {
        // Same reading rules as ReadFontSize for ActivityFontSize.txt, including the fallback of
        // 12 for a missing, empty or non-numeric file.
        try{
            File file = new File(context.getFilesDir(), "ActivityFontSize.txt");
            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            if(isNumeric(string)){
                return Float.valueOf(string);
            }
        }catch(Exception ex){}
        return 12;
    }

    /*
    * 设置更新提示前的缩放
    * */
    public static void SetUpdatePromptSize(Context context,int value){
        // Overwrites UpdatePromptSize.txt with the decimal text of value; failures are ignored.
        try{
            File file = new File(context.getFilesDir(), "UpdatePromptSize.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(((value + "").getBytes()));
            outputStream.close();
        }catch (Exception ex0){
        }
    }

    /**
     * isNumeric accepts decimals, but Integer.valueOf does not: a stored "1.5" passes the check,
     * then throws and is caught, so the result is 0. A missing file, empty file or non-number also
     * returns 0.
     */
    public static int  GetUpdatePromptSize(Context context){
        try{
            File file = new File(context.getFilesDir(), "UpdatePromptSize.txt");
            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String str = bufferedReader.readLine();
            if(isNumeric(str)){
                return  Integer.valueOf(str);
            }else{
                return 0;
            }
        }catch(Exception ex0){
        }
        return 0;
    }
    /**
     * 判断是不是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        // Accepts whatever Double.parseDouble accepts, which includes surrounding whitespace,
        // exponents such as "1e3", and the words "NaN" and "Infinity". Null throws inside the try
        // and gives false.
        try{
            Double.parseDouble(str);
            return true;
        }catch(Exception ex){
            return false;
        }
    }

    /**
     *转为unix时间日期类型
     * @param strTime "2017-07-04"
     * @return
     */
    public static Date ToDate(String strTime){
        // The first parse of a fixed date is overwritten by the parse of strTime, so only the
        // second matters. SimpleDateFormat is lenient by default and reads only a leading match,
        // so "2022-13-01" rolls over to 2023-01-01 and "2022-01-01abc" parses as 2022-01-01. Text
        // without a date prefix, or null, gives null.
        try{
            SimpleDateFormat dfh = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dfh.parse("2022-01-01");
            SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
            date = dfm.parse(strTime);
            return date;
        }catch(Exception ex){return null;}
    }
    /**
     *返回时间的Long毫秒
     * @param str  支持时间格式 2022-01-01/2022-01-01 10:00:00
     * @return
     */
    public static Long StrToLong(String str){

        // Tries four patterns from the most to the least detailed, and returns epoch milliseconds
        // in the default time zone from the first that parses. "2022-01-01 10:00" fails the
        // seconds pattern because ":ss" is missing and succeeds with "HH:mm"; "2022-01-01" falls
        // through to the last pattern. When none parse, the result is 0L, which callers cannot
        // tell apart from the epoch itself.
        try{
            SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dfm.parse(str);
            return date.getTime();
        }catch(Exception ex){
            try{
                SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = dfm.parse(str);
                return date.getTime();
            }catch(Exception ex2){
                try{
                    SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH");
                    Date date = dfm.parse(str);
                    return date.getTime();
                }catch(Exception ex3){
                    try{
                        SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = dfm.parse(str);
                        return date.getTime();
                    }catch(Exception e3){
                        return  0L;
                    }
                }
            }
        }
    }

    /**
     *一段时间Long转带时分秒的String
     * @param value
     * @return
     */
    public static String TimeConverter(Long value){
        // value is taken as a count of seconds. Each unit appears only when it is above zero; days
        // are not padded, the other units are padded to two digits. Example: 90061 gives 1 day,
        // 3661 left gives 1 hour, 61 % 60 gives 1 minute and 1 second, so "1天01小时01分钟01秒". Zero or
        // negative input gives an empty string, and null throws on unboxing.
        long days = value / 86400,hours = (value % 86400) / 3600,
                minutes = (value % 3600) / 60,seconds = value % 60;

        String str1 ="";
        if(days>0){str1=String.format("%d天", days);}
        String str2 ="";
        if(hours>0){str2=String.format("%02d小时", hours);}
        String str3 ="";
        if(minutes>0){str3=String.format("%02d分钟", minutes);}
        String str4 ="";
        if(seconds>0){str4=String.format("%02d秒", seconds);}

        return str1+str2+str3+str4;
    }

    /**
     * Divides the millisecond gap by 86,400,000, which fits in an int, and truncates toward zero,
     * so a 47-hour gap counts as 1 day and a 23-hour gap as 0. A negative gap gives a negative
     * count.
     */
    public static int differentDaysByMillisecond(Date date1,Date date2) {
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000*3600*24));
        return days;
    }

    /**
     *两个日期相差的天数（date2 - date1），可为负数（调用前请务必判断2个日期格式合法）
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int differentDays(Date date1, Date date2) {
        // Compares calendar days rather than elapsed time, so 23:59 on one day to 00:01 on the
        // next counts as 1. Across years it adds the full length of each year from year1 up to but
        // not including year2, then corrects by the day-of-year difference. Example: 2019-12-31
        // (day 365) to 2020-01-01 (day 1) gives 1 - 365 + 365 = 1. Any exception, such as a null
        // date, gives 0.
        try {
            int days = 0;

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            int day1 = cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR);

            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if (year1 > year2) // A later first date: count the other way round and negate
            {
                return -differentDays(date2, date1);
            }
            if (year1 != year2) // 不同年
            {
                int timeDistance = 0;
                // Uses the Gregorian leap rule: a year divisible by 4 but not by 100, or by 400,
                // has 366 days, so 2000 counts 366 and 1900 counts 365.
                for (int i = year1; i < year2; i++) {
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) // 闰年
                    {
                        timeDistance += 366;
                    } else // 不是闰年
                    {
                        timeDistance += 365;
                    }
                }
                return (day2 - day1) + timeDistance;
            } else // 同一年
            {
                return day2 - day1;
            }
        }catch (Exception ex){return  0;}
    }



    //--------------- 网络
    /**
     * 判断网络是否连接
     * @param context 上下文
     * @return true or false
     */
    public static boolean isNetworkConnected(Context context) {
        // Reports whether the active network is available, not whether it is connected; a null
        // context, no active network or any exception all give false.
        boolean isLint =false;
        if (context != null) {
            try{
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                     isLint = mNetworkInfo.isAvailable();
                }
            }catch (Exception ex){
                isLint =false;
            }
        }
        return isLint;
    }

    /**
     * 获取当前连接的网络的类型
     * @param context 上下文
     * @return 网络类型 ConnectivityManager.TYPE_WIFI,ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET；无可用网络返回-1
     */
    public static int getConnectedType(Context context) {
        // Returns a ConnectivityManager TYPE_ constant for an available active network, otherwise
        // -1. Unlike isNetworkConnected, this has no try block, so exceptions from the system
        // service reach the caller.
        int result = -1;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                result = mNetworkInfo.getType();
            }
        }
        return result;
    }

    /**
     * 判断当前网络是否处于WIFI网络
     * @param context
     * @return  true or false
     */
    public boolean isWifiConnected(Context context) {
        // Asks about the Wi-Fi interface directly, so it reports availability of Wi-Fi even when
        // another network is the active one. This is an instance method, so it needs an object of
        // this class.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断移动网络是否可用
     * @param context 上下文
     * @return true or false
     */
    public boolean isMobileConnected(Context context) {
        // Same as isWifiConnected but for the mobile interface; it gives false when the device
        // reports no mobile NetworkInfo or the context is null.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                return mMobileNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 创建网络变化的过滤器，始终返回 false
     * @param context 上下文
     * @return false
     */
    public boolean isMobileConnected0(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return false;
    }

    /**
     * 网络状态的监听
     * 需添加权限 <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"></uses-permission>
     */
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == wifiState) {
        }
        NetworkInfo.State mobileState = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE).getState();
        if (NetworkInfo.State.CONNECTED != mobileState) {
        }
    }

    /**
     * 将爬的网站地址内容 转为String
     * @param inputStream byte流
     * @return
     */
    public String InputStreamtoString(InputStream inputStream) {
        // Reads the whole stream in 1 KB chunks, decodes once with the platform default charset
        // only to search the text for a charset name, then decodes the bytes again with the first
        // name found. The checks run in a fixed order, so a page that mentions both "utf-8" and
        // "gb2312" decodes as UTF-8. Only the lowercase spellings match: a page declaring "UTF-8"
        // falls through to the default decoding. Any exception prints its stack trace and returns
        // null.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            inputStream.close();
            baos.close();
            byte[] result = baos.toByteArray();
            String str = new String(result);
            if (str.contains("utf-8")) {
                return new String(result, "utf-8");
            }
            if (str.contains("gb2312")){
                return new String(result, "gb2312");
            }
            if (str.contains("iso-8859-1")) {
                return new String(result, "iso-8859-1");
            }
            if (str.contains("big5")) {
                return new String(result, "big5");
            }
            if (str.contains("euc-kr")) {
                return new String(result, "euc-kr");
            }
            //如果找不到编码  那就使用开始的
            return new String(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * 得到有效日期 格式 yyyy-MM-dd
     *
     * @param str
     * @return
     */
    public static boolean isValidDate(String str) {
        // 指定日期格式为四位年/两位月份/两位日期，注意yyyy/MM/dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A lenient parse alone would accept "2022-02-30" as 2022-03-02; formatting the result
        // back and comparing it with the input rejects that, and also rejects unpadded input such
        // as "2022-1-5", which formats back as "2022-01-05". Null throws inside the try and gives
        // false.
        try {
            // 格式化回去后与原字符串一致才算合法
            Date date=format.parse(str);
            return  str.equals(format.format(date));
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * 判断是否为日期格式
     * @param str yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isValidTime(String str) {
        // 指定日期格式为四位年/两位月份/两位日期，注意yyyy/MM/dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Same round-trip check with minutes, so both the date and the time must already be in
        // padded "yyyy-MM-dd HH:mm" form; seconds or trailing text make the formatted form differ
        // and give false.
        try {
            // 格式化回去后与原字符串一致才算合法
            Date date=format.parse(str);
            return  str.equals(format.format(date));
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * 判断是否为日期格式
     * @param str yyyy-MM-dd HH:mm:ss   OR  yyyy-MM-dd HH:mm  OR  yyyy-MM-dd
     * @return
     */
    public static boolean isValidDateOrTime(String str) {

        // str must not be null, because equals is called on it before any try; the empty string
        // and the literal text "null" give false. Each later pattern is tried only when the one
        // before throws. If a pattern parses but the round-trip differs, the method returns false
        // at once without trying the rest: "2022-02-30 10:00:00" parses leniently with seconds,
        // formats back differently and gives false, while "2022-01-01 10:00" throws on the seconds
        // pattern and is then accepted by the minutes one.
        if(str.equals("")||str.equals("null")){
            return false;
        }
        try {
            SimpleDateFormat format00 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=format00.parse(str);
            return  str.equals(format00.format(date));
        } catch (Exception ex) {
            try {
                SimpleDateFormat format01 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date=format01.parse(str);
                return  str.equals(format01.format(date));
            } catch (Exception ex01) {
                try {
                    SimpleDateFormat format02 = new SimpleDateFormat("yyyy-MM-dd");
                    Date date=format02.parse(str);
                    return  str.equals(format02.format(date));
                } catch (Exception ex02) {
                    return false;
                }
            }
        }
    }

    /**
     * 获取出口IP地址
     */
    public void getOutIp(MyHandler myHandler){
        // Starts a new thread for each call, so it may be called from the UI thread. The thread
        // POSTs an empty body with 5-second connect and read timeouts and a desktop-browser
        // User-Agent header, decodes the reply with InputStreamtoString, and sends what 1 with the
        // address and location text. A non-200 status sends what 2 with the code, and any
        // exception sends what 2 with its message. Messages are sent from the worker thread, so
        // how they are handled depends on the looper of the given handler.
        new Thread(){
            Message msg = new Message();
            @Override
            public void run() {
                try {
                    String path2 = "https://2021.ip138.com";
                    URL url = new URL(path2);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
                    httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.connect();
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    outputStream.write("".getBytes());
                    int responseCodes = httpURLConnection.getResponseCode();
                    if (responseCodes == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        //字节流转字符串
                        String string = InputStreamtoString(inputStream);
                        if(string!="null"){
                            //过滤出IP
                            //定义正则表达式
                            String regex = "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)";
                            //编译成一个 正则对象
                            Pattern pattern = Pattern.compile(regex);
                            //匹配返回的内容
                            Matcher matcher = pattern.matcher(string);
                            String ip = "null";
                            // Keeps the last dotted-quad match, so if the page contains several
                            // addresses, the final one is reported; with none found, ip stays the
                            // text "null".
                            while (matcher.find()) {
                                ip = matcher.group(0);
                            }
                            //取出中国的行数
                             regex = "中国.*?\n";
                                    //编译成一个 正则对象
                                     pattern = Pattern.compile(regex);
                                    //匹配返回的内容
                                     matcher = pattern.matcher(string);
                                    String strI = "null";
                            // Keeps the last run of text from "中国" up to and including a newline;
                            // the newline stays in the reported text, and "null" is used when no
                            // such run exists.
                            while (matcher.find()) {
                                strI = matcher.group(0);
                            }
                            // Removes every '<', so the start of an HTML tag that the lazy match
                            // ran into does not appear in the message.
                            strI=strI.replace("<","");
                            msg.what = 1;
                            msg.obj=ip+" "+strI;
                            myHandler.sendMessage(msg);
                        }else {
                            msg.what = 2;
                            msg.obj = "请求失败\nE0000";
                            myHandler.sendMessage(msg);
                        }
                    }else {
                        msg.what = 2;
                        msg.obj = "请求失败\nE0001\n"+responseCodes;
                        myHandler.sendMessage(msg);
                    }
                } catch (Exception ex){
                    Message msg =  new Message();
                    msg.what = 2;
                    msg.obj = "请求失败\nE0002"+ex.getMessage();
                    myHandler.sendMessage(msg);
                }
            }
        }.start();
    }


    /**
     * 获取IccID。
     * @param context 堆栈区域句柄
     * @return iccID
     */
    public static String getIccId(Context context){
        // On Android 5.1 and later it takes the ICC ID of the first active subscription, or of the
        // second one if the first gave none. The result is the text "null" rather than a null
        // reference when nothing is found or anything throws, such as a missing permission, a null
        // subscription list or a null ICC ID. On older versions getSimSerialNumber is returned as
        // it is, and that value can be a real null.
        String iccId="null";
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sm = SubscriptionManager.from(context); // LOLLIPOP_MR1
                List<SubscriptionInfo> sis = sm.getActiveSubscriptionInfoList();
                if (sis.size()>=1) {
                    SubscriptionInfo si = sis.get(0);
                    String temp = si.getIccId();

                    // Because iccId must still be "null", the first slot wins; the second slot is
                    // used only when the first did not set a value.
                    if (!temp.equals("null") && iccId.equals("null")) {
                        iccId = temp.toString().trim();
                    }
                }

                if (sis.size()>=2) {
                    SubscriptionInfo si2 = sis.get(1);
                    String temp = si2.getIccId();
                    if (!temp.equals("null") && iccId.equals("null")) {
                        iccId = temp.toString().trim();
                    }
                }
            }
            else{
                TelephonyManager mTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                iccId = mTelephonyManager.getSimSerialNumber();
            }

            return iccId ;
        } catch (Exception ex){

            return "null" ;
        }

    }

    /**
     * 验证字符窜是不是邮箱格式。
     * @param strEmail 邮箱。
     * @return true 真 false 假
     */
    public static boolean isEmail(String strEmail) {
        if(strEmail==null){return  false;}
        else {
            String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(strEmail);
            return  m.matches();
        }
    }


    /**
     * 判断List集合是否有重复的元素。
     * @param ctx 上下文
     * @param list 子元素都是字符串的集合。
     * @param str 原始字符串。
     *@return true 存在重复元素，false 不存在重复元素。
     */
    public static boolean cheakIsRepeat(Context ctx, List<String> list, String str){
        // Tests whether str equals any element of the list by value; it does not look for
        // duplicates inside the list. A null list gives false. A null str or a null element throws
        // inside the loop, which shows a toast through ctx and then returns false.
        if(list==null){return false;}
        else{
            try {
                for (int i=0;i<list.size();i++)
                {
                    if(str.equals(list.get(i).toString())){return true;}
                }
                return  false;
            }catch (Exception ex){
                Toast.makeText(ctx, "错误\n"+ex.getMessage(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. For negative values the cast truncates toward
        // zero, so they are not rounded the same way.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 定时器：2秒后开始，再等待 time 秒后发送完成消息。
     * @param time 延迟时间（秒）。
     * @param handler 传入自定义的handler().
     */
    public static void timer1(int time, MyHandler handler) {
        // The task starts after 2 seconds on the Timer's own thread and then sleeps time seconds
        // there, so the what-1 "完成" message arrives about 2 + time seconds after the call, e.g. 5
        // s for time 3. Each call creates a new Timer.
        Timer timer = new Timer();
        final MyHandler myhandler1 = handler;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time*1000L);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = "完成";
                    myhandler1.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 2000);//设置延时时间
    }

   /*
   * @param str 需要查找的内容，返回其中找到的第一个手机号码
   * @param return 默认返回空字符串
   * */
   public static  String checkCellphone(String str){
       // Looks for 11 digits starting with one of the listed prefixes. The pattern is not
       // anchored, so it can match inside a longer digit run: in "8613812345678" the scan fails at
       // '8' and '6' and then returns "13812345678". Prefix 14 allows only 145 and 147, and 15
       // skips 154. A null str throws.
       Pattern p = Pattern.compile("((13[0-9])|(14[57])|(15([0-3]|[5-9]))|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}");
       Matcher matcher = p.matcher(str);
       if(matcher.find())
       return matcher.group();
       return "";
   }

    /*
     * @param str 需要查找的内容，返回其中找到的第一个固定电话号码
     * @param return 默认返回空字符串
     * */
    public static String checkTelephone(String str){

        // The first alternative wants a 3-digit area code starting with 0 and an 8-digit number,
        // the second a 4-digit code with 7 or 8 digits; either may end with a 1 to 4 digit
        // extension. For "0755-1234567" the first alternative takes "075" and then fails on '5'
        // instead of '-', so the second matches the whole text. Without a match, an empty string
        // is returned.
        Pattern p = Pattern.compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)");
        Matcher matcher = p.matcher(str);
        if (matcher.find())
            return matcher.group();

        return "";
    }


    /**
     * 将View转换成Bitmap
     * @param view 视图
     * @return
     */
    public static Bitmap convertViewToBitmap(View view){
        // The view is measured with UNSPECIFIED specs so it takes its own preferred size, laid out
        // at the origin at that size, and drawn into its drawing cache. createBitmap copies the
        // cache, so the bitmap stays valid after the cache is disabled; the saved bounds are then
        // restored so the view keeps its place in its parent.
        int left = view.getLeft(), top = view.getTop(), right = view.getRight(), bottom = view.getBottom();
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.layout(left, top, right, bottom);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 获取前n天日期、后n天日期
     * @param dateType "yyyy/MM/dd";
     * @param distanceDay 传7获取前7天日期；传-7获取后7天日期
     * @return
     */
    public static String getIntervalDate(String dateType, int distanceDay){
        // An empty pattern falls back to "yyyy-MM-dd"; a null one throws. Positive distanceDay
        // moves back in time and negative moves forward. The 24L makes the product long: 30 days
        // is 2,592,000,000 ms, which would overflow an int. Whole 24-hour steps are taken from the
        // current instant, so across a daylight-saving change the clock time shifts by an hour.
        if(dateType.equals(""))
            dateType = "yyyy-MM-dd";
        // 返回时间
        String returnDate = null;
        Date date = new Date(System.currentTimeMillis()-distanceDay*24L * 60 * 60 * 1000);//当前时间减去 distanceDay 天
        SimpleDateFormat formatter = new SimpleDateFormat(dateType);
        returnDate = formatter.format(date);//Date类型转换成String类型的
        return  returnDate;
    }


    /**
     * 比较两个时间
     * @param nowDate 格式为 yyyy-MM-dd HH:mm
     * @param changeDate 格式为 yyyy-MM-dd HH:mm
     * @return true(nowDate早于changeDate)、false(其他情况)
     */
    public boolean compareDate(String nowDate, String changeDate )
    {
        // True only when nowDate is strictly before changeDate; equal times give false, and a
        // parse failure prints the stack trace and also gives false. Parsing is lenient and
        // ignores trailing text, so seconds after the minutes do not cause an error.
        boolean isChange = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now, change;
        try
        {
            now = df.parse(nowDate);
            change = df.parse(changeDate);
            if(now.before(change))
                isChange = true;
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }
        return isChange;
    }


    /**
     * 获取激活提醒 的文件
     *
     * @param context
     * @return
     */
    public static String GetActivateReminder(Context context) {
        // A missing file is seeded with "1"; the first line is returned as it is, so an empty file
        // gives null rather than "1". Only an exception falls back to "1".
        try{
            File file = new File(context.getFilesDir(), "ActivateReminder.txt");
            if (!file.exists()){
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("1").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            return  string;
        }catch (Exception ex){return  "1";}
    }

    /**
     * 设置 激活提醒 的文件
     *
     * @param context
     * @param str 字符串内容
     */
    public static void SetActivateReminder(Context context, String str) {
        // Overwrites the file with str encoded in the platform default charset; a null str throws
        // and is ignored, leaving the file as it was or as seeded.
        try{
            File file00 = new File(context.getFilesDir(), "ActivateReminder.txt");
            if (!file00.exists()){
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("1").getBytes());
            }

            File file = new File(context.getFilesDir(), "ActivateReminder.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(str.getBytes());
            outputStream.close();
        }catch (Exception ex){}
    }
   /**
    * 动画 从视图左边进入
    * @param view  视图
    * 要保证View存在于视图中不为Gone或者INVISIBLE 状态
    * */
    public static void InAnimationLeft(View view){

        // Slides the view from one width to the left back to its own place over 300 ms; because
        // the animation ends at offset 0, the view keeps its real layout position. A view with
        // width 0, one not yet laid out, shows no movement.
        TranslateAnimation translateAnimation = new TranslateAnimation(-view.getWidth(),0,0,0);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(animationSet);
    }
    /**
     * 动画 从视图右边进入
     * @param view  视图
     * */
    public static void InAnimationRight(View view){

        // Mirror of InAnimationLeft, starting one width to the right; the same zero-width case
        // applies.
        TranslateAnimation translateAnimation = new TranslateAnimation(view.getWidth(),0,0,0);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(animationSet);
    }
    /**
     * 找文件内容返回字符串（如果无此文件则以该名新建目录并返回null）
     * @param context
     * @param fileName 文件名
     * @return 字符串
     */
    public static String ReadFileFromSdCard(Context context,String fileName){
        // Looks for the file under "myfolder" in the app-specific external files directory. If it
        // does not exist, only its parent folders are created, so a name like "a/b.txt" creates
        // "myfolder/a", and null is returned. Otherwise the file is read into a buffer sized to
        // its length and decoded as UTF-8. A null external directory, for example when storage is
        // unavailable, throws and gives null.
        try {
            // 获取SD卡的目录
            String sdCardDir = context.getExternalFilesDir(null).getAbsolutePath();
            File sdPath = new File(sdCardDir + "/myfolder/" + fileName);
            if(!sdPath.exists()){
                Files.createDirectories(sdPath.getParentFile().toPath());
                return  null;
            }
            FileInputStream fis = null;//文件输入流对象
            try {
                fis=new FileInputStream(sdPath);//将指定文件路径论全程赋值给文件输入流对象
                byte[] buffer = new byte[(int) sdPath.length()];//定一个大小为文件长度的字节数组
                fis.read(buffer);//将文件读取到字节数组中
                return  new String(buffer, "UTF-8");//将读取的字节数组转换为字符串格式
            }catch (Exception ex){return null;} finally {
                try {
                    if (fis != null) fis.close();//关闭文件输入流
                } catch (Exception e) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 根据 URI 读取内部存储的文件
     * @param context 上下文
     * @param uri     文件的 URI
     * @return 文件内容
     */
    public static String ReadFileFromUri(Context context, Uri uri) {
        // Each line is followed by "\r\n", so the result always ends with a CRLF and LF endings
        // become CRLF: "a\nb" becomes "a\r\nb\r\n". An empty source gives an empty string; a null
        // stream or any exception gives null.
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\r\n");
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 通过URI获取真实文件路径
     * @param context 上下文内容。
     * @param uri Uri
     * @return 文件路径
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // Reads the MediaStore DATA column of the first row. The result is null when the query
        // returns no cursor; the query itself is not in a try block, so its exceptions reach the
        // caller.
        String filePath = null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /*
    * 字符串日期转时间戳（按 UTC 当天 12:00:00 计算）
    * 格式 yyyy-MM-dd 或者 yyyy年MM月dd日
    * */
    public static long GetTimeStamp(String time) {
        // "年" and "月" become '-' and "日" is removed, so "2022年1月5日" becomes "2022-1-5", which the
        // lenient parser accepts. Noon is appended and the text is parsed in UTC, which keeps the
        // same calendar date for any zone from twelve hours behind UTC to less than twelve hours
        // ahead. A parse failure returns 0.
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        String timeZone = "UTC";
        time=time.replace("年","-");
        time=time.replace("月","-");
        time=time.replace("日","");
        time = time + " 12:00:00";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        if (timeZone != null) {
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        try {
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }



    /**
     *转为unix时间日期（负数）类型
     * @param strTime "2017-07-04"或者"-2000-07-04"
     * @return
     */
    public static String ToDateStr(String strTime){
        // The parsed date must lie between the date parsed from "-2000-01-01" and fifty years
        // after now; outside that window the result is null. Input with a leading '-' has its
        // Calendar year negated and shifted by 2, then reparsed and formatted with a '-' prefix.
        // Other input is normalized by formatting, so lenient "2017-7-4" comes back as
        // "2017-07-04". Any parse error gives null.
        try{
            SimpleDateFormat dfh = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dfh.parse(strTime);
            date = dfh.parse(strTime);
            boolean bc =strTime.startsWith("-");//true bc日期
            date = dfh.parse(strTime);
            Date datemin =dfh.parse("-2000-01-01");
            Date datemax =new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(datemax);
            calendar.add(Calendar.YEAR, 50);
            datemax = calendar.getTime();
            if(date.before(datemin)||date.after(datemax)) //早于datemin或晚于datemax
            {
                return null;
            }
            Calendar calendar01 = Calendar.getInstance();
            calendar01.setTime(date);
            String sdet = calendar01.get(Calendar.YEAR)+"-"+(calendar01.get(Calendar.MONTH)+1)+"-"+calendar01.get(Calendar.DAY_OF_MONTH);
            if(bc){
                sdet = (calendar01.get(Calendar.YEAR)*(-1)+2)+"-"+(calendar01.get(Calendar.MONTH)+1)+"-"+calendar01.get(Calendar.DAY_OF_MONTH);
                Date datebc =dfh.parse(sdet);
                sdet ="-"+dfh.format(datebc);
            }else {
                sdet = dfh.format(date);
            }
            return sdet;
        }catch (Exception exx){
            return  null;
        }
    }

    /**
     * 获取是否自动匹配（盘点）
     * @param context
     * @return
     */
    public static boolean GetIsAutomaticMatching(Context context) {
        // A missing file is seeded with "false". Boolean.parseBoolean is true only for "true" in
        // any letter case, so any other text, an empty file or a null line reads as false, the
        // same as an I/O error.
        try {
            File file = new File(context.getFilesDir(), "IsAutomaticMatching.txt");
            if (!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("false").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            return Boolean.parseBoolean(string);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 设置 是否自动匹配（盘点）（默认：false）
     *
     * @param context
     * @param value 是否自动匹配（默认：false） true(是)、false(否)
     */
    public static void SetIsAutomaticMatching(Context context, boolean value) {
        // Writes "true" or "false"; the seed write for a missing file is truncated at once by the
        // second stream.
        try {
            File file00 = new File(context.getFilesDir(), "IsAutomaticMatching.txt");
            if (!file00.exists()) {
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("false").getBytes());
            }

            File file = new File(context.getFilesDir(), "IsAutomaticMatching.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write((value + "").getBytes());
            outputStream.close();
        } catch (Exception ex) {
        }
    }


    /**
     * 获取盘点是否开启后台盘点
     * @param context
     * @return boolean 是否开启
     */
    public static boolean GetThreadAutom(Context context) {
        // Same seeding and parsing as GetIsAutomaticMatching but for ThreadAutom.txt, so a missing
        // file, any text other than "true", or an error reads as false.
        try {
            File file = new File(context.getFilesDir(), "ThreadAutom.txt");
            if (!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("false").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            return Boolean.parseBoolean(string);
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * 设置 是否开启后台盘点（默认：false）
     *
     * @param context
     * @param value 是否开启后台盘点（默认：false） true(是)、false(否)
     */
    public static void SetThreadAutom(Context context, boolean value) {
        // Overwrites ThreadAutom.txt with "true" or "false"; failures are ignored.
        try {
            File file00 = new File(context.getFilesDir(), "ThreadAutom.txt");
            if (!file00.exists()) {
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("false").getBytes());
            }

            File file = new File(context.getFilesDir(), "ThreadAutom.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write((value + "").getBytes());
            outputStream.close();
        } catch (Exception ex) {
        }
    }

    /**
     * 获取扫码补光强度
     * @param context
     * @return String 强度
     */
    public static String GetCodeLight(Context context) {
        // A missing file is seeded with "false", although the setter stores any string. The first
        // line comes back raw, so an empty file gives null, while only an exception yields
        // "false".
        try {
            File file = new File(context.getFilesDir(), "CodeLight.txt");
            if (!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("false").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            return string;
        } catch (Exception ex) {
            return "false";
        }
    }

    /**
     * 设置 扫码补光强度（默认：false）
     *
     * @param context
     * @param value 扫码补光强度
     */
    public static void SetGetCodeLight(Context context,String value) {
        // Stores value as given; a null value throws and is ignored, so the file keeps its earlier
        // or seeded content.
        try {
            File file00 = new File(context.getFilesDir(), "CodeLight.txt");
            if (!file00.exists()) {
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("false").getBytes());
            }

            File file = new File(context.getFilesDir(), "CodeLight.txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(value.getBytes());
            outputStream.close();
        } catch (Exception ex) {
        }
    }


    /**
     * 获取KeyValue参数
     * @param context
     * @param keyName 参数Key值
     */
    public static boolean GetRetract(Context context,String keyName) {
        // Serves any boolean setting by storing it in a file named keyName plus ".txt". A key with
        // no file yet reads as true because of the "true" seed, but an I/O error reads as false,
        // so the two cases differ.
        try {
            File file = new File(context.getFilesDir(), keyName+".txt");
            if (!file.exists()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(("true").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            return Boolean.parseBoolean(string);
        } catch (Exception ex) {
            return  false;
        }
    }

    /**
     * 设置KeyValue参数
     * @param context
     * @param keyName 参数Key值
     * @param value 参数 value  true、false
     */
    public static void SetRetract(Context context,String keyName,boolean value) {
        // Counterpart of GetRetract for the same keyName file: the "true" seed for a missing file
        // is replaced at once by the written value.
        try {
            File file00 = new File(context.getFilesDir(),keyName+ ".txt");
            if (!file00.exists()) {
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("true").getBytes());
            }

            File file = new File(context.getFilesDir(), keyName+".txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write((value + "").getBytes());
            outputStream.close();
        } catch (Exception ex) {
        }
    }

    /**
     * 获取打印HTML尺寸参数
     * @param context
     * @param keyName 参数Key值
     * @param kind 获取参数类别包括"width"（宽）and"height"（高）
     */
    public static  double GetPrintSize(Context context,String keyName, String kind) {
        // The file holds "width|height", seeded as "48.5|37". The pipe is escaped because split
        // takes a regular expression and a bare '|' would split between every character. kind
        // "width" selects the first number and any other kind the second, so the default file with
        // "height" gives 37.0. Malformed content or a missing part gives 0.0.
        try {
            File file = new File(context.getFilesDir(), keyName+".txt");

            if (!file.exists()) {
                FileOutputStream outputStream= new FileOutputStream(file);
                outputStream.write(("48.5|37").getBytes());
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string = bufferedReader.readLine();
            String[] str = string.split("\\|");
            return kind.equals("width") ? Double.parseDouble(str[0]) : Double.parseDouble(str[1]);
        } catch (Exception ex) {
            return 0.0;
        }
    }


    /**
     * 设置打印HTML尺寸参数
     * @param context
     * @param keyName 参数Key值
     * @param str 参数 str 内容
     */
    public static void SetPrintSize(Context context,String keyName,String str) {
        // The caller must pass text in the "width|height" form that GetPrintSize splits.
        // String.valueOf turns null into "null", which GetPrintSize later fails to parse and
        // reports as 0.0.
        try {
            File file00 = new File(context.getFilesDir(), keyName + ".txt");
            if (!file00.exists()) {
                FileOutputStream outputStream00 = new FileOutputStream(file00);
                outputStream00.write(("48.5|37").getBytes());
            }

            File file = new File(context.getFilesDir(), keyName + ".txt");
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(String.valueOf(str).getBytes());
            outputStream.close();
        } catch (Exception ex) {
        }
    }

    /*
    * 获取目录地址
    * @param context  上下文
    */
    public static String GetMyFilesPath(Context context) {
        // Returns the internal files path with "/cms/newfile/" appended, including the trailing
        // slash, so callers can add a file name directly; the folder is created when it is
        // missing.
        String filePath01 = context.getFilesDir().getPath() + "/cms/newfile/";
        String filePath02 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/cms/newfile/";
        String myFilesPath = filePath01;
        //判断文件夹是否存在
        File parentFile = new File(myFilesPath);
        if (!parentFile.exists()) {
            //如果文件夹不存在，则创建一个文件夹
            parentFile.mkdirs();
        }
       return myFilesPath;
    }

    /*
    * Uri 获取文件名称
    * @param context  上下文
    * @param Uri      Uri
    * */
    public static String getFileNameFromUri(Context context, Uri uri) {
        // Reads the display name from the first row and URL-decodes it as UTF-8, so "%20" and also
        // '+' become spaces. No row, or any exception, gives null; try-with-resources closes the
        // cursor on every path.
        String fileName = null;
        String[] projection = { MediaStore.Files.FileColumns.DISPLAY_NAME };

        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                fileName = URLDecoder.decode(cursor.getString(columnIndex), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /*
    * Uri 拷贝流 到 目标地址
    * @param context  上下文
    * @param Uri      Uri
    * @param fileDestPath Path
    * */
    public static void CopyFileFromUriToLocation(Context context, Uri uri, String fileDestPath) throws Exception {
        // Parent folders of the destination are created, and an existing file there is truncated.
        // The loop copies 1 KB chunks while read returns a positive count. A failure shows a toast
        // and is rethrown, so callers still see it; both streams are closed in finally.
        Path destinationPath = Paths.get(fileDestPath);
        File destinationFile = destinationPath.toFile();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            destinationFile.getParentFile().mkdirs();
            outputStream = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (Exception ex) {
            Toast.makeText(context, "导入文件异常\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            throw ex;
        } finally {
            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        }
    }

    /**
     * 打开下载文件中文件
     * @param context 上下文
     * @param fileName 原文件名
     * @param temoFileName 新文件名
     */
    public static void openMyFilesPathFile(Context context, String fileName,String temoFileName) {
        try {
            File file =  new File(GetMyFilesPath(context)+fileName);
            if(file.exists()) {
                // 获取文件MIME类型
                String fileExtension = getMimeType(file.getAbsolutePath());
                if(fileExtension==null) {
                    fileExtension =  "*/*";
                }
                String imagePath = file.getAbsolutePath();
                Uri imageUri = Uri.fromFile(new File(imagePath));
                String tempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/cms/temp/";
                File folder = new File(tempPath);
                // The copy and open happen only when the temp folder exists or could be created;
                // otherwise the method returns without doing anything.
                if (folder.exists() || folder.mkdirs()) {
                    // 文件夹存在或者创建成功，进行文件复制操作
                    CopyFileFromUriToLocation(context,imageUri,tempPath+temoFileName);
                    // 文件复制成功之后再打开这个文件
                    File files =   new File(tempPath+temoFileName);
                    if(files.exists()){
                        Uri uriD = FileProvider.getUriForFile(context,context.getPackageName() +".FileProvider",files);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uriD, fileExtension);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(context, "打开文件异常\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /*
    * 获取文件MIME类型
    * */
    public static String getMimeType(String url) {
        // Takes the extension from the path text and maps it through the system MIME table; null
        // means no type is known, and callers choose their own fallback.
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /*
    * Uri 获取文件大小
    * */
    public static long getFileSizeFromUri(Context context, Uri uri) {
        // Reads OpenableColumns.SIZE from the first row; no cursor, no row or an exception leaves
        // -1, so callers can tell an unknown size from a real zero.
        ContentResolver contentResolver = context.getContentResolver();
        long fileSize = -1;
        String[] projection = { OpenableColumns.SIZE };
        try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                fileSize = cursor.getLong(columnIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileSize;
    }

    /*
    * 删除临时文件夹下的文件
    * */
    public static boolean deleteTempDir(){
        // Deletes only regular files directly inside the public Downloads "cms/temp" folder;
        // subfolders are left alone. It stops at the first file that cannot be deleted and returns
        // false, leaving the rest. A missing folder counts as success.
        String tempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/cms/temp/";
        File dir = new File(tempPath);
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    boolean deleted = file.delete();
                    if (!deleted) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                }
            }
        }
        return true;
    }



    /**
     * @param str
     * 返回ASCI码int值
     */
    public static int StringToASC(String str) {
        // Sums codePointAt for each char index, so "AB" gives 65 + 66 = 131 and an empty string
        // gives 0; a null string throws and gives 1. The same text always gives the same sum,
        // which keeps derived colors stable, but anagrams such as "AB" and "BA" share a sum. For a
        // surrogate pair both indexes are added, the full code point and then the low surrogate.
        try {
            int sum =0;
            for (int i=0; i < str.length(); i++) {//获取整个string 的ascii码 并相加
                Long asc = Long.valueOf(str.codePointAt(i));//获取单个字符的ascii码
                sum =sum + asc.intValue();
            }

            return   sum;
        }catch (Exception ex){return 1;}
    }

    /**
     * 根据字符串获取一个新背景图
     * @param context 上下文
     * @param str 参数字符串
     * @param value 大小
     */
    public static GradientDrawable GetDrawable(Context context,String  str,float value){
        // The color from Mycolor.getcolor has its '#' removed and is prefixed with alpha "90" for
        // the fill and "30" for the stroke; Color.parseColor accepts only #RRGGBB or #AARRGGBB, so
        // that color must be six hex digits, and there is no try block here. The 0.3 dp stroke is
        // rounded to whole pixels: at density 1 it becomes 0 px, so no border shows, and at
        // density 2 it becomes 1 px.
        String fillColor = "#90"+ Mycolor.getcolor(StringToASC(str)).replace("#","");
        String strokeColor = "#30"+Mycolor.getcolor(StringToASC(str)).replace("#","");

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置形状为长方形，默认值也是这个
        gradientDrawable.setColor(Color.parseColor(fillColor));//设置背景色
        float  size00 = 0.3f;
        //设置描边，描边宽度和描边颜色
        gradientDrawable.setStroke(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size00, context.getResources().getDisplayMetrics())),Color.parseColor(strokeColor));

        //四个角统一的圆角弧度
        float  size02 = value;
        gradientDrawable.setCornerRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size02,context.getResources().getDisplayMetrics())));
        return  gradientDrawable;
    }

    /**
     * 根据字符串获取一个新背景图
     * @param context 上下文
     * @param str 参数字符串（未指定颜色时按它取色）
     * @param value 大小
     * @param specifiedColor 指定颜色
     * @param alphizerColor 指定透明度（如 00 ~ FF）
     */
    public static GradientDrawable GetDrawable(Context context,String str,float value,String alphizerColor,String specifiedColor){
        // Color precedence is specifiedColor, then a color derived from str, then "0000FF".
        // alphizerColor is put in front as the fill alpha and must be two hex digits. Any parse
        // failure, including a null alphizerColor, which yields "#null...", falls to the catch:
        // black fill, a faint black stroke and 2 dp corners, ignoring value.
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            String colorstr = specifiedColor==null?
                    (str!=null?
                            Mycolor.getcolor(StringToASC(str)).replace("#","")
                            :"0000FF")
                    : specifiedColor.replace("#","");
                String fillColor = "#"+alphizerColor + colorstr;
                String strokeColor = "#30"+colorstr;
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置形状为长方形，默认值也是这个
                gradientDrawable.setColor(Color.parseColor(fillColor));//设置背景色
                float size00 = 0.3f;
                //设置描边，描边宽度和描边颜色
                gradientDrawable.setStroke(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size00, context.getResources().getDisplayMetrics())), Color.parseColor(strokeColor));
                float size02 = value;
                gradientDrawable.setCornerRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size02, context.getResources().getDisplayMetrics())));
        }catch (Exception ex){
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置形状为长方形，默认值也是这个
            gradientDrawable.setColor(Color.parseColor("#000000"));//设置背景色黑
            float  size00 = 0.3f;
            //设置描边，描边宽度和描边颜色
            gradientDrawable.setStroke(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size00, context.getResources().getDisplayMetrics())),Color.parseColor("#30000000"));
            //圆角
            float  size02 = 2;
            gradientDrawable.setCornerRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size02,context.getResources().getDisplayMetrics())));
        }
        return  gradientDrawable;
    }

    /**
     * 分享 位图
     * @param context 上下文
     * @param bitmap 位图
     * @param picName 位图名
     */
    public static void ShareBitmap(Context context,Bitmap bitmap,String picName){
        // Runs only when the PermissionList check returns true; otherwise it does nothing. The
        // bitmap is saved as PNG into the public Pictures folder under picName, overwriting a file
        // of that name, and shared through a chooser with ACTION_SEND. The authority string is
        // fixed here, unlike openMyFilesPathFile, which builds it from the package name. Errors
        // show a long toast.
        PermissionList permissionlist = new PermissionList(context);
        if(permissionlist.GET_EXTERNAL_STORAGE()) {
            try {
                File file = null;
                FileOutputStream fos = null;
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picName);
                try {
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
                finally {
                    if (fos!=null)fos.close();
                }
                if (file != null) {
                    Uri uri = FileProvider.getUriForFile(context, "com.lantaza.cms.FileProvider", file);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(intent, "Share Image"));
                }
            } catch (Exception e) {
                Toast.makeText(context, "分享异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    *自动备份
    * */
    public static void AutoBackupsData(Context context){
        // On Android 6.0 and later it returns quietly when write permission is not granted. The
        // target is named by the current date in "yyyyMMdd" form under the public Downloads
        // "cms/backup_auto" folder, so there is one backup per day and a later run the same day
        // replaces it. Nothing happens when the source file is absent, and all errors are ignored.
        String strDatabaseFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        try {
            SimpleDateFormat dfTime = new SimpleDateFormat("yyyyMMdd");
            String strDate = dfTime.format(new Date());

            Path sourcePath = Paths.get(context.getFilesDir() + "cmsd.db");
            Path destinationPath = Paths.get(strDatabaseFileName +"/cms/backup_auto/"+ strDate+ ".db");
            // 检查源文件是否存在
            if (Files.exists(sourcePath)) {
                // 检查目标文件是否存在，如果存在则执行替换操作

                if (Files.exists(destinationPath)) {
                    // An existing same-day backup is deleted first; otherwise the parent folders
                    // are created. The copy also passes REPLACE_EXISTING.
                    Files.delete(destinationPath);
                } else {
                    // 检查目标路径的父目录是否存在，如果不存在则创建父目录
                    Path parentDir = destinationPath.getParent();
                    if (!Files.exists(parentDir)) {
                        Files.createDirectories(parentDir);
                    }
                }
                // 使用Files.copy()方法复制文件
                Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception ex) {}
    }

    /*
     * 按 UTF-8 将输入流读成字符串（去掉末尾的换行符）
     * 输入流为 null 时返回 null
     * */
    public static String InputStreamToString(InputStream inputStream) throws IOException {
        // Unlike InputStreamtoString, this always decodes as UTF-8 and passes exceptions to the
        // caller. Lines are joined with the system line separator and the last separator is
        // removed, so "a\nb\n" gives "a\nb" with a "\n" separator and CRLF input comes back with
        // the system separator. An empty stream gives "". Closing the reader also closes the
        // stream.
        if (inputStream != null) {
            StringBuilder stringBuilder = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line).append(System.lineSeparator());
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.setLength(stringBuilder.length() - System.lineSeparator().length());
            }
            return stringBuilder.toString();
        }
        return null;
    }

}
