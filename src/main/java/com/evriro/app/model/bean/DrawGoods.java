/*
 * Wraps one page of draw items as a list of PageDataBean entries, each a reduced set of the draw
 * item fields: id, type, name, cover link, two prices, end time and label. No paging counters are
 * held at this level, only the list. All members are bare getter and setter pairs that read Java
 * defaults when unset.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class DrawGoods {
    /**
     * Null rather than empty when never set, so a reader iterating it has to allow for null.
     */
    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataBean {
        private int id;
        private int type;
        private String name;
        private String coverUrl;
        private double originalPrice;
        private double discountPrice;
        /**
         * Kept as unparsed text; no begin time is carried in this entry.
         */
        private String endTime;
        private int label;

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

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getLabel() {
            return label;
        }

        public void setLabel(int label) {
            this.label = label;
        }
    }
}
