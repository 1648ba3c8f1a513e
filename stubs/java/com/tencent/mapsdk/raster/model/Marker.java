/*
 * Stand-in for the Tencent raster map SDK, which no registry here serves (only what the app calls).
 */
package com.tencent.mapsdk.raster.model;

/** A marker on the map: where and how it is drawn, with the options it was added with. */
public class Marker {
    private final MarkerOptions options;
    private final Runnable redraw;
    private boolean visible = true;
    private float rotation;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.options = options;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        redraw.run();
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
        redraw.run();
    }

    public Object getTag() {
        return options.tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        redraw.run();
    }
}
