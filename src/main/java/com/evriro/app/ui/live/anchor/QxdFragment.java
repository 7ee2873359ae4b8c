/*
 * Shows LiveQxd entries by name in a dialog docked to the screen's end edge. Tapping an entry
 * hands its name and url to the registered listener and closes the dialog. setQxdList works only
 * after initEventAndData has created the adapter.
 */
package com.evriro.app.ui.live.anchor;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.base.SimpleDialogFragment;
import com.evriro.app.model.bean.LiveQxd;
import com.evriro.app.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class QxdFragment extends SimpleDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LiveQxdAdapter adapter;

    /**
     * The argument bundle is empty; the list arrives later through setQxdList.
     */
    public static QxdFragment newInstance() {
        Bundle args = new Bundle();
        QxdFragment fragment = new QxdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    List<LiveQxd> qxdList = new ArrayList<>();

    public void setQxdList(List<LiveQxd> qxdList) {
        // adapter is null until initEventAndData runs, so this must come after it. The given list
        // goes to the adapter, and the qxdList field is left as it was.
        adapter.setNewData(qxdList);
    }

    @Override
    protected int getLayout() {
        return R.layout.frg_qxd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, once the dialog window exists. Both orientations use full
        // height at the end edge; width is width/8 in landscape (1920 gives 240) and width/5 in
        // portrait (1080 gives 216).
        Window window = getDialog().getWindow();
        if (null != window) {
            int width = ContextUtils.getSreenWidth(mContext);
            int height = ContextUtils.getSreenHeight(mContext);
            window.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            if (ContextUtils.isHorizontalScreen(mContext)) {
                params.windowAnimations = R.style.right_menu_animation;
                params.width = width / 8;
                params.height = height;
                params.gravity = Gravity.END;
            } else {
                params.windowAnimations = R.style.bottom_menu_animation;
                params.gravity = Gravity.END;
                params.width = width / 5;
                params.height = height;
            }
            window.setAttributes(params);
        }
    }

    @Override
    protected void initEventAndData() {
        adapter = new LiveQxdAdapter(R.layout.item_live_classify, qxdList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no listener set, a tap does nothing and the dialog stays open.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // The item is read from the adapter's current data, so it reflects the latest
                // setQxdList.
                LiveQxd qxd = (LiveQxd) adapter1.getData().get(position);
                listener.onSelect(qxd.getName(), qxd.getUrl());
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    onSelectListener listener;

    public void setListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen entry's name and url.
     */
    public interface onSelectListener {
        void onSelect(String name, String url);
    }

    static class LiveQxdAdapter extends BaseQuickAdapter<LiveQxd, BaseViewHolder> {

        public LiveQxdAdapter(int layoutResId, List<LiveQxd> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveQxd item) {
            // Each row shows only the entry's name; its url is read only on click.
            helper.setText(R.id.text, item.getName());
        }
    }
}
