/*
 * Checks Android runtime permissions for storage, installing unknown apps, phone calls, camera,
 * location, Bluetooth and contacts. When one is missing, it shows an explanatory dialog before
 * asking the system for it. Each GET_ method returns true only when the permission is already held
 * or the API level predates the check; otherwise it returns false at once, even if the user grants
 * it from the dialog later, so callers must check again afterwards. Before any dialog, GET_Again
 * reads a per-type flag file in the app's private files directory, and the dialog's neutral button
 * calls SET_Again to store "0" there, which suppresses that prompt on later calls. The context
 * must be an Activity for every method except GET_INSTALL_APP, because their positive buttons cast
 * it for ActivityCompat.requestPermissions.
 */
package com.lantaza.gxcw.backstage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class PermissionList {
    /**
     * The field has the same name as its type, so `Context` in expressions inside this class
     * resolves to this field; the constructor parameter therefore spells out
     * android.content.Context to name the type.
     */
    Context Context;

    public  PermissionList( android.content.Context context) {
        // Every method uses this context for permission checks, dialogs, toasts and the flag files
        // under getFilesDir().
        this.Context = context;
    }
    //读写内存卡
    public boolean GET_EXTERNAL_STORAGE(){
        // Stays false on both the dialog path and the suppressed path, so false means "not held at
        // this moment", not "denied by the user".
        boolean isSuccess=false;
        try{
            // Devices below API 23 (M) are treated as already granted, without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检测权限
                int permission =this.Context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // The key becomes the file name EXTERNAL_STORAGE.txt; it must match the string
                    // passed to SET_Again below, or "不再提醒" would write a different file and never
                    // silence this prompt.
                    if(GET_Again("EXTERNAL_STORAGE")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.Context);
                        builder.setTitle("权限使用说明");
                        builder.setMessage("应用需要读写内存卡权限用于系统升级与数据的储存。");
                        // A null listener just dismisses the dialog and stores nothing, so the
                        // prompt appears again on the next call.
                        builder.setNegativeButton("取消",null);
                        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SET_Again("EXTERNAL_STORAGE");
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only WRITE_EXTERNAL_STORAGE is checked above, but read and write
                                // are requested together; the answer arrives later in the
                                // Activity's onRequestPermissionsResult, long after this method
                                // returned false.
                                ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
                                },12);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        // show() does not block, so the return below runs before the user presses
                        // any button.
                        alertDialog.show();
                    }
                }else {
                    isSuccess=true;
                }
            }else {
                isSuccess=true;
            }
        }catch (Exception ex){
            // Only exceptions raised while checking or building and showing the dialog reach here;
            // the button callbacks run later, outside this try.
            Toast.makeText(this.Context, "失败:"+ ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
       return isSuccess;
    }
    //允许安装应用
    public boolean GET_INSTALL_APP(){
        boolean isSuccess=false;
        // canRequestPackageInstalls is available from API 26 (O), so this guard uses O rather than
        // M; earlier versions report true. This method has no try/catch, so any exception
        // propagates to the caller.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            boolean haveInstallPermission1 =  Context.getPackageManager().canRequestPackageInstalls();
            if(!haveInstallPermission1){
                // Unlike the other methods, a suppressed prompt returns early here; the result is
                // the same false.
                if(!GET_Again("INSTALL_APP")){
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                builder.setTitle("权限使用说明");
                builder.setMessage("应用需要安装权限用于系统升级。");
                builder.setNegativeButton("取消",null);
                builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SET_Again("INSTALL_APP");
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds a "package:<this app's package name>" URI so the settings screen
                        // opens on this app's unknown-sources toggle. No result comes back, so the
                        // caller must call GET_INSTALL_APP again after the user returns.
                        Uri packageURI = Uri.parse("package:" + Context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        Context.startActivity(intent);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }else{
                isSuccess=true;
            }
        }else {
            isSuccess=true;
        }
       return isSuccess;
    }
    //拨打电话权限
    public boolean GET_CALL_PHONE(){
        boolean isSuccess=false;
        // Same pattern as storage: below API 23 the call permission is assumed granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //检测权限
            int permission =this.Context.checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Key "CALL_PHONE" maps to CALL_PHONE.txt and must match the SET_Again call in the
                // neutral button.
                if(GET_Again("CALL_PHONE")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                    builder.setTitle("权限使用说明");
                    builder.setMessage("应用需要拨打电话权限用于拨打客户电话。");
                    builder.setNegativeButton("取消",null);
                    builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SET_Again("CALL_PHONE");
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Every request in this class uses request code 12, so a result
                            // handler can tell them apart only by the permission names in the
                            // result arrays.
                            ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                    Manifest.permission.CALL_PHONE
                            },12);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }else {
                isSuccess=true;
            }
        }else {
            isSuccess=true;
        }
        return isSuccess;
    }
    //相机权限
    public boolean GET_CALL_CAMERA(){
        boolean isSuccess=false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //检测权限
            int permission =this.Context.checkSelfPermission(Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The key "CALL_CAMERA" differs from the permission name; the neutral button must
                // keep passing the same string for suppression to work.
                if(GET_Again("CALL_CAMERA")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                    builder.setTitle("权限使用说明");
                    builder.setMessage("应用需要相机权限用于拍摄图片以及扫描二维码。");
                    builder.setNegativeButton("取消",null);
                    builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SET_Again("CALL_CAMERA");
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                    Manifest.permission.CAMERA
                            },12);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }else {
                isSuccess=true;
            }
        }else {
            isSuccess=true;
        }
        return isSuccess;
    }
    //地理位置
    public boolean GET_LOCATION(){
        boolean isSuccess=false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only fine location decides the result, but the positive button requests coarse,
                // fine and background location together.
                int permission = this.Context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    if(GET_Again("LOCATION")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                        builder.setTitle("权限使用说明");
                        builder.setMessage("应用需要位置权限用于获取您当前所在位置以及导航。");
                        builder.setNegativeButton("取消",null);
                        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SET_Again("LOCATION");
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                },12);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    isSuccess=true;
                }
            } else {
                isSuccess = true;
            }
        }catch (Exception ex){}
       return isSuccess;
    }
    //蓝牙
    public boolean GET_BLUETOOTH(){
        boolean isSuccess=false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int permission =this.Context.checkSelfPermission(Manifest.permission.BLUETOOTH);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Same flow as the other checks; the "BLUETOOTH" key names its own flag file.
                if(GET_Again("BLUETOOTH")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                    builder.setTitle("权限使用说明");
                    builder.setMessage("应用需要蓝牙权限用于连接打印设备打印小票。");
                    builder.setNegativeButton("取消",null);
                    builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SET_Again("BLUETOOTH");
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                    Manifest.permission.BLUETOOTH
                            },12);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }else {
                isSuccess=true;
            }
        }else {
            isSuccess=true;
        }
       return isSuccess;
    }
    //读取通讯录权限
    public boolean GET_READ_CONTACTS(){
        boolean isSuccess=false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int permission =this.Context.checkSelfPermission(Manifest.permission.READ_CONTACTS);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // A granted READ_CONTACTS skips the dialog entirely; otherwise the flag file
                // READ_CONTACTS.txt decides whether it appears.
                if(GET_Again("READ_CONTACTS")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Context);
                    builder.setTitle("权限使用说明");
                    builder.setMessage("应用需要读取通讯录权限用于导入联系人。");
                    builder.setNegativeButton("取消",null);
                    builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SET_Again("READ_CONTACTS");
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity)Context,new String[]{
                                   Manifest.permission.READ_CONTACTS
                            },12);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }else {
                isSuccess=true;
            }
        }else {
            isSuccess=true;
        }
        return isSuccess;
    }
    //判断是否仍需提醒（文件内容为"1"时提醒）
    public boolean GET_Again(String Type){
        boolean isSuccess=false;
        try {
            FileInputStream in;
            BufferedReader reader;
            // For example, Type "LOCATION" reads and writes LOCATION.txt in the app's private
            // files directory, which is removed when the app's data is cleared.
            File file =new File(Context.getFilesDir(),Type+".txt");
            if(!file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                out.write("1".getBytes());
                out.close();
            }
            in =  new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(in));
            // On an empty file readLine returns null, the toString call throws, and the catch
            // below turns that into false, the same as a stored "0".
            String content = reader.readLine().toString();
            reader.close();
            if(content.equals("1")){
                isSuccess=true;
            }
        }catch (Exception ex){}
        return isSuccess;
    }
    //设置不再提醒
    public void SET_Again(String Type){
        try {
            File file =new File(Context.getFilesDir(),Type+".txt");
            if(!file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                out.write("0".getBytes());
                out.close();
            }
            // A FileOutputStream opened without append truncates the file, so any earlier content,
            // such as "1", is replaced rather than extended.
            FileOutputStream out = new FileOutputStream(file);
            out.write("0".getBytes());
            out.close();
        }catch (Exception ex){}
    }
}
