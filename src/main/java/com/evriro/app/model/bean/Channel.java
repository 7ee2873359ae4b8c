/*
 * Describes one page of channel results: a pager with the page number and page size, and a list of
 * channel items. Each item carries an id, name, description, cover address, video count and a
 * publicity flag. Only the channel items implement Serializable, so a single item can go through
 * Java serialization while the page wrapper and pager cannot.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class Channel {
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

    /**
     * This is not the same type as ChannelVideo.PagerBean even though their fields match, so one
     * cannot be assigned to the other.
     */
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
     * Serializable works here because every field is a primitive or a String. Adding a field of a
     * non-serializable type would make serializing an item fail.
     */
    public static class PageDataBean implements Serializable {
        private int id;
        private String channelName;
        private String channelDescription;
        private String coverUrl;
        private int countVideo;
        private boolean publicity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelDescription() {
            return channelDescription;
        }

        public void setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getCountVideo() {
            return countVideo;
        }

        public void setCountVideo(int countVideo) {
            this.countVideo = countVideo;
        }

        public boolean isPublicity() {
            return publicity;
        }

        public void setPublicity(boolean publicity) {
            this.publicity = publicity;
        }
    }
}
