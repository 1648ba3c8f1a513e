/*
 * Pairs an integer permission value with an Android LinearLayout so both can be passed around
 * together; it only stores and returns them.
 */
package com.lantaza.gxcw.myclass;

import android.widget.LinearLayout;

public class Machine_Main {
    private int permission;
    private LinearLayout linearLayout;

    public Machine_Main(int permission, LinearLayout linearLayout) {
        this.permission = permission;
        this.linearLayout = linearLayout;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }
}
