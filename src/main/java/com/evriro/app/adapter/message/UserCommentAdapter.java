/*
 * Binds each user comment into a fixed row showing the author's avatar, name, text and creation
 * time, and a tap on the avatar opens that author's user center.
 */
package com.evriro.app.adapter.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserComment;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

public class UserCommentAdapter extends BaseQuickAdapter<UserComment.EntityListBean, BaseViewHolder> {

    public UserCommentAdapter(int layoutResId, List<UserComment.EntityListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserComment.EntityListBean item) {
        // The view with id relative serves as both the avatar image and its tap target.
        CircleImageView imageView = helper.getView(R.id.relative);
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), imageView);

        helper.setText(R.id.text, item.getContent())
                .setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.time, item.getCreateTime());
        imageView.setOnClickListener(v -> {
            // The signed-in user's id is compared with the commenter's userId, so tapping your own
            // avatar does nothing; navigation itself uses the author's getId value.
            if (MyApp.getAppComponent().shared().getUserId() != item.getUser().getUserId()) {
                JumpUtils.toUserCenter(mContext, item.getUser().getId());
            }
        });
    }
}
