/*
 * Wraps a single Realm instance opened on the named database file and exposes reads and writes for
 * play positions, cached videos, user info and a gift list. Each write runs in its own
 * executeTransaction, and primary-key inserts use insertOrUpdate so repeated saves replace the
 * existing row. Reads return live Realm objects bound to this instance, so they must be used on
 * the thread that created this helper.
 */
package com.evriro.app.model.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evriro.app.cons.Constants;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.model.bean.JsonStringBD;
import com.evriro.app.model.bean.UserDataBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

/**
 * DB operator helper
 */

public class RealmHelper {
    public final static String DB_NAME = "myRealm.realm";
    private Realm mRealm;//线程不安全

    @Inject
    public RealmHelper() {
        // With deleteRealmIfMigrationNeeded, a change to any stored class wipes the database file
        // instead of migrating it, so all saved rows are lost after such a change.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(DB_NAME).build());
    }

    public void insertPlayPosition(int id, long position, long duration) {
        PlayPosition playPosition = new PlayPosition();
        playPosition.setId(id);
        playPosition.setPosition(position);
        // Duration is saved only when it is greater than position; otherwise it stays 0, and since
        // insertOrUpdate replaces the whole row, an earlier duration is overwritten too. Example:
        // position 5000, duration 4000 stores duration 0.
        if (duration > position) {
            playPosition.setDuration(duration);
        }
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(playPosition));
    }

    public long getPalyPosition(int id) {
        PlayPosition playPosition = mRealm.where(PlayPosition.class).equalTo("id", id).findFirst();
        if (playPosition != null) {
            return playPosition.getPosition();
        }
        // A missing row yields 0, the same value as a video saved at its start.
        return 0L;
    }

    public PlayPosition getVideoPlayPosition(int id) {
        return mRealm.where(PlayPosition.class).equalTo("id", id).findFirst();
    }

    public void insertCacheVideo(CacheVideo cacheVideo) {
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(cacheVideo));
    }

    public void updateCacheVideo(int id, int cacheProgress) {
        // Updating inside the transaction on the fetched managed object writes the change
        // directly; an unknown id is silently ignored.
        mRealm.executeTransaction(realm -> {
            CacheVideo bean = realm.where(CacheVideo.class).equalTo("id", id).findFirst();
            if (bean != null) {
                bean.setCacheProgress(cacheProgress);
            }
        });
    }

    public void updateVideoTaskId(int videoId, int taskId) {
        mRealm.executeTransaction(realm -> {
            CacheVideo cacheVideo = realm.where(CacheVideo.class).equalTo("id", videoId).findFirst();
            if (cacheVideo != null) {
                cacheVideo.setTaskId(taskId);
            }
        });
    }

    public List<CacheVideo> getCaCheVideos() {
        // Returns a live Realm result ordered newest first, not a copied list.
        return mRealm.where(CacheVideo.class).sort("cacheTime", Sort.DESCENDING).findAll();
    }

    public void removeCacheVideo(int id) {
        mRealm.executeTransaction(realm -> {
            CacheVideo cacheVideo = mRealm.where(CacheVideo.class).equalTo("id", id).findFirst();
            if (cacheVideo != null) {
                cacheVideo.deleteFromRealm();
            }
        });
    }

    public CacheVideo getCaCheVideo(int id) {
        return mRealm.where(CacheVideo.class).equalTo("id", id).findFirst();
    }

    public void insertUserInfo(UserDataBean userInfo) {
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(userInfo));
    }

    public UserDataBean getUserInfo(int id) {
        return mRealm.where(UserDataBean.class).equalTo("id", id).findFirst();
    }

    public void insertGifts(String giftsSting) {
        // The whole gift list is kept as one JSON string in a single row under the fixed
        // Constants.GIFTSID key, so each call replaces the previous list.
        JsonStringBD jsonStringBD = new JsonStringBD(Constants.GIFTSID, giftsSting);
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(jsonStringBD));
    }

    public List<GiftBean> getGifts() {
        JsonStringBD jsonStringBD = mRealm.where(JsonStringBD.class).equalTo("id", Constants.GIFTSID).findFirst();
        Gson gson = new Gson();
        if (jsonStringBD != null) {
            // The stored string is parsed with Gson on every call, so changes to the returned list
            // are not saved back.
            return gson.fromJson(jsonStringBD.getJsonSting(), new TypeToken<List<GiftBean>>() {
            }.getType());
        }
        // Null, not an empty list, when no gift list has been stored yet.
        return null;
    }
}
