/*
 * Keeps a title, an address and a MyLatLng position together as one place; unlike MyMarkerOptions,
 * it holds no map marker and computes nothing.
 */
package com.lantaza.gxcw.myclass;

public class PlacePoint {

    private String Title;
    private String Address;
    private MyLatLng latLng;

    /**
     * Stores the references as given, with no null or blank checks.
     */
    public PlacePoint(String Title, String Address, MyLatLng latLng) {
        this.latLng = latLng;
        this.Title = Title;
        this.Address = Address;
    }

    public String getTitle() {
        return Title;
    }

    public String getAddress() {
        return Address;
    }

    public MyLatLng getLatLng() {
        return latLng;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
}
