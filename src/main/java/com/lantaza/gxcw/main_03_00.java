/*
 * Shows the "我的" profile page for a signed-in user and routes to its sub-screens. onCreate picks a
 * layout: normally it uses main_03_00 directly. In teaching mode it nests that layout inside a
 * teaching overlay and creates a Machine_Teach. Initialization then fills the fields from the
 * UserInfo array and builds an edition and validity line. The click handlers copy the user id,
 * open other screens passing UserInfo and SystemInfo on, or confirm exit.
 */
package com.lantaza.gxcw;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.teach.Machine_Teach;
import com.lantaza.gxcw.backstage.teach.Machine_Teach_ID;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.PermissionList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class main_03_00 extends ActionBarActivity implements View.OnClickListener{
    TextView tv_00,tv_01,tv_02,tv_04,tv_enddate;
    String thisclass = "我的";
    String[] UserInfo, SystemInfo;
    String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    PermissionList permissionlist=new PermissionList(this);
    FrameLayout teachingmode_main;//教学模式的主布局
    LinearLayout teachingmode_include,teachingmode_Next;//教学模式的付布局
    LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
    TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
    Machine_Teach machine_teach;
    int Steps=0;
    boolean Stepping=false;
    int TeachingModeId =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        // Defaults to Machine_Teach_ID.Normal when the Intent has no such extra, which selects the
        // plain layout.
        TeachingModeId= Intent00.getIntExtra("TeachingModeId", Machine_Teach_ID.Normal);
        if(TeachingModeId!= Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include =(LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next =(LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });
            // The page layout is inflated with attachToRoot false and then added, so its views
            // join the window. Initialization's findViewById calls then find them just as in
            // normal mode.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.main_03_00,teachingmode_include,false));
            machine_teach= new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            setContentView(R.layout.main_03_00);
        }
        // Must run after setContentView in both branches, because it looks up views.
        Initialization();
    }
    public void Initialization() {
        try {
            tv_00 = (TextView) findViewById(R.id.tv_00);
            tv_01 = (TextView) findViewById(R.id.tv_01);
            tv_02 = (TextView) findViewById(R.id.tv_02);
            tv_04 = (TextView) findViewById(R.id.tv_04);
            tv_enddate = (TextView) findViewById(R.id.tv_enddate);
            // Indices used: 0 (shown, copyable), 2, 3 and 15 for the text fields, 7 for the start
            // date and 19 for the end date. A shorter array throws here and lands in the catch,
            // leaving later fields unset.
            tv_00.setText(UserInfo[0]);
            tv_01.setText(UserInfo[2]);
            tv_02.setText(UserInfo[3]);
            tv_04.setText(UserInfo[15]);
            findViewById(R.id.tv_00).setOnClickListener(this);
            // The date line is only written when UserInfo[19] passes isValidDate; otherwise
            // tv_enddate keeps its layout text.
            if (FlieSever.isValidDate(UserInfo[19])) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date StartDate = dateFormat.parse(UserInfo[7]);
                // The parsed value is discarded; this call only matters because an unparseable end
                // date throws into the catch.
                dateFormat.parse(UserInfo[19]);
                String Local;
                // Compares against the literal text "null", not a null reference.
                if (SystemInfo[1].equals("null")) {
                    Local = "本地版";
                } else {
                    Local = "网络版";
                }
                // 1000L*3600*24*7 is 604,800,000 ms, which is seven days. If the start date parses
                // to midnight of day D, the expiry date is shown only from midnight of D+7; before
                // that only the edition label appears.
                if (System.currentTimeMillis() > 1000L * 3600 * 24 * 7 + StartDate.getTime()) {
                    tv_enddate.setText(Local + " 有效期:" + UserInfo[19]);
                } else {
                    tv_enddate.setText(Local);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "异常位置 03x00x262 异常原因:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        // Only tv_00 is registered with this listener, so it is the sole case.
        switch (v.getId()) {
            case R.id.tv_00:
                // The deprecated android.text.ClipboardManager replaces the clipboard content with
                // the plain text of the id.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_00.getText().toString());
                Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
                break;
        }
    }
    //注销账号
    public void onClick_tofinish(View view){
        // This and onClick_tomain_03_13 both open main_03_05 and differ only in the CallModule
        // string they pass.
        Intent Intent00 = new Intent(this, main_03_05.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("CallModule", "注销账号");
        startActivity(Intent00);
    }
    public void onClick_tomain_03_01(View view) {
        Intent Intent00 = new Intent(this, main_03_01.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
    }
    public void onClick_tomain_03_02(View view) {
        Intent Intent00 = new Intent(this, main_03_02.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);

    }
    /**
     * Opens main_03_03; onClick_tomain_03_08 below opens main_03_04.
     */
    public void onClick_tomain_03_06(View view) {
        Intent Intent00 = new Intent(this, main_03_03.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
    }
    public void onClick_tomain_03_08(View view) {
        Intent Intent00 = new Intent(this, main_03_04.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
    }
    public void onClick_tomain_03_13(View view) {
        Intent Intent00 = new Intent(this, main_03_05.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("CallModule", "建议与反馈");
        startActivity(Intent00);
    }
    public void onClick_toLogon_03(View view) {
        // Passes only SystemInfo; no user data goes to Logon_03.
        Intent Intent00 = new Intent(this, Logon_03.class);
        Intent00.putExtra("SystemInfo", SystemInfo);
        startActivity(Intent00);
    }
    public void onClick_toExit(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//创建一个AlertDialog
        builder.setTitle("提示信息");
        builder.setMessage("确定退出吗？");
        //设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击确定，关闭所有页面
                finishAffinity();
            }
        });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();//创建AlertDialog对象
        dialog.show();//显示对话框
    }
}
