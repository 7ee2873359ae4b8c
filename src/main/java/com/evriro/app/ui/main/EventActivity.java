/*
 * Activity with only a toolbar: it sets a fixed title and makes the back icon close the screen,
 * and beforeSetContentView does nothing.
 */
package com.evriro.app.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;

public class EventActivity extends SimpleActivity  {


    @BindView(R.id.tool_title)
    TextView toolTitle;

    @BindView(R.id.tool_back)
    ImageView toolBack;

    @Override
    protected int getLayout() {
        return R.layout.aty_event;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        toolTitle.setText("活动");
        // The back icon goes through onBackPressedSupport, the same call EventDetails uses for its
        // left bar icon.
        toolBack.setOnClickListener(v -> onBackPressedSupport());
    }

}
