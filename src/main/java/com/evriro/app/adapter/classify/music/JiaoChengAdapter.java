/*
 * Lays out a flat list of section headers and videos in one grid, telling them apart by isHeader.
 * Header entries use TYPE_ONE and show a section name with a "more" child click. All other entries
 * use TYPE_TWO and show a video card with a cover, view count, title and the uploader's name and
 * avatar.
 */
package com.evriro.app.adapter.classify.music;

import android.util.TypedValue;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifySectionVideo;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class JiaoChengAdapter extends BaseQuickAdapter<ClassifySectionVideo.EntityListEntity.VideoListEntity, BaseViewHolder> {

    /**
     * These are the view-type numbers: getItemType returns them, the constructor registers a
     * layout for each, and the switch in convert matches on them.
     */
    public final static int TYPE_ONE = 0;
    public final static int TYPE_TWO = 1;

    public JiaoChengAdapter(List<ClassifySectionVideo.EntityListEntity.VideoListEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<ClassifySectionVideo.EntityListEntity.VideoListEntity>() {
            @Override
            protected int getItemType(ClassifySectionVideo.EntityListEntity.VideoListEntity entity) {
                return !entity.isHeader() ? TYPE_TWO : TYPE_ONE;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_ONE, R.layout.item_jiaocheng_header)
                .registerItemType(TYPE_TWO, R.layout.item_secondary_inner_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifySectionVideo.EntityListEntity.VideoListEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                // Making tvMore a child click sends its taps to the child-click listener
                // registered by the owner, together with the header's position.
                helper.addOnClickListener(R.id.tvMore);
                helper.setText(R.id.tvName, item.getTypeName());
                ConstraintLayout itemView = helper.getView(R.id.itemView);
                // The cast assumes the list is laid out by a GridLayoutManager, which gives item
                // views GridLayoutManager.LayoutParams.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
                // Only the header at adapter position 0 gets a 10dp top margin, converted to
                // pixels for the screen; at density 3.0 that is 30 px. Other headers reset the
                // margin to 0, because a recycled holder may still carry the margin from position
                // 0.
                if (helper.getAdapterPosition() == 0) {
                    layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
                } else {
                    layoutParams.topMargin = 0;
                }
                itemView.setLayoutParams(layoutParams);
                break;
            case TYPE_TWO:
                // The nickname and the avatar both come from getUser(), so each video entry needs
                // a user attached.
                ImageLoader.load(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
                helper.setText(R.id.commentNum, item.getViewNum() + "")
                        .setText(R.id.title, item.getVideoTitle())
                        .setText(R.id.name, item.getUser().getNickname());
                ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
                break;
        }
    }


}
