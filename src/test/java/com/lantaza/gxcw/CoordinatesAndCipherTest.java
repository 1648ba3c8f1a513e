/*
 * Checks two helpers: GpsGoBDQQ's conversions from raw GPS into the QQ and BD coordinate systems,
 * and the EncrypDES string cipher. The first test converts one Beijing point, measures the shift
 * and compares two conversion paths. The second round-trips text through ciphers built with the
 * default and an explicit key.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.backstage.web.GpsGoBDQQ;
import com.lantaza.gxcw.myclass.MyLatLng;
import com.lantaza.gxcw.myclass.MyMarkerOptions;

import org.junit.Test;

public class CoordinatesAndCipherTest {
    @Test
    public void conversionsShiftInsideChinaAndAgreeWithEachOther() {
        MyLatLng gps = new MyLatLng(39.9087, 116.3975);
        MyLatLng qq = GpsGoBDQQ.convert_GPS2QQ(gps);
        int shift = MyMarkerOptions.calculateDistance(gps.getLatitude(), gps.getLongitude(), qq.getLatitude(), qq.getLongitude());
        // The converted point must lie 300 to 800 metres from the input, as measured by
        // calculateDistance. An unshifted result and a badly off formula both fail.
        assertTrue("GCJ-02 shift " + shift, shift > 300 && shift < 800);
        // Going GPS to BD and then BD to QQ must match the direct GPS to QQ result within 1e-5
        // degrees, about a metre of latitude.
        MyLatLng back = GpsGoBDQQ.convert_BD2QQ(GpsGoBDQQ.convert_GPS2BD(gps));
        assertEquals(qq.getLatitude(), back.getLatitude(), 1e-5);
        assertEquals(qq.getLongitude(), back.getLongitude(), 1e-5);
        // Paris lies outside the area the conversion shifts, so the array overload must hand back
        // the input exactly (delta 0).
        double[] outside = GpsGoBDQQ.convert_GPS2QQ(48.8566, 2.3522);
        assertEquals(48.8566, outside[0], 0);
        assertEquals(2.3522, outside[1], 0);
    }

    @Test
    public void cipherIsDeterministicFormSafeAndKeyed() throws Exception {
        String secret = new EncrypDES().encrypt("密码|&=1");
        assertEquals(secret, new EncrypDES().encrypt("密码|&=1"));
        // The cipher text must be lowercase hex only, so none of the |, & and = in the plain text
        // reach it.
        assertTrue(secret.matches("[0-9a-f]+"));
        assertEquals("密码|&=1", new EncrypDES().decrypt(secret));
        String questions = new EncrypDES("YOUR_DES_KEY_HERE").encrypt("q|a}q|a}q|a");
        // The same text under a different key must give different cipher text, and that keyed
        // instance must decrypt it back.
        assertNotEquals(questions, new EncrypDES().encrypt("q|a}q|a}q|a"));
        assertEquals("q|a}q|a}q|a", new EncrypDES("YOUR_DES_KEY_HERE").decrypt(questions));
    }
}
