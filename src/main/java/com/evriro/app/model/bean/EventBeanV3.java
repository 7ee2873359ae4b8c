/*
 * Carries a list of event entries, each with an id, name, image link, address, begin and end times
 * as text, a user count, a list of head image links and a boolean vote flag. Getters return the
 * stored objects directly and setters keep the references they are given, with no copying or
 * checks.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class EventBeanV3 {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public static class EntityList {
        private int id;
        private String name;
        private String imgUrl;
        private String address;
        private String beginTime;
        private String endTime;
        /**
         * countUser is an independent number; nothing keeps it equal to the size of
         * headImgUrlList, which may hold fewer links or be null.
         */
        private int countUser;
        private List<String> headImgUrlList;
        /**
         * false until set; the accessor follows the isX boolean naming, so JavaBeans tools see the
         * property as vote.
         */
        private boolean vote;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCountUser() {
            return countUser;
        }

        public void setCountUser(int countUser) {
            this.countUser = countUser;
        }

        public List<String> getHeadImgUrlList() {
            return headImgUrlList;
        }

        public void setHeadImgUrlList(List<String> headImgUrlList) {
            this.headImgUrlList = headImgUrlList;
        }

        public boolean isVote() {
            return vote;
        }

        public void setVote(boolean vote) {
            this.vote = vote;
        }
    }
}
