/*
 * Binds talent authentication tasks: each row shows the task name and a state icon, and hides its
 * group of views once the task is complete.
 */
package com.evriro.app.adapter.common;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LocalTalentAuth;

import java.util.List;

public class TalentTaskAdapter extends BaseQuickAdapter<LocalTalentAuth, BaseViewHolder> {
    public TalentTaskAdapter(int layoutResId, List<LocalTalentAuth> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTalentAuth item) {
        helper.setText(R.id.tvDesc, item.getTaskName());
        Group group = helper.getView(R.id.group);
        ImageView ivState = helper.getView(R.id.ivState);
    // A recycled row may have shown another task, so both branches set the group visibility and
    // the icon.
    if (item.isComplete()){
        group.setVisibility(View.GONE);
        ivState.setImageResource(R.drawable.talent_task_complete);
    }else {
        group.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.drawable.talent_task_incomplete);
    }
    // Taps on tvAuth reach the adapter's child-click listener, which receives the row position.
    helper.addOnClickListener(  R.id.tvAuth);
    }
}
