/*
 * Covers the spot form manage_00_01 in its two uses: adding a spot at the current position, and
 * correcting one opened from the address card. Both fill the form, press its single save button
 * through save, and then read the row the server stored. From index 1 that row holds address,
 * type, time-limit flag, note, "lat,lng" and user id.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.lantaza.gxcw.stubs.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SpotFormTest extends AppTest {
    /**
     * Waits until the form has built its one save button, clears earlier toasts, clicks it and
     * returns the toast that click raised.
     */
    private static String save(manage_00_01 form) {
        Screen.waitFor(() -> ((ViewGroup) form.findViewById(R.id.manage_00_01_ButtonMian)).getChildCount() == 1);
        ShadowToast.reset();
        ((ViewGroup) form.findViewById(R.id.manage_00_01_ButtonMian)).getChildAt(0).performClick();
        return Screen.toast();
    }

    @Test
    public void addSpotAtCurrentPositionThenItIsListedForItsArea() throws Exception {
        // Starting from a NaN latitude, the first save is refused with the not-yet-an-address
        // message. Only after moveTo gives a real fix does the check move on to the missing type.
        allowLocation(Double.NaN, 0);
        manage_00_00 main = mainScreen();
        main.findViewById(R.id.manage_00_00_Add).performClick();
        manage_00_01 form = next(main, manage_00_01.class);
        // For a new spot the 'address does not exist' section stays GONE; the correction test
        // shows it.
        assertEquals(View.GONE, form.findViewById(R.id.manage_00_01_none).getVisibility());
        assertEquals("尚未获得地址,稍后再试试", save(form));

        moveTo(39.9088, 116.3976);
        assertEquals("请选择车位类型", save(form));
        ((RadioButton) form.findViewById(R.id.manage_00_01_02_radio2)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.manage_00_01_03)).setChecked(true);
        // The note contains &, and it must be stored verbatim as the fourth field.
        type(form, R.id.manage_00_01_04, "地下二层&B区");
        assertEquals("感谢您的支持!", save(form));
        String[] saved = server.spots.values().iterator().next();
        // The address is derived from the position and ends in a distance from 10 to 19 metres.
        assertTrue(saved[1], saved[1].matches("北京市北京市东城区东华门街道天安门附近1\\d米"));
        assertEquals("小区|有时间限制|地下二层&B区|39.9088,116.3976", String.join("|", java.util.Arrays.copyOfRange(saved, 2, 6)));
        assertEquals(main.getIntent().getStringArrayExtra("UserInfo")[0], saved[6]);

        // A successful save finishes the form; after it is destroyed, the location manager must
        // hold exactly one update listener.
        assertTrue(form.isFinishing());
        destroy(form);
        assertEquals(1, shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size());
        // Passing the form's result back to the main screen must reload the list so the new spot
        // shows.
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView list = main.findViewById(R.id.manage_00_00_ListView);
        assertTrue(Screen.waitFor(() -> list.getAdapter().getCount() == 1));
    }

    @Test
    public void correctSpotLoadsItIntoTheFormAndSendsTheUpdate() throws Exception {
        // Once loading completes, the stored type 室内 checks radio1 and the stored note fills field
        // 04.
        manage_00_00 main = cardOfNearbySpot("室内");
        String id = server.spots.keySet().iterator().next();
        main.findViewById(R.id.manage_00_00_AddressCard_cerr).performClick();
        manage_00_01 form = next(main, manage_00_01.class);
        Screen.waitFor(() -> ((RadioButton) form.findViewById(R.id.manage_00_01_02_radio1)).isChecked());
        assertEquals("入口在北侧", ((EditText) form.findViewById(R.id.manage_00_01_04)).getText().toString());
        assertTrue(form.findViewById(R.id.manage_00_01_none).isShown());

        ((CheckBox) form.findViewById(R.id.manage_00_01_none_value)).setChecked(true);
        type(form, R.id.manage_00_01_04, "已改建");
        assertEquals("感谢您的纠错!", save(form));
        String[] saved = server.spots.get(id);
        assertEquals("地址不存在已改建", saved[4]);
        assertEquals("39.9087,116.3975", saved[5]);
        assertEquals(1, server.spots.size());
    }
}
