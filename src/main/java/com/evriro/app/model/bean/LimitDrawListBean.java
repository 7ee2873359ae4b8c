/*
 * Wraps a list of draw items, each with a name, text, cover image, price, amount, start time,
 * state code and two flags. Every field has a setter, so a caller can change an item after it is
 * built. The outer list starts as null until setEntityList is called.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class LimitDrawListBean {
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
        private String content;
        private String coverUrl;
        private double price;
        private int amount;
        /**
         * Kept as a raw string; nothing here parses it or checks its format.
         */
        private String beginTime;
        /**
         * A plain int code; this class gives no meaning to its values and checks no range.
         */
        private int state;
        /**
         * The field name keeps the is prefix, so its accessors are getIsWish and setIsWish rather
         * than the usual isX form.
         */
        private boolean isWish;
        /**
         * Unlike isWish, this flag has an isShowDate getter; it starts false.
         */
        private boolean showDate;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean getIsWish() {
            return isWish;
        }

        public void setIsWish(boolean isWish) {
            this.isWish = isWish;
        }

        public boolean isShowDate() {
            return showDate;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }
    }
}
