/*
 * Shows a Snackbar anchored to the given view, either long or short.
 */
package com.evriro.app.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtil {
    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
