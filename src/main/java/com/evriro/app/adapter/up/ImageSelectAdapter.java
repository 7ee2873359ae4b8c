/*
 * Binds picked media into a grid of image tiles. An item with no real path acts as the add tile
 * and shows a placeholder; any other item shows its most processed file along with a close mark.
 * Clicks on the close mark go to the adapter's child-click listener, so the host decides what
 * removal means.
 */
package com.evriro.app.adapter.up;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.component.GlideApp;

public class ImageSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ImageSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageView ivClose = helper.getView(R.id.ivClose);
        // A null or empty real path marks the add tile, and its close mark is hidden.
        if (item.getRealPath() == null || item.getRealPath().equals("")) {
            ivClose.setVisibility(View.GONE);
            GlideApp.with(mContext).load(R.drawable.image_select_placeh).into(ivImg);
        } else {
            String path;
            // A cut item that was not compressed shows its cut path.
            if (item.isCut() && item.isCompressed()) {
                // 裁剪过  已压缩   以最终结果为主
                path = item.getCompressPath();
            } else if (item.isCut()) {
                // 仅裁剪过
                path = item.getCutPath();
            } else if (item.isCompressed()) {
                // 仅压缩过
                path = item.getCompressPath();
            } else {
                // 未压缩  使用原路径
                path = item.getPath();
            }
            // Only an untouched content path is loaded as a Uri; cut or compressed output is
            // passed to Glide as a plain path string.
            GlideApp.with(mContext).load(PictureMimeType.isContent(path) && !item.isCut() && !item.isCompressed() ?
                    Uri.parse(path) : path).centerCrop().into(ivImg);
            ivClose.setVisibility(View.VISIBLE);

        }
        // The words of the add tile and of the close mark show with them.
        helper.getView(R.id.tvClose).setVisibility(ivClose.getVisibility());
        helper.getView(R.id.tvAdd).setVisibility(ivClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        // The listener is registered on every row, including the add tile, whose close mark is
        // hidden.
        helper.addOnClickListener(R.id.ivClose);
    }

}
