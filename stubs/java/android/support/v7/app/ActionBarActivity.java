/*
 * Stand-in for the old Android support library's ActionBarActivity, which no registry here serves.
 * The screens only need an Activity with the platform action bar, so it adds nothing.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
