/*
 * Binds the match-introduction sections, choosing one of two row layouts per section from its
 * showType. showType 1 gets the text layout, where the first content entry's HTML desc is rendered
 * into a TextView. Any other value gets the list layout, which hosts a nested three-column grid.
 * For list rows, convert builds a fresh innerAdapter over the section's content entries and picks
 * the cell layout from showType. The inner adapter fills each cell with an image plus name and
 * description.
 */
package com.evriro.app.adapter.main;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evriro.app.R;
import com.evriro.app.model.bean.MatchInfo;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

/**
 * 赛事详情 赛事介绍数据
 *
 */
public class MatchInfoAdapter extends BaseQuickAdapter<MatchInfo.ContentVoBean, BaseViewHolder> {
    /**
     * Context passed in by the caller; convert uses it to build each nested GridLayoutManager.
     */
    private Context mContext;
    /**
     * View-type keys: getItemType maps each section to one of them and the constructor binds each
     * to a layout, so the two must stay in step.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public MatchInfoAdapter(List<MatchInfo.ContentVoBean> data, Context context) {
        super(data);
        this.mContext = context;

        // true 组1 是 文本   false 组2  列表
        setMultiTypeDelegate(new MultiTypeDelegate<MatchInfo.ContentVoBean>() {
            @Override
            protected int getItemType(MatchInfo.ContentVoBean s) {
                // Only a showType of exactly 1 selects the text layout; every other value,
                // including ones the inner switch does not handle, selects the list layout.
                return (s.getShowType() == 1 ? TYPE_ONE : TYPE_TWO);
            }
        });

        //绑定布局
        getMultiTypeDelegate()
                .registerItemType(TYPE_ONE, R.layout.layout_match_info_text)
                .registerItemType(TYPE_TWO, R.layout.layout_match_info_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchInfo.ContentVoBean item) {
        //赛事详情
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                helper.setText(R.id.title, item.getTitle());
                // Assumes the section's content list has at least one entry; only that first
                // entry's desc is shown.
                String desc = item.getContent().get(0).getDesc();
                TextView textView = helper.getView(R.id.textView);
                textView.setText(Html.fromHtml(desc));
                break;
            case TYPE_TWO: {
                helper.setText(R.id.title, item.getTitle());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A new layout manager and adapter are set on each bind, so a recycled row never
                // keeps the previous section's grid.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

                BaseQuickAdapter adapter = null;
                // Types 2 and 5 share the sponsor cell layout; a showType outside 2 to 5 leaves
                // adapter null, and the grid is given no adapter.
                switch (item.getShowType()) {
                    case 2: {
                        adapter = new innerAdapter(R.layout.item_match_info_sponor, item.getContent());  // 主办方 逻辑类似
                        break;
                    }
                    case 3: {
                        adapter = new innerAdapter(R.layout.item_match_info_guset, item.getContent());
                        break;
                    }

                    case 4: {
                        adapter = new innerAdapter(R.layout.item_match_info_reward, item.getContent());
                        break;
                    }
                    case 5: {
                        adapter = new innerAdapter(R.layout.item_match_info_sponor, item.getContent());
                        break;
                    }
                }
                recyclerView.setAdapter(adapter);
                break;
            }
        }

    }

    /**
     * Non-static inner class over one section's content entries; the outer convert supplies the
     * cell layout for each instance.
     */
    class innerAdapter extends BaseQuickAdapter<MatchInfo.ContentVoBean.ContentBean, BaseViewHolder> {

        public innerAdapter(int layoutResId, List<MatchInfo.ContentVoBean.ContentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchInfo.ContentVoBean.ContentBean item) {
            ImageView imageView = helper.getView(R.id.img);
            ImageLoader.load(mContext, item.getImgUrl(), imageView);

            // Name and desc are written only when name is non-null. A null-name cell has both
            // cleared.
            if (item.getName() != null) {
                helper.setText(R.id.nickName, item.getName()).setText(R.id.desc, item.getDesc());
            } else {
                helper.setText(R.id.nickName, "").setText(R.id.desc, "");
            }
        }
    }

}
