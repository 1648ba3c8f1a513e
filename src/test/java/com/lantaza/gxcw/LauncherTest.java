/*
 * Under Robolectric, asks the package manager for the app's launch intent and checks that it
 * targets Logon_00. Starting that activity must show an EditText et_00 and a visible login button.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherIntentOpensLoginForm() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lantaza.gxcw");
        assertEquals(Logon_00.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so isShown reflects a
        // visible view.
        Activity activity = Robolectric.buildActivity(Logon_00.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.et_00) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login_bt_tomain).isShown());
    }
}
