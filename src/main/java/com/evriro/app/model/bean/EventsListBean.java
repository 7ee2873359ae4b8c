/*
 * Holds one event row: id, name, image link, description, begin and end times as text, heat and
 * tag numbers, a total count and a list of video entries typed by VideoBean's nested
 * EntityListBean. Every member is a plain accessor pair.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class EventsListBean {
    private int id;
    private String name;
    private String imgUrl;
    private String desc;
    private String beginTime;
    private String endTime;
    private int heat;
    private int tag;
    /**
     * totalCount is stored apart from videos; nothing here makes it match videos.size(), so it may
     * exceed the entries actually held.
     */
    private int totalCount;
    /**
     * Null until set; the list reference is shared with whoever set it.
     */
    private List<VideoBean.EntityListBean> videos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<VideoBean.EntityListBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean.EntityListBean> videos) {
        this.videos = videos;
    }
}
