/*
 * Binds a talent video row with its title, view count, cover, author avatar, nickname and a tag
 * showing the author's school name.
 */
package com.evriro.app.adapter.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.TalentVideoBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class TalentVideoAdapter extends BaseQuickAdapter<TalentVideoBean.EntityList, BaseViewHolder> {

    public TalentVideoAdapter(int layoutResId, @Nullable List<TalentVideoBean.EntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentVideoBean.EntityList item) {
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getViewNum() + "");
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img), 5);
        ImageLoader.load(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        helper.setText(R.id.tvName, item.getNickname());
        TextView textView = helper.getView(R.id.tag);
        // Set visible on every bind; nothing in this adapter hides it, so every row shows its
        // school tag.
        textView.setVisibility(View.VISIBLE);
        textView.setText(item.getSchoolName());
    }

}
