/*
 * Wraps a list of user entries held in the field data: id, nickname, avatar link, sign text, fan
 * and vote counts, an int state, a checked flag and a list of tag strings. state and checked are
 * the only fields with setters, so callers can change them on an entry in place, for example
 * marking it checked, without rebuilding the list.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class UserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String nickname;
        private String headImgUrl;
        private String sign;
        private int fansNum;
        private int voteNum;
        private int state;
        private boolean checked;
        private List<String> tags;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getSign() {
            return sign;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
