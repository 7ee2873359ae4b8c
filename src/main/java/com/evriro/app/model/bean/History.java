/*
 * Carries one page of records: a PagerBean with the page number and page size, plus the list of
 * PageDataBean rows for that page. Each row holds its own id and a separate video id, a type, a
 * video name, a cover link, a modified time as text, a showDay flag and a text tag. Nothing here
 * fetches or computes the next page; the counters are only stored.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class History {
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
        /**
         * page and pageSize are plain ints with no range check; either reads 0 when never set.
         */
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

    public static class PageDataBean {
        private int id;
        /**
         * id and videoId are distinct fields, so a row's own id need not equal the video it points
         * to.
         */
        private int videoId;
        private int type;
        private String videoName;
        private String coverUrl;
        private String modifiedTime;
        /**
         * showDay is stored, not derived from modifiedTime; whoever builds the list decides which
         * rows get it.
         */
        private boolean showDay;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public boolean isShowDay() {
            return showDay;
        }

        public void setShowDay(boolean showDay) {
            this.showDay = showDay;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
