/*
 * Holds a total count, one TopicInfoEntity describing a topic, and a list of EntityListEntity
 * items, each naming a video by id, title, image and view count along with a topicId. Both nested
 * types are non-static inner classes, so their instances exist only through a TopicBean1 instance.
 * Nothing derives totalCount from the list, sums viewNum into totalView, or checks that an item's
 * topicId equals the topic's id.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class TopicBean1 {

    private int totalCount;
    private TopicInfoEntity topicInfo;
    /**
     * Stored and returned by reference, not copied; after setEntityList(null), getEntityList
     * returns null.
     */
    private List<EntityListEntity> entityList;

    public void setEntityList(List<EntityListEntity> entityList) {
        this.entityList = entityList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTopicInfo(TopicInfoEntity topicInfo) {
        this.topicInfo = topicInfo;
    }

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public TopicInfoEntity getTopicInfo() {
        return topicInfo;
    }

    /**
     * Non-static, so creating one needs an enclosing object, as topicBean1.new EntityListEntity(),
     * and each instance keeps a hidden reference to it.
     */
    public class EntityListEntity {

        /**
         * topicId and videoId are ints defaulting to 0, so an unset id cannot be told apart from
         * an id of 0.
         */
        private int topicId;
        private int viewNum;
        private String imgUrl;
        private String videoTitle;
        private int videoId;

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getViewNum() {
            return viewNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public int getVideoId() {
            return videoId;
        }
    }

    /**
     * Also an inner class bound to a TopicBean1; its id field is separate from the items' topicId
     * values, and nothing keeps them in sync.
     */
    public class TopicInfoEntity {

        private String coverUrl;
        /**
         * modifiedTime and createTime are kept as raw strings with no parsing or ordering check,
         * so modifiedTime may read earlier than createTime.
         */
        private String modifiedTime;
        private int totalView;
        private int id;
        private String backGroundUrl;
        /**
         * deleted is only a stored flag read by isDeleted; setting it true removes nothing and the
         * object stays usable.
         */
        private boolean deleted;
        /**
         * videoTypeId is a String while every other id in this file is an int, so comparing it
         * with an int id needs a conversion first.
         */
        private String videoTypeId;
        private String createTime;
        private String topicName;
        private String topicDesc;

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setTotalView(int totalView) {
            this.totalView = totalView;
        }

        public void setBackGroundUrl(String backGroundUrl) {
            this.backGroundUrl = backGroundUrl;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setVideoTypeId(String videoTypeId) {
            this.videoTypeId = videoTypeId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public int getTotalView() {
            return totalView;
        }

        public String getBackGroundUrl() {
            return backGroundUrl;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public String getVideoTypeId() {
            return videoTypeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getId() {
            return id;
        }

        public String getTopicDesc() {
            return topicDesc;
        }
    }
}
