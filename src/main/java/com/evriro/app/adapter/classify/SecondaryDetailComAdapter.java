/*
 * Binds a multi-type list of classification sections: each bean's type picks its row layout, and
 * for types 2 to 4 the bean's entity list fills a nested RecyclerView. Types 2 and 3 show a
 * two-column grid whose items open VideoDetails. Type 4 shows a horizontal strip whose items open
 * SpecialVideosActivity, and type 5 shows only an icon. Each launch passes the tapped entity's id
 * as the "id" extra. Every row also registers include6 as a child click view, so taps there reach
 * the outer adapter's item-child click listener.
 */
package com.evriro.app.adapter.classify;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridLayoutItemDeconration;

import java.util.List;

public class SecondaryDetailComAdapter extends BaseQuickAdapter<SecondaryDetailBean, BaseViewHolder> {


    public SecondaryDetailComAdapter(List<SecondaryDetailBean> data) {
        super(data);
        // The delegate maps each bean to its view type through getType(), so a bean's type must be
        // one of the values registered below to get a known layout.
        setMultiTypeDelegate(new MultiTypeDelegate<SecondaryDetailBean>() {
            @Override
            protected int getItemType(SecondaryDetailBean entity) {
                return entity.getType();
            }
        });
        // Types 2 and 3 share one layout and are told apart only by the icon chosen in convert.
        getMultiTypeDelegate().registerItemType(1, R.layout.picture_activity_external_preview)
                .registerItemType(2, R.layout.item_events).registerItemType(3, R.layout.item_events)
                .registerItemType(4, R.layout.item_events_inner)
                .registerItemType(5, R.layout.notification_template_custom_big)
        ;

    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryDetailBean item) {
        helper.addOnClickListener(R.id.include6);
        RecyclerView rvData = helper.getView(R.id.oval);
        ImageView img = helper.getView(R.id.groupNoEvent);
        // Views are looked up before the switch and shared by the branches; types 2 to 4 rebuild
        // the nested layout manager and adapter on every bind, so a recycled holder shows the
        // current bean's list.
        switch (helper.getItemViewType()) {


            case 2:
            case 3:
                if (helper.getItemViewType() == 2) {
                    img.setImageResource(R.drawable.picture_preview_gallery_border_bg);
                } else {
                    img.setImageResource(R.drawable.picture_sb_thumb);
                }
                rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
                SecondaryInnerAdapter adapter = new SecondaryInnerAdapter(R.layout.item_events, item.getEntityList(), helper.getItemViewType());
                // the holder may be rebound, so add the spacing decoration only once
                if (rvData.getItemDecorationCount() == 0) {
                    rvData.addItemDecoration(new GridLayoutItemDeconration(ContextUtils.dip2px(mContext, 20), 2, 0));
                }
                // getItem returns null for a position outside the data, so the null check skips
                // the launch instead of throwing.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    SecondaryDetailBean.EntityListBean item1 = (SecondaryDetailBean.EntityListBean) adapter1.getItem(position);
                    if (item1 != null) {
                        mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", item1.getId()));
                    }

                });
                rvData.setAdapter(adapter);

                break;
            case 4:
                img.setImageResource(R.drawable.picture_seek_bar_thumb_normal);
                // Types 4 and 5 hide include6, so the child click registered above has no visible
                // target in these rows.
                helper.getView(R.id.include6).setVisibility(View.GONE);
                rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                SecondaryInnerAdapter adapter2 = new SecondaryInnerAdapter(R.layout.item_events_inner, item.getEntityList(), helper.getItemViewType());
                adapter2.setOnItemClickListener((adapter1, view, position) -> {
                    SecondaryDetailBean.EntityListBean item1 = (SecondaryDetailBean.EntityListBean) adapter1.getItem(position);
                    if (item1 != null) {
                        mContext.startActivity(new Intent(mContext, SpecialVideosActivity.class).putExtra("id", item1.getId()));
                    }

                });
                rvData.setAdapter(adapter2);

                break;

            case 5:
                img.setImageResource(R.drawable.picture_seek_bar_thumb_pressed);
                helper.getView(R.id.include6).setVisibility(View.GONE);

                break;

            default:
                break;
        }

    }
}
