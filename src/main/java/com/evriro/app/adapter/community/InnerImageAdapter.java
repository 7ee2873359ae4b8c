/*
 * Loads each image URL into a cell, and the type field chooses which loader is used.
 */
package com.evriro.app.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class InnerImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Stays 0 when the two-argument constructor is used, which selects the loadC path.
     */
    int type;

    public InnerImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public InnerImageAdapter(int layoutResId, List<String> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Type 0 goes through loadC with an extra argument of 5, and any other value uses
        // loadWrap.
        if (type == 0) {
            ImageLoader.loadC(mContext, item, (ImageView) helper.getView(R.id.ivImg), 5);
        } else {
            ImageLoader.loadWrap(mContext, item, (ImageView) helper.getView(R.id.ivImg));
        }
    }
}
