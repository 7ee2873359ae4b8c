/*
 * Renders the sections of a secondary category page, each bound from one SecondaryDetailBean into
 * the shared secondary_section layout. convert resets the header and the nested list's
 * decorations, then switches on the section type to give that one RecyclerView a layout manager
 * and a SecondaryInnerAdapter with a type-specific row layout and click handling. Plain item taps
 * start VideoDetails, SpecialVideosActivity or TagVideoActivity with the item id, or go through
 * JumpUtils. Join and follow taps are forwarded to the multiClick listener with the section
 * position and the inner position, so that listener must be set for them to have any effect.
 */
package com.evriro.app.adapter.classify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.evriro.app.R;
import com.evriro.app.emun.PageType;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.classify.TagVideoActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridDeconration;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.UMEventHelper;

import java.util.List;

public class SecondaryDetailAdapter extends BaseQuickAdapter<SecondaryDetailBean, BaseViewHolder> {

    /**
     * Receiver for join and follow actions; it is null until setMultiClick is called, and both
     * call sites check for null, so those actions are dropped without it.
     */
    multiClick multiClick;

    public void setMultiClick(SecondaryDetailAdapter.multiClick multiClick) {
        this.multiClick = multiClick;
    }

    /**
     * Passed on only to the grid inner adapter of types 2, 3 and 9.
     */
    int showType;
    SharedPreferencesUtil sharedPreferencesUtil;

    public SecondaryDetailAdapter(List<SecondaryDetailBean> data, int showType) {
        // Every section uses secondary_section; the sections differ only in which views are shown
        // and what the inner list holds.
        super(R.layout.secondary_section, data);
        this.showType = showType;
    }

    //轮播
    private void banner(BaseViewHolder helper, SecondaryDetailBean item) {
        // Sets up the section's XBanner from its entity list. Images load per position, a tap
        // reports the banner id through UMEventHelper before JumpUtils handles it, and auto-play
        // is enabled only when there is more than one entry.
        List<SecondaryDetailBean.EntityListBean> entityList = item.getEntityList();
        XBanner mXBanner = helper.getView(R.id.banner);
        mXBanner.setPageTransformer(Transformer.Default);
        mXBanner.setOnItemClickListener((banner, model, view, position) -> {
            // The position indexes the same entityList handed to setBannerData, so taps and images
            // map to the same entry.
            SecondaryDetailBean.EntityListBean bean = entityList.get(position);
            UMEventHelper.onBannerClick(PageType.PAGE_CLASSIFY, bean.getId());
            JumpUtils.dealBannerClick(mContext, bean);
        });
        mXBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            ImageLoader.loadC(mContext, entityList.get(position).getImgUrl(), imageView);
        });
        mXBanner.setAutoPlayAble(entityList.size() > 1);
        mXBanner.setBannerData(R.layout.banner_item, entityList);
        mXBanner.startAutoPlay();
    }

    private void video(BaseViewHolder helper, SecondaryDetailBean.EntityListBean item) {
        // Fills a single video card with its title, view count and cover; the uploader's avatar
        // and nickname are set only when a user is attached, and otherwise those views keep their
        // current content.
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getViewNum() + "");
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, item.getImgUrl(), img, 5);
        if (item.getUser() != null) {
            ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
            helper.setText(R.id.userName, item.getUser().getNickname());
        }
    }

    private void setInnerVideo(BaseViewHolder helper, SecondaryDetailBean item) {
        // Builds a two-column grid of video cards for a section. Type 2 gets the sec_hot header
        // image and any other type gets sec_new, and ivMore is registered as a child click of this
        // outer adapter. Tapping a card opens VideoDetails with its id.
        helper.addOnClickListener(R.id.ivMore);
        RecyclerView rv = helper.getView(R.id.recyclerView);
        ImageView head = helper.getView(R.id.head_img);
        if (item.getType() == 2) {
            head.setImageResource(R.drawable.sec_hot);
        } else {
            head.setImageResource(R.drawable.sec_new);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        SecondaryInnerAdapter adapter = new SecondaryInnerAdapter(R.layout.item_secondary_inner_video,
                item.getEntityList(), item.getType());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter1.getItem(position);
            // The null check skips taps that resolve to no item.
            if (itemBean != null) {
                mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", itemBean.getId()));
            }
        });
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryDetailBean item) {
        // Captured once per bind and used by the join and follow callbacks to tell the listener
        // which section was tapped.
        final int adapterPosition = helper.getAdapterPosition();
        LinearLayout linearLayout = helper.getView(R.id.moreLin);
        // Registered as a child click of this adapter, so its taps reach any item-child listener
        // set on the adapter.
        helper.addOnClickListener(R.id.moreLin);
        TextView textView = helper.getView(R.id.title);
        LinearLayout llHead = helper.getView(R.id.item_head);
        // Reset to visible on every bind because type 6 hides the header and holders are reused
        // across types.
        llHead.setVisibility(View.VISIBLE);
        // A null or empty name leaves the title text unchanged.
        if (!TextUtils.isEmpty(item.getName())) {
            textView.setText(item.getName());
        }
        RecyclerView rv = helper.getView(R.id.recyclerView);
        // Decorations are removed before each bind because type 11 adds a GridDeconration every
        // time; without this step a reused holder would pile them up.
        while (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        // Each type picks the inner layout manager, row layout and tap target. Types 2, 3, 8 and 9
        // share one branch and differ only in type 8's horizontal strip.
        switch (item.getType()) {
            case 2:
            case 3:
            case 8:
            case 9:
                rv = helper.getView(R.id.recyclerView);
                linearLayout.setVisibility(View.VISIBLE);
                SecondaryInnerAdapter adapter;
                // Type 8 is a horizontal strip of special-style cards; types 2, 3 and 9 use a
                // two-column grid whose adapter also receives showType.
                if (item.getType() == 8) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    adapter = new SecondaryInnerAdapter(R.layout.item_movies_type_video_sepcial,
                            item.getEntityList(), item.getType());
                } else {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    adapter = new SecondaryInnerAdapter(R.layout.item_secondary_inner_video,
                            item.getEntityList(), item.getType(), showType);
                }
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter1.getItem(position);
                    if (itemBean != null) {
                        mContext.startActivity(new Intent(mContext, VideoDetails.class)
                                .putExtra("id", itemBean.getId()));
                    }
                });
                rv.setAdapter(adapter);
                break;
            case 4://专题
                rv = helper.getView(R.id.recyclerView);
                linearLayout.setVisibility(View.VISIBLE);
                // Type 4 scrolls horizontally and opens SpecialVideosActivity with the tapped
                // item's id.
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                SecondaryInnerAdapter adapterSpecail = new SecondaryInnerAdapter(R.layout.item_secondary_specail,
                        item.getEntityList(), item.getType());
                adapterSpecail.setOnItemClickListener((adapter1, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter1.getItem(position);
                    if (itemBean != null) {
                        mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class)
                                .putExtra("id", itemBean.getId()));
                    }
                });
                rv.setAdapter(adapterSpecail);
                break;
            case 5:
                // Type 5 only hides the more link; this branch sets no manager or adapter for the
                // nested list.
                linearLayout.setVisibility(View.GONE);
                break;
            case 6: //底部 金刚位
                rv = helper.getView(R.id.recyclerView);
                // Type 6 hides both the header and the more link and lays items out in four
                // columns; its taps go through JumpUtils.dealBannerClick, as banner taps do.
                llHead.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                SecondaryInnerAdapter adapter1 = new SecondaryInnerAdapter(R.layout.item_secondary_buttom, item.getEntityList(), item.getType());
                adapter1.setOnItemClickListener((adapter2, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter2.getItem(position);
                    if (itemBean != null) {
                        JumpUtils.dealBannerClick(mContext, itemBean);
                    }
                });
                rv.setAdapter(adapter1);
                break;
            case 7:
                rv = helper.getView(R.id.recyclerView);
                // Type 7 also uses four columns but keeps the more link and opens
                // SpecialVideosActivity.
                linearLayout.setVisibility(View.VISIBLE);
                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                SecondaryInnerAdapter xianChangAdapter = new SecondaryInnerAdapter(R.layout.item_xianchang_special,
                        item.getEntityList(), item.getType());
                xianChangAdapter.setOnItemClickListener((adapter2, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter2.getItem(position);
                    if (itemBean != null) {
                        mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class)
                                .putExtra("id", itemBean.getId()));
                    }
                });
                rv.setAdapter(xianChangAdapter);
                break;
            case 10://推荐社群
                rv = helper.getView(R.id.recyclerView);
                linearLayout.setVisibility(View.VISIBLE);
                // The grid scrolls horizontally with span count 3, so items fill three rows.
                rv.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.HORIZONTAL, false));
                SecondaryInnerAdapter adapter10 = new SecondaryInnerAdapter(R.layout.item_inner_hot_community,
                        item.getEntityList(), item.getType());
                adapter10.setOnItemClickListener((adapter3, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) adapter3.getItem(position);
                    if (itemBean != null) {
                        JumpUtils.toCommunity(mContext, itemBean.getId());
                    }
                });
                adapter10.setOnItemChildClickListener((baseAdapter, view, position) -> {
                    //点击加入
                    if (view.getId() == R.id.joinLin) {
                        // A join is forwarded only when the tapped community's role is 0; other
                        // roles ignore the tap. Example: the section at position 4, third card,
                        // community id 77 calls onJoinCommunity(4, 2, 77).
                        if (((SecondaryDetailBean.EntityListBean) baseAdapter.getData().get(position)).getRole() == 0) {
                            if (multiClick != null)
                                multiClick.onJoinCommunity(adapterPosition, position, ((SecondaryDetailBean.EntityListBean) baseAdapter.getData().get(position)).getId());
                        }
                    }
                });
                rv.setAdapter(adapter10);
                break;
            case 11://视频改变社会栏目
                rv = helper.getView(R.id.recyclerView);
                linearLayout.setVisibility(View.GONE);
                //网格
                GridDeconration gridDeconration = new GridDeconration(ContextUtils.dip2px(mContext, 20), ContextUtils.dip2px(mContext, 16), 2);
                gridDeconration.drawRect(true, ContextCompat.getColor(mContext, R.color.ui_separator));
                rv.addItemDecoration(gridDeconration);
                SecondaryInnerAdapter tagAdapter = new SecondaryInnerAdapter(R.layout.item_rv_gaibian,
                        item.getEntityList(), item.getType());
                tagAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) baseAdapter.getItem(position);
                    if (itemBean != null) {
                        mContext.startActivity(new Intent(mContext, TagVideoActivity.class)
                                .putExtra("id", itemBean.getId()));
                    }
                });
                // The grid manager is set after the decoration and the listener; taps open
                // TagVideoActivity with the item id.
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                rv.setAdapter(tagAdapter);
                break;

            case 12://选手排行
                rv = helper.getView(R.id.recyclerView);
                //更多 展示换一批
                linearLayout.setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.ivMore)).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tvMore, "换一批");
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                SecondaryInnerAdapter talentAdapter = new SecondaryInnerAdapter(R.layout.item_talent_ranking,
                        item.getEntityList(), item.getType());
                talentAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                    // Child taps with no item behind them are ignored.
                    SecondaryDetailBean.EntityListBean itemBean = (SecondaryDetailBean.EntityListBean) baseAdapter.getItem(position);
                    if (itemBean == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.noticeView2:
                            // Following requires JumpUtils.checkLogin to pass; the listener then
                            // receives the section position, the inner position, the user id and
                            // the current attention flag.
                            if (JumpUtils.checkLogin(mContext)) {
                                if (multiClick != null) {
                                    multiClick.onAttUser(adapterPosition, position, itemBean.getId(), itemBean.isAttention());
                                }
                            }
                            break;
                        case R.id.ivHead:
                            // Tapping the avatar opens the user's page with no login check.
                            JumpUtils.toUserCenter(mContext, itemBean.getId());
                            break;
                    }
                });
                rv.setAdapter(talentAdapter);
                break;
        }
    }

    /**
     * adapterPosition is the section's position in this adapter, and position is the item's index
     * inside that section's nested list.
     */
    public interface multiClick {
        void onJoinCommunity(int adapterPosition, int position, int communityId);

        void onAttUser(int adapterPosition, int position, int userId, boolean att);
    }

}
