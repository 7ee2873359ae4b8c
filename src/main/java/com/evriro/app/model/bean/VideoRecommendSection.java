/*
 * Rows for a sectioned list: a header carrying its title, or an item wrapping one video post.
 */
package com.evriro.app.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VideoRecommendSection extends SectionEntity<VideoBean.EntityListBean> {
    public VideoRecommendSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VideoRecommendSection(VideoBean.EntityListBean t) {
        super(t);
    }
}
