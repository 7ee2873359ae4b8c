/*
 * Shows each top-level classification with its children laid out as tags in a flow layout. A tag
 * click becomes one callback that carries both the row position and the tag position. The caller
 * registers that callback through the setter; if none is set, clicks are simply consumed.
 */
package com.evriro.app.adapter.up;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.ClassifyBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ZoneFlowAdapter extends BaseQuickAdapter<ClassifyBean.EntityListBean, BaseViewHolder> {

    public ZoneFlowAdapter(int layoutResId, @Nullable List<ClassifyBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityListBean item) {
        helper.setText(R.id.name, item.getTypeName());
        if (item.getChildrenList() != null) {
            TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlow);
            // A fresh tag adapter is built on every bind, and it inflates one text view per child
            // from the tag layout.
            tagFlowLayout.setAdapter(new TagAdapter<ClassifyBean.EntityListBean>(item.getChildrenList()) {
                @Override
                public View getView(FlowLayout parent, int position, ClassifyBean.EntityListBean entityListBean) {
                    TextView tv = (TextView) View.inflate(mContext, R.layout.upload_classify_tag_text, null);
                    tv.setText(entityListBean.getTypeName());
                    return tv;
                }
            });
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                if (onTagSelectListener != null) {
                    // The row position is read when the click happens, not at bind time, so it
                    // stays correct after later inserts or moves.
                    onTagSelectListener.onTagSelect(helper.getAdapterPosition(), position);
                }
                // True is returned whether or not a listener is registered.
                return true;
            });
        }
    }

    private onTagSelectListener onTagSelectListener;

    public void setOnTagSelectListener(ZoneFlowAdapter.onTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public interface onTagSelectListener {
        void onTagSelect(int adapterPosition, int tagPosition);
    }
}
