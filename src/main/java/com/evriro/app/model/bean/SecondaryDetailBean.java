/*
 * Describes a detail page: a type code, name, entity id, video type id and a list of entries. The
 * entry type is a wide record with many optional fields, several image links, counts, flags and
 * nested user data, so one shape can serve entries of different kinds. Which fields are filled is
 * not decided here. Only the outer list and each entry's role and attention can be set after
 * creation.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class SecondaryDetailBean {
    private int type;
    private String name;
    private int entityId;
    private int videoTypeId;
    /**
     * The only settable field of the page, so a caller can replace the whole entry list at once;
     * it is null until set.
     */
    private List<EntityListBean> entityList;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getEntityId() {
        return entityId;
    }

    public int getVideoTypeId() {
        return videoTypeId;
    }

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public static class EntityListBean {
        private int id;
        private int entityId;
        private int entityType;
        private int parentId;
        private String name;
        private String nickName;
        private String description;
        /**
         * coverUrl, headImgUrl, headUrl and imgUrl are separate fields with no fallback between
         * them here, so a reader must pick the one that the entry's kind fills.
         */
        private String coverUrl;
        private String headImgUrl;
        private String headUrl;
        private String imgUrl;
        private String labelName;
        private String title;
        private String webUrl;
        private String topicName;
        private String videoTitle;
        private int viewNum;
        private String schoolName;
        /**
         * Counts are ints that default to zero, so a missing count reads the same as a real zero.
         */
        private int countUser;
        private int countView;
        private int countVote;
        private int remark;
        private int role;
        /**
         * attention and role are the only entry fields with setters, so a caller can change them
         * in place without rebuilding the entry.
         */
        private boolean attention;
        private VideoBean.EntityListBean.UserBean user;
        /**
         * Typed from UserDataBean.Tag and null until filled from outside the class.
         */
        private List<UserDataBean.Tag> userCoreTags;

        public int getId() {
            return id;
        }

        public int getEntityId() {
            return entityId;
        }

        public int getEntityType() {
            return entityType;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public int getViewNum() {
            return viewNum;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getCountUser() {
            return countUser;
        }

        public int getCountView() {
            return countView;
        }

        public int getCountVote() {
            return countVote;
        }

        public int getRemark() {
            return remark;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public VideoBean.EntityListBean.UserBean getUser() {
            return user;
        }

        public List<UserDataBean.Tag> getUserCoreTags() {
            return userCoreTags;
        }
    }
}
