/*
 * Holds the state of one search: the keyword, paired current and total counts for users, videos,
 * lives, activities and items, a scroll index and offset, and the result lists. Each value is only
 * stored and returned. Nothing computes a count from a list, so callers must keep counts and lists
 * in step themselves. Because the class is Serializable, an instance can be written with Java
 * object serialization.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the object in lives and every element of the three lists are
 * serializable too. With no serialVersionUID declared, the JVM derives one from the class's shape,
 * so adding or removing members changes it.
 */
public class SearchBean implements Serializable{

    private String keyword;
    /**
     * No setter compares a current count with its total, so a current count may exceed its total.
     */
    private int currentUserCount;
    private int totalUserCount;
    private int currentVideoCount;
    private int totalVideoCount;
    /**
     * Typed Object, so any value, including null, can be stored; readers must check its runtime
     * type before casting.
     */
    private Object lives;
    private int currentLiveCount;
    private int totalLiveCount;
    private int currentActivityCount;
    private int totalActivityCount;
    private int currentItemCount;
    private int totalItemCount;
    /**
     * scrollIndex and offset default to 0 and are stored unchecked, so negative values are kept as
     * given.
     */
    private int scrollIndex;
    private int offset;
    /**
     * The three lists are held by reference: getters return the stored list and setters keep the
     * caller's list without copying, so edits made through either side are shared.
     */
    private List<UserBean.DataBean> users;
    private List<VideoBean.EntityListBean> videos;
    private List<EventsListBean> activities;

    public List<UserBean.DataBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean.DataBean> users) {
        this.users = users;
    }

    public List<VideoBean.EntityListBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean.EntityListBean> videos) {
        this.videos = videos;
    }

    public List<EventsListBean> getActivities() {
        return activities;
    }

    public void setActivities(List<EventsListBean> activities) {
        this.activities = activities;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public void setCurrentUserCount(int currentUserCount) {
        this.currentUserCount = currentUserCount;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public void setTotalUserCount(int totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public int getCurrentVideoCount() {
        return currentVideoCount;
    }

    public void setCurrentVideoCount(int currentVideoCount) {
        this.currentVideoCount = currentVideoCount;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public void setTotalVideoCount(int totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public Object getLives() {
        return lives;
    }

    public void setLives(Object lives) {
        this.lives = lives;
    }

    public int getCurrentLiveCount() {
        return currentLiveCount;
    }

    public void setCurrentLiveCount(int currentLiveCount) {
        this.currentLiveCount = currentLiveCount;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.totalLiveCount = totalLiveCount;
    }

    public int getCurrentActivityCount() {
        return currentActivityCount;
    }

    public void setCurrentActivityCount(int currentActivityCount) {
        this.currentActivityCount = currentActivityCount;
    }

    public int getTotalActivityCount() {
        return totalActivityCount;
    }

    public void setTotalActivityCount(int totalActivityCount) {
        this.totalActivityCount = totalActivityCount;
    }

    public int getCurrentItemCount() {
        return currentItemCount;
    }

    public void setCurrentItemCount(int currentItemCount) {
        this.currentItemCount = currentItemCount;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    public void setScrollIndex(int scrollIndex) {
        this.scrollIndex = scrollIndex;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }


}
