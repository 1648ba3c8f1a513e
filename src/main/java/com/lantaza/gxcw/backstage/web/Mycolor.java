/*
 * Maps any int, negatives included, to one of ten fixed colour strings by its remainder.
 */
package com.lantaza.gxcw.backstage.web;

/**
 * 由数字取一个固定的颜色
 */
public class Mycolor {
    private static final String[] COLORS = {"#E53935", "#8E24AA", "#3949AB", "#039BE5", "#00897B",
            "#7CB342", "#FDD835", "#FB8C00", "#6D4C41", "#546E7A"};

    public static String getcolor(int value) {
        // -13 % 10 is -3, so abs gives index 3.
        return COLORS[Math.abs(value % COLORS.length)];
    }
}
