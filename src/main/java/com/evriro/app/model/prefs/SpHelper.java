/*
 * Stores small app settings as SharedPreferences key-value pairs: a first-run flag, a push id,
 * advertisement fields and a token. Each setter writes one key with apply, which saves
 * asynchronously. Each getter returns an empty string or 0 when its key has never been written.
 */
package com.evriro.app.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp存储
 */
public class SpHelper {

    private SharedPreferences mPreferences;

    public SpHelper(Context context) {
    }

    /**
     * if first run app
     *
     * @return true/false
     */
    public boolean firstRun() {
        // The flag defaults to true, and the first call immediately stores false, so only the
        // first call ever made returns true and every later call returns false.
        boolean isFirstRun = mPreferences.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            mPreferences.edit().putBoolean("isFirstRun", false).apply();
            return true;
        } else {
            return false;
        }
    }

    public void setJPushUUID(String uuid) {
        mPreferences.edit().putString("jpush_uuid", uuid).apply();
    }

    public String getJPushUUID() {
        return mPreferences.getString("jpush_uuid", "");
    }

    public void setAdUrl(String adUrl){mPreferences.edit().putString("adUrl", adUrl).apply();}

    public String getAdUrl(){return mPreferences.getString("adUrl","");}

    public void setAdType(int adType){mPreferences.edit().putInt("adType", adType).apply();}

    public int getAdType(){return mPreferences.getInt("adType",0);}

    public void setAdState(int adState){mPreferences.edit().putInt("adState", adState).apply();}

    public int getAdState(){return mPreferences.getInt("adState",0);}

    public void setAdActivityId(int adActivityId){mPreferences.edit().putInt("adActivityId", adActivityId).apply();}

    public int getAdActivityId(){return mPreferences.getInt("adActivityId",0);}

    public void setAdImgUrl(String adImgUrl){mPreferences.edit().putString("adImgUrl", adImgUrl).apply();}

    public String getAdImgUrl(){return mPreferences.getString("adImgUrl","");}

    /**
     * Reading "token" before setToken has been called returns an empty string rather than null.
     */
    public String getToken(){return mPreferences.getString("token","");}

    public void setToken(String token){mPreferences.edit().putString("token", token).apply();}

}
