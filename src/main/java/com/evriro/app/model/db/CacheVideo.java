/*
 * Realm-persisted record of one cached video, keyed by its int id and holding its source url,
 * local path, dir and file name, byte counts, progress, task id and cache time. RealmHelper writes
 * whole rows with insertOrUpdate, updates cacheProgress and taskId in place inside transactions,
 * and lists rows newest cacheTime first. The fields marked @Ignore hold per-row screen state that
 * lives only on the Java object and is never stored.
 */
package com.evriro.app.model.db;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * 缓存视频
 */

public class CacheVideo extends RealmObject {

    /**
     * Primary key: inserting a CacheVideo whose id already exists replaces that row's stored
     * fields instead of adding a second row.
     */
    @PrimaryKey private int id;
    private String title;
    private String url;
    private String path;
    /**
     * Stored as long rather than int so that sizes above 2,147,483,647 bytes (about 2 GB) do not
     * overflow.
     */
    private long totalLength;
    private long currentLength;
    /**
     * Set after insertion through RealmHelper.updateVideoTaskId, which does nothing if no row with
     * the given video id exists.
     */
    private int taskId;
    private int cacheProgress;
    /**
     * Sort key for RealmHelper.getCaCheVideos, which returns the largest cacheTime first.
     */
    private long cacheTime;
    private int lookState;
    private String thumbUrl;
    private String dir;
    private String fileName;

    @Ignore private boolean head;
    @Ignore private String headString;
    @Ignore private boolean select;
    @Ignore private boolean edit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCacheProgress() {
        return cacheProgress;
    }

    public void setCacheProgress(int cacheProgress) {
        this.cacheProgress = cacheProgress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public String getHeadString() {
        return headString;
    }

    public void setHeadString(String headString) {
        this.headString = headString;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getLookState() {
        return lookState;
    }

    public void setLookState(int lookState) {
        this.lookState = lookState;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
