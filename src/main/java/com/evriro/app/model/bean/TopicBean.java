/*
 * Holds a total count, one LabelEntity with heat, creation time, id and name, and a list of video
 * entries, all set and read through plain accessors.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class TopicBean {

    /**
     * totalCount is not tied to entityList; nothing updates it when the list changes.
     */
    private int totalCount;

    private LabelEntity label;
    /**
     * The list is kept and returned by reference, so callers share one mutable list with this
     * bean.
     */
    private List<VideoBean.EntityListBean> entityList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setLabel(LabelEntity label) {
        this.label = label;
    }

    public void setEntityList(List<VideoBean.EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public LabelEntity getLabel() {
        return label;
    }

    public List<VideoBean.EntityListBean> getEntityList() {
        return entityList;
    }

    /**
     * Static nested class: unlike TagBean.EntityListEntity, it needs no enclosing object, so new
     * TopicBean.LabelEntity() works on its own and holds no outer reference.
     */
    public static class LabelEntity {
        private int labelHeat;
        private String createTime;
        private int id;
        private String labelName;

        public void setLabelHeat(int labelHeat) {
            this.labelHeat = labelHeat;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getLabelHeat() {
            return labelHeat;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }
    }

}
