/*
 * A city name with its districts, the middle level of the province-city-district tree.
 */
package com.lantaza.gxcw.myclass.citys;

import java.util.List;

/**
 * 城市及其区县
 */
public class Citys {
    private String city;
    private List<Areas> areas;

    public String getCity() {
        return city;
    }

    public List<Areas> getAreas() {
        return areas;
    }
}
