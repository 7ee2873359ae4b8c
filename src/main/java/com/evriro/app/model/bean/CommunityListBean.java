/*
 * Holds a list of community posts. Each post carries its own id, a type code, the id and name of
 * its board, text, a list of url strings, a creation time string, and a school name. It also has
 * vote, comment and share counts, vote and sticky flags, and three nested objects: an author
 * summary, a video and an entity. Every value is stored and returned as given, with no checks or
 * conversion.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class CommunityListBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public static class EntityList {
        private int id;
        /**
         * A plain int. The bean does not check it against the nested objects, so a post of any
         * type may have its video or entity set or left null.
         */
        private int type;
        private int bbsId;
        private String bbsName;
        private String text;
        /**
         * Null until set. Both a null list and an empty list are possible and are stored as given.
         */
        private List<String> urlList;
        /**
         * Kept as a string with no parsing, like beginTime in Entity.
         */
        private String createTime;
        private String schoolName;
        private int voteNum;
        private int commentNum;
        private int shareNum;
        /**
         * This flag is separate from voteNum, and changing one does not update the other; for
         * example, setVote(true) leaves voteNum at whatever it held.
         */
        private boolean vote;
        private boolean sticky;
        /**
         * The user, video and entity objects are each null until set, and the bean does not create
         * them, so readers must check them before use.
         */
        private UserBean user;
        private Video video;
        private Entity entity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getBbsId() {
            return bbsId;
        }

        public void setBbsId(int bbsId) {
            this.bbsId = bbsId;
        }

        public String getBbsName() {
            return bbsName;
        }

        public void setBbsName(String bbsName) {
            this.bbsName = bbsName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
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

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public boolean isVote() {
            return vote;
        }

        public void setVote(boolean vote) {
            this.vote = vote;
        }

        public boolean isSticky() {
            return sticky;
        }

        public void setSticky(boolean sticky) {
            this.sticky = sticky;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public Entity getEntity() {
            return entity;
        }

        public void setEntity(Entity entity) {
            this.entity = entity;
        }

        /**
         * A different type from the UserBean classes in AssistBean and CommentBean. This one adds
         * a talent icon address, a role and an attention flag.
         */
        public static class UserBean {
            private int id;
            private String nickname;
            private String headImgUrl;
            private String talentIconUrl;
            private int role;
            /**
             * False until set. It is stored per post, so the same author appearing in two posts
             * can carry two different values.
             */
            private boolean attention;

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

            public String getTalentIconUrl() {
                return talentIconUrl;
            }

            public void setTalentIconUrl(String talentIconUrl) {
                this.talentIconUrl = talentIconUrl;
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
        }

        /**
         * Holds an id, an image address, a view count and a list of video url strings; the list is
         * null until set.
         */
        public static class Video {
            private int id;
            private String imgUrl;
            private int viewNum;
            /**
             * The bean keeps the urls in the order given and does not pick any one of them.
             */
            private List<String> listVideoUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public List<String> getListVideoUrl() {
                return listVideoUrl;
            }

            public void setListVideoUrl(List<String> listVideoUrl) {
                this.listVideoUrl = listVideoUrl;
            }
        }

        /**
         * The draw goods a draw post (type 11) points to.
         */
        public static class Entity {
            private int id;
            private String name;
            private String coverUrl;
            /**
             * Kept as a string; no time parsing or comparison happens in the bean.
             */
            private String beginTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }
        }
    }
}
