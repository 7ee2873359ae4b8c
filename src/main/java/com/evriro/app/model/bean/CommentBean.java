/*
 * Holds a page of comments: a total count and a list of comment entries. Each entry has its own
 * id, the id of the entity it belongs to, its text, a creation time string, vote and comment
 * counts, and a state. It also has reply fields naming the user and text answered, a nested author
 * summary, and a list of child items that keep only a creator name and text. The entry type and
 * both its nested types implement Serializable, so one comment with its author and children can be
 * written through Java serialization, while the outer page wrapper cannot.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean {
    /**
     * Set independently of entityList, so it need not equal the list size. For example, it can
     * read 40 while the list holds 10 entries.
     */
    private int totalCount;
    private List<EntityListBean> entityList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public static class EntityListBean implements Serializable {
        private int id;
        private int entityId;
        private String content;
        /**
         * Kept as the string it was given; no date parsing or format check happens here.
         */
        private String createTime;
        private int voteNum;
        private int commentNum;
        private int state;
        /**
         * reply, replyUserId, replyUserName and replyContent are four separate fields, and the
         * bean does not keep them consistent with one another.
         */
        private int reply;
        private int replyUserId;
        private String replyUserName;
        private String replyContent;
        private UserBean user;
        private List<ChildrenListBean> childrenList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEntityId() {
            return entityId;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildrenListBean> childrenList) {
            this.childrenList = childrenList;
        }

        /**
         * Must stay Serializable. The user field is not transient, so if this type dropped the
         * interface, serializing a comment with a non-null user would fail with
         * NotSerializableException.
         */
        public static class UserBean implements Serializable {
            private int id;
            private String nickname;
            private String headImgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }
        }

        /**
         * Holds only a name and text, with no ids. It is Serializable for the same reason as
         * UserBean, and the list holding these items must itself be a serializable implementation
         * for a comment to serialize.
         */
        public static class ChildrenListBean implements Serializable {
            private String createName;
            private String content;

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
