/*
 * Keeps a cached VideoBean as JSON under the key "data" in the "my_data" preferences, along with
 * per-key timestamps and a report flag. Each write is applied asynchronously through the editor
 * created in the constructor.
 */
package com.evriro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.evriro.app.model.bean.VideoBean;

public class SpCacheUtils {
    Context context;
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mPreferences;

    public SpCacheUtils(Context context) {
        mPreferences = context.getSharedPreferences("my_data", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public void put(String data) {
        mEditor.putString("data", data).apply();
    }

    /**
     * Returns null both when nothing is cached and when Gson cannot parse the stored text, so
     * callers cannot tell the two apart.
     */
    public VideoBean getData() {
        String data = mPreferences.getString("data", "");
        if (!data.isEmpty()){
            VideoBean videos;
            try {
                Gson gson = new Gson();
                videos = gson.fromJson(data, VideoBean.class);

                // Logs the parsed bean re-serialized to JSON, at error level.
                Log.e("data", gson.toJson(videos));

            } catch (Exception e) {
                videos = null;
            }
            return videos;
        }
        return null;
    }

    public void putUseTime(String key,long time) {
        mEditor.putLong(key, time).apply();
    }
    public void removeUseTime(String key) {
        mEditor.remove(key).apply();
    }

    /**
     * Returns 0 for a key never written or removed by removeUseTime.
     */
    public long getUseTime(String key) {
        return mPreferences.getLong(key, 0);
    }

    public void putUseReport(boolean isReport) {
        mEditor.putBoolean("isReport", isReport).apply();
    }
    public boolean isUseReport() {
        return mPreferences.getBoolean("isReport", false);
    }
}
