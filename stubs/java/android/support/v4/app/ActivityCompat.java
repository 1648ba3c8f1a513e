/*
 * Stand-in for the old Android support library's ActivityCompat (only the member the code calls).
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always calls the platform method, unlike the library, which also handles versions before
        // API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
