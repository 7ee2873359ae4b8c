/*
 * Holds a total count and a list of entries, each with a labelHeat value, a creation time string,
 * an id and a labelName, all set and read through plain accessors.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class TagBean {

    private int totalCount;
    private List<EntityListEntity> entityList;

    /**
     * totalCount is set separately from entityList and is not its size, so a list of 10 entries
     * can sit beside a totalCount of 0.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setEntityList(List<EntityListEntity> entityList) {
        this.entityList = entityList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to a TagBean and must be
     * created as outer.new EntityListEntity(). It is a different type from TopicBean.LabelEntity
     * even though the fields match.
     */
    public class EntityListEntity {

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
