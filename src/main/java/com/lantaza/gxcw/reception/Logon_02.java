/*
 * Help screen showing the logon_02 layout: agreeing just closes it, while disagreeing calls
 * finishAffinity to close it together with the activities below it that share its affinity.
 */
package com.lantaza.gxcw.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.lantaza.gxcw.R;

//使用帮助页面
public class Logon_02 extends ActionBarActivity {
    String login_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_02);
    }

    //同意隐私使用
    public void onClick_agree(View view) {
        finish();
    }

    //不同意，退出程序
    public void onClick_Unagree(View view) {
        finishAffinity();
    }
}
