package com.lantaza.gxcw;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.FlieSever;
import com.lantaza.gxcw.stubs.Screen;
import com.lantaza.gxcw.stubs.StubServer;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** Starts the server stand-in and drives the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server per test, from startServer.
     */
    protected StubServer server;
    /**
     * Static so that the static destroy() can reach the controllers made by next(). It is cleared
     * before each test.
     */
    private static final Map<Activity, ActivityController<?>> opened = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        opened.clear();
    }

    /**
     * prpInfo(…, 1) runs before the screen is built, so it is in effect during setup.
     */
    protected Logon_00 launch(boolean privacyAccepted) {
        if (privacyAccepted) FlieSever.prpInfo(RuntimeEnvironment.getApplication(), 1);
        // Starts the screen with the manifest's launcher intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lantaza.gxcw");
        Logon_00 screen = Robolectric.buildActivity(Logon_00.class, launch).setup().get();
        // The start-up version check has come back: the login button is back, an update dialog is up, or the screen closed.
        Screen.waitFor(() -> screen.isFinishing() || screen.findViewById(R.id.login_bt_tomain).isShown()
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return screen;
    }

    /** An account as registration makes it; paid until the given day when that is not null. */
    protected String account(String password, String email, LocalDate paidUntil) throws Exception {
        // The server keeps the DES hex of the password; tests compare f[1] with encrypt() of the
        // plain text.
        String id = server.register(new EncrypDES().encrypt(password), "张三", email, "test", null);
        if (paidUntil != null) server.setExpiry(id, paidUntil);
        return id;
    }

    /** Types the account and password on the login screen and taps 登录. */
    protected Logon_00 login(String account, String password) {
        Logon_00 screen = launch(true);
        // Reset so the login's own toast is the newest one afterwards.
        ShadowToast.reset();
        type(screen, R.id.et_00, account);
        type(screen, R.id.et_01, password);
        screen.findViewById(R.id.login_bt_tomain).performClick();
        return screen;
    }

    /** Logs in with a paid account and opens the main screen. */
    protected manage_00_00 mainScreen() throws Exception {
        // null email: this account has none.
        String id = account("secret", null, LocalDate.now().plusDays(30));
        return next(login(id, "secret"), manage_00_00.class);
    }

    /** A spot as another user shared it: address, type and "lat,lng". */
    protected String spot(String address, String type, String latLng) {
        // Ids start at 100 and follow the map size, so they stay distinct only while no spot is
        // removed.
        String id = String.valueOf(100 + server.spots.size());
        // The address is at index 1, the type at 2 and the "lat,lng" text at 5.
        server.spots.put(id, new String[]{id, address, type, "无时间限制", "入口在北侧", latLng, "10999", "赵六", "待审核", "1"});
        return id;
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Location allowed and on; the last known fix is here (none when lat is NaN). */
    protected void allowLocation(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Double.isNaN(lat) ? null : fix(lat, lng));
    }

    /** The device reports a new fix. */
    protected static void moveTo(double lat, double lng) {
        shadowOf(locations()).simulateLocation(fix(lat, lng));
    }

    /** The map stand-in on a screen. */
    protected static MapView map(Activity screen) {
        // Relies on the MapView being the container's first child.
        return (MapView) ((ViewGroup) screen.findViewById(R.id.manage_00_00_MapView)).getChildAt(0);
    }

    /** Taps a marker where the map draws it. */
    protected static void tap(MapView map, int marker) {
        // marker indexes getMarkers(). The tap lands on the centre of that marker's drawn bounds.
        RectF at = map.getScreenBounds(map.getMap().getMarkers().get(marker));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
    }

    /** One spot of this type some ten metres away: the main screen's map, with that spot's card open. */
    protected manage_00_00 cardOfNearbySpot(String type) throws Exception {
        // The spot and the device differ by 0.0001° in each axis: about 11 m north and 8.5 m east
        // at this latitude, so roughly 14 m apart.
        spot("北京市北京市东城区东华门街道天安门附近10米", type, "39.9088,116.3976");
        allowLocation(39.9087, 116.3975);
        manage_00_00 main = mainScreen();
        ListView list = main.findViewById(R.id.manage_00_00_ListView);
        // The one spot must be listed before the map opens, so its marker exists.
        Screen.waitFor(() -> list.getAdapter().getCount() == 1);
        main.findViewById(R.id.manage_00_00_Map).performClick();
        tap(map(main), 1);
        return main;
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the screen to start the expected one (passing over others started before), and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // One-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Screen.waitFor(() -> {
            // Drains every started intent. A later match replaces an earlier one, and nothing
            // older is left for the next call.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component, such as ACTION_VIEW, are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // waitFor's result is not checked; this assert names the missing screen.
        assertNotNull(expected.getSimpleName() + " was not started", found[0]);
        // setup() runs the screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(expected, found[0]).setup();
        opened.put(controller.get(), controller);
        return controller.get();
    }

    /** Closes a screen that next() opened, as the system does once it has finished. */
    protected static void destroy(Activity screen) {
        // Works only for screens opened by next(); any other screen throws NullPointerException.
        opened.remove(screen).pause().stop().destroy();
    }
}
