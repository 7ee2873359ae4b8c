/*
 * Holds a list of entries whose int type field sits beside optional pet, user and video records,
 * so an entry may carry any of them. Only voteNum can be changed after the entry exists, through
 * setVoteNum.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class PetTrendBean {
    private List<EntityListEntity> entityList;

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    public static class EntityListEntity {
        private int id;
        private int type;
        private String name;
        private String imgUrl;
        private String schoolName;
        private int voteNum;
        /**
         * The pet, user and video fields each default to null, so a reader should check which one
         * is set before using it.
         */
        private PetBean pet;
        private VideoBean.EntityListBean.UserBean user;
        private VideoBean.EntityListBean video;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public PetBean getPet() {
            return pet;
        }

        public VideoBean.EntityListBean.UserBean getUser() {
            return user;
        }

        public VideoBean.EntityListBean getVideo() {
            return video;
        }
    }
}
