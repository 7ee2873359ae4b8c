/*
 * Lets the user pick a group and then one of its entries, using two two-column grids. The first
 * grid lists the groups, and the second lists the entries of the group chosen in the first.
 * Picking a group marks it selected, remembers its position and swaps in its entries. Picking an
 * entry reports the group position and the entry index, then closes. The popup slides in and out
 * horizontally by its own width.
 */
package com.evriro.app.ui.pop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LiveQxd;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LiveQxdPopup extends BasePopupWindow {

    public interface onSelectListener {

        void onSelect(int qxd, int line);

    }

    List<LiveQxd> qxdData = new ArrayList<>();
    RecyclerView recyclerView;
    LiveQxdAdapter adapter;
    LiveQxdAdapter lineAdapter;
    RecyclerView rvLine;

    /**
     * Position of the group whose entries are shown in rvLine. It stays 0 when no group is
     * flagged.
     */
    int selectQxdPosition;

    public LiveQxdPopup(Context context, int width, int height, List<LiveQxd> list, onSelectListener listener) {
        super(context, width, height);
        init(list, listener);

    }

    public LiveQxdPopup(Context context, List<LiveQxd> list, onSelectListener listener) {
        super(context);
        init(list, listener);
    }

    private void init(List<LiveQxd> list, onSelectListener listener) {
        setContentView(onCreateContentView());
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new LiveQxdAdapter(R.layout.item_qxd_tv, list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        // This click handler uses lineAdapter, which is only assigned further down in init. That
        // works because a click cannot arrive until init has finished.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LiveQxd item = (LiveQxd) adapter.getData().get(position);
            // The lambda parameter named adapter hides the field, so this.adapter is used to reach
            // LiveQxdAdapter.select.
            this.adapter.select(position);
            selectQxdPosition = position;
            lineAdapter.setNewData(item.getQxdList());
        });


        recyclerView.setAdapter(adapter);

        rvLine = findViewById(R.id.rvLine);

        // The last flagged group wins. For flags [false, true, true], line takes the third group's
        // entries and selectQxdPosition becomes 2.
        List<LiveQxd> line = null;
        for (int i = 0; i < list.size(); i++) {
            LiveQxd liveQxd = list.get(i);
            if (liveQxd.isSelect()) {
                line = liveQxd.getQxdList();
                selectQxdPosition = i;
            }
        }
        // Seeds lastSelect so that the first select() clears the flag on the group shown at start.
        adapter.lastSelect = selectQxdPosition;


        lineAdapter = new LiveQxdAdapter(R.layout.item_qxd_tv, line);
        GridLayoutManager lineLayoutManager = new GridLayoutManager(getContext(), 2);

        rvLine.setLayoutManager(lineLayoutManager);
        // Reports positions rather than the item, so the caller has to index into its own data.
        lineAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                LiveQxd item = (LiveQxd) adapter.getData().get(position);
                listener.onSelect(selectQxdPosition, position);
                dismiss();
            }
        });
        rvLine.setAdapter(lineAdapter);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qxd);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts shifted right by the popup's width and moves to 0, which slides it in from the
        // right. The dismiss animator runs the same move in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_X, getWidth(), 0.0F);
        animator.setDuration(300);
        return animator;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_X, 0.0f, getWidth());
        animator.setDuration(300L);
        return animator;
    }

    /**
     * Serves both grids. Each cell's colour comes from the isSelect flag stored in the LiveQxd
     * item itself, not from any state in the adapter.
     */
    public static class LiveQxdAdapter extends BaseQuickAdapter<LiveQxd, BaseViewHolder> {

        int lastSelect;

        public LiveQxdAdapter(int layoutResId, List<LiveQxd> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveQxd item) {
            TextView textView = helper.getView(R.id.tvQxd);
            textView.setText(item.getName());
            if (item.isSelect()) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }

        /**
         * Moves the selection flag from lastSelect to pos and refreshes only those two cells. For
         * example, with lastSelect 0 and pos 1, item 0 is cleared, item 1 is set, both rows are
         * redrawn, and lastSelect becomes 1.
         */
        public void select(int pos) {
            LiveQxd item1 = getData().get(lastSelect);
            item1.setSelect(false);
            LiveQxd item2 = getData().get(pos);
            item2.setSelect(true);
            notifyItemChanged(lastSelect);
            notifyItemChanged(pos);
            lastSelect = pos;
        }
    }
}
