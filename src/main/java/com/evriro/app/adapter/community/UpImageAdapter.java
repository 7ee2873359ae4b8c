/*
 * Shows picked pictures in a grid where an item with an empty picture path serves as the add tile.
 * Each cell loads either the add placeholder or the picture file. The close mark is a child click
 * target.
 */
package com.evriro.app.adapter.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.component.GlideApp;
import com.evriro.app.ui.community.UpImageActivity;

import java.io.File;
import java.util.List;

public class UpImageAdapter extends BaseQuickAdapter<UpImageActivity.PictureBean, BaseViewHolder> {

    public UpImageAdapter(int layoutResId, List<UpImageActivity.PictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpImageActivity.PictureBean item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageView ivClose = helper.getView(R.id.ivClose);
        helper.addOnClickListener(R.id.ivClose);

        // An empty path shows the add drawable and hides the close mark with INVISIBLE, which
        // keeps its space. Any other path is loaded from the file, centre-cropped, and the close
        // mark is shown.
        if (TextUtils.isEmpty(item.getPicture()) && TextUtils.equals("", item.getPicture())) {
            GlideApp.with(mContext).load(Integer.valueOf(R.drawable.up_add)).into(ivImg);
            ivClose.setVisibility(View.INVISIBLE);
        } else {
            GlideApp.with(mContext).load(new File(item.getPicture())).centerCrop().into(ivImg);
            ivClose.setVisibility(View.VISIBLE);
        }
        // The words of the add tile and of the close mark show with them.
        helper.getView(R.id.tvClose).setVisibility(ivClose.getVisibility());
        // The add label shows exactly when the close mark is not visible, so it appears on the add
        // tile and is removed from picture cells.
        helper.getView(R.id.tvAdd).setVisibility(ivClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
