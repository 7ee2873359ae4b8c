/*
 * Renders community posts in three layouts chosen by the post's type: 1 for text with images, 2
 * for text with video and 11 for a draw. convert first fills the parts every layout shares
 * (author, time, vote and comment counts, text, pin tag, vote icon and talent tag), then switches
 * on the view type for the type-specific parts. The buttons are registered as child click targets,
 * so votes, shares, comments and the more menu are handled outside.
 */
package com.evriro.app.adapter.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.RoundedCornersTransform;
import com.evriro.app.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends BaseQuickAdapter<CommunityListBean.EntityList, BaseViewHolder> {

    public PostListAdapter(List<CommunityListBean.EntityList> data) {
        super(data);

        // The view type is the post's own type value, and registerItemType below ties only 1, 2
        // and 11 to layouts.
        setMultiTypeDelegate(new MultiTypeDelegate<CommunityListBean.EntityList>() {
            @Override
            protected int getItemType(CommunityListBean.EntityList entity) {
                //根据你的实体类来判断布局类型
                return entity.getType();
            }
        });
        //这一步，为不同的 type 绑定不同的布局。
        getMultiTypeDelegate().registerItemType(1, R.layout.item_community_text_image)
                .registerItemType(2, R.layout.item_community_text_video)
                .registerItemType(11, R.layout.item_community_draw);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListBean.EntityList item) {

        // Writes the view type back into the item. Because the delegate read that type from
        // getType, this normally stores the same value.
        item.setType(helper.getItemViewType());


        ImageLoader.load(mContext,item.getUser().getHeadImgUrl(),(ImageView) helper.getView(2131362378));
        helper.setText(R.id.tvName,item.getUser().getNickname())
                .setText(R.id.tvTime, CalculateUtils.getAgoDate(item.getCreateTime()))
               .setText(R.id.tvGood,item.getVoteNum()+"")
               .setText(R.id.tvComment,item.getCommentNum()+"");
        // When the text is null or empty, the content view is hidden with GONE, so the card leaves
        // no blank space.
        if (!TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tvContent, item.getText());
            helper.getView(R.id.tvContent).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvContent).setVisibility(View.GONE);
        }
       helper .addOnClickListener(R.id.ivGood)
               .addOnClickListener(R.id.tvGood)
               .addOnClickListener(R.id.ivShare)
               .addOnClickListener(R.id.tvShare)
               .addOnClickListener(R.id.ivComment)
               .addOnClickListener(R.id.tvComment)
               .addOnClickListener(R.id.ivMore);

        // Sticky posts show the pin tag, and voted posts show the selected heart. Both are set on
        // every bind because views are recycled.
        helper.getView(R.id.tvSetTop).setVisibility(item.isSticky()?View.VISIBLE:View.GONE);

        ((ImageView)helper.getView(R.id.ivGood)).setImageResource(item.isVote()?R.drawable.heart_selected:R.drawable.good);

        //达人标签
        ImageView ivTalentTag = helper.getView(R.id.ivTalentTag);
        if (!TextUtils.isEmpty(item.getUser().getTalentIconUrl())){
            ivTalentTag.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext,item.getUser().getTalentIconUrl(),ivTalentTag);
        }else {
            ivTalentTag.setVisibility(View.GONE);
        }

        switch (helper.getItemViewType()) {
            case 1://图文
                RecyclerView rvInner = helper.getView(R.id.rvInner);
                if (item.getUrlList() != null && item.getUrlList().size() > 0) {
                    // At most three images are shown, so five URLs give len 3 and keep the first
                    // three. The sublist is copied into a new list before it is handed to the
                    // inner adapter.
                    int  len = Math.min(item.getUrlList().size(), 3);
                    ArrayList<String> strings = new ArrayList<>(item.getUrlList().subList(0, len));
                    rvInner.setVisibility(View.VISIBLE);
                    InnerImageAdapter innerImageAda = new InnerImageAdapter(R.layout.item_post_inner_image, strings);
                    // A tap on any inner image is forwarded as a click on the whole post at this
                    // row's current position.
                    innerImageAda.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                        setOnItemClick(rvInner,helper.getAdapterPosition());
                    });
                    rvInner.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rvInner.setAdapter(innerImageAda);
                } else {
                    rvInner.setVisibility(View.GONE);
                }
                break;
            case 2://视频
                ImageLoader.load(mContext,item.getVideo().getImgUrl(),(ImageView) helper.getView(R.id.ivImg));
                helper.setText(R.id.tvLookNum,item.getVideo().getViewNum()+"");
                break;
            case 11://抽奖
                // A draw post without its entity returns early, so none of the draw views are set
                // on this bind.
                if (item.getEntity() == null)
                    return;
                // The corner radius is 10 dp converted to pixels.
                RoundedCornersTransform transform = new RoundedCornersTransform(mContext, SystemUtil.dp2px(10));
                transform.setNeedCorner(true, false, true, false);
                ImageLoader.loadTransform(mContext, item.getEntity().getCoverUrl(), (ImageView) helper.getView(R.id.ivDrawGoods), transform);
                helper.setText(R.id.tvDrawName, item.getEntity().getName())
                        .setText(R.id.tvDrawTime, "开奖时间:" + item.getEntity().getBeginTime());
                helper.addOnClickListener(R.id.drawLin);
                break;
        }
    }
}
