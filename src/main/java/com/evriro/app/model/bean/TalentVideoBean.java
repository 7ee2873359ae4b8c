/*
 * Wraps a list of video entries, each carrying a cover image link, title and view count together
 * with a user's avatar link, nickname and school name. Each field is read through a getter only,
 * and the list stays null until something fills it.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class TalentVideoBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public static class EntityList {
        private String imgUrl;
        private String videoTitle;
        private int viewNum;
        private String headImgUrl;
        private String nickname;
        private String schoolName;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public int getViewNum() {
            return viewNum;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
