/*
 * Wraps a list of video posts, each with counts, cover size, display flags, the posting user,
 * labels, comments, extra URLs and parts. Most fields are read-only; setters exist only for values
 * callers change after loading: state, video title, cover link, vote count and flag, share and
 * channel counts, the day and month strings with their show flags, and hasChannel. The nested
 * UserBean holds the posting user with a changeable follow state, and ListPart holds one named
 * part with a select flag.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class VideoBean {
    private List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public static class EntityListBean {
        private int id;
        private int type;
        private int state;
        /**
         * Two separate title strings; only videoTitle can be replaced after loading.
         */
        private String title;
        private String videoTitle;
        private String story;
        private String imgUrl;
        /**
         * Cover size as two ints that stay 0 when absent; a ratio computed as width over height,
         * such as 720 over 0, needs a zero check first.
         */
        private int imgWidth;
        private int imgHeight;
        /**
         * Kept as a string, so it is shown as delivered and not parsed here.
         */
        private String createTime;
        private int viewNum;
        private int voteNum;
        private int commentNum;
        private int shareNum;
        private int barrageNum;
        private int channelNum;
        private int linkType;
        private int videoTime;
        /**
         * day and month are settable strings, independent of createTime, and go with the showDays
         * and showMonths flags that decide whether they appear.
         */
        private String day;
        private String month;
        private boolean showDays;
        private boolean showMonths;
        private int remark;
        private String schoolName;
        private boolean vote;
        private boolean hasChannel;
        private boolean showUser;
        private boolean showPoll;
        /**
         * Kept as a String, unlike the int counts, so it is shown as given rather than computed.
         */
        private String pollNum;
        private String videoUrl;
        /**
         * Holds further URLs besides the single videoUrl; either may be null when absent.
         */
        private List<String> listVideoUrl;
        private List<ListPart> listPart;
        /**
         * Reuses TopicBean.LabelEntity and CommentBean.EntityListBean, so changing those types
         * changes the shape of each post here too.
         */
        private List<TopicBean.LabelEntity> videoLabel;
        private List<CommentBean.EntityListBean> commentList;
        /**
         * This is the nested UserBean below, not the top-level UserBean of the package.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getStory() {
            return story;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getVoteNum() {
            return voteNum;
        }

        /**
         * Pair with setVote when toggling, e.g. vote false with voteNum 10 becomes vote true with
         * voteNum 11; the bean does not keep the two in step itself.
         */
        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        /**
         * Lets a caller bump the count after a share without reloading the post.
         */
        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getBarrageNum() {
            return barrageNum;
        }

        public int getChannelNum() {
            return channelNum;
        }

        /**
         * channelNum and hasChannel have separate setters; updating one leaves the other as it
         * was.
         */
        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public int getLinkType() {
            return linkType;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public boolean isShowDays() {
            return showDays;
        }

        /**
         * Only these flags decide whether the day or month label shows; the strings may be set
         * while the flag stays false.
         */
        public void setShowDays(boolean showDays) {
            this.showDays = showDays;
        }

        public boolean isShowMonths() {
            return showMonths;
        }

        public void setShowMonths(boolean showMonths) {
            this.showMonths = showMonths;
        }

        public int getRemark() {
            return remark;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public boolean isVote() {
            return vote;
        }

        public void setVote(boolean vote) {
            this.vote = vote;
        }

        public boolean isHasChannel() {
            return hasChannel;
        }

        public void setHasChannel(boolean hasChannel) {
            this.hasChannel = hasChannel;
        }

        public boolean isShowUser() {
            return showUser;
        }

        public boolean isShowPoll() {
            return showPoll;
        }

        public String getPollNum() {
            return pollNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<String> getListVideoUrl() {
            return listVideoUrl;
        }

        public List<ListPart> getListPart() {
            return listPart;
        }

        public List<TopicBean.LabelEntity> getVideoLabel() {
            return videoLabel;
        }

        public List<CommentBean.EntityListBean> getCommentList() {
            return commentList;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Same flag as isVote(); some callers read it under this name.
         */
        public boolean getVote() {
            return vote;
        }

        /**
         * The posting user. attState (int) and attention (boolean) are separate fields, each with
         * its own setter, so setting one does not change the other.
         */
        public static class UserBean {
            private int id;
            private String nickname;
            private String headImgUrl;
            private String schoolName;
            private String talentIconUrl;
            private int fansNum;
            private int attState;
            private boolean attention;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getTalentIconUrl() {
                return talentIconUrl;
            }

            public int getFansNum() {
                return fansNum;
            }

            public int getAttState() {
                return attState;
            }

            public void setAttState(int attState) {
                this.attState = attState;
            }

            public boolean isAttention() {
                return attention;
            }

            public void setAttention(boolean attention) {
                this.attention = attention;
            }
        }

        /**
         * One part of a multi-part video: its name, its own URL, and a select flag that is the
         * only mutable field.
         */
        public static class ListPart {
            private String name;
            private String videoUrl;
            private boolean select;

            public String getName() {
                return name;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Nothing clears the other parts' flags, so a caller selecting one part must reset the
             * rest itself to keep at most one selected.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
