package com.lantaza.gxcw.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.lantaza.gxcw.R;

/**
 * Static screen that only inflates the logon_05 layout; it has no handlers.
 */
public class Logon_05 extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_05);
	}
}
