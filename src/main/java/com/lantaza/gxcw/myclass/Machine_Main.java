package com.lantaza.gxcw.myclass;

import android.widget.LinearLayout;

/**
 * Pairs a permission value with the layout it applies to; both are held by reference with no
 * checks.
 */
public class Machine_Main {
    private int permission;
    private LinearLayout LinearLayout;

    public Machine_Main(int permission, android.widget.LinearLayout linearLayout) {
        this.permission = permission;
        LinearLayout = linearLayout;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public android.widget.LinearLayout getLinearLayout() {
        return LinearLayout;
    }

    public void setLinearLayout(android.widget.LinearLayout linearLayout) {
        LinearLayout = linearLayout;
    }
}
