/*
 * Shows a paged, scrollable list of collected channels inside a popup and works in a loop with the
 * caller through CallBack. The constructor asks for page 1 through loadData. The caller answers by
 * calling showData with the same page number. Scrolling to the end asks for the next page the same
 * way. Tapping a row reports its id and closes the popup, and addData lets the caller put a new
 * entry at the top.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.R;
import com.evriro.app.adapter.mine.CollectAdapter;
import com.evriro.app.model.bean.Channel;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CollectPopUp extends BasePopupWindow {

    ImageView add;
    ImageView edt;
    RecyclerView recyclerView;

    CollectAdapter adapter;

    /**
     * Starts empty and becomes the adapter's backing list, so no rows appear until showData or
     * addData supplies them.
     */
    List<Channel.PageDataBean> data = new ArrayList<>();

    CallBack callBack;

    /**
     * Last page number requested. It starts at 1 and is raised before each load-more request, so
     * the first scroll to the end asks for page 2.
     */
    int page = 1;

    public interface CallBack {

        void selected(int id);

        void addChannel();

        void loadData(int page);

    }

    public CollectPopUp(Context context, CallBack listener) {
        super(context);
        // The layout must be set first, because every findViewById below looks inside it.
        setContentView(onCreateContentView());
        this.callBack = listener;
        edt = findViewById(R.id.edit);
        add = findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addChannel();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CollectAdapter(R.layout.item_collect, data);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (listener != null) {
                    // The pre-increment sends the new page number, not the old one.
                    listener.loadData(++page);
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Channel.PageDataBean item = (Channel.PageDataBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.selected(item.getId());
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the cycle. Nothing is shown until the caller answers with showData(channel, 1).
        listener.loadData(page);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_collect);
    }

    /**
     * The page argument, not the page field, decides whether the rows replace the list (page 1) or
     * are appended to it (any later page).
     */
    public void showData(Channel channel, int page) {
        if (page == 1) {
            adapter.setNewData(channel.getPageData());
        } else {
            adapter.addData(channel.getPageData());
        }
        // Clears the adapter's loading state so that another load-more can fire.
        adapter.loadMoreComplete();
        // More pages are assumed only when this page came back full. With a page size of 20, 20
        // rows keep load-more on, while 7 rows turn it off.
        adapter.setEnableLoadMore((channel.getPageData().size() >= channel.getPager().getPageSize()));
    }

    public void addData(Channel.PageDataBean data) {
        // Inserts at position 0, so the new entry appears at the top without another page load.
        adapter.addData(0, data);
    }
}
