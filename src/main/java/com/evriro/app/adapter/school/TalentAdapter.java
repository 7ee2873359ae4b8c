/*
 * Binds a talent row: avatar, name, school, a line with vote and play counts, up to three tag
 * labels built in code, and a follow toggle. The tag views are created on each bind inside a
 * LinearLayout, so the layout is cleared first and then rebuilt from the item's tag list. Avatar
 * and follow taps are reported through the adapter's child click listener, which leaves any follow
 * request to whoever listens.
 */
package com.evriro.app.adapter.school;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.NoticeView;

import java.util.List;

/**
 * Description:达人个人Item
 */
public class TalentAdapter extends BaseQuickAdapter<SecondaryDetailBean.EntityListBean, BaseViewHolder> {

    public TalentAdapter(int layoutResId, @Nullable List<SecondaryDetailBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryDetailBean.EntityListBean item) {
        ImageLoader.loadHeader(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvSchoolName, item.getSchoolName())
                .setText(R.id.tvInfo, "获赞" + item.getCountVote() + " | 播放" + item.getCountView());
        LinearLayout linearLayout = helper.getView(R.id.flowLayout);
        if (item.getUserCoreTags() != null && item.getUserCoreTags().size() > 0) {
            //移除标签
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.VISIBLE);

            // Each size is given in dp and converted to pixels for the current screen density, so
            // the labels keep the same physical spacing on every device.
            int H_PADDING = ContextUtils.dip2px(mContext, 12);//左右的padding
            int RIGHT_MARGIN = ContextUtils.dip2px(mContext, 16);//右边距离
            int PADDING = ContextUtils.dip2px(mContext, 4);//上下的padding
            int TOP_MARGIN = ContextUtils.dip2px(mContext, 8);//上边偏移高度
            // A single LayoutParams instance is shared by every label, placing each one 8dp below
            // the top and 16dp before the next.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, TOP_MARGIN, RIGHT_MARGIN, 0);
            // At most three tags are shown; with five tags, labels are built for the first three
            // only.
            int labelSize = Math.min(item.getUserCoreTags().size(), 3);
            for (int currentIndex = 0; currentIndex < labelSize; currentIndex++) {
                TextView textView = new TextView(mContext);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mine_v4_user_tag_bg));
                textView.setTextColor(Color.parseColor("#868686"));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                textView.setText("#" + item.getUserCoreTags().get(currentIndex).getTagName());
                textView.setPadding(H_PADDING, PADDING, H_PADDING, PADDING);
                // Adding at currentIndex appends the labels in tag order, because the layout was
                // emptied above.
                linearLayout.addView(textView, currentIndex);
            }
        } else {
            // The layout is hidden when there are no tags; labels from an earlier bind stay inside
            // it but are not shown.
            linearLayout.setVisibility(View.GONE);
        }
        //关注
        NoticeView noticeView = helper.getView(R.id.noticeView2);
        // The toggle is set from the item on every bind, so a recycled row does not keep another
        // talent's follow state.
        noticeView.setSelect(item.isAttention());
        helper.addOnClickListener(R.id.head).addOnClickListener(R.id.noticeView2);
    }

}
