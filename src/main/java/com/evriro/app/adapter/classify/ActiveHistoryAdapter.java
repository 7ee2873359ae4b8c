/*
 * Binds activity-history entries into list rows, using one of three row layouts picked by the type
 * given at construction. convert first maps the entry's entity type (1 to 5) to a label, a count
 * suffix and a tag background, then fills only the views that the chosen layout uses. An entity
 * type outside 1 to 5 keeps an empty label and suffix and the first background.
 */
package com.evriro.app.adapter.classify;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ActiveHistory;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class ActiveHistoryAdapter extends BaseQuickAdapter<ActiveHistory.EntityListBean, BaseViewHolder> {
    /**
     * Tag backgrounds indexed by entity type minus one, so entity type 3 uses prefer_bg_2.
     */
    int[] bgs = new int[]{R.drawable.prefer_bg_0, R.drawable.prefer_bg_1, R.drawable.prefer_bg_2
            , R.drawable.prefer_bg_3, R.drawable.prefer_bg_4};
    /**
     * Row mode: 0 shows the view count, 1 shows the bracketed label, and any other value shows the
     * styled tag with the stat count.
     */
    int type;

    public ActiveHistoryAdapter(int layoutResId, @Nullable List<ActiveHistory.EntityListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveHistory.EntityListBean item) {
        int res = bgs[0];
        String tag = "", num = "";
        // Example: entity type 2 gives label "活动", suffix "人已参与" and prefer_bg_1. Mode 0 ignores
        // all three results and uses its own fixed suffix.
        switch (item.getEntityType()) {
            case 1:
                tag = "专题";
                num = "人正在观看";
                res = bgs[0];
                break;
            case 2:
                tag = "活动";
                num = "人已参与";
                res = bgs[1];
                break;
            case 3:
                tag = "分类";
                num = "人正在观看";
                res = bgs[2];
                break;
            case 4:
                tag = "比赛";
                num = "人已参与";
                res = bgs[3];
                break;
            case 5:
                tag = "社群";
                num = "条动态";
                res = bgs[4];
                break;
        }
        if (type == 0) {
            ImageView img = helper.getView(R.id.img);
            ImageLoader.loadC(mContext, item.getCoverUrl(), img);
            // The view count is written only when it is positive; otherwise commentNum is
            // cleared.
            if (item.getTotalView() > 0)
                helper.setText(R.id.commentNum, item.getTotalView() + "人正在观看");
            else
                helper.setText(R.id.commentNum, "");
            helper.setText(R.id.title, item.getName());
        } else if (type == 1) {
            ImageLoader.load(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.img));
            // The label is wrapped in square brackets, so an unmatched entity type shows "[]".
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.typeName, "[" + tag + "]");
        } else {
            TextView textView = helper.getView(R.id.tvTag);
            textView.setBackground(ContextCompat.getDrawable(mContext, res));
            ImageLoader.loadC(mContext, item.getCoverUrl()
                    , (ImageView) helper.getView(R.id.img), 5);
            helper.setText(R.id.title, item.getName());
            // The stat is joined to the suffix, so stat 37 on entity type 4 shows "37人已参与"; an
            // unmatched type shows the bare number.
            helper.setText(R.id.number, item.getStat() + num)
                    .setText(R.id.tvTag, tag);
        }
    }
}
