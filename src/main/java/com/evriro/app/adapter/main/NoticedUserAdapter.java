/*
 * Shows each user's nickname and circular avatar; tapping the avatar opens that user's center page
 * by id.
 */
package com.evriro.app.adapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

public class NoticedUserAdapter extends BaseQuickAdapter<UserBean.DataBean, BaseViewHolder> {

    public NoticedUserAdapter(int layoutResId,
                              List<UserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.DataBean item) {

        helper.setText(R.id.user_name, item.getNickname());

        CircleImageView head_img = helper.getView(R.id.head_img);
        ImageLoader.load(mContext, item.getHeadImgUrl(), head_img);

        // The lambda captures the item bound in this call, and the listener is replaced on each
        // rebind; the nickname gets no listener.
        head_img.setOnClickListener(v -> {
            JumpUtils.toUserCenter(mContext, item.getId());
        });
    }
}
