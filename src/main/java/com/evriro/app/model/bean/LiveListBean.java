/*
 * Describes one page of live sessions: pager holds the page number and size, and pageData holds
 * the sessions on that page, each with its host in a nested user record. Every class here has
 * setters for all fields, so callers may build or change pages themselves. The session and user
 * records implement Serializable while the page wrapper and pager do not, so a single session can
 * go through Java serialization but serializing a whole page fails.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean {
    /**
     * Null until setPager is called; once a pager exists, page and pageSize both default to zero
     * unless set.
     */
    private PagerBean pager;
    private List<PageDataBean> pageData;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PagerBean {
        private int page;
        private int pageSize;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Java serialization of a session also writes its user field, so UserBean must keep
     * implementing Serializable, or writing a session with a user set fails with
     * NotSerializableException.
     */
    public static class PageDataBean implements Serializable {
        private int id;
        private String title;
        private String coverUrl;
        /**
         * Held as an unparsed string, so any ordering or formatting of start times is left to the
         * caller.
         */
        private String startTime;
        private int countView;
        /**
         * Both prices are plain doubles with no link between them in this class; nothing here
         * computes one from the other or derives a final price.
         */
        private double ticketPrice;
        private double couponPrice;
        private String chatRoomId;
        private String pushUrl;
        /**
         * Boolean flag exposed through isView; it defaults to false.
         */
        private boolean view;
        private UserBean user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getCountView() {
            return countView;
        }

        public void setCountView(int countView) {
            this.countView = countView;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(double ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public boolean isView() {
            return view;
        }

        public void setView(boolean view) {
            this.view = view;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Keeps the host's id, avatar link, an int attState code and a fan count; all four are
         * settable, so a caller can update attState or fansNum on the same object.
         */
        public static class UserBean implements Serializable {
            private int id;
            private String headImgUrl;
            private int attState;
            private int fansNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getAttState() {
                return attState;
            }

            public void setAttState(int attState) {
                this.attState = attState;
            }

            public int getFansNum() {
                return fansNum;
            }

            public void setFansNum(int fansNum) {
                this.fansNum = fansNum;
            }
        }
    }
}
