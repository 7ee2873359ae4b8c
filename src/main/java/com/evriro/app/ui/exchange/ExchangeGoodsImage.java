/*
 * Shows a vertical list of product-detail images whose URLs arrive in the launching intent under
 * "urls". initEventAndData runs once the views are bound. It sets the title and hands the URL list
 * to an InnerImageAdapter. The back button closes the screen.
 */
package com.evriro.app.ui.exchange;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.adapter.community.InnerImageAdapter;
import com.evriro.app.base.SimpleActivity;

import java.util.List;

/**
 * 兑换商品详情
 * **/
public class ExchangeGoodsImage extends SimpleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolTitle)
    TextView toolTitle;

    List<String> url;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_exchange_image;
    }

    @Override
    protected void initEventAndData() {
        // If the "urls" extra is absent this is null, and null is passed straight to the adapter.
        url = getIntent().getStringArrayListExtra("urls");
        toolTitle.setText("商品详情");
        InnerImageAdapter adapter = new InnerImageAdapter(R.layout.item_image2,url,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toolBack)
    public void onClick() {
        onBackPressedSupport();
    }
}
