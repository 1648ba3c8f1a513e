/*
 * Root of the province list, where each Result is one province.
 */
package com.lantaza.gxcw.myclass.citys;

import java.util.List;

/**
 * ChinaCitys.json: 省份列表
 */
public class MyCity {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
