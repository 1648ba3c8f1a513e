/*
 * One province with its cities, between MyCity's root list and Citys.
 */
package com.lantaza.gxcw.myclass.citys;

import java.util.List;

/**
 * 省份及其城市
 */
public class Result {
    private String province;
    private List<Citys> citys;

    public String getProvince() {
        return province;
    }

    public List<Citys> getCitys() {
        return citys;
    }
}
