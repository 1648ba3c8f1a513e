/*
 * Stand-in for the Tencent raster map SDK, which no registry here serves (only what the app calls).
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.TencentMapOptions;

/**
 * A plain view that draws each visible marker's icon at its Web-Mercator place around the camera
 * and hands a tap on a marker to the OnMarkerClickListener. No tiles are drawn.
 */
public class MapView extends View {
    private final TencentMap map = new TencentMap(this);

    public MapView(Context context, TencentMapOptions options) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.rgb(232, 236, 226));
    }

    public TencentMap getMap() {
        return map;
    }

    private static PointF world(LatLng p, int zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(p.getLatitude()));
        return new PointF((float) ((p.getLongitude() + 180) / 360 * size),
                (float) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size));
    }

    /** Where the marker's icon stands on this view. */
    public RectF getScreenBounds(Marker marker) {
        PointF c = world(map.center, map.zoom), p = world(marker.getPosition(), map.zoom);
        Bitmap icon = marker.getIcon().getBitmap();
        float left = p.x - c.x + getWidth() / 2f - marker.getAnchorU() * icon.getWidth();
        float top = p.y - c.y + getHeight() / 2f - marker.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) continue;
            RectF r = getScreenBounds(marker);
            canvas.save();
            canvas.rotate(marker.getRotation(), r.centerX(), r.centerY());
            canvas.drawBitmap(marker.getIcon().getBitmap(), r.left, r.top, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and only ACTION_UP acts, so, unlike the real map, dragging never
        // moves the camera.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (marker.isVisible() && getScreenBounds(marker).contains(event.getX(), event.getY())) {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
                return true;
            }
        }
        return true;
    }
}
