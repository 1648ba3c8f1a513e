/*
 * One district name, an entry in a city's list of areas.
 */
package com.lantaza.gxcw.myclass.citys;

/**
 * 区县
 */
public class Areas {
    private String area;

    public String getArea() {
        return area;
    }
}
