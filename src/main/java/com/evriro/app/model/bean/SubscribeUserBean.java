/*
 * Holds a list of users, each with an id, nickname, avatar link, label type and text, a boolean
 * att flag and a list of videos given by id, int type and image link. att is the only field with a
 * setter, so it is the one value callers can change in place after loading. Every other field,
 * including both lists, is read-only and stays null until something fills it.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class SubscribeUserBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public static class EntityList {
        private int id;
        private String nickname;
        private String headImgUrl;
        private int labelType;
        private String labelDesc;
        private boolean att;
        private List<VideoList> videoList;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getLabelType() {
            return labelType;
        }

        public String getLabelDesc() {
            return labelDesc;
        }

        public boolean isAtt() {
            return att;
        }

        public void setAtt(boolean att) {
            this.att = att;
        }

        public List<VideoList> getVideoList() {
            return videoList;
        }
    }

    public static class VideoList {
        private int id;
        private int type;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
