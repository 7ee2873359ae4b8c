/*
 * Binds cached videos into draggable rows with title, time, watch state, cover, a swipe-delete
 * child click and an optional selection checkbox. showEdit switches edit mode and rebinds every
 * row so the checkboxes appear or hide. In edit mode a checkbox tap flips the item's select flag.
 * When a QueueController is supplied, each bind hands it the holder and position; otherwise the
 * time is formatted locally.
 */
package com.evriro.app.adapter.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.component.QueueController;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class CacheVideoAdapter extends BaseItemDraggableAdapter<CacheVideo, BaseViewHolder> {
    /**
     * Null when the adapter is built with the two-argument constructor.
     */
    QueueController queueController;
    boolean edit;

    public CacheVideoAdapter(int layoutResId, List<CacheVideo> data) {
        super(layoutResId, data);
    }

    public CacheVideoAdapter(int layoutResId, List<CacheVideo> data, QueueController queueController) {
        super(layoutResId, data);
        this.queueController = queueController;
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheVideo item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getCacheTime() + "")
                .setText(R.id.lookState, item.getLookState() + "");
        helper.addOnClickListener(R.id.swipeDelete);

        ImageLoader.load(mContext,item.getThumbUrl(), (ImageView) helper.getView(R.id.img));

        CheckBox checkBox = helper.getView(R.id.checkBox);
        // The checked state is restored from the model on every bind, so recycled rows show their
        // own item's selection.
        checkBox.setChecked(item.isSelect());
        if (edit) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnClickListener(v -> {
                // The box is set from the model's negated flag before the flag is flipped, which
                // keeps view and model equal after the tap.
                checkBox.setChecked(!item.isSelect());
                item.setSelect(!item.isSelect());
            });
        } else checkBox.setVisibility(View.GONE);

        if (queueController == null) {
            // Replaces the raw cache time set above with the text from CalculateUtils.getTime.
            helper.setText(R.id.time, CalculateUtils.getTime(item.getCacheTime()));
        } else queueController.bind(helper, helper.getAdapterPosition());
    }

    public void showEdit(boolean isEdit) {
        edit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return edit;
    }
}
