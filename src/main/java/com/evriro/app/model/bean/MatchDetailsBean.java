/*
 * Holds a contest's entry list together with joinFlag; each entry gives an id, image, video title,
 * uploader avatar and name, creation time and vote count. All fields are read-only here, with
 * getters and no setters, and the list stays null until filled from outside the class.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class MatchDetailsBean {
    private boolean joinFlag;
    private List<ListBean> list;

    public boolean isJoinFlag() {
        return joinFlag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String imgUrl;
        private String videoTitle;
        private String userImg;
        private String userName;
        private String createTime;
        private int voteNum;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getVoteNum() {
            return voteNum;
        }
    }
}
