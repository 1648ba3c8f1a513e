/*
 * Part of the stand-ins: drives the app under Robolectric, its host here. Waits for the app's
 * background requests to come back to the main thread, and reads what a screen shows.
 */
package com.lantaza.gxcw.stubs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

public class Screen {
    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits until a toast has been shown, and returns its text. */
    public static String toast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts, hints and buttons of a screen, one line each. */
    public static String show(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        show(activity.getWindow().getDecorView(), out);
        if (ShadowToast.getTextOfLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    private static void show(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof CheckBox
                    ? (((CheckBox) view).isChecked() ? "[x]" : "[ ]") : view instanceof Button ? "button" : "text";
            if (t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0)) {
                out.append(kind).append(": ").append(t.getText());
                if (t.getText().length() == 0) out.append("(").append(t.getHint()).append(")");
                out.append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
