/*
 * Lets a user reset a forgotten password by answering three security questions. onCreate decrypts
 * the question data passed in the launching Intent and shows the three questions. onClick_Submit
 * decrypts the same data again and checks each typed answer against it. It then validates the two
 * password fields and sends the new password to the server asynchronously. On a "成功" reply it
 * opens Logon_00 with the user id and new password. onClick_Submit relies on onCreate having set
 * des100, UserInfo0 and SystemInfo.
 */
package com.lantaza.gxcw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.backstage.web.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class Logon_09 extends ActionBarActivity{
    EditText et_01,et_02;
    TextView et_question_00_00,et_question_01_00,et_question_02_00;
    EditText et_question_00_01,et_question_01_01,et_question_02_01;
    /**
     * UserInfo0[0] is the user id sent as UserId, and UserInfo0[1] is the DES-encrypted question
     * data. SystemInfo[0] is the server base URL, to which "dsms" is appended.
     */
    String[] UserInfo0,SystemInfo;
    String pathurl;
    /**
     * Built once in onCreate with a fixed key and reused by onClick_Submit to decrypt UserInfo0[1]
     * a second time.
     */
    EncrypDES des100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.logon_09);
            et_01 =(EditText)findViewById(R.id.et_01);
            et_02 =(EditText)findViewById(R.id.et_02);
            et_question_00_00=(TextView)findViewById(R.id.et_question_00_00);
            et_question_00_01=(EditText)findViewById(R.id.et_question_00_01);
            et_question_01_00=(TextView)findViewById(R.id.et_question_01_00);
            et_question_01_01=(EditText)findViewById(R.id.et_question_01_01);
            et_question_02_00=(TextView)findViewById(R.id.et_question_02_00);
            et_question_02_01=(EditText)findViewById(R.id.et_question_02_01);
            Intent Intent00=getIntent();
            UserInfo0=Intent00.getStringArrayExtra("UserInfo0");
            SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
            des100 =new EncrypDES("YOUR_DES_KEY_HERE");
            // Decrypted text has the form "question|answer}question|answer}question|answer". For
            // example "A|a}B|b}C|c" splits into three entries, and String.split drops trailing
            // empty strings, so a final "}" still gives three.
            String[] questions = des100.decrypt(UserInfo0[1]).split("\\}");
            // There are exactly three question rows. Any other count closes the screen, and the
            // else branch keeps the rows from being filled.
            if (questions.length != 3) {
                Toast.makeText(Logon_09.this, "未设置密保问题", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                for (int i = 0; i < questions.length; i++) {
                    // Only the question part is shown here; the answer stays hidden. An entry
                    // without "|" still yields one element, so this line does not fail.
                    String[] question = questions[i].split("\\|");
                    switch (i) {
                        case 0: et_question_00_00.setText(question[0]);
                            break;
                        case 1: et_question_01_00.setText(question[0]);
                            break;
                        case 2: et_question_02_00.setText(question[0]);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Missing extras or a failed decrypt show this message and leave the screen open with
            // empty rows.
            Toast.makeText(this, "错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    public void onClick_Submit(View view){
        try{
            //验证问题是否相同，相同则进行密码修改，不同则提示错误
            String[] questions = des100.decrypt(UserInfo0[1]).split("\\}");
            // Each shown question is checked against every entry, not just its own row. Both the
            // question text and the answer must match exactly. Once a match is found, the check at
            // the top of the next pass stops the loop. An entry without "|" makes question[1]
            // throw, which ends in the catch at the bottom.
            boolean matched_00=false;
            for (int i = 0; i < questions.length; i++) {
                String[] question = questions[i].split("\\|");
                if(matched_00){break;}
                if (et_question_00_00.getText().toString().equals(question[0])
                        && et_question_00_01.getText().toString().equals(question[1])) {
                    matched_00=true;
                }
            }
            boolean matched_01=false;
            for (int i = 0; i < questions.length; i++) {
                String[] question = questions[i].split("\\|");
                if(matched_01){break;}
                if (et_question_01_00.getText().toString().equals(question[0])
                        && et_question_01_01.getText().toString().equals(question[1])) {
                    matched_01=true;
                }
            }
            boolean matched_02=false;
            for (int i = 0; i < questions.length; i++) {
                String[] question = questions[i].split("\\|");
                if(matched_02){break;}
                if (et_question_02_00.getText().toString().equals(question[0])
                        && et_question_02_01.getText().toString().equals(question[1])) {
                    matched_02=true;
                }
            }
            // Password fields are only looked at after all three answers match. They are checked
            // in order: empty, confirmation empty, then mismatch.
            if(matched_00&&matched_01&&matched_02) {
                if(et_01.getText().toString().equals("")){
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }else if(et_02.getText().toString().equals("")){
                    Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
                }else if(!et_02.getText().toString().equals(et_01.getText().toString())){
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                }else{
                    // The new password is sent twice: URI-encoded as NewPassWord1, and encrypted
                    // with a default-constructed EncrypDES (not des100) as NewPassWord0.
                    EncrypDES des1=new EncrypDES();
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t00_03_09")
                            .append("&UserId=").append(UserInfo0[0])
                            .append("&NewPassWord1=").append(Uri.encode(et_01.getText().toString()))
                            .append("&NewPassWord0=").append(des1.encrypt(et_01.getText().toString()));
                    client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String reply = (String) content;
                            // Only the exact reply "成功" counts as success; any other reply leaves
                            // the screen unchanged with no message.
                            if (reply.equals("成功")) {
                                Toast.makeText(Logon_09.this, "修改密码成功！", Toast.LENGTH_SHORT).show();
                                // The user id and new password go to Logon_00 under the key
                                // "UserID", and finish removes this screen from the back stack.
                                String[] UserInfo00={UserInfo0[0],et_01.getText().toString()};
                                Intent Intent00=new Intent(Logon_09.this,Logon_00.class);
                                Intent00.putExtra("UserID", UserInfo00);
                                startActivity(Intent00);
                                finish();
                            }
                        }
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            Toast.makeText(Logon_09.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else{
                Toast.makeText(Logon_09.this, "密保问题回答错误", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(this, "修改密码错误\n"+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
