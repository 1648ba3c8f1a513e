/*
 * Changes the user's bound email after proving ownership with a emailed code. onClick_GetCode
 * validates the address and generates a five-digit code. It keeps that code and address in fields,
 * then asks the server to send the code. onClick_Submit compares the typed code with the stored
 * one and sends the stored address to the server. On success it updates UserInfo[3] and reopens
 * main_03_00. Submit therefore works only after a code has been generated in this screen instance.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.backstage.web.MyHandler;

import java.security.SecureRandom;

public class main_03_01 extends ActionBarActivity{
    TextView tv_00;
    EditText et_Code,et_00;
    Button bt_00;
    String[] UserInfo, SystemInfo;
    String thisclass = "我的";
    /**
     * Null until onClick_GetCode generates a code. It is set before the send request, so it is
     * kept even if sending fails.
     */
    String Code;
    /**
     * Holds the address captured when the code was requested. Submit uses this value, not the
     * current field text.
     */
    String Email="null";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_01);
        initialization();
    }

    public void initialization(){
        Intent Intent00=getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        et_Code=(EditText)findViewById(R.id.et_Code);
        bt_00=(Button)findViewById(R.id.bt_00);
        et_00=(EditText)findViewById(R.id.et_00);
        tv_00=(TextView)findViewById(R.id.tv_00);
        tv_00.setText(UserInfo[0]);
        // Prefills the current email from UserInfo[3].
        et_00.setText(UserInfo[3]);
    }
    public void onClick_GetCode(View view){
        try {
            //类型：发送验证码Code
            if(et_00.getText().toString().equals("")){
                Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
            }else{
                Email=et_00.getText().toString();
                if (!FlieSever.isEmail(Email)) {
                    Toast.makeText(this, "邮箱格式有误", Toast.LENGTH_SHORT).show();
                }else{
                    int min = 10000;
                    // nextInt(89999) returns 0..89998, and adding 10000 gives 10000..99998, always
                    // five digits; for example, 0 becomes "10000".
                    int number = new SecureRandom().nextInt(89999) + min;
                    Code=""+number;
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("SendCode")
                            .append("&Address=").append(et_00.getText().toString())
                            .append("&Code=").append(Code)
                            .append("&Cause=").append("更换邮箱");
                    client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String reply = (String) content;
                            if (reply.equals("成功")) {
                                Toast.makeText(main_03_01.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                // Only a "成功" reply disables and hides the button, blocking
                                // further code requests from this screen.
                                bt_00.setEnabled(false);
                                bt_00.setVisibility(View.INVISIBLE);
                            }else {
                                Toast.makeText(main_03_01.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            Toast.makeText(main_03_01.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }catch (Exception e){
            Toast.makeText(main_03_01.this, "验证码已发送错误", Toast.LENGTH_SHORT).show();
        }

    }
    public void onClick_Submit(View view){
        try {
            // With no code generated, Code is null and equals returns false, so submitting without
            // requesting a code reports a wrong code.
            if (!et_Code.getText().toString().equals(Code)) {
                Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            } else if(!FlieSever.isEmail(Email)){
                Toast.makeText(this, "邮箱格式有误", Toast.LENGTH_SHORT).show();
            }else{
                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                // UserInfo[1] is sent unchanged as PassWord alongside the user id.
                parameters.append("DataType=").append("t00_03_04")
                        .append("&UserId=").append(UserInfo[0])
                        .append("&PassWord=").append(UserInfo[1])
                        .append("&Email=").append(Email);
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String reply = (String) content;
                        // Only "无数据" and "请求失败" are treated as failures; any other reply is taken
                        // as success.
                        if (reply.equals("无数据")) {
                            Toast.makeText(main_03_01.this, "修改邮箱失败,可能存在以下原因!\n1,该邮箱已绑定其他账户\n2,您的账号可能存在异常行为被冻结", Toast.LENGTH_SHORT).show();
                        } else if(reply.equals("请求失败")){
                            Toast.makeText(main_03_01.this, "服务器可能出现故障,请稍后再试或者联系管理员处理", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(main_03_01.this, "修改邮箱成功!", Toast.LENGTH_SHORT).show();
                            // Updating index 3 lets the reopened main_03_00 show the new address
                            // in tv_02.
                            UserInfo[3]=Email;
                            Intent Intent00=new Intent(main_03_01.this,main_03_00.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            startActivity(Intent00);
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        Toast.makeText(main_03_01.this, "注册失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }catch (Exception e){
            Toast.makeText(main_03_01.this, "修改邮箱错误", Toast.LENGTH_SHORT).show();
        }
    }
}
