/*
 * Exercises the main screen manage_00_00: the spot list filtered by area, the area picker and how
 * a choice carries into the next login, the map markers and address card, navigation hand-off and
 * the tool buttons. Spots are seeded with spot(address, type, "lat,lng") before the screen opens.
 * The list is read back through its adapter. Loading is asynchronous, so the tests poll with
 * Screen.waitFor before asserting.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.gxcw.backstage.web.GpsGoBDQQ;
import com.lantaza.gxcw.myclass.MyLatLng;
import com.lantaza.gxcw.stubs.Screen;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
    /**
     * Passing null as convertView makes the adapter build a fresh row, whose address text is
     * returned.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.manage_00_00_mode_01)).getText().toString();
    }

    /**
     * Opens one picker level, then clicks each row whose text equals name. The rows are fresh
     * views outside the ListView, so a click only lands if the adapter sets a listener on the row
     * view itself.
     */
    private static void pick(manage_00_00 main, int level, String name) {
        main.findViewById(level).performClick();
        ListView list = main.findViewById(R.id.manage_00_00_Address_ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.manage_00_00_mode_01)).getText().toString().equals(name)) row.performClick();
        }
    }

    @Test
    public void listShowsSpotsOfTheAreaOrTheEmptyText() throws Exception {
        spot("北京市北京市东城区东华门街道天安门附近10米", "路边", "39.9087,116.3975");
        spot("上海市上海市黄浦区外滩街道外滩附近5米", "室内", "31.2400,121.4900");
        manage_00_00 main = mainScreen();
        ListView list = main.findViewById(R.id.manage_00_00_ListView);
        // Of the two seeded spots only the Beijing one is listed, and with a row present the
        // NullData label stays INVISIBLE.
        Screen.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("北京市北京市东城区东华门街道天安门附近10米", row(list, 0));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.manage_00_00_NullData).getVisibility());

        // Clearing the server's spots and opening a new screen checks the other branch: an empty
        // adapter and a shown NullData label.
        server.spots.clear();
        manage_00_00 empty = mainScreen();
        Screen.waitFor(() -> empty.findViewById(R.id.manage_00_00_NullData).isShown());
        assertEquals(0, ((ListView) empty.findViewById(R.id.manage_00_00_ListView)).getAdapter().getCount());
    }

    @Test
    public void areaPickerFiltersTheListAndIsRememberedNextTime() throws Exception {
        spot("北京市北京市东城区东华门街道天安门附近10米", "路边", "39.9087,116.3975");
        spot("上海市上海市黄浦区外滩街道外滩附近5米", "室内", "31.2400,121.4900");
        allowLocation(39.9087, 116.3975);
        String id = account("secret", null, java.time.LocalDate.now().plusDays(30));
        manage_00_00 main = next(login(id, "secret"), manage_00_00.class);
        main.findViewById(R.id.manage_00_00_Address_Select).performClick();
        assertTrue(main.findViewById(R.id.manage_00_00_Address).isShown());
        // Clicking City before any province is chosen shows the picker's empty-data label.
        main.findViewById(R.id.manage_00_00_Address_City).performClick();
        assertTrue(main.findViewById(R.id.manage_00_00_Address_NullData).isShown());
        pick(main, R.id.manage_00_00_Address_Province, "上海市");
        pick(main, R.id.manage_00_00_Address_City, "上海市");
        pick(main, R.id.manage_00_00_Address_Area, "黄浦区");
        // Submit hides the picker (GONE) and reloads the list for the joined pick 上海市上海市黄浦区, even
        // though the location was allowed in Beijing.
        main.findViewById(R.id.manage_00_00_Address_Submit).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.manage_00_00_Address).getVisibility());
        ListView list = main.findViewById(R.id.manage_00_00_ListView);
        assertTrue(Screen.waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).startsWith("上海市上海市黄浦区")));

        // A second login as the same user must bring the choice back: the selector shows the
        // joined area and the list again holds only the Shanghai spot.
        manage_00_00 again = next(login(id, "secret"), manage_00_00.class);
        assertEquals("上海市上海市黄浦区", ((TextView) again.findViewById(R.id.manage_00_00_Address_Select)).getText().toString());
        ListView againList = again.findViewById(R.id.manage_00_00_ListView);
        assertTrue(Screen.waitFor(() -> againList.getAdapter().getCount() == 1 && row(againList, 0).startsWith("上海市")));
    }

    @Test
    public void mapShowsMarkersSortedByDistanceAndTappingOneShowsItsCard() throws Exception {
        spot("北京市北京市朝阳区三里屯街道三里屯附近20米", "小区", "39.9334,116.4551");
        String near = spot("北京市北京市东城区东华门街道天安门附近10米", "路边", "39.9088,116.3976");
        spot("北京市北京市海淀区无坐标", "郊外", "null");
        allowLocation(39.9087, 116.3975);
        manage_00_00 main = mainScreen();
        ListView list = main.findViewById(R.id.manage_00_00_ListView);
        Screen.waitFor(() -> list.getAdapter().getCount() == 3);
        main.findViewById(R.id.manage_00_00_Map).performClick();
        assertTrue(main.findViewById(R.id.manage_00_00_MapView).isShown());
        MapView map = map(main);
        // Three spots were seeded, one with the coordinate text "null", and the map must hold
        // three markers.
        assertEquals(3, map.getMap().getMarkers().size());

        moveTo(39.9087, 116.3975);
        Screen.waitFor(() -> true);
        assertEquals("北京市北京市东城区东华门街道天安门附近10米", row(list, 0));
        Marker spotMarker = map.getMap().getMarkers().get(1);
        // Worked example: the spot is 0.0001° north and east of the position, about 11 m and 8.5
        // m, so roughly 14 m. The title must show a distance from 10 to 19 m.
        assertTrue(spotMarker.getTitle(), spotMarker.getTitle().matches("导航到这里 距离:1\\dm"));

        // Tapping marker 1 opens that spot's card with type 路边 and a correction button. Its click
        // opens manage_00_01 with the spot's id as MaterialId.
        tap(map, 1);
        assertTrue(main.findViewById(R.id.manage_00_00_AddressCard).isShown());
        assertEquals("路边", ((TextView) main.findViewById(R.id.manage_00_00_AddressCard_02)).getText().toString());
        assertTrue(main.findViewById(R.id.manage_00_00_AddressCard_cerr).isShown());
        main.findViewById(R.id.manage_00_00_AddressCard_cerr).performClick();
        assertEquals(near, next(main, manage_00_01.class).getIntent().getStringExtra("MaterialId"));
        // After two seconds of looper time the position moves onto the Sanlitun spot. Marker 0
        // must then sit at that point's QQ-converted latitude to 1e-9, so markers use converted,
        // not raw GPS, coordinates.
        shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        moveTo(39.9334, 116.4551);
        Screen.waitFor(() -> true);
        assertEquals(GpsGoBDQQ.convert_GPS2QQ(new MyLatLng(39.9334, 116.4551)).getQQLatLng().getLatitude(),
                map.getMap().getMarkers().get(0).getPosition().getLatitude(), 1e-9);
    }

    @Test
    public void navigationListsInstalledMapAppsOrSaysNoneIsInstalled() throws Exception {
        manage_00_00 main = cardOfNearbySpot("路边");
        // Reset so only a toast raised by this click can match.
        ShadowToast.reset();
        main.findViewById(R.id.manage_00_00_AddressCard_nav).performClick();
        assertEquals("您尚未安装地图", ShadowToast.getTextOfLatestToast());

        // Registering a package named com.tencent.map makes the chooser list one entry, 腾讯地图. Its
        // click starts a qqmap route-plan URI whose tocoord begins with 39.91.
        PackageInfo tencentMaps = new PackageInfo();
        tencentMaps.packageName = "com.tencent.map";
        shadowOf(main.getPackageManager()).installPackage(tencentMaps);
        main.findViewById(R.id.manage_00_00_AddressCard_nav).performClick();
        ViewGroup chooser = main.findViewById(R.id.manage_00_00_navigation);
        assertEquals(1, chooser.getChildCount());
        View entry = chooser.getChildAt(0);
        assertEquals("腾讯地图", ((TextView) ((ViewGroup) entry).getChildAt(0)).getText().toString());
        entry.performClick();
        Intent handOff = shadowOf(main).getNextStartedActivity();
        assertTrue(handOff.getDataString(), handOff.getDataString().startsWith("qqmap://map/routeplan"));
        assertTrue(handOff.getDataString().contains("tocoord=39.91"));
    }

    @Test
    public void toolButtonsOpenSettingsAndAddScreens() throws Exception {
        // The settings tool opens main_03_00 and the add button opens the spot form manage_00_01.
        manage_00_00 main = mainScreen();
        main.findViewById(R.id.manage_00_00_tools_set).performClick();
        next(main, main_03_00.class);
        main.findViewById(R.id.manage_00_00_Add).performClick();
        next(main, manage_00_01.class);
    }
}
