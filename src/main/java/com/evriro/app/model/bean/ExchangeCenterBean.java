/*
 * Carries a list of redeemable entries, each with an id, type, name, an image link plus a list of
 * detail links, three point figures, an inventory count, an original price, and a use time and
 * place as text. The entries are independent records exposed through getter and setter pairs; none
 * of the point or stock figures is computed or checked against another here.
 */
package com.evriro.app.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class ExchangeCenterBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public static class EntityList {
        private int id;
        private int type;
        private String redeemName;
        private String redeemUrl;
        private List<String> detailsUrls;
        /**
         * points, totalPoints and havePoints are three separate ints with no relation enforced, so
         * a caller comparing them, for example havePoints 120 against points 150, does that
         * arithmetic itself.
         */
        private int points;
        private int totalPoints;
        private int havePoints;
        /**
         * Nothing in this class decrements inventory; it changes only through setInventory.
         */
        private int inventory;
        /**
         * BigDecimal keeps decimal amounts exact, unlike the double prices in the other beans, and
         * an unset value is null rather than zero, so it needs a null check before arithmetic.
         */
        private BigDecimal originalPrice;
        private String useTime;
        private String useAddress;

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

        public String getRedeemName() {
            return redeemName;
        }

        public void setRedeemName(String redeemName) {
            this.redeemName = redeemName;
        }

        public String getRedeemUrl() {
            return redeemUrl;
        }

        public void setRedeemUrl(String redeemUrl) {
            this.redeemUrl = redeemUrl;
        }

        public List<String> getDetailsUrls() {
            return detailsUrls;
        }

        public void setDetailsUrls(List<String> detailsUrls) {
            this.detailsUrls = detailsUrls;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }

        public int getHavePoints() {
            return havePoints;
        }

        public void setHavePoints(int havePoints) {
            this.havePoints = havePoints;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getUseAddress() {
            return useAddress;
        }

        public void setUseAddress(String useAddress) {
            this.useAddress = useAddress;
        }
    }
}
