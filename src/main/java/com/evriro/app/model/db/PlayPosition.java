/*
 * Realm row keyed by video id holding a playback position and duration; RealmHelper writes it with
 * insertOrUpdate and reads it back, returning 0 when no row exists.
 */
package com.evriro.app.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 视频播放进度
 */

public class PlayPosition extends RealmObject {

    @PrimaryKey int id;
    long position;
    long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
