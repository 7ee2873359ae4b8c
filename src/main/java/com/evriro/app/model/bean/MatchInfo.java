/*
 * Describes a contest as a title, text, image and a list of sections, each with its own title, an
 * int showType and a list of named items. All three levels implement Serializable, so a MatchInfo
 * can go through Java serialization whole, provided the list objects it holds are serializable
 * too.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MatchInfo implements Serializable {
    private String title;
    private String desc;
    private String imgUrl;
    private List<ContentVoBean> contentVo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ContentVoBean> getContentVo() {
        return contentVo;
    }

    public static class ContentVoBean implements Serializable {
        private String title;
        /**
         * An int code with no meaning given here; nothing in the class checks its range.
         */
        private int showType;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public int getShowType() {
            return showType;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {
            private String name;
            private String desc;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
