/*
 * Wraps the app's "my_sp" SharedPreferences with typed getters and setters, each write applied
 * asynchronously through one shared editor. The preferences and editor are static fields that
 * every constructor call reassigns, so all instances read and write the same store. Missing keys
 * read as "", 0 or false, except the agreement and market flags, which default to true.
 */
package com.evriro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sp缓存工具类  可存储基本数据类型
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    /**
     * Rebinds the static preferences and editor, so an instance must be constructed before any
     * method is used.
     */
    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public void putString(String key,String value) {
        mEditor.putString(key, value);
        mEditor.apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public String getToken() {
        return mPreferences.getString("token", "");
    }

    public int getUserId() {
        return mPreferences.getInt("userId", 0);
    }

    public String getUserName() {
        return mPreferences.getString("userName", "");
    }

    public void putBoolean(String key,boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getInteger(String key){
        return mPreferences.getInt(key,0);
    }

    public void putInteger(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    /**
     * Returns true only on the first call ever, because the stored flag defaults to true and is
     * then written as false.
     */
    public boolean firstRun() {
        boolean isFirstRun = mPreferences.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            mEditor.putBoolean("isFirstRun", false).apply();
            return true;
        }
        return false;
    }

    public boolean showAgreement() {
        return mPreferences.getBoolean("readAgreement", true);
    }

    public boolean showMarket() {
        return mPreferences.getBoolean("showMarket", true);
    }

    public void removeSP(String key) {
        mEditor.remove(key);
        mEditor.apply();
    }

}
