/*
 * Login screen: on creation it fills the account and password fields from an array passed in the
 * launching intent, or else from values saved by FlieSever. It then sets the remember checkbox and
 * the privacy panel from a stored flag and asks the server for its latest version; that reply
 * decides between opening the upgrade screen and revealing the login button. A login tap saves the
 * credentials and sends the account with the DES-encrypted password. It then splits the
 * pipe-delimited reply into UserInfo and starts manage_00_00 when the checks pass. Other buttons
 * open registration, help and further screens, passing pathurl where they need it.
 */
package com.lantaza.gxcw.reception;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.main_03_05;
import com.lantaza.gxcw.manage_00_00;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;
import com.lantaza.gxcw.backstage.web.UpdataVersion;

import java.util.Map;

//登录页面
public class Logon_00 extends ActionBarActivity {
    /**
     * Base address for every request this screen sends, also forwarded to Logon_01, Logon_03,
     * Logon_04, manage_00_00 and main_03_05 through the "pathurl" extra.
     */
    String pathurl = "http://www.service.example/";
    EditText tx_zhanghao, tx_mima;//显示的账号和密码
    CheckBox jizhuprivacy;
    Button login_bt_tomain;
    ProgressBar login_bt_tomain00;
    LinearLayout ty_yinsizc;
    /**
     * Holds the fields of the last login reply: twelve empty strings at first, replaced by the
     * split reply whenever a non-error reply arrives in onClick_tomain.
     */
    String[] UserInfo = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};//登录用户信息
    String sdcardpath = Environment.getExternalStorageDirectory() + "/";//android手机上自带的sd卡路径
    /**
     * Local version code (kept as text) and version name, read in initView and compared with the
     * server reply in GetNetVersion, where the code is parsed back to an int.
     */
    String VersionCode, VerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_00);
        initView();
    }

    /*初始化控件*/
    private void initView() {
        login_bt_tomain = (Button) findViewById(R.id.login_bt_tomain);
        login_bt_tomain00 = (ProgressBar) findViewById(R.id.login_bt_tomain00);
        ty_yinsizc = (LinearLayout) findViewById(R.id.ty_yinsizc);
        tx_zhanghao = (EditText) findViewById(R.id.et_00);
        tx_mima = (EditText) findViewById(R.id.et_01);
        jizhuprivacy = (CheckBox) findViewById(R.id.jizhuprivacy);
        //本地版本号
        VersionCode = UpdataVersion.getVersionCode(Logon_00.this) + "";
        //本地版本名
        VerName = UpdataVersion.getVerName(Logon_00.this);
        //判断是否有背景页面传递来的注册成功账号
        Intent intent00 = getIntent();
        //判断背景页面是否传递过来账号密码
        if (intent00.getStringArrayExtra("UserInfo00") != null) {
            // Index 0 is shown as the account and index 1 as the password, so the passed array
            // needs at least two entries.
            String[] string00 = intent00.getStringArrayExtra("UserInfo00");//获取传递来的账号信息
            tx_zhanghao.setText(string00[0]);
            tx_mima.setText(string00[1]);
        } else {
            //读取保存的账号信息
            Map<String, String> value_String = FlieSever.GetUserInfo(Logon_00.this);
            //判断是否执行成功
            if (value_String != null) {
                //判断值是否有空
                boolean value = !value_String.get("value_zhanghao").equals("") && !value_String.get("value_miama").equals("");
                if (value) {
                    tx_zhanghao.setText(value_String.get("value_zhanghao"));//显示账号
                    tx_mima.setText(value_String.get("value_miama"));//显示密码
                }
                jizhuprivacy.setChecked(true);//记住复选框默认为记住状态
            }
        }

        // The value from prpInfo with argument 2 overrides the checkbox set above: 1 keeps it
        // checked, 0 unchecks it, and 2 unchecks it and shows the privacy panel; any other value
        // leaves the earlier state.
        int key = FlieSever.prpInfo(Logon_00.this, 2);
        if (key == 1) {
            ty_yinsizc.setVisibility(View.INVISIBLE);
            jizhuprivacy.setChecked(true);//记住复选框为记住状态
        } else if (key == 0) {
            ty_yinsizc.setVisibility(View.INVISIBLE);
            jizhuprivacy.setChecked(false);//记住复选框为未记住状态
        } else if (key == 2) {
            ty_yinsizc.setVisibility(View.VISIBLE);
            jizhuprivacy.setChecked(false);//记住复选框为未记住状态
        }

        //请求服务端最新版本的版本号
        GetNetVersion();
    }

    //接收Logon_01返回来的值
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            // Only request code 0 is handled, filling the account field from the "UserID" extra;
            // the result code itself is not checked.
            switch (RequestCode) {
                case 0:
                    //获取传递的数据
                    String UserID = data.getStringExtra("UserID");
                    tx_zhanghao.setText(UserID);
                    break;
            }
        }
    }

    /*提示信息的吐司框*/
    public void MessageTxt(String MsgTxt) {
        // Shows the text in a centered custom toast built from the toastdialog layout; every
        // status and error message on this screen goes through here.
        LayoutInflater inflater = getLayoutInflater();//调用Toast.xml文件
        View layout = inflater.inflate(R.drawable.toastdialog, null);//获得布局文件中的TextView控件
        TextView txt = (TextView) layout.findViewById(R.id.message);
        txt.setText(MsgTxt);
        //创建Toast
        Toast toast = new Toast(getApplication());
        toast.setView(layout);//设置Toast的显示内容
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();//显示Toast
    }

    /**
     * Both fields must be non-empty and the remember checkbox checked before any request is sent;
     * otherwise a message is shown. Credentials are saved with flag "1" before the request, and
     * any exception thrown on the way is shown through its message.
     */
    public void onClick_tomain(View view) {
        try {
            //判断获取的账号和密码不能为空
            if (!tx_zhanghao.getText().toString().equals("") && !tx_mima.getText().toString().equals("")) {
                //判断记住复选框的状态
                if (jizhuprivacy.isChecked()) {
                    //将账号密码保存
                    FlieSever.saveUserInfo(Logon_00.this, tx_zhanghao.getText().toString(), tx_mima.getText().toString(), "1");
                    //将密码加密传送给服务器
                    EncrypDES des = new EncrypDES();// 实例化一个对像

                    //连接服务器，用账号和密码获取用户信息
                    Asynhttpclient asynhttpclient = new Asynhttpclient();//实例化一个异步连接
                    // Request body is form-style key=value pairs: DataType t12_04_00, the account
                    // in t12000 and the DES-encrypted password in t12001.
                    StringBuilder builder = new StringBuilder();//用于组装请求内容
                    //在求信息前加了包的大标题
                    builder.append("DataType=" + "t12_04_00" + "&t12000=" + tx_zhanghao.getText().toString() + "&t12001=" + des.encrypt(tx_mima.getText().toString()));
                    asynhttpclient.GetInfo(pathurl, builder, new MyHandler() {

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                        }

                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String reply = (String) content;

                            // Either of two fixed reply strings means the lookup failed, and both
                            // produce the same error toast.
                            if (reply.equals("\u65e0\u6570\u636e") || reply.equals("\u8bf7\u6c42\u5931\u8d25")) {
                                MessageTxt("\u5bc6\u7801\u6216\u8005\u8d26\u53f7\u9519\u8bef");
                            } else {
                                // Splitting replaces UserInfo even when the field count turns out
                                // wrong, so a later help tap carries that array.
                                UserInfo = reply.split("\\|");
                                // Checks run in order: exactly 16 fields, field 12 not "level04",
                                // then field 10 equal to one fixed status string. Only then is
                                // manage_00_00 started with the whole array and pathurl; for
                                // example, a 16-field reply with "level03" in field 12 and the
                                // expected status in field 10 logs in.
                                if (UserInfo.length != 16) {
                                    MessageTxt("\u5bc6\u7801\u6216\u8005\u8d26\u53f7\u9519\u8bef\n\u8bf7\u518d\u8bd5\u8bd5\u6216\u8005\u8054\u7cfb\u5ba2\u670d\u5904\u7406\uff01");
                                } else if (UserInfo[12].equals("level04")) {
                                    MessageTxt("\u60a8\u56e0\u6d89\u5acc\u8fdd\u53cd\u76f8\u5173\u4f7f\u7528\u89c4\u5b9a\n\u76ee\u524d\u60a8\u7684\u8d26\u53f7\u5df2\u88ab\u51bb\u7ed3\n\u8bf7\u8054\u7cfb\u5ba2\u670d\u5904\u7406\uff01");
                                } else if (!UserInfo[10].equals("\u6b63\u5e38")) {
                                    // Shows the server's own status text from field 10 after a
                                    // fixed prefix.
                                    MessageTxt("\u60a8\u7684\u8d26\u53f7\u76ee\u524d\u72b6\u6001:" + UserInfo[10]);
                                } else {
                                    //登录成功进入主页面
                                    Intent intent01 = new Intent(Logon_00.this, manage_00_00.class);
                                    intent01.putExtra("UserInfo", UserInfo);
                                    intent01.putExtra("pathurl", pathurl);
                                    startActivity(intent01);
                                }
                            }
                        }
                    });
                } else {
                    MessageTxt("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u9690\u79c1\u4fdd\u62a4\u653f\u7b56\u300b!");
                }
            } else {
                MessageTxt("\u8d26\u53f7\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a!");
            }
        } catch (Exception e) {
            MessageTxt(e.getMessage());
        }

    }

    /*请求服务端最新版本号，判断是否需要更新*/
    public void GetNetVersion() {

        // Called from initView. Branches that allow logging in make the login button visible and
        // hide the progress bar, while a reply with the wrong field count or a different version
        // name changes neither.
        Asynhttpclient asynhttpclient = new Asynhttpclient();//实例化一个异步连接
        StringBuilder builder = new StringBuilder();//用于组装请求内容
        //在求信息前加了包的大标题
        builder.append("DataType=" + "tsys_04_01" + "&tsys000=" + "version02");
        asynhttpclient.GetInfo(pathurl, builder, new MyHandler() {
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                //显示登录按钮，隐藏进度条
                login_bt_tomain.setVisibility(View.VISIBLE);
                login_bt_tomain00.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                //收到服务返回的值，
                String string = (String) content;
                if (string.equals("\u65e0\u6570\u636e")) {
                    //显示登录按钮，隐藏进度条
                    login_bt_tomain.setVisibility(View.VISIBLE);
                    login_bt_tomain00.setVisibility(View.INVISIBLE);
                } else {
                    // Reply is underscore-delimited as name, code, flag and notes; e.g.
                    // "2.0_15_1_notes" with local name "2.0" and code 12 opens Logon_03 because 15
                    // > 12 and the flag is 1, while flag 0 only reveals the login button.
                    String[] VN = string.split("\\_");
                    if (VN.length == 4) {
                        if (VN[0].equals(VerName)) {
                            if (Integer.parseInt(VN[1]) > Integer.parseInt(VersionCode)) {
                                if (Integer.parseInt(VN[2]) == 1) {
                                    Intent intent00 = new Intent(Logon_00.this, Logon_03.class);
                                    intent00.putExtra("pathurl", pathurl);
                                    // Versions are passed as name.code, e.g. "2.0.15" for the new
                                    // one and "2.0.12" for the installed one.
                                    intent00.putExtra("Version_now", VN[0] + "." + VN[1]);
                                    intent00.putExtra("Version_old", VerName + "." + VersionCode);
                                    intent00.putExtra("UpgradeContent", VN[3].trim());
                                    startActivity(intent00);
                                } else {
                                    //显示登录按钮，隐藏进度条
                                    login_bt_tomain.setVisibility(View.VISIBLE);
                                    login_bt_tomain00.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                //显示登录按钮，隐藏进度条
                                login_bt_tomain.setVisibility(View.VISIBLE);
                                login_bt_tomain00.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    //注册账号
    public void onClick_toLogon_01(View view) {
        // Registration needs pathurl as the address for its code and submit requests.
        Intent intent00 = new Intent(Logon_00.this, Logon_01.class);
        intent00.putExtra("pathurl", pathurl);
        startActivity(intent00);
    }

    //跳转到帮助信息
    public void onClick_toLogon_02(View view) {
        Intent intent00 = new Intent(Logon_00.this, Logon_02.class);
        startActivity(intent00);
    }

    public void onClick_toLogon_04(View view) {
        Intent intent00 = new Intent(Logon_00.this, Logon_04.class);
        intent00.putExtra("pathurl", pathurl);
        startActivity(intent00);
    }

    //同意隐私使用
    public void onClick_agree(View view) {
        // Hides the privacy panel and records agreement with prpInfo argument 0, the same call the
        // remember checkbox makes when it is unchecked.
        ty_yinsizc.setVisibility(View.INVISIBLE);
        FlieSever.prpInfo(Logon_00.this, 0);
    }

    //不同意，退出程序
    public void onClick_Unagree(View view) {
        this.finish();
    }

    //记住设置按钮
    public void onClick_jizhuprivacy(View view) {
        // Persists the checkbox state through prpInfo with 1 when checked and 0 when not; initView
        // maps return values 1 and 0 back to checked and unchecked.
        if (jizhuprivacy.isChecked()) {
            FlieSever.prpInfo(Logon_00.this, 1);
        } else {
            FlieSever.prpInfo(Logon_00.this, 0);
        }
    }

    //跳转到帮助信息
    public void onClick_toLogon_me(View view) {
        Intent intent = new Intent(Logon_00.this, main_03_05.class);
        // Passes the current UserInfo, which stays the empty array until a login reply has
        // arrived, together with pathurl and a fixed CallModule value.
        intent.putExtra("UserInfo", UserInfo);
        intent.putExtra("pathurl", pathurl);
        intent.putExtra("CallModule", "\u5e2e\u52a9");
        startActivity(intent);
    }

    /**
     * Sends an InstallationCount request with version label version02; both callbacks ignore the
     * result.
     */
    public void InstallationCount0() {
        Asynhttpclient asynhttpclient = new Asynhttpclient();//实例化一个异步连接
        StringBuilder builder = new StringBuilder();//用于组装请求内容
        //在求信息前加了包的大标题
        builder.append("DataType=" + "InstallationCount" + "&VersionNumber=" + "version02");
        asynhttpclient.GetInfo(pathurl, builder, new MyHandler() {
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

            }
        });
    }


    public void onClick_toLogon_05(View view) {
        Intent intent00 = new Intent(Logon_00.this, Logon_05.class);
        startActivity(intent00);
    }
}
