/*
 * Registration screen: the user enters an email, requests a code, then submits a password, its
 * confirmation, a name and the matching code. onClick_GetCode generates a five-digit code locally,
 * keeps it in Code and asks the server at pathurl, taken from the launching intent, to mail it.
 * onClick_Submit compares the typed code with that kept value, so a submit passes only after a
 * code was generated in this activity. A successful submit sends the DES-encrypted password and
 * the email, sets result 0 with the email as "UserID" and finishes.
 */
package com.lantaza.gxcw.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;

import java.security.SecureRandom;

//注册账号页面
public class Logon_01 extends ActionBarActivity {
    EditText et_01, et_02, et_03, et_Email00, et_Code;
    String pathurl;
    Button bt_00;
    LinearLayout ty_yinsizc;
    boolean ToServerWeb = false;
    /**
     * Email starts as the text "null" and is set only when a code is requested, so the submitted
     * email is the one the code was sent to even if the field is edited later; Code stays null
     * until then, so submit fails the code check.
     */
    String Email = "null", Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_01);
        Intent intent = getIntent();
        // Used as the address for both requests here and forwarded to Logon_06.
        pathurl = intent.getStringExtra("pathurl");
        ty_yinsizc = (LinearLayout) findViewById(R.id.ty_yinsizc);
        et_Code = (EditText) findViewById(R.id.et_Code);
        bt_00 = (Button) findViewById(R.id.bt_00);
        et_Email00 = (EditText) findViewById(R.id.et_Email00);
        et_01 = (EditText) findViewById(R.id.et_01);
        et_02 = (EditText) findViewById(R.id.et_02);
        et_03 = (EditText) findViewById(R.id.et_03);
    }

    /*提示信息的吐司框*/
    public void MessageTxt(String MsgTxt, String Title) {
        LayoutInflater inflater = getLayoutInflater();//调用Toast.xml文件
        View layout = inflater.inflate(R.drawable.toastdialog, null);//获得布局文件中的TextView控件
        TextView txt = (TextView) layout.findViewById(R.id.message);
        TextView txt0 = (TextView) layout.findViewById(R.id.title);
        txt.setText(MsgTxt);
        txt0.setText(Title);
        //创建Toast
        Toast toast = new Toast(getApplication());
        toast.setView(layout);//设置Toast的显示内容
        toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast的显示位置
        toast.show();//显示Toast
    }

    public void onClick_toLogon_00(View view) {
        Logon_01.this.finish();
    }

    //同意隐私使用
    public void onClick_agree(View view) {
        ty_yinsizc.setVisibility(View.INVISIBLE);
    }

    //不同意，退出程序
    public void onClick_Unagree(View view) {
        // finishAffinity closes this activity along with the activities below it in the task that
        // share its affinity.
        finishAffinity();
    }

    public void onClick_GetCode(View view) {

        try {
            //Sendauthenticationcode
            if (et_Email00.getText().toString().trim().equals("")) {
                MessageTxt("\u90ae\u7bb1\u4e0d\u80fd\u4e3a\u7a7a", "\u7cfb\u7edf\u63d0\u9192");
            } else {
                // The empty check above trims the input, but the stored Email keeps the untrimmed
                // text.
                Email = et_Email00.getText().toString();
                if (FlieSever.isEmail(Email)) {
                    //生成5位数验证码
                    Code = (10000 + new SecureRandom().nextInt(89999)) + "";
                    Asynhttpclient asynhttpclient = new Asynhttpclient();//实例化一个异步连接
                    StringBuilder builder = new StringBuilder();//用于组装请求内容
                    //在求信息前加了包的大标题
                    builder.append("DataType=" + "SendCode" + "&Address=" + Email + "&Code=" + Code + "&Cause=" + "\u6ce8\u518c\u8d26\u53f7");
                    asynhttpclient.GetInfo(pathurl, builder, new MyHandler() {
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            MessageTxt("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25(G2022L0101)", "\u7cfb\u7edf\u63d0\u9192");
                        }

                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String reply = (String) content;
                            // Only one fixed reply counts as sent; bt_00 is then disabled and
                            // hidden, so the code cannot be requested again on this visit.
                            if (reply.equals("\u6210\u529f")) {
                                MessageTxt("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", "\u7cfb\u7edf\u63d0\u9192");
                                bt_00.setEnabled(false);
                                bt_00.setVisibility(View.INVISIBLE);
                            } else {
                                MessageTxt("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25(G2022L0100)", "\u7cfb\u7edf\u63d0\u9192");
                            }
                        }
                    });
                } else {
                    MessageTxt("\u90ae\u7bb1\u683c\u5f0f\u6709\u8bef", "\u7cfb\u7edf\u63d0\u9192");
                }
            }
        } catch (Exception e) {
            MessageTxt("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u9519\u8bef", "\u7cfb\u7edf\u63d0\u9192");
        }


    }

    public void onClick_Submit(View view) {
        try {
            // Checks stop at the first failure: password, confirmation, equality of the two, name,
            // then the typed code against the stored Code.
            if (et_01.getText().toString().equals("")) {
                MessageTxt("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", "\u7cfb\u7edf\u63d0\u9192");
            } else if (et_02.getText().toString().equals("")) {
                MessageTxt("\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", "\u7cfb\u7edf\u63d0\u9192");
            } else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
                MessageTxt("\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4", "\u7cfb\u7edf\u63d0\u9192");
            } else if (et_03.getText().toString().equals("")) {
                MessageTxt("\u7528\u6237\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", "\u7cfb\u7edf\u63d0\u9192");
            } else if (!et_Code.getText().toString().equals(Code)) {
                MessageTxt("\u9a8c\u8bc1\u7801\u9519\u8bef", "\u7cfb\u7edf\u63d0\u9192");
            } else {
                EncrypDES des = new EncrypDES();// 实例化一个对像
                //将收集好的信息上传到服务器
                Asynhttpclient asynhttpclient = new Asynhttpclient();//实例化一个异步连接
                // Only t12001 (encrypted password) and t12005 (the email a code was sent to) carry
                // user input; the other fields are the text "null" or one fixed value.
                StringBuilder builder = new StringBuilder();//用于组装请求内容
                //在求信息前加了包的大标题
                /*t12001加密后的密码
                t12005邮箱*/
                builder.append(
                        "DataType=" + "t12_01_00" +
                                "&t12001=" + des.encrypt(et_01.getText().toString()) +
                                "&t12002=" + "null" +
                                "&t12003=" + "null" +
                                "&t12004=" + "null" +
                                "&t12005=" + Email +
                                "&t12006=" + "null" +
                                "&t12010=" + "null" +
                                "&t12011=" + "null" +
                                "&t12012=" + "null" +
                                "&t12015=" + "\u534e\u4e3a" +
                                "&t12016=" + "null"
                );
                asynhttpclient.GetInfo(pathurl, builder, new MyHandler() {
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        MessageTxt("\u6ce8\u518c\u5931\u8d25", "\u7cfb\u7edf\u63d0\u9192");
                    }

                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String in00 = (String) content;
                        // Any reply other than one fixed failure string counts as success.
                        if (in00.equals("\u8bf7\u6c42\u5931\u8d25")) {
                            MessageTxt("\u6ce8\u518c\u5931\u8d25", "\u7cfb\u7edf\u63d0\u9192");
                        } else {
                            // Returns result code 0 with the typed email under "UserID"; Logon_00
                            // handles request code 0 by putting that value in its account field.
                            MessageTxt("\u6ce8\u518c\u6210\u529f!", "\u7cfb\u7edf\u63d0\u9192");
                            //返回登录页面,并将账号填补进去
                            Intent intent = new Intent();
                            //把返回数据存入Intent
                            intent.putExtra("UserID", et_Email00.getText().toString());
                            //设置返回数据
                            Logon_01.this.setResult(0, intent);
                            //关闭Activity
                            Logon_01.this.finish();
                        }
                    }
                });
            }
        } catch (Exception e) {
            MessageTxt("\u6ce8\u518c\u8d26\u53f7\u9519\u8bef", "\u7cfb\u7edf\u63d0\u9192");
        }


    }

    public void onClick_tologon_06(View view) {
        // Opens Logon_06 with the same pathurl.
        Intent intent = new Intent(Logon_01.this, Logon_06.class);
        intent.putExtra("pathurl", pathurl);
        startActivity(intent);
    }
}
