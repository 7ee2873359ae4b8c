/*
 * Shows interest categories in two row kinds chosen by each bean's itemType: type 0 is a
 * selectable category, and type 1 holds a nested three-column grid of child categories. Tapping a
 * child flips its select flag and redraws the grid. It then reports the child's id and new state,
 * and whether any child of that parent is still selected, through InnerSelectListener, and writes
 * that result into the parent bean. All selection state lives in the beans, so every rebind
 * reflects it.
 */
package com.evriro.app.adapter.common;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.InterestBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InterestAdapter extends BaseQuickAdapter<InterestBean.EntityListBean,BaseViewHolder> {
    /**
     * Optional. While it is null, taps still flip children, but nothing is reported and the
     * parent's select flag is not updated.
     */
    InnerSelectListener innerSelectListener;

    public void setInnerSelectListener(InnerSelectListener innerSelectListener) {
        this.innerSelectListener = innerSelectListener;
    }

    public InterestAdapter(int layoutResId, @Nullable List<InterestBean.EntityListBean> data) {
        super(layoutResId, data);
        // The delegate turns bean.getItemType() into the view type, and registerItemType maps
        // types 0 and 1 to their layouts.
        setMultiTypeDelegate(new MultiTypeDelegate<InterestBean.EntityListBean>() {
            @Override
            protected int getItemType(InterestBean.EntityListBean bean) {
                return bean.getItemType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_interest)
                .registerItemType(1,R.layout.item_sub_interest);
    }

    @Override protected void convert(BaseViewHolder helper, InterestBean.EntityListBean item) {
        Log.e("----","itemViewType= "+ helper.getItemViewType()+"  "+item.getItemType());
        // The holder's view type equals item.getItemType() through the delegate above.
        switch (helper.getItemViewType()) {
            case 0:
                TextView nickName = helper.getView(R.id.nickName);
                nickName.setText(item.getTypeName());
                ImageView imageView = helper.getView(R.id.img);
                ImageView ivCheck = helper.getView(R.id.ivCheck);
                ImageLoader.load(mContext, item.getImageUrl(), imageView);

                // Both branches set visibility and color, so a recycled holder never keeps another
                // item's selected look.
                if (item.isSelect()) {
                    ivCheck.setVisibility(View.VISIBLE);
                    nickName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                }else {
                    ivCheck.setVisibility(View.INVISIBLE);
                    nickName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                break;
            case 1:

                // An AtomicInteger serves as a mutable counter that the click lambda can capture,
                // since lambdas capture only effectively final locals. It is created per bind, so
                // the count is rebuilt from the beans each time the row is bound.
                AtomicInteger number = new AtomicInteger();
                TextView itemView = helper.getView(R.id.itemView);
                RecyclerView inner_rv = helper.getView(R.id.inner_rv);
                int iconIndex = item.getIconIndex();
                // Picks the left, center or right background; any other iconIndex sets no
                // background.
                switch (iconIndex) {
                    case 0:
                        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.interest_inner_bg_left));
                        break;
                    case 1:
                        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.interest_inner_bg_center));
                        break;
                    case 2:
                        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.interest_inner_bg_right));
                        break;
                }

                // Seeds the counter with the number of children already selected; for example, 2
                // selected of 5 gives 2.
                for (InterestBean.EntityListBean entity : item.getChildrenList()) {
                    if (entity.isSelect()) {
                        number.getAndIncrement();
                    }
                }

                // A new inner adapter is built on each bind over the bean's own child list, so
                // taps flip the same beans the outer data holds.
                InnerAdapter innerAdapter = new InnerAdapter(R.layout.item_interest_inner, item.getChildrenList());
                innerAdapter.setOnItemClickListener((adapter, view, position) -> {
                    InterestBean.EntityListBean entityListBean = (InterestBean.EntityListBean) adapter.getData().get(position);

                    // Flips the flag, then notifyDataSetChanged redraws the inner grid with the
                    // new check state.
                    entityListBean.setSelect(!entityListBean.isSelect());
                    innerAdapter.notifyDataSetChanged();

                    // The counter follows the flip. Starting from 2, one deselect gives 1 and
                    // another gives 0, after which the parent is reported as not visible.
                    if (entityListBean.isSelect()) {
                        number.getAndIncrement();
                    } else {
                        number.getAndDecrement();
                    }


                    if (innerSelectListener!=null) {
                        innerSelectListener.onSelect(entityListBean.getId(), entityListBean.isSelect());
                        // A count of 0 or below maps to false. The outer adapter is not notified
                        // here, so redrawing the parent row depends on the code that handles
                        // onParentCheckVisible.
                        item.setSelect(number.get() <=0?false:true);
                        innerSelectListener.onParentCheckVisible(number.get() <=0?false:true);
                    }
                });

                inner_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                inner_rv.setAdapter(innerAdapter);
                break;
            default:
                break;
        }


    }

    /**
     * onSelect carries the tapped child's id and new state. onParentCheckVisible says whether at
     * least one child of that parent is selected.
     */
    public interface InnerSelectListener {
        void onSelect(int id, boolean select);
        void onParentCheckVisible(boolean visible);
    }

    /**
     * Binds one child cell. Selection swaps the check circle's background drawable and the name's
     * text color.
     */
    public static class InnerAdapter extends BaseQuickAdapter<InterestBean.EntityListBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<InterestBean.EntityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InterestBean.EntityListBean item) {
            TextView nickName = helper.getView(R.id.nickName);
            nickName.setText(item.getTypeName());
            ImageView imageView = helper.getView(R.id.img);
            View ivCheck = helper.getView(R.id.ivCheck);
            ImageLoader.load(mContext, item.getImageUrl(), imageView);
            if (item.isSelect()) {
                ivCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.interest_cir_bg_select));
                nickName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {
                ivCheck.setBackground(ContextCompat.getDrawable(mContext, R.drawable.interest_cir_bg_normal));
                nickName.setTextColor(ContextCompat.getColor(mContext, R.color.interestInnerNormal));
            }
        }
    }

}
