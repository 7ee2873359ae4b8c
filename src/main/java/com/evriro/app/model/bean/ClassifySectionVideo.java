/*
 * Groups videos by section. The top list holds sections, each with an id, a type name and its own
 * video list. A video entry holds ids, a title, an image address, a view count and a nested user
 * summary. The same entry type also serves as a section header row when built through the
 * three-argument constructor. Because video rows and header rows share one type, isHeader is the
 * field that marks the difference.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class ClassifySectionVideo {
    private List<EntityListEntity> entityList;

    public List<EntityListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListEntity> entityList) {
        this.entityList = entityList;
    }

    public static class EntityListEntity {
        private int id;
        private String typeName;
        private List<VideoListEntity> videoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<VideoListEntity> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListEntity> videoList) {
            this.videoList = videoList;
        }

        /**
         * A video of a section, or (header true) the marker row that heads a section: that one
         * carries the section's name and type id.
         */
        public static class VideoListEntity {
            private int id;
            /**
             * Separate from id. For a header row made by the three-argument constructor, this
             * holds the section's type id while id stays 0.
             */
            private int typeId;
            private String typeName;
            private String videoTitle;
            private String imgUrl;
            private int viewNum;
            /**
             * Null for header rows and for any entry whose user was never set.
             */
            private UserEntity user;
            private boolean header;

            /**
             * Declaring the three-argument constructor removes Java's implicit default one. This
             * empty constructor keeps no-argument creation available and leaves every field at its
             * default.
             */
            public VideoListEntity() {
            }

            /**
             * Sets only typeName, typeId and header. The id, title, image, view count and user
             * keep their defaults of 0 or null, so new VideoListEntity("Sports", 4, true) yields a
             * row with typeId 4, id 0, a null title and a null user.
             */
            public VideoListEntity(String typeName, int typeId, boolean header) {
                this.typeName = typeName;
                this.typeId = typeId;
                this.header = header;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public UserEntity getUser() {
                return user;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public boolean isHeader() {
                return header;
            }

            public void setHeader(boolean header) {
                this.header = header;
            }

            public static class UserEntity {
                private int id;
                private String nickname;
                private String headImgUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }
            }
        }
    }
}
