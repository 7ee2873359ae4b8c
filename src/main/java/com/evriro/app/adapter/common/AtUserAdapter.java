/*
 * Shows each user's avatar, loaded into a CircleImageView, and their nickname in a list row.
 */
package com.evriro.app.adapter.common;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

public class AtUserAdapter extends BaseQuickAdapter<UserBean.DataBean,BaseViewHolder> {

    public AtUserAdapter(int layoutResId, @Nullable List<UserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {
        CircleImageView head=helper.getView(R.id.head);
        ImageLoader.load(mContext,item.getHeadImgUrl(),head);
        // Html.fromHtml parses the nickname as HTML and toString drops the spans, so tags or
        // entities in a name show as their plain text, not raw markup.
        helper.setText(R.id.nickName, Html.fromHtml(item.getNickname()).toString());
    }


}
