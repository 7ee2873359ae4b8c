/*
 * Describes a contest: title, image, web link, participant count, a MatchInfo description and a
 * list of user areas, each holding its own videos. Only getters exist, so these classes never fill
 * or change their own fields.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class MatchBean {
    private String title;
    private String image;
    private String webUrl;
    private int countParticipate;
    private MatchInfo videoTypeDescVo;
    private List<UserAreaVOBean> userAreaVO;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getCountParticipate() {
        return countParticipate;
    }

    public MatchInfo getVideoTypeDescVo() {
        return videoTypeDescVo;
    }

    public List<UserAreaVOBean> getUserAreaVO() {
        return userAreaVO;
    }

    /**
     * Each area is tied to a user by userId and carries a pickNum count plus its videos. The
     * videos are typed as VideoBean entries, so they share that record shape.
     */
    public static class UserAreaVOBean {
        private int id;
        private String name;
        private int userId;
        private int pickNum;
        private List<VideoBean.EntityListBean> videos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }

        public int getPickNum() {
            return pickNum;
        }

        public List<VideoBean.EntityListBean> getVideos() {
            return videos;
        }
    }
}
