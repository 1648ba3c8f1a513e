/*
 * Stand-in for the Tencent raster map SDK, which no registry here serves (only what the app calls).
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
