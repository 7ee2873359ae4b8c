/*
 * Shows a short toast through the application instance, so callers need no Context.
 */
package com.evriro.app.utils;

import android.widget.Toast;

import com.evriro.app.MyApp;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
