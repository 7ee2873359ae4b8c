/*
 * Holds the details of one event: name, image link, description, begin and end times as text, an
 * int state, three int ids or codes, a web link and a list of prize entries. Each prize is reduced
 * to its name alone in PrizesBean. Values are stored and returned exactly as given; nothing is
 * derived or checked.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class EventInfoBean {
    private String name;
    private String imgUrl;
    private String desc;
    private String beginTime;
    private String endTime;
    /**
     * An int code read back unchanged; its values are not defined in this class, and 0 is what an
     * unset field reads.
     */
    private int activityState;
    private int entityId;
    private int entityType;
    private int parentId;
    /**
     * Kept as a plain string and not parsed as a URI here.
     */
    private String webUrl;
    /**
     * Null until set; the getter exposes the same list, so callers share it.
     */
    private List<PrizesBean> prizes;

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

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesBean> prizes) {
        this.prizes = prizes;
    }

    public static class PrizesBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
