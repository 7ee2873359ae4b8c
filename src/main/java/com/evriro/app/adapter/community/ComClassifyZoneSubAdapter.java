/*
 * Binds each community in a category to a row with its head image, its name, a line joining the
 * member and post counts, and a join button styled by the item's role. The join area is registered
 * as a child click target, so the join action is handled outside this adapter.
 */
package com.evriro.app.adapter.community;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ComClassifyZoneSubAdapter extends BaseQuickAdapter<CommunityClassifyDetailBean.EntityListEntity, BaseViewHolder> {

    public ComClassifyZoneSubAdapter(int layoutResId, List<CommunityClassifyDetailBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassifyDetailBean.EntityListEntity item) {
        ImageLoader.load(mContext,item.getHeadUrl(),(ImageView) helper.getView(2131362378));
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvInfo, item.getCountUser()+"人已加入 "+item.getCountContentMain()+"条动态");

        LinearLayout joinLin = helper.getView(R.id.joinLin);
        ImageView ivAdd = helper.getView(R.id.ivAdd);
        TextView tvJoin = helper.getView(R.id.tvJoin);
        // A role of 0 shows the unjoined state with the add icon and a white label. Any other role
        // value, not just one, shows the joined state with the icon removed and a grey label.
        if (item.getRole()==0){
            joinLin.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_join1));
            ivAdd.setVisibility(View.VISIBLE);
            tvJoin.setText("加入");
            tvJoin.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            joinLin.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_join2));
            ivAdd.setVisibility(View.GONE);
            tvJoin.setText("已加入");
            tvJoin.setTextColor(Color.parseColor("#A6A6A6"));
        }
        // This is registered on every bind, so taps on the join area reach the adapter's child
        // click listener along with this row's position.
        helper.addOnClickListener(R.id.joinLin);
    }
}
