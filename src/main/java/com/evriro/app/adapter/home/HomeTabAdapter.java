/*
 * Binds video and image entries for a home tab grid: the cover scaled to the item width, the vote
 * count formatted by CalculateUtils.getHotNum, the title, and the uploader's name, avatar and
 * optional school tag. It also sets icons for the viewer's vote state and the content type. Author
 * fields are read through item.getUser(), so every entry needs a user. Taps on the avatar and the
 * name reach the host as child clicks. setItemWidth must be called before binding, because
 * loadImage scales against that width.
 */
package com.evriro.app.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }
    float itemWidth;

    public HomeTabAdapter(int layoutResId, @Nullable List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        loadImage(helper.getView(R.id.img),item);

        helper.setText(R.id.tvVoteNum, CalculateUtils.getHotNum(item.getVoteNum())).setText(R.id.title, item.getVideoTitle()).setText(R.id.nickName, item.getUser().getNickname());

        ImageLoader.loadHeader(mContext,item.getUser().getHeadImgUrl(),helper.getView(R.id.head));

        TextView textView=helper.getView(R.id.tag);
        if (TextUtils.isEmpty(item.getUser().getSchoolName())) textView.setVisibility(View.GONE);
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getUser().getSchoolName());
        }

        ImageView ivVote=helper.getView(R.id.ivVote);
        // The vote icon is set in both branches, so recycled rows always reflect this item's
        // getVote.
        if (item.getVote()){
            ivVote.setImageResource(R.drawable.vote_small_select);
        }else{
            ivVote.setImageResource(R.drawable.vote_small_normal);
        }

        ImageView ivType=helper.getView(R.id.ivType);
        if (item.getType()==1){
            ivType.setImageResource(R.drawable.resource_type_video);

        }else{
            ivType.setImageResource(R.drawable.resource_type_image);
        }
        helper.addOnClickListener(R.id.head,R.id.nickName);
    }

    private void loadImage(ImageView ivImg, VideoBean.EntityListBean item) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivImg.getLayoutParams();
        if (item.getImgWidth() != 0) {
            // The image keeps its aspect ratio at itemWidth and is capped at 1.5 × itemWidth. With
            // itemWidth 400, an 800×600 image becomes 300 tall, and an 800×2000 image would become
            // 1000 but is capped at 600.
            float ratio = itemWidth / item.getImgWidth();
            float scaleHeight = item.getImgHeight() * ratio;
            params.height = (int) (scaleHeight > itemWidth * 1.5 ? (float) (itemWidth * 1.5) : scaleHeight);
        }else{
            // With no image width, the shared default height from MyApp is used instead of a ratio
            // built on a zero width.
            params.height = MyApp.getInstance().defaultImgHeight;
        }
        ivImg.setLayoutParams(params);
        ImageLoader.loadTopC(mContext,item.getImgUrl(),ivImg,2);
    }

}
