/*
 * Holds a list of message entries. Each entry carries ids, text, a creation time, a typeTag string
 * and an int uiType, plus three nested records for the other user, the current user's avatar and a
 * linked video. Apart from uiType on the entry and attState on the other user, every field only
 * has a getter.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean {
    private List<EntitListBean> entitList;

    public List<EntitListBean> getEntitList() {
        return entitList;
    }

    /**
     * Implements Serializable, so serializing an entry also writes otherUser, user and video; each
     * nested class implements Serializable to keep that from failing.
     */
    public static class EntitListBean implements Serializable {
        private int commentId;
        private String content;
        private String createTime;
        private int entityId;
        private String msg;
        private String typeTag;
        /**
         * Stored apart from otherUser; nothing here keeps this id equal to otherUser.getId(), so
         * the two can disagree.
         */
        private int otherUserId;
        /**
         * The one settable field of an entry, so a caller can assign or change it after the entry
         * exists.
         */
        private int uiType;
        private OtherUserBean otherUser;
        private UserBean user;
        private VideoEntity video;

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEntityId() {
            return entityId;
        }

        public String getMsg() {
            return msg;
        }

        public String getTypeTag() {
            return typeTag;
        }

        public int getOtherUserId() {
            return otherUserId;
        }

        public int getUiType() {
            return uiType;
        }

        public void setUiType(int uiType) {
            this.uiType = uiType;
        }

        public OtherUserBean getOtherUser() {
            return otherUser;
        }

        public UserBean getUser() {
            return user;
        }

        public VideoEntity getVideo() {
            return video;
        }

        public static class OtherUserBean implements Serializable {
            private int id;
            private String nickname;
            private String headImgUrl;
            private String sign;
            private int attState;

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

            public int getAttState() {
                return attState;
            }

            /**
             * Lets a caller change attState on the record an entry already holds, so the change
             * shows wherever that entry is read.
             */
            public void setAttState(int attState) {
                this.attState = attState;
            }
        }

        public static class UserBean implements Serializable {
            private String headImgUrl;

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }

        public static class VideoEntity implements Serializable {
            private int id;
            private int type;
            private int userId;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
