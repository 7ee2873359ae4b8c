/*
 * Drives a mixed feed of HotLocalBean rows, choosing each row's layout from the number returned by
 * getType and filling the row in convert. Type-1 rows show a single post or video card. Type-2
 * rows hold a nested horizontal grid backed by a freshly built InnerCommunityAdapter. Taps on
 * those inner cards, their join buttons and the "more" controls are all forwarded to the one
 * onCommunityClickListener set on this adapter. The inner adapter of the type-2 row bound last is
 * kept in a field, so innerRefresh can redraw one of its cards by position.
 */
package com.evriro.app.adapter.classify.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.PagerRecyclerView;

import java.util.List;

public class MoviesAdapter extends BaseQuickAdapter<HotLocalBean, BaseViewHolder> {

    public void setOnCommunityClickListener(onCommunityClickListener onCommunityClickListener) {
        this.onCommunityClickListener = onCommunityClickListener;
    }

    /**
     * This listener is optional; every forwarding lambda checks it for null, so clicks that arrive
     * before it is set are dropped.
     */
    onCommunityClickListener onCommunityClickListener;

    /**
     * This field is replaced each time a type-2 row is bound, so it refers to the inner adapter of
     * whichever type-2 row was bound last.
     */
    InnerCommunityAdapter communityAdapter;

    public MoviesAdapter(List<HotLocalBean> data) {
        super(data);
        // Each row's view type is simply its getType value, and each value is paired with a layout
        // just below.
        setMultiTypeDelegate(new MultiTypeDelegate<HotLocalBean>() {
            @Override
            protected int getItemType(HotLocalBean entity) {
                return entity.getType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.simple_banner)
                .registerItemType(1, R.layout.item_movies_type_header)
                .registerItemType(5, R.layout.item_movies_type_recycler_view)
                .registerItemType(3, R.layout.item_movies_type_video)
                .registerItemType(4, R.layout.item_hot_type_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotLocalBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView imageView = helper.getView(R.id.img);
                ImageLoader.loadC(mContext,item.getEntityList().getImgUrl(), imageView,5);
                helper.setText(R.id.lookNum, item.getEntityList().getViewNum() + "")
                        .setText(R.id.commentNum, item.getEntityList().getCommentNum() + "")
                        .setText(R.id.title,item.getEntityList().getTitle())
                        .setText(R.id.name, item.getEntityList().getNickname());

                ImageLoader.loadHeader(mContext,item.getEntityList().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));

                TextView tag = helper.getView(R.id.tag);

                // Remarks 1 to 4 pick a label. A remark of 0 or any other value hides the tag with
                // INVISIBLE, which keeps its space in the layout. For example, remark 3 shows
                // "关注", while remark 7 is made visible and then hidden again by the default
                // branch.
                if (item.getEntityList().getRemark() != 0) {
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
                } else {
                    tag.setVisibility(View.INVISIBLE);
                }

                ImageView ivType = helper.getView(R.id.ivType);
                // Entity type 1 gets the video icon; every other value, including 0, gets the
                // forum icon.
                if (item.getEntityList().getEntityType() == 1) {
                    ivType.setImageResource(R.drawable.hot_type_video);
                } else {
                    ivType.setImageResource(R.drawable.hot_type_bbs);
                }
                // The userLin tap goes to whatever child-click listener the owner of this adapter
                // registers, because this class sets none for type-1 rows.
                helper.addOnClickListener(R.id.userLin);
                break;
            case 2:
                ImageView ivMore = helper.getView(R.id.ivMore);
                TextView tvMore = helper.getView(R.id.tvMore);
                // Both the icon and the label call onClickMore, so the "more" control has two tap
                // targets. Their listeners are reassigned on each bind, replacing the previous
                // ones.
                ivMore.setOnClickListener(v -> {
                    if (onCommunityClickListener != null) {
                        onCommunityClickListener.onClickMore();
                    }
                });
                tvMore.setOnClickListener(v -> {
                    if (onCommunityClickListener != null) {
                        onCommunityClickListener.onClickMore();
                    }
                });
                PagerRecyclerView recyclerView = (PagerRecyclerView) helper.getView(R.id.innerCommunityRecyclerView);
                // A new, empty inner adapter is built on every bind of this row, so rebinding the
                // row discards the previous adapter and its listeners. The data arrives last,
                // through setNewData.
                communityAdapter = new InnerCommunityAdapter(R.layout.item_inner_hot_community, null);
                communityAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (onCommunityClickListener != null) {
                        // The item is read from the adapter that received the tap, which belongs
                        // to the row that was tapped.
                        onCommunityClickListener.onClick(false, ((HotBean.BbsInfoEntityList) adapter.getData().get(position)), position);
                    }
                });
                // Only joinLin is handled, since it is the one child id InnerCommunityAdapter
                // registers. It reports isJoin as true, whereas a tap elsewhere on the card
                // reports false.
                communityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.joinLin:
                            if (onCommunityClickListener != null) {
                                onCommunityClickListener.onClick(true, ((HotBean.BbsInfoEntityList) adapter.getData().get(position)), position);
                            }
                            break;
                        default:
                            break;
                    }
                });
                // Three spans on a horizontal grid give three rows that scroll sideways, filled
                // column by column. For example, seven communities fill columns of 3, 3 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(communityAdapter);
                communityAdapter.setNewData(item.getBbsInfoEntityList());
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Only type-2 rows are made full-span, so the nested grid stretches across the outer list
        // instead of sharing it with other rows.
        if (holder.getItemViewType() == 2) {
            setFullSpan(holder);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * The position indexes into the inner adapter bound last, matching the adapterPosition passed
     * to onClick. The call is skipped when no type-2 row has been bound yet.
     */
    public void innerRefresh(int adapterPosition) {
        if (communityAdapter != null) {
            communityAdapter.notifyItemChanged(adapterPosition);
        }
    }

    public interface onCommunityClickListener {
        void onClickMore();

        /**
         * isJoin is true for a join-button tap and false for a tap elsewhere on a card.
         * adapterPosition is the card's position in the inner adapter, which is the value
         * innerRefresh expects.
         */
        void onClick(boolean isJoin, HotBean.BbsInfoEntityList entityList, int adapterPosition);
    }
}
