/*
 * Wraps a list of comments, each with its text, a creation time kept as a string and the
 * commenting user. The nested UserBean is its own class, separate from the top-level UserBean in
 * this package; it carries both an id and a userId plus nickname and avatar link. All fields are
 * read-only.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class UserComment {
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public static class EntityListBean {
        private String content;
        private String createTime;
        private UserBean user;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        private int id;
        private int userId;
        private String nickname;
        private String headImgUrl;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
