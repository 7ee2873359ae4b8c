/*
 * Drives a mixed list keyed by each entity's type. Type 1 is a video or post card and type 2 is a
 * horizontal three-row grid of communities. Community taps, join taps and "more" taps go to
 * onCommunityClickListener, and a null listener ignores them. innerRefresh notifies whichever
 * community adapter was built by the latest type-2 bind. setImage sizes an image view from the
 * loaded bitmap and the imgWidth set from outside, and caches the result on the item.
 */
package com.evriro.app.adapter.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.movies.InnerCommunityAdapter;
import com.evriro.app.component.GlideApp;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.PagerRecyclerView;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotLocalBean, BaseViewHolder> {

    /**
     * Column width in pixels, set by the owner through setImgWidth; setImage uses it to derive
     * heights.
     */
    int imgWidth;
    int imgHeight;
    int imgMaxHeight;
    /**
     * Replaced on each type-2 bind, so it points at the most recently bound community grid;
     * innerRefresh acts on that one.
     */
    InnerCommunityAdapter communityAdapter;
    onCommunityClickListener onCommunityClickListener;

    public void setOnCommunityClickListener(HotAdapter.onCommunityClickListener onCommunityClickListener) {
        this.onCommunityClickListener = onCommunityClickListener;
    }

    public HotAdapter(List<HotLocalBean> data) {
        super(data);

        // The row type is taken straight from the entity; only 1 and 2 have layouts registered
        // below.
        setMultiTypeDelegate(new MultiTypeDelegate<HotLocalBean>() {
            @Override
            protected int getItemType(HotLocalBean entity) {
                //根据数据实体类去判断 不同的 item 返回item的类型
                return entity.getType();
            }
        });
        getMultiTypeDelegate().
                registerItemType(1, R.layout.item_hot_type_video)
                .registerItemType(2, R.layout.item_hot_type_community);
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotLocalBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView img = helper.getView(R.id.img);
                // Type 1 card: cover, counts, title, author name and avatar come from the nested
                // entity list.
                ImageLoader.loadC(mContext, item.getEntityList().getImgUrl(), img, 5);

                helper.setText(R.id.lookNum, item.getEntityList().getViewNum() + "")
                        .setText(R.id.commentNum, item.getEntityList().getCommentNum() + "")
                        .setText(R.id.title, item.getEntityList().getTitle())
                        .setText(R.id.user_name, item.getEntityList().getNickname());
                ImageLoader.loadHeader(mContext, item.getEntityList().getHeadImgUrl(), helper.getView(R.id.head));

                final TextView tag = helper.getView(R.id.tag);
                // Remark 0 hides the tag but keeps its space. Values 1–4 pick a label. Any other
                // value hides the tag the same way.
                if (item.getEntityList().getRemark() == 0) {
                    tag.setVisibility(View.INVISIBLE);
                } else {
                    tag.setVisibility(View.VISIBLE);
                    switch (item.getEntityList().getRemark()) {
                        case 1:
                            tag.setText("热度飙升");
                            break;
                        case 2:
                            tag.setText("同校");
                            break;
                        case 3:
                            tag.setText("关注");
                            break;
                        case 4:
                            tag.setText("猜你喜欢");
                            break;
                        default:
                            tag.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                //图片类型判断
                ImageView imgV = helper.getView(R.id.ivType);
                // Entity type 1 shows the video marker; every other value shows the forum-post
                // marker.
                if (item.getEntityList().getEntityType() == 1)
                    imgV.setImageResource(R.drawable.hot_type_video);
                else
                    imgV.setImageResource(R.drawable.hot_type_bbs);

                // Taps on the author area are reported through the outer adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.userLin);
                break;
            case 2:
                ImageView ivMore = helper.getView(R.id.ivMore);
                TextView tvMore = helper.getView(R.id.tvMore);
                // The "more" icon and text both call onClickMore; no call is made while no
                // listener is set.
                ivMore.setOnClickListener(v -> {
                    if (onCommunityClickListener != null)
                        onCommunityClickListener.onClickMore();
                });
                tvMore.setOnClickListener(v -> {
                    if (onCommunityClickListener != null)
                        onCommunityClickListener.onClickMore();
                });

                PagerRecyclerView innerRecyclerView = helper.getView(R.id.innerCommunityRecyclerView);
                // Built with no data and filled by setNewData once the grid's layout manager and
                // adapter are attached.
                communityAdapter = new InnerCommunityAdapter(R.layout.item_inner_hot_community, null);
                // A row tap reports isJoin false with the tapped bean and its position in the
                // inner list.
                communityAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (onCommunityClickListener != null)
                        onCommunityClickListener.onClick(false, (HotBean.BbsInfoEntityList) adapter.getData().get(position), position);
                });
                // Only the joinLin child is registered by the inner adapter's caller here, and it
                // reports isJoin true.
                communityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.joinLin) {
                        if (onCommunityClickListener != null)
                            onCommunityClickListener.onClick(true, (HotBean.BbsInfoEntityList) adapter.getData().get(position), position);
                    }
                });
                // In a horizontal grid the span count is the number of rows, so communities fill
                // three rows and scroll sideways.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false);

                innerRecyclerView.setLayoutManager(gridLayoutManager);
                innerRecyclerView.setAdapter(communityAdapter);
                communityAdapter.setNewData(item.getBbsInfoEntityList());
                break;
        }

    }

    /**
     * Type-2 rows are marked full span so the community grid takes the whole width when the outer
     * list uses a staggered grid.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        //让社区类型充满屏幕
        if (holder.getItemViewType() == 2)
            setFullSpan(holder);
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 更新社区加入状态
     *
     * @param pos
     */
    public void innerRefresh(int pos) {
        // Nothing happens until a type-2 row has been bound; pos is an index in the inner
        // community list.
        if (communityAdapter != null)
            communityAdapter.notifyItemChanged(pos);
    }

    /**
     * 根据返回的宽高设置长款 并加载图片
     *
     * @param url
     * @param image
     */
    private void setImage(String url, ImageView image, HotLocalBean item) {
        // A size cached on the item from an earlier load is applied first, so a recycled view
        // takes its final height before the bitmap arrives.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        if (item.getHeight() > 0) {
            layoutParams.width = item.getWidth();
            layoutParams.height = item.getHeight();
            image.setLayoutParams(layoutParams);
        }
        // Only the bitmap's proportions are read here. The final size comes from imgWidth: a
        // portrait image gets 16:9 height and any other gets 3:4. With imgWidth 360, portrait
        // gives 640 and landscape gives 270.
        GlideApp.with(mContext).asBitmap().load(url).centerCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int resHeight;
                // A square bitmap is not narrower than tall, so it takes the landscape 3/4 ratio.
                if (width < height)
                    resHeight = getImgWidth() * 16 / 9;
                else
                    resHeight = getImgWidth() * 3 / 4;

                Log.e("resource--->", width + "   " + height + "  ==> " + imgWidth + "  " + resHeight);
                layoutParams.height = resHeight;
                layoutParams.width = getImgWidth();
                image.setLayoutParams(layoutParams);
                // The computed size is stored on the item, so the next bind of this entry sizes
                // the view before loading.
                item.setHeight(resHeight);
                item.setWidth(getImgWidth());
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the bitmap is removed from the view.
                image.setImageBitmap(null);
            }
        });
    }

    /**
     * Implemented by the screen that owns the list to handle community joins, community opens and
     * the "more" entry.
     */
    public interface onCommunityClickListener {
        void onClick(boolean isJoin, HotBean.BbsInfoEntityList bean, int pos);

        void onClickMore();
    }
}
