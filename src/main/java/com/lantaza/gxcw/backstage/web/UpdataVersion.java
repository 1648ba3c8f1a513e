/*
 * Reads this app's own version code and name from the package manager, giving 0 and an empty
 * string when the package info can't be read.
 */
package com.lantaza.gxcw.backstage.web;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 读取本应用的版本号与版本名
 */
public class UpdataVersion {
    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Any failure of the lookup becomes null, which both getters test.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }
}
