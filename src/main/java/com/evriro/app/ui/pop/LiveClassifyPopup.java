/*
 * Lists the live classification types in a vertical list inside a popup. Tapping a row passes that
 * type's id and type name to the listener and then closes the popup.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveClassifyAdapter;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LiveClassifyPopup extends BasePopupWindow {

    RecyclerView recyclerView;

    public interface onSelectListener {

        void onSelect(int id, String name);

    }

    public LiveClassifyPopup(Context context, List<ClassifyBean.EntityListBean> list, onSelectListener listener) {
        super(context);
        setContentView(onCreateContentView());
        recyclerView = findViewById(R.id.recyclerView);
        LiveClassifyAdapter adapter = new LiveClassifyAdapter(R.layout.item_live_classify, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // With a null listener a tap does nothing, and the popup is not closed either.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // The row is read from the adapter's data at the tapped position, which is the
                // list passed to the constructor.
                ClassifyBean.EntityListBean item = (ClassifyBean.EntityListBean) adapter1.getData().get(position);
                listener.onSelect(item.getId(), item.getTypeName());
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

    }


    public View onCreateContentView() {
        return createPopupById(R.layout.live_classify_dialog);
    }


}
