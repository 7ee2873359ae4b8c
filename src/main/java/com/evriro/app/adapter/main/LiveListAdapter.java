/*
 * Binds live list rows with a title and a view count; the image view is always given
 * ImageLoader.emptyUrl, whatever the item holds.
 */
package com.evriro.app.adapter.main;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.PageDataBean, BaseViewHolder> {
    public LiveListAdapter(int layoutResId, @Nullable List<LiveListBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.PageDataBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadC(mContext, ImageLoader.emptyUrl, img);
        helper.setText(R.id.title, item.getTitle());
        // The view count is shown as a plain number, without the hot-number formatting other lists
        // use.
        helper.setText(R.id.commentNum, item.getCountView() + "");
    }
}
