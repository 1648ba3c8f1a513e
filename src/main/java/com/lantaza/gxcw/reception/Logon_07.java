/*
 * Lets a user set a new password after answering three security questions. onCreate takes a
 * user-info array and a server URL from the launching intent, decrypts the array's second element
 * into "}"-separated "question|answer" entries, and puts each question into one of three labels.
 * onClick_Submit decrypts that string again, checks the typed answers and the two password fields,
 * then sends the user id and the encrypted new password to the server. On the success reply it
 * opens Logon_00 with the id and new password and closes; MessageTxt shows each notice as a
 * centred custom toast.
 */
package com.lantaza.gxcw.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.gxcw.R;
import com.lantaza.gxcw.backstage.Asynhttpclient;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.MyHandler;

public class Logon_07 extends ActionBarActivity {
    /**
     * Created in onCreate with a fixed key and reused in onClick_Submit, so both decrypt the
     * question string the same way.
     */
    EncrypDES des;
    /**
     * Server address from the intent, passed unchanged to GetInfo.
     */
    String pathurl;

    EditText et_01;
    EditText et_02;
    TextView et_question_00_00;
    EditText et_question_00_01;
    TextView et_question_01_00;
    EditText et_question_01_01;
    TextView et_question_02_00;
    EditText et_question_02_01;
    /**
     * Index 0 is the user id sent to the server; index 1 is the encrypted question/answer string.
     */
    String[] UserInfo0;
    String[] SystemInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.logon_07);

            et_01 =  (EditText)findViewById(R.id.et_01);
            et_02 = (EditText) findViewById(R.id.et_02);
            et_question_00_00 = (TextView) findViewById(R.id.et_question_00_00);
            et_question_00_01 = (EditText) findViewById(R.id.et_question_00_01);
            et_question_01_00 = (TextView) findViewById(R.id.et_question_01_00);
            et_question_01_01 = (EditText) findViewById(R.id.et_question_01_01);
            et_question_02_00 = (TextView) findViewById(R.id.et_question_02_00);
            et_question_02_01 = (EditText) findViewById(R.id.et_question_02_01);

            Intent intent1 = getIntent();
            UserInfo0 = intent1.getStringArrayExtra("UserInfo0");
            pathurl = intent1.getStringExtra("pathurl");

            // If decryption or the intent data fails, the catch below shows the error but leaves
            // the screen open.
            des = new EncrypDES("se321das21@#$%^&");
            String Logon00 = des.decrypt(UserInfo0[1]);
            // For example "Q1|A1}Q2|A2}Q3|A3" gives three entries, "Q1|A1" and so on; split drops
            // trailing empty pieces, so a final "}" adds no entry.
            String sxb [] = Logon00.split("\\}");
            // Any other count, such as one element from a string with no "}", shows the notice and
            // closes the screen.
            if(sxb.length!=3){
                MessageTxt("未设置密保问题", "提示");
                finish();
            } else {
                // Only the part before "|" is shown; the answers stay hidden.
                for (int i=0;i<sxb.length;i++) {
                    String sxb01[] = sxb[i].split("\\|");
                    switch (i){
                        case 0:
                            et_question_00_00.setText(sxb01[0]);
                            break;
                        case 1:
                            et_question_01_00.setText(sxb01[0]);
                            break;
                        case 2:
                            et_question_02_00.setText(sxb01[0]);
                            break;
                    }
                }
            }


        }catch(Exception e){
            MessageTxt("错误" + e.getMessage(), "提示");
        }
    }

    public  void MessageTxt(String MsgTxt,String Title){
        LayoutInflater inflater = getLayoutInflater();
        // The inflated resource must contain views with ids message and title, or the setText
        // calls below fail.
        View layout = inflater.inflate(R.drawable.toastdialog,
                null);
        TextView text = (TextView) layout.findViewById(R.id.message);
        TextView title = (TextView) layout.findViewById(R.id.title);
        text.setText(MsgTxt);
        title.setText(Title);
            Toast toast = new Toast(getApplication());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }


    public void  onClick_Submit(View view){
        try {
            // Decrypted again rather than kept from onCreate; the same key yields the same
            // entries.
            String Logon00 = des.decrypt(UserInfo0[1]);
            String sxb [] = Logon00.split("\\}");
            boolean bl0 = false;
            boolean bl1 = false;
            boolean bl2 = false;
            // Each label is matched against every entry, so entry order does not matter. sxb01[1]
            // is read only after a question matches, and an entry without "|" then throws into the
            // catch below.
            for (int i=0;i<sxb.length;i++) {
                String sxb01[] = sxb[i].split("\\|");
                if(!bl0){
                    if(et_question_00_00.getText().toString().equals(sxb01[0])){
                        if(et_question_00_01.getText().toString().equals(sxb01[1])){
                            bl0 = true;
                        }
                    }
                }
            }
            for (int i=0;i<sxb.length;i++) {
                String sxb01[] = sxb[i].split("\\|");
                if(!bl1){
                    if(et_question_01_00.getText().toString().equals(sxb01[0])){
                        if(et_question_01_01.getText().toString().equals(sxb01[1])){
                            bl1 = true;
                        }
                    }
                }
            }
            for (int i=0;i<sxb.length;i++) {
                String sxb01[] = sxb[i].split("\\|");
                if(!bl2){
                    if(et_question_02_00.getText().toString().equals(sxb01[0])){
                        if(et_question_02_01.getText().toString().equals(sxb01[1])){
                            bl2 = true;
                        }
                    }
                }
            }
            // All three answers must match before the password fields are checked, and any wrong
            // answer gives the same message.
            if(bl0&&bl1&&bl2) {
                if (et_01.getText().toString().equals("")) {
                    MessageTxt("密码不能为空", "提示");
                    return;
                }
                if (et_02.getText().toString().equals("")) {
                    MessageTxt("确认密码不能为空", "提示");
                    return;
                }
                // Exact comparison with no trimming, so a trailing space makes the passwords
                // differ.
                if (!(et_02.getText().toString().equals(et_01.getText().toString()))) {
                    MessageTxt("两次输入密码不一致", "提示");
                    return;
                }

                // Separate instance built with the no-argument constructor, not des.
                EncrypDES encrypDES = new EncrypDES();
                Asynhttpclient asynhttpclient = new Asynhttpclient();
                StringBuilder SB = new StringBuilder();
                // Gives a body like DataType=t12_03_01&t00000=<id>&t00001=<encrypted password>,
                // without URL-encoding the values.
                SB.append("DataType=").append("t12_03_01").append("&t00000=").append(UserInfo0[0]).append("&t00001=").append(encrypDES.encrypt(et_01.getText().toString()));
                // The request runs asynchronously, so onClick_Submit returns before either
                // callback runs.
                asynhttpclient.GetInfo(pathurl, SB, new MyHandler() {

                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        // Only this exact reply counts; any other reply leaves the screen open and
                        // shows nothing.
                        if (((String) content).equals("成功")) {
                            MessageTxt("修改密码成功！", "提示");
                            // The new password is read from the field when the reply arrives and
                            // passed in plain text to Logon_00.
                            String[] UserInfo00 = {UserInfo0[0], et_01.getText().toString()};
                            Intent intent = new Intent(Logon_07.this, Logon_00.class);
                            intent.putExtra("UserInfo00", UserInfo00);
                            startActivity(intent);
                            Logon_07.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        // Shown for a failed request; the fields are kept so the user can try
                        // again.
                        MessageTxt("请求失败", "提示");
                    }
                });
            }else{
                MessageTxt("密保问题回答错误", "提示");
                return;
            }
        }catch(Exception e){
            // Reports decryption errors, missing intent data and malformed entries without leaving
            // the screen.
            MessageTxt("修改密码错误\n"+e.getMessage(),"提示");
        }
    }


}
