/*
 * The app's start here: launches the manifest's launcher activity under Robolectric with the server
 * stand-in running, and prints what the screen shows. Run: mvn -q test -Dtest=Start
 */
package com.lantaza.gxcw.stubs;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Screen.waitFor(() -> screen.findViewById(com.lantaza.gxcw.R.id.login_bt_tomain).isShown());
        System.out.print(Screen.show(screen));
    }
}
