/*
 * Binds one community card per HotBean.BbsInfoEntityList inside the horizontal grid that
 * MoviesAdapter nests in its type-2 row. Each card shows an avatar, a name, a description and a
 * member count, plus a join button whose look follows the item's role. The join button is
 * registered as a child click, so a tap on it reaches the child-click listener MoviesAdapter
 * installs, which reports it with isJoin set to true.
 */
package com.evriro.app.adapter.classify.movies;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class InnerCommunityAdapter extends BaseQuickAdapter<HotBean.BbsInfoEntityList, BaseViewHolder> {
    public InnerCommunityAdapter(int layoutResId, @Nullable List<HotBean.BbsInfoEntityList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.BbsInfoEntityList item) {
        ImageLoader.load(mContext,item.getHeadUrl(), ((ImageView) helper.getView(R.id.ivImg)));
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvDesc, item.getDescription())
                .setText(R.id.tvInfo, CalculateUtils.getViewNum(item.getCountUser()) + "人已加入 ");


        final LinearLayout joinLayout = ((LinearLayout) helper.getView(R.id.joinLin));
        ImageView ivAddIcon = (ImageView) helper.getView(R.id.ivAdd);
        TextView tvJoin = (TextView) helper.getView(R.id.tvJoin);
        // Registering joinLin as a child click is what lets the listener set through
        // setOnItemChildClickListener receive taps on the button.
        helper.addOnClickListener(R.id.joinLin);
        // Role 0 shows the filled "加入" state with white text and the plus icon. Any other role,
        // positive or negative, shows the grey "已加入" state with the icon gone. Both branches set
        // the background, icon, text and colour, so a recycled card never keeps the other state.
        if (item.getRole() == 0) {
            joinLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_join1));
            ivAddIcon.setVisibility(View.VISIBLE);
            tvJoin.setText("加入");
            tvJoin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            joinLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_join2));
            ivAddIcon.setVisibility(View.GONE);
            tvJoin.setText("已加入");
            tvJoin.setTextColor(Color.parseColor("#A6A6A6"));
        }
    }

}
