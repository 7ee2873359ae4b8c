/*
 * Binds each community to a row with its head image, its name, and one info line that joins the
 * member count and the post count into a single string. It registers no child click targets.
 */
package com.evriro.app.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class MyCommunityAdapter extends BaseQuickAdapter<CommunityClassifyDetailBean.EntityListEntity, BaseViewHolder> {

    public MyCommunityAdapter(int layoutResId, List<CommunityClassifyDetailBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassifyDetailBean.EntityListEntity item) {
        ImageLoader.load(mContext,item.getHeadUrl(),(ImageView) helper.getView(2131362378));
        helper.setText(R.id.tvName,item.getName())
               .setText(R.id.tvInfo,item.getCountUser()+"人已加入 "+item.getCountContentMain()+"条动态");
    }
}
